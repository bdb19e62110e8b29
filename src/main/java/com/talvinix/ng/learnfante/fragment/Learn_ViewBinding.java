/*
 * Binds the Learn fragment's categories RecyclerView from the view the caller passes and nulls it
 * on unbind. Only the constructor with an explicit source exists, and unbind may run once.
 */
package com.talvinix.ng.learnfante.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class Learn_ViewBinding implements Unbinder {
  private Learn target;

  @UiThread
  public Learn_ViewBinding(Learn target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.learnCategories_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Learn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
