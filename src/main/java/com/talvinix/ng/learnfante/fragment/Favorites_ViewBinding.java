/*
 * Binds the favourites list view into Favorites and clears it again. unbind forgets the target and
 * nulls the field.
 */
package com.talvinix.ng.learnfante.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class Favorites_ViewBinding implements Unbinder {
  private Favorites target;

  @UiThread
  public Favorites_ViewBinding(Favorites target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.lvExp_Favourite, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favorites target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
