/*
 * Shows a fixed congratulation text in a themed dialog built on the welcome layout.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;

public class All_LevelsCompleted_Dialog extends Dialog {

    @BindView(R.id.welcome_txt)
    TextView welcomeTxt;

    public All_LevelsCompleted_Dialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogTheme);
        this.setContentView(R.layout.welcome_dialog);

        // Must follow setContentView, since it looks up welcomeTxt in the content just set;
        // otherwise the lookup fails.
        ButterKnife.bind(this);

        welcomeTxt.setText("Congrats!");
    }


    private void cancelDialog(){
        this.dismiss();
    }
}
