/*
 * Runs a fresh install without AppTest as base class: no database file exists, AppTest.startSplash
 * runs Splash and returns an Intent that must target MainActivity, and that Intent starts Home,
 * whose date and phrase are printed and checked as a real word pair.
 */
package com.talvinix.ng.learnfante.app;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app as a user starts it: Splash on a fresh install, then the Home screen. Also the README's
 * start command, which prints what Home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashInstallsTheDatabaseAndOpensHome() throws InterruptedException {
        // Every sound source gets 100 ms of media info with no delay, so any clip played during
        // start can load.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The database file must not exist yet, so the test proves Splash creates it.
        assertTrue(!RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DBNAME).exists());

        Intent main = AppTest.startSplash();
        // Dismissed, the loading labels stop pulsing.
        View label = ShadowDialog.getLatestDialog().findViewById(R.id.txt1);
        // After the dialog is dismissed the label's alpha must stay exactly the same over 20
        // rounds of looper work, with zero tolerance.
        float alpha = label.getAlpha();
        for (int i = 0; i < 20; i++) {
            AppTest.idle();
            assertEquals(alpha, label.getAlpha(), 0);
        }

        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DBNAME).exists());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = AppTest.start(MainActivity.class, main);
        String date = ((TextView) activity.findViewById(R.id.time)).getText().toString();
        String english = ((TextView) activity.findViewById(R.id.englishtrans)).getText().toString();
        String fante = ((TextView) activity.findViewById(R.id.binipharse)).getText().toString();
        System.out.println("Home screen: " + date + "\n  Phrase of the day: " + english + " = " + fante);
        // isWord checks the English text and the getBini text as one pair.
        assertTrue(AppTest.isWord(english, fante));
    }
}
