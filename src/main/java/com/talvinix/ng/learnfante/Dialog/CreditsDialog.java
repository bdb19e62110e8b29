/*
 * Shows a credits layout in a themed dialog whose close image dismisses it.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;

public class CreditsDialog extends Dialog {

    @BindView(R.id.close)
    ImageView close;


    public CreditsDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogTheme);
        this.setContentView(R.layout.credits_dialog);

        // Must run before the listener is attached, because close stays null until binding fills
        // it from the content view.
        ButterKnife.bind(this);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
    }

    /**
     * Called only from the close click listener.
     */
    private void cancelDialog(){
        this.dismiss();
    }
}
