/*
 * Binds a GamesGuideDialog to its layout. The checkbox and guide text fields are filled, and the
 * close and okBtn views get debouncing listeners that call cancelDialog and okDialog. Unbind
 * clears the fields, detaches both listeners and may run only once.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class GamesGuideDialog_ViewBinding implements Unbinder {
  private GamesGuideDialog target;

  /**
   * Holds the close view so its listener can be removed on unbind.
   */
  private View view2131296328;

  /**
   * Holds the okBtn view for the same reason.
   */
  private View view2131296466;

  @UiThread
  public GamesGuideDialog_ViewBinding(GamesGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesGuideDialog_ViewBinding(final GamesGuideDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.guideTxt = Utils.findRequiredViewAsType(source, R.id.guideTxt, "field 'guideTxt'", TextView.class);
    // The description names the method and is used in the failure message when the view is absent.
    view = Utils.findRequiredView(source, R.id.close, "method 'cancelDialog'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'okDialog'");
    view2131296466 = view;
    // Debouncing keeps a rapid double tap from calling okDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesGuideDialog target = this.target;
    // Second calls fail here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.guideTxt = null;

    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
