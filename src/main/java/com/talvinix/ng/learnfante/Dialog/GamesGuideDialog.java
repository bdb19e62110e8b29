/*
 * Shows the guide text for one of three games in a themed dialog, with a checkbox whose state is
 * stored per game in the app's private shared preferences. The close and OK buttons both run the
 * same save-then-dismiss path.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvinix.ng.learnfante.R;

public class GamesGuideDialog extends Dialog{

    private Context context;
    /**
     * Used to build the preference key, so each game keeps its own flag.
     */
    private int gameID;

    @BindView(R.id.guideTxt)
    TextView guideTxt;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    public GamesGuideDialog(@NonNull Context context, int gameID, boolean isChecked) {
        super(context, R.style.LoadingDialogTheme);
        this.setContentView(R.layout.gameguidedialog);
        ButterKnife.bind(this);
        this.context = context;
        this.gameID = gameID;

        // IDs 1, 2 and 3 select the translation, writing and planetaria guides; any other ID
        // leaves the layout's own text.
        switch (gameID){
            case 1:
                guideTxt.setText(context.getResources().getString(R.string.translationGuide));
                break;
            case 2:
                guideTxt.setText(context.getResources().getString(R.string.writinguide));
                break;
            case 3:
                guideTxt.setText(context.getResources().getString(R.string.planetariaGuide));
                break;
            default:
                break;
        }

        checkBox.setChecked(isChecked);
    }

    @OnClick(R.id.close)
    public void cancelDialog(){
        saveSettings();
    }


    @OnClick(R.id.okBtn)
    public void okDialog(){
        saveSettings();
    }

    private void saveSettings(){

        SharedPreferences sharedPref = context
                .getSharedPreferences(context.getResources()
                        .getString(R.string.sharedPref_Name),
                        Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

        if (checkBox.isChecked()){
            // For gameID 2 the key is guide2. A checked box stores true and an unchecked box
            // stores false.
            editor.putBoolean("guide"+gameID, true);
        } else {
            editor.putBoolean("guide"+gameID, false);
        }

        // apply writes in the background, so dismiss does not wait on disk.
        editor.apply();
        this.dismiss();
    }
}
