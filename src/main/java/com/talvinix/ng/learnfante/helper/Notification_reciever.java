/*
 * Posts a daily word notification whenever the broadcast arrives, then plays that word's sound.
 * onReceive chooses a tag index and a word position, getDataList loads that tag's words from the
 * database, and Notify posts the notification and calls playSound. State carries between
 * broadcasts in SharedPreferences under dayOfMonth, wordID and wordPosition. wordID must be set
 * before getDataList runs, because it picks the tag from that field.
 */
package com.talvinix.ng.learnfante.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.support.v4.app.NotificationCompat;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.app.Splash;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class Notification_reciever extends BroadcastReceiver {

    /**
     * Picks a random word index when a new word is needed.
     */
    private Random r = new Random();
    /**
     * Filled by getDataList for the current wordID and indexed right after it.
     */
    private List<Word> wordList;
    private DatabaseHelper databaseHelper;
    /**
     * Tag index: 0 on the first run, then 1 to 5 on later days.
     */
    private int wordID;
    /**
     * Starts as an empty player so playSound can always stop and release it before creating the
     * real one.
     */
    private MediaPlayer mp;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must exist before any getDataList call, which queries it.
        databaseHelper = new DatabaseHelper(context);
        mp = new MediaPlayer();

        // To get stored day of month
        SharedPreferences prefs = context.getSharedPreferences(context.getResources()
                .getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);
        // Day of month is 1 to 31, so 0 only means nothing has been stored yet.
        int storedDayOfMonth = prefs.getInt("dayOfMonth", 0);

        if (storedDayOfMonth == 0) {
            // First run: start with the first tag and pick a random word from it
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    context.getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("dayOfMonth", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            // Stored as 0 so the first new day increments it to 1.
            editor.putInt("wordID", 0);
            wordID = 0;

            getDataList();
            // nextInt needs a positive bound, so the tag must have at least one word; the result
            // is 0 to size-1.
            int randomInt = r.nextInt(wordList.size());
            Notify(context, wordList.get(randomInt).getEnglish(), wordList.get(randomInt).getBini(),
                    wordList.get(randomInt).getSound()
            );

            // To store the word position
            editor.putInt("wordPosition", randomInt);
            // apply saves the day, tag and position in the background.
            editor.apply();

        } else {

            // To get current day of month
            Calendar currentDate = Calendar.getInstance();
            int currentDate_dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
            // Read in both branches: the same day reloads this tag, and a new day advances from
            // it.
            wordID = prefs.getInt("wordID", 0);

            // The alarm firing twice on, say, the 14th shows the same word both times, because the
            // stored position is reused.
            if (storedDayOfMonth == currentDate_dayOfMonth) {
                // This index only picks the same word if the tag's list comes back in the same
                // order as when it was stored.
                int randomInt = prefs.getInt("wordPosition", 0);

                getDataList();
                Notify(context, wordList.get(randomInt).getEnglish(), wordList.get(randomInt).getBini(),
                        wordList.get(randomInt).getSound()
                );
            } else {
                // A new day: move on to the next tag
                wordID++;
                // Cycle through tags 1 to 5.
                if (wordID > 5) {
                    // Example: a stored wordID of 5 becomes 6 on a new day and is reset to 1,
                    // giving 1, 2, 3, 4, 5, 1 after the first day's 0.
                    wordID = 1;
                }

                getDataList();
                // A new random word is picked from the newly selected tag.
                int randomInt = r.nextInt(wordList.size());
                Notify(context, wordList.get(randomInt).getEnglish(), wordList.get(randomInt).getBini(),
                        wordList.get(randomInt).getSound()
                );

                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        context.getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // To write word ID, word position, and dayOfMonth
                editor.putInt("wordID", wordID);
                editor.putInt("wordPosition", randomInt);
                // Recording today's date makes later broadcasts today take the same-day branch.
                editor.putInt("dayOfMonth", currentDate_dayOfMonth);

                editor.apply();
            }
        }
    }

    /**
     * Builds and posts the notification with the English text as title and the other text as body,
     * then plays the sound.
     */
    private void Notify(Context context, String txt_header, String txt_body, String txt_sound) {

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent repeating_Intent = new Intent(context, Splash.class);

        // If Splash is already in the task, the activities above it are cleared.
        repeating_Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with this request code and
        // replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                Constants.alarm_RequestCode, repeating_Intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Modify notification properties.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "wordOfTheDay_Channel")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.learn_fante_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.learn_fante_logo))
                .setContentTitle(txt_header)
                .setContentText(txt_body)
                .setAutoCancel(true);

        // A fixed ID means each new word replaces the previous notification rather than stacking.
        notificationManager.notify(Constants.alarm_RequestCode, builder.build());

        // To play the word's sound
        playSound(txt_sound, context);
    }

    // The method gets and loads list with the right data when called upon.
    private void getDataList() {
        // Maps wordID to a tag name. A value with no case leaves wordList as it was.
        switch (wordID) {
            case 0:
                wordList = databaseHelper.getListOfWords("greeting");
                break;
            case 1:
                wordList = databaseHelper.getListOfWords("general_conversation");
                break;
            case 2:
                wordList = databaseHelper.getListOfWords("family");
                break;
            case 3:
                wordList = databaseHelper.getListOfWords("emergency");
                break;
            case 4:
                wordList = databaseHelper.getListOfWords("numbers");
                break;
            case 5:
                wordList = databaseHelper.getListOfWords("fashion");
                break;
            case 6:
                wordList = databaseHelper.getListOfWords("food_drinks");
                break;
            case 7:
                wordList = databaseHelper.getListOfWords("dating");
                break;
            case 8:
                wordList = databaseHelper.getListOfWords("shopping");
                break;
            case 9:
                wordList = databaseHelper.getListOfWords("cooking");
                break;
            case 10:
                wordList = databaseHelper.getListOfWords("directions");
                break;
            case 11:
                wordList = databaseHelper.getListOfWords("places");
                break;
            case 12:
                wordList = databaseHelper.getListOfWords("time_date");
                break;
            case 13:
                wordList = databaseHelper.getListOfWords("colours");
                break;
            case 14:
                wordList = databaseHelper.getListOfWords("electronics");
                break;
            case 15:
                wordList = databaseHelper.getListOfWords("transport");
                break;
            case 16:
                wordList = databaseHelper.getListOfWords("human_anatomy");
                break;
            case 17:
                wordList = databaseHelper.getListOfWords("well_being");
                break;
            case 18:
                wordList = databaseHelper.getListOfWords("fruits_nuts");
                break;
            case 19:
                wordList = databaseHelper.getListOfWords("tourism");
                break;
            case 20:
                wordList = databaseHelper.getListOfWords("animals");
                break;
            case 21:
                wordList = databaseHelper.getListOfWords("professions");
                break;
            case 22:
                wordList = databaseHelper.getListOfWords("subjects");
                break;
            case 23:
                wordList = databaseHelper.getListOfWords("hobbies");
                break;
            case 24:
                wordList = databaseHelper.getListOfWords("housing");
                break;
            case 25:
                wordList = databaseHelper.getListOfWords("conjugation");
                break;
        }
    }

    private void playSound(String soundName, Context context) {
        // A null name means the word has no sound, so nothing plays.
        if (soundName != null) {
            Resources resources = context.getResources();
            // Looks up a raw resource by name. 0 means no such resource exists, and playback is
            // skipped.
            int tagSound = resources.getIdentifier(soundName, "raw", context.getPackageName());
            if (tagSound != 0) {
                // Stops and frees the current player before replacing it; on the first call this
                // is the empty one from onReceive.
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(context, tagSound);
                // The receiver is gone by then, so the player frees itself when the clip ends.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                // Playback runs in the background after onReceive returns.
                mp.start();
            }
        }
    }

}
