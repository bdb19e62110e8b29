/*
 * Shows a given answer string in a plain dialog using the default dialog theme.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;

public class AnswerDialog extends Dialog {

    @BindView(R.id.bini_english)
    TextView bini_english;

    public AnswerDialog(@NonNull Context context, String answer) {
        super(context);
        this.setContentView(R.layout.answer_dialog);
        // Binding fills bini_english from the layout set just above, so it must come before
        // setText.
        ButterKnife.bind(this);

        bini_english.setText(answer);
    }
}
