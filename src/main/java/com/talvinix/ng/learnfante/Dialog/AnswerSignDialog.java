/*
 * Shows a right or wrong image in a dialog themed for answer signs, chosen by the flag passed in.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;

public class AnswerSignDialog extends Dialog {

    @BindView(R.id.sign)
    ImageView sign;

    public AnswerSignDialog(@NonNull Context context, boolean isCorrect) {
        super(context, R.style.AnswerSignDialogTheme);
        this.setContentView(R.layout.answersigndialog);
        ButterKnife.bind(this);

        // True picks the right_answer drawable and false picks wrong_ans; the image view must
        // already be bound.
        if(isCorrect)
            sign.setImageDrawable(context.getResources().getDrawable(R.drawable.right_answer));
        else
            sign.setImageDrawable(context.getResources().getDrawable(R.drawable.wrong_ans));
    }


}
