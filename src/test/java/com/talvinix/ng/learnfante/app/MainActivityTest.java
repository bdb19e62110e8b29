/*
 * Tests MainActivity: the phrase Home shows, the bottom buttons that swap fragments in
 * fragment_container, the card and social button that open other activities, the credits menu
 * dialog, and the daily alarm whose broadcast posts a word notification. The main helper starts
 * the activity and idles, and shown returns the fragment currently in the container.
 */
package com.talvinix.ng.learnfante.app;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvinix.ng.learnfante.Dialog.CreditsDialog;
import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.fragment.Favorites;
import com.talvinix.ng.learnfante.fragment.Home;
import com.talvinix.ng.learnfante.fragment.Learn;
import com.talvinix.ng.learnfante.fragment.Play;
import com.talvinix.ng.learnfante.helper.Notification_reciever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Idles once after start so fragments added during creation are attached before views are
     * looked up.
     */
    private MainActivity main() {
        MainActivity activity = start(MainActivity.class, new Intent());
        idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeKeepsTheSamePhraseAllDay() {
        MainActivity activity = main();
        String english = text(activity, R.id.englishtrans);
        String fante = text(activity, R.id.binipharse);
        // The first day draws from the greetings.
        assertTrue(DatabaseTest.english(new com.talvinix.ng.learnfante.database.DatabaseHelper(activity)
                .getListOfWords("greeting")).contains(english));

        activity.findViewById(R.id.nav_learn).performClick();
        idle();
        activity.findViewById(R.id.nav_home).performClick();
        idle();
        // Home shown again after another tab, and a second MainActivity, must both give the same
        // phrase on the same day.
        assertEquals(english, text(activity, R.id.englishtrans));
        assertEquals(fante, text(activity, R.id.binipharse));
        assertEquals(english, text(main(), R.id.englishtrans));
    }

    @Test
    public void bottomButtonsShowTheirFragments() {
        MainActivity activity = main();
        assertTrue(shown(activity) instanceof Home);
        int[] buttons = {R.id.nav_learn, R.id.nav_play, R.id.nav_favourites, R.id.nav_home};
        // Button i must show fragment class i; Home goes last so the loop also checks going back
        // to Home from another tab.
        Class<?>[] fragments = {Learn.class, Play.class, Favorites.class, Home.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            // An exact class check, stricter than the instanceof at the start.
            assertEquals(fragments[i], shown(activity).getClass());
        }
    }

    private static Object shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void historyCardOpensBeninDetails() {
        MainActivity activity = main();
        // card_view2 is the history card; the opened screen's title must be the history title.
        activity.findViewById(R.id.card_view2).performClick();
        BeninDetails details = next(activity, BeninDetails.class);
        assertEquals(activity.getString(R.string.history_title), details.getTitle().toString());
    }

    @Test
    public void socialButtonOpensItsPage() {
        MainActivity activity = main();
        activity.findViewById(R.id.ib_twitter).performClick();
        // The web screen's title and the page its WebView last loaded show which social button was
        // pressed; the WebView is the first child of the content view.
        OpenWebsiteActivity website = next(activity, OpenWebsiteActivity.class);
        assertEquals("Follow us on Twitter", website.getTitle().toString());
        ViewGroup content = website.findViewById(android.R.id.content);
        assertEquals("https://twitter.com/sampleapp", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void creditsMenuShowsCreditsDialog() {
        MainActivity activity = main();
        // clickMenuItem returns whether the menu item was found and handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.credits));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreditsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashSchedulesTheWordOfTheDay() {
        Context context = RuntimeEnvironment.getApplication();
        // The alarm must already be set when the test starts, repeating once a day.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent must target Notification_reciever, and its saved Intent is
        // reused below to fire the broadcast by hand.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Notification_reciever.class.getName(), broadcast.getComponent().getClassName());

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications on newer platforms need a channel, so it must exist before the broadcast
        // posts one.
        assertNotNull(notifications.getNotificationChannel("wordOfTheDay_Channel"));
        // Calling onReceive directly does what the alarm would do, without waiting a day.
        new Notification_reciever().onReceive(context, broadcast);
        // get(0) expects this broadcast to have posted the first notification.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        String english = notification.extras.getString(Notification.EXTRA_TITLE);
        String fante = notification.extras.getString(Notification.EXTRA_TEXT);
        // The title is the English word and the text its pair, checked together with isWord.
        assertTrue(isWord(english, fante));
        // Tapping the notification must restart the app from Splash.
        assertEquals(Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
