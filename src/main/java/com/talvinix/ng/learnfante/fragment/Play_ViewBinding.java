/*
 * Binds Play's three buttons by id and clears them on unbind. findRequiredViewAsType finds each
 * view in source and casts it to Button. unbind works once per binding: it drops the target and
 * nulls the three fields, and a second call throws IllegalStateException.
 */
package com.talvinix.ng.learnfante.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class Play_ViewBinding implements Unbinder {
  private Play target;

  @UiThread
  public Play_ViewBinding(Play target, View source) {
    this.target = target;

    target.listening = Utils.findRequiredViewAsType(source, R.id.listening, "field 'listening'", Button.class);
    target.writing = Utils.findRequiredViewAsType(source, R.id.writing, "field 'writing'", Button.class);
    target.pairing = Utils.findRequiredViewAsType(source, R.id.pairing, "field 'pairing'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Play target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listening = null;
    target.writing = null;
    target.pairing = null;
  }
}
