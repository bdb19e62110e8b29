/*
 * Finds the welcomeTxt view of a Welcome_Dialog in the dialog's decor view, or in a given root,
 * and clears it on unbind.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class Welcome_Dialog_ViewBinding implements Unbinder {
  private Welcome_Dialog target;

  @UiThread
  public Welcome_Dialog_ViewBinding(Welcome_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Welcome_Dialog_ViewBinding(Welcome_Dialog target, View source) {
    this.target = target;

    // The lookup fails if the view is missing or is not a TextView.
    target.welcomeTxt = Utils.findRequiredViewAsType(source, R.id.welcome_txt, "field 'welcomeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Welcome_Dialog target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeTxt = null;
  }
}
