/*
 * Drives four labels with four copies of one animator resource, each started 150 ms after the
 * previous one. The end of the fourth copy restarts all four. Stopping the dialog detaches that
 * restart and cancels every copy, so nothing keeps running after dismissal.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;

/**
 * Shows a text and four labels that pulse in turn, looping until the dialog is dismissed.
 */
public class Loading_Dialog extends Dialog implements Animator.AnimatorListener {


    @BindView(R.id.loading_txt)
    TextView loading_txt;


    @BindView(R.id.txt1)
    TextView tv1;

    @BindView(R.id.txt2)
    TextView tv2;

    @BindView(R.id.txt3)
    TextView tv3;

    @BindView(R.id.txt4)
    TextView tv4;

    /**
     * A thin typeface loaded from the assets folder and applied to the main text only.
     */
    Typeface tf;
    int i;
    Animator anim1, anim2, anim3, anim4;


    public Loading_Dialog(@NonNull Context context, String load_txt) {
        super(context, R.style.LoadingDialogTheme);
        this.setContentView(R.layout.loading_dialog);
        ButterKnife.bind(this);

        tf = Typeface.createFromAsset(context.getAssets(),"Roboto-Thin.ttf");

        loading_txt.setTypeface(tf);
        loading_txt.setText(load_txt);

        // Each label gets its own animator instance from the same resource, since an animator
        // drives a single target.
        anim1 = AnimatorInflater.loadAnimator(context, R.animator.loading_animation);
        anim1.setTarget(tv1);

        anim2 = AnimatorInflater.loadAnimator(context, R.animator.loading_animation);
        anim2.setTarget(tv2);
        // Delays of 0, 150, 300 and 450 ms stagger the labels, so tv4 starts last.
        anim2.setStartDelay(150);

        anim3 = AnimatorInflater.loadAnimator(context, R.animator.loading_animation);
        anim3.setTarget(tv3);
        anim3.setStartDelay(300);

        anim4 = AnimatorInflater.loadAnimator(context, R.animator.loading_animation);
        anim4.setTarget(tv4);
        anim4.setStartDelay(450);

        anim1.start();
        anim2.start();
        anim3.start();
        anim4.start();

        // Since all four load the same resource, anim4 ends last, 450 ms after anim1, and its end
        // triggers the next round.
        anim4.addListener(this);

    }

    /**
     * Ends the loop on dismiss. The listener goes first, since a cancel also reports an end.
     */
    @Override
    protected void onStop() {
        super.onStop();
        anim4.removeListener(this);
        anim1.cancel();
        anim2.cancel();
        anim3.cancel();
        anim4.cancel();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        anim1.start();
        anim2.start();
        anim3.start();
        anim4.start();


    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
