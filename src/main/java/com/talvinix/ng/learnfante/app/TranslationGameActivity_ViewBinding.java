/*
 * Binds TranslationGameActivity's views from a view tree and nulls them again on unbind: the
 * toolbar, four answer TextViews, the timer, progress and points texts and the progress bar. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set. Each lookup names its field, so a missing or wrongly typed view fails with that name.
 */
package com.talvinix.ng.learnfante.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TranslationGameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws instead of clearing again.
   */
  private TranslationGameActivity target;

  @UiThread
  public TranslationGameActivity_ViewBinding(TranslationGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslationGameActivity_ViewBinding(TranslationGameActivity target, View source) {
    this.target = target;

    // Each id must resolve in source to a view of the given class; otherwise the call throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ansBtn1 = Utils.findRequiredViewAsType(source, R.id.ansBtn1, "field 'ansBtn1'", TextView.class);
    target.ansBtn2 = Utils.findRequiredViewAsType(source, R.id.ansBtn2, "field 'ansBtn2'", TextView.class);
    target.ansBtn3 = Utils.findRequiredViewAsType(source, R.id.ansBtn3, "field 'ansBtn3'", TextView.class);
    target.ansBtn4 = Utils.findRequiredViewAsType(source, R.id.ansBtn4, "field 'ansBtn4'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.translationProgressBar = Utils.findRequiredViewAsType(source, R.id.translationProgressBar, "field 'translationProgressBar'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslationGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.ansBtn1 = null;
    target.ansBtn2 = null;
    target.ansBtn3 = null;
    target.ansBtn4 = null;
    target.timer = null;
    target.progress = null;
    target.points = null;
    target.translationProgressBar = null;
  }
}
