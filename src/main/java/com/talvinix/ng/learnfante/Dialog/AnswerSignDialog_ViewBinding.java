/*
 * Binds and releases the sign image view of an AnswerSignDialog, searching the dialog window's
 * decor view unless another root is passed.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class AnswerSignDialog_ViewBinding implements Unbinder {
  private AnswerSignDialog target;

  @UiThread
  public AnswerSignDialog_ViewBinding(AnswerSignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSignDialog_ViewBinding(AnswerSignDialog target, View source) {
    this.target = target;

    // Requires the view to exist and be an ImageView; the lookup fails otherwise.
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.sign = null;
  }
}
