/*
 * Fills the four pulse labels and the main loading text of a Loading_Dialog from its view tree,
 * and clears them on unbind, which may run once.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class Loading_Dialog_ViewBinding implements Unbinder {
  private Loading_Dialog target;

  @UiThread
  public Loading_Dialog_ViewBinding(Loading_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Loading_Dialog_ViewBinding(Loading_Dialog target, View source) {
    this.target = target;

    // Each lookup requires the view to exist as a TextView; the quoted field name appears in the
    // failure message.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'tv4'", TextView.class);
    target.loading_txt = Utils.findRequiredViewAsType(source, R.id.loading_txt, "field 'loading_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Loading_Dialog target = this.target;
    // Rejects a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's hold on the views.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.loading_txt = null;
  }
}
