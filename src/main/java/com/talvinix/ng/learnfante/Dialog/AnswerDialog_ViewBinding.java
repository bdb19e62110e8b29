/*
 * Looks up the bini_english text view for an AnswerDialog and later drops it, so the dialog's
 * field is set only while bound.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class AnswerDialog_ViewBinding implements Unbinder {
  private AnswerDialog target;

  @UiThread
  public AnswerDialog_ViewBinding(AnswerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDialog_ViewBinding(AnswerDialog target, View source) {
    this.target = target;

    // If the layout lacks this view, the description string names the field in the failure
    // message.
    target.bini_english = Utils.findRequiredViewAsType(source, R.id.bini_english, "field 'bini_english'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDialog target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bini_english = null;
  }
}
