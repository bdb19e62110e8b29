/*
 * Wires a DownloadKeyboardDialog to its layout. It fills the checkbox and guide text fields and
 * attaches debouncing click listeners that call cancelDialog and okDialog. The two buttons are
 * kept in fields so unbind can detach their listeners while it clears the view fields.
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

public class DownloadKeyboardDialog_ViewBinding implements Unbinder {
  private DownloadKeyboardDialog target;

  /**
   * Holds the btn_dismiss view so unbind can remove its listener.
   */
  private View view2131296308;

  /**
   * Holds the btn_download view for the same reason.
   */
  private View view2131296309;

  @UiThread
  public DownloadKeyboardDialog_ViewBinding(DownloadKeyboardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadKeyboardDialog_ViewBinding(final DownloadKeyboardDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.guideTxt = Utils.findRequiredViewAsType(source, R.id.guideTxt, "field 'guideTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'cancelDialog'");
    view2131296308 = view;
    // The debouncing listener ignores clicks that come too soon after one already handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'okDialog'");
    view2131296309 = view;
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
    DownloadKeyboardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.guideTxt = null;

    // Removing the listeners releases their hold on the dialog.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
