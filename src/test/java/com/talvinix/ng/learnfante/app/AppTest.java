package com.talvinix.ng.learnfante.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import org.junit.Before;

import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: sounds load as short clips, and the app is installed by starting Splash as the
 * launcher does.
 */
public abstract class AppTest {

    @Before
    public void installApp() throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        startSplash();
    }

    /**
     * Starts Splash and waits until it has started MainActivity; returns that intent.
     */
    static Intent startSplash() throws InterruptedException {
        // Loading_Dialog's labels pulse while it shows, so frames run only while a test moves the clock.
        ShadowChoreographer.setPaused(true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        for (int i = 0; i < 500 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("Splash started nothing", next);
        return next;
    }

    /**
     * Clicks the view under root that shows this text.
     */
    static void clickText(View root, String text) {
        assertTrue("no view shows " + text, findText(root, text).performClick());
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The word of the level list whose sound the player is playing.
     */
    static Word wordPlaying(MediaPlayer player, List<Word> level) {
        Context context = RuntimeEnvironment.getApplication();
        for (Word word : level) {
            int id = context.getResources().getIdentifier(word.getSound(), "raw", context.getPackageName());
            String uri = "android.resource://" + context.getPackageName() + "/" + id;
            if (DataSource.toDataSource(uri).equals(shadowOf(player).getDataSource())) {
                return word;
            }
        }
        throw new AssertionError("no word of the level is playing");
    }

    /**
     * Whether the database holds this English word with this Fante form.
     */
    static boolean isWord(String english, String fante) {
        for (Word word : new DatabaseHelper(RuntimeEnvironment.getApplication()).getSearchList(english)) {
            if (word.getEnglish().equals(english) && word.getBini().equals(fante)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main thread for a tenth of a second, frames included.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The activity that the given one started last, built and shown.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }
}
