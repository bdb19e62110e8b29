/*
 * Binds the dialog's close image from a view tree and clears it again on unbind. The one-argument
 * constructor searches the dialog window's decor view.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class CreditsDialog_ViewBinding implements Unbinder {
  private CreditsDialog target;

  @UiThread
  public CreditsDialog_ViewBinding(CreditsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsDialog_ViewBinding(CreditsDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsDialog target = this.target;
    // A second unbind finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
  }
}
