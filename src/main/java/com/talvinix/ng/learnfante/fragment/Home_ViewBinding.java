/*
 * Links Home's eight view fields to their views in the inflated layout and clears them again. The
 * constructor looks up each id in source with findRequiredViewAsType, which casts the view to the
 * given class. It uses the quoted field description in its error if the view is missing or of
 * another type. unbind can run once: it forgets the target, then nulls every field so the fragment
 * keeps no views from a torn-down layout.
 */
package com.talvinix.ng.learnfante.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnfante.R;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    target.translation = Utils.findRequiredViewAsType(source, R.id.binipharse, "field 'translation'", TextView.class);
    target.nativePhrase = Utils.findRequiredViewAsType(source, R.id.englishtrans, "field 'nativePhrase'", TextView.class);
    target.timez = Utils.findRequiredViewAsType(source, R.id.time, "field 'timez'", TextView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'history'", CardView.class);
    target.playSoundIcon = Utils.findRequiredViewAsType(source, R.id.playSound, "field 'playSoundIcon'", ImageView.class);
    target.ibFacebook = Utils.findRequiredViewAsType(source, R.id.ib_fb, "field 'ibFacebook'", ImageButton.class);
    target.ibTwitter = Utils.findRequiredViewAsType(source, R.id.ib_twitter, "field 'ibTwitter'", ImageButton.class);
    target.ibAflang = Utils.findRequiredViewAsType(source, R.id.ib_aflang, "field 'ibAflang'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // A second call throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local copy because this.target is already null.
    target.translation = null;
    target.nativePhrase = null;
    target.timez = null;
    target.history = null;
    target.playSoundIcon = null;
    target.ibFacebook = null;
    target.ibTwitter = null;
    target.ibAflang = null;
  }
}
