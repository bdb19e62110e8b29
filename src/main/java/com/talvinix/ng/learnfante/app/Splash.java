/*
 * Launcher screen that makes sure the word database file exists before MainActivity opens.
 * onCreate first schedules the daily notification. If the file is already there it opens
 * MainActivity at once. Otherwise it copies the file from the assets on a background thread behind
 * a loading dialog, then opens MainActivity on the UI thread.
 */
package com.talvinix.ng.learnfante.app;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talvinix.ng.learnfante.Dialog.Loading_Dialog;
import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.helper.Constants;
import com.talvinix.ng.learnfante.helper.Notification_reciever;
import com.talvinix.ng.learnfante.model.Theme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Launcher: installs the prebuilt word database on the first start, schedules the daily word
 * notification and opens MainActivity.
 */
public class Splash extends AppCompatActivity {

    /**
     * 0 small, 1 default, 2 large, as the adapters read it.
     */
    public static int fontSizeChoice = 1;
    /**
     * 0 to 3 pick a typeface in the adapters; -1 keeps the layouts' own.
     */
    public static int fontTypeChoice = -1;
    /**
     * The style that game screens apply with setTheme before inflating their layouts.
     */
    public static Theme current_Theme = new Theme(R.style.AppTheme_NoActionBar);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs on every start. FLAG_UPDATE_CURRENT with the same request code reuses the one
        // pending intent, and setRepeating with it replaces the earlier alarm instead of adding
        // another.
        scheduleWordOfTheDay();

        final File database = getDatabasePath(DatabaseHelper.DBNAME);
        // Only the presence of the file is checked, not its contents.
        if (database.exists()) {
            openMain();
            return;
        }

        final Loading_Dialog loadingDialog = new Loading_Dialog(this, getString(R.string.loading));
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copyDatabase(database);
                } catch (IOException e) {
                    // A failed copy is rethrown unchecked on the worker thread, so the UI step
                    // below is never posted.
                    throw new RuntimeException(e);
                }
                // Dialog changes and activity starts happen on the UI thread, so dismissing the
                // dialog and calling openMain are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        openMain();
                    }
                });
            }
        }).start();
    }

    private void copyDatabase(File database) throws IOException {
        // Creates the parent directory if it is missing, so that FileOutputStream can create the
        // file.
        database.getParentFile().mkdirs();
        InputStream in = getAssets().open(DatabaseHelper.DBNAME);
        OutputStream out = new FileOutputStream(database);
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at the end of the asset, which ends the loop; each pass writes only the
        // bytes just read.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    private void scheduleWordOfTheDay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("wordOfTheDay_Channel",
                    getString(R.string.word_of_the_day), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        // Every morning at eight, from tomorrow if that hour has passed today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        // For example, started at 9:30 the time has passed, so the first alarm comes tomorrow at
        // 8:00; started at 7:00 it comes today at 8:00.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Constants.alarm_RequestCode,
                new Intent(this, Notification_reciever.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
