/*
 * Stores two boolean flags in a private SharedPreferences file: whether the yearly subscription is
 * active, and whether the keyboard download prompt still needs showing. Each getter and setter
 * reopens the same named file, so values persist across instances and app restarts. Setters write
 * with commit, which blocks until the value is saved.
 */
package com.talvinix.ng.learnfante.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private final String SP_NAME = "SP_SUBSCRIPTION";
    private final String KEY_YEARLY_SUBSCRIPTION_STATUS = "KEY_YEARLY_SUBSCRIPTION_STATUS";
    private final String KEY_SHOW_DOWNLOAD_KEYBOARD_DIALOG = "KEY_SHOW_DOWNLOAD_KEYBOARD_DIALOG";
    private Context context;


    public AppPreferences(Context context) {
        this.context = context;
    }

    public void saveYearlySubscriptionStatus(boolean status) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean(KEY_YEARLY_SUBSCRIPTION_STATUS, status);
        editor.commit();
    }

    public boolean getYearlySubscriptionStatus() {
        SharedPreferences prefs = context.getSharedPreferences(SP_NAME, 0);
        // Defaults to false, so no subscription is assumed until one has been saved.
        return prefs.getBoolean(KEY_YEARLY_SUBSCRIPTION_STATUS, false);
    }

    public void saveShowDownloadKeyboardStatus(boolean status) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean(KEY_SHOW_DOWNLOAD_KEYBOARD_DIALOG, status);
        editor.commit();
    }

    public boolean showDownloadKeyboardRequired() {
        SharedPreferences prefs = context.getSharedPreferences(SP_NAME, 0);
        // Defaults to true, so the prompt counts as required until it is saved as false.
        return prefs.getBoolean(KEY_SHOW_DOWNLOAD_KEYBOARD_DIALOG, true);
    }


}
