/*
 * Fills and clears the text view field of All_LevelsCompleted_Dialog. Construction looks the view
 * up in the dialog's view tree, and unbind drops the reference and is allowed only once.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class All_LevelsCompleted_Dialog_ViewBinding implements Unbinder {
  private All_LevelsCompleted_Dialog target;

  @UiThread
  public All_LevelsCompleted_Dialog_ViewBinding(All_LevelsCompleted_Dialog target) {
    // Uses the decor view, the root of the dialog's window, as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public All_LevelsCompleted_Dialog_ViewBinding(All_LevelsCompleted_Dialog target, View source) {
    this.target = target;

    target.welcomeTxt = Utils.findRequiredViewAsType(source, R.id.welcome_txt, "field 'welcomeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    All_LevelsCompleted_Dialog target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeTxt = null;
  }
}
