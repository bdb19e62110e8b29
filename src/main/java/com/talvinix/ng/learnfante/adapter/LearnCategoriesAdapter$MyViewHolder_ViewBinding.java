/*
 * Attaches the categoryBtn view of a LearnCategoriesAdapter.MyViewHolder from its item view, and
 * clears that field again on unbind.
 */
package com.talvinix.ng.learnfante.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class LearnCategoriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LearnCategoriesAdapter.MyViewHolder target;

  @UiThread
  public LearnCategoriesAdapter$MyViewHolder_ViewBinding(LearnCategoriesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name goes into
    // the error message.
    target.categoryBtn = Utils.findRequiredViewAsType(source, R.id.categoryBtn, "field 'categoryBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCategoriesAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryBtn = null;
  }
}
