/*
 * Shows a greeting in a themed dialog using the welcome layout, built by putting a fixed word in
 * front of the given text.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;

public class Welcome_Dialog extends Dialog {

    @BindView(R.id.welcome_txt)
    TextView welcomeTxt;

    public Welcome_Dialog(@NonNull Context context, String welcome_txt) {
        super(context, R.style.LoadingDialogTheme);
        this.setContentView(R.layout.welcome_dialog);

        ButterKnife.bind(this);

        // For welcome_txt "learner" the view shows "Welcome learner"; null gives "Welcome null".
        welcomeTxt.setText("Welcome "+welcome_txt);
    }


    private void cancelDialog(){
        this.dismiss();
    }
}
