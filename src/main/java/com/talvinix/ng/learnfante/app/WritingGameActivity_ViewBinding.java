/*
 * Binds WritingGameActivity's views from a view tree and clears them on unbind: the timer, answer
 * field, points and progress texts, toolbar and progress bar. The one-argument constructor
 * searches the activity window's decor view, so the content must already be set.
 */
package com.talvinix.ng.learnfante.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WritingGameActivity_ViewBinding implements Unbinder {
  private WritingGameActivity target;

  @UiThread
  public WritingGameActivity_ViewBinding(WritingGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WritingGameActivity_ViewBinding(WritingGameActivity target, View source) {
    this.target = target;

    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    // The field ansText is bound to the view whose id is write.
    target.ansText = Utils.findRequiredViewAsType(source, R.id.write, "field 'ansText'", EditText.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.writinGameProgressBar = Utils.findRequiredViewAsType(source, R.id.writinGameProgressBar, "field 'writinGameProgressBar'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingGameActivity target = this.target;
    // unbind works once: it takes the target, sets its own reference to null, then nulls every
    // bound field. A repeat call therefore throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer = null;
    target.ansText = null;
    target.points = null;
    target.toolbar = null;
    target.progress = null;
    target.writinGameProgressBar = null;
  }
}
