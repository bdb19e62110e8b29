/*
 * Offers a keyboard app download in a themed dialog whose checkbox state is saved through
 * AppPreferences when either button is pressed. Dismiss saves and closes. Download saves, closes,
 * then opens the store page, falling back to a web link.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.helper.AppPreferences;
import com.talvinix.ng.learnfante.helper.Constants;

public class DownloadKeyboardDialog extends Dialog{

    /**
     * Kept so the click handlers, which run after construction, can reach preferences and start
     * activities.
     */
    private Context context;

    @BindView(R.id.guideTxt)
    TextView guideTxt;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    public DownloadKeyboardDialog(@NonNull Context context, boolean isChecked) {
        super(context, R.style.LoadingDialogTheme);
        this.setContentView(R.layout.layout_download_key_board);
        ButterKnife.bind(this);
        this.context = context;
        guideTxt.setText(context.getResources().getString(R.string.download_keyboard));
        checkBox.setChecked(isChecked);
    }

    @OnClick(R.id.btn_dismiss)
    public void cancelDialog(){
        saveSettings();
    }

    @OnClick(R.id.btn_download)
    public void okDialog(){
        saveSettings();

        launchKeyboardAppLink();

    }

    private void launchKeyboardAppLink(){
        try {
            // A market URI needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException and the catch opens GHANA_KEY_BOARD_LINK instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + Constants.GHANA_KEY_BOARD_PACKAGE_NAME)));
        }catch(ActivityNotFoundException e){
            // Bad link, open web browser
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(Constants.GHANA_KEY_BOARD_LINK)));
        }
    }

    private void saveSettings(){

        AppPreferences pref = new AppPreferences(context);

        // Stores the inverse of the box: checked saves false and unchecked saves true.
        if (checkBox.isChecked()){
            pref.saveShowDownloadKeyboardStatus(false);

        } else {
            pref.saveShowDownloadKeyboardStatus(true);
        }

        this.dismiss();
    }
}
