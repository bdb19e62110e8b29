/*
 * Shows a phrase of the day (English text and its translation) from one word category, plus the
 * current date, three link buttons and a card that opens a details screen. Shared preferences
 * store the day of month the phrase was picked (dayOfMonth), the category index (wordID) and the
 * word's position in that category (wordPosition). onCreateView compares the stored day with
 * today, then either reuses the saved phrase or moves to the next category and picks a new random
 * word. getDataList turns wordID into a category query, and playSound swaps the player under the
 * fragment's lock, which onDestroyView also takes.
 */
package com.talvinix.ng.learnfante.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.app.BeninDetails;
import com.talvinix.ng.learnfante.app.MainActivity;
import com.talvinix.ng.learnfante.app.OpenWebsiteActivity;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Home extends Fragment {
    @BindView(R.id.binipharse) TextView translation;
    @BindView(R.id.englishtrans) TextView nativePhrase;
    @BindView(R.id.time) TextView timez;
    @BindView(R.id.card_view2) CardView history;
    @BindView(R.id.playSound) ImageView playSoundIcon;
    @BindView(R.id.ib_fb) ImageButton ibFacebook;
    @BindView(R.id.ib_twitter) ImageButton ibTwitter;
    @BindView(R.id.ib_aflang) ImageButton ibAflang;
    /**
     * Category index read by getDataList. It is 0 only on the first run; later day changes cycle
     * it through 1 to 5.
     */
    private int wordID;
    /**
     * Position of the shown word in wordList; the play icon's listener reads it later.
     */
    private int num;
    private Random r = new Random();
    private DatabaseHelper databaseHelper;
    private List<Word> wordList;
    /**
     * Guarded by the fragment's monitor in playSound and onDestroyView.
     */
    private MediaPlayer mp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        ButterKnife.bind(this, view);
        setListeners();

        databaseHelper = new DatabaseHelper(getActivity());
        // An empty player, so the first playSound can stop and release it before creating the real
        // one.
        mp = new MediaPlayer();

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, BeninDetails.class);
                context.startActivity(intent);
            }
        });

        // Formatted once, in the default locale's date and time style, when the view is created;
        // it does not tick while the screen stays open.
        String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
        timez.setText(currentDateTimeString);

        SharedPreferences prefs = getActivity().getSharedPreferences(getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);
        // A stored 0 means no day was ever saved, because DAY_OF_MONTH runs from 1 to 31.
        int day1 =  prefs.getInt("dayOfMonth", 0);
        if(day1 == 0) {
            //This is when the app is opened for the first time
            SharedPreferences.Editor editor = getActivity().getSharedPreferences(getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE).edit();
            editor.putInt("dayOfMonth", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)); //mark the day
            editor.putInt("wordID", 0);
            // The first run always uses category 0, the greeting list in getDataList.
            wordID = 0;

            //get the dataList
            getDataList();

            //get a random number
            num = r.nextInt(wordList.size());

            //display using num as the position
            nativePhrase.setText(wordList.get(num).getEnglish());
            translation.setText(wordList.get(num).getBini());
            // MainActivity.isFirstTime is static and is set false at the end of onCreateView. A
            // recreated view stays silent unless other code sets it again.
            if(MainActivity.isFirstTime)
                playSound(wordList.get(num).getSound());

            //store num
            editor.putInt("wordPosition", num);
            // dayOfMonth, wordID 0 and wordPosition are written in one asynchronous apply.
            editor.apply(); //save changes

        } else {
            //this is the normal refresh regime
            Calendar calendar = Calendar.getInstance();
            // Only the day of month is compared. Opening the app on the 3rd of a later month, with
            // no launch in between, counts as the same day and keeps the saved phrase.
            int day2 = calendar.get(Calendar.DAY_OF_MONTH);

            //Retrieve last used wordID
            wordID = prefs.getInt("wordID", 0);

            // Same day: the saved position is reused with the saved category, so the phrase stays
            // fixed all day.
            if (day1 == day2) {

                //get the word Position
                num = prefs.getInt("wordPosition", 0);
                //then access the database using the wordID
                //display native & translation using num as the position
                getDataList();
                nativePhrase.setText(wordList.get(num).getEnglish());
                translation.setText(wordList.get(num).getBini());

                if(MainActivity.isFirstTime)
                    playSound(wordList.get(num).getSound());

            } else {
                //only trigger this block of code if you haven't refreshed the app today
                wordID += 1;

                //cycle back to the first category after category 5
                if (wordID > 5) {
                    // Example: a stored wordID of 5 becomes 6 and wraps to 1, and a stored 0 from
                    // the first run becomes 1. New days therefore show categories 1, 2, 3, 4, 5,
                    // 1, and so on.
                    wordID = 1;
                }

                // Must come after wordID changes, so the new category's list is the one loaded.
                getDataList();

                //pick a new random word for the new day
                num = r.nextInt(wordList.size());

                nativePhrase.setText(wordList.get(num).getEnglish());
                translation.setText(wordList.get(num).getBini());

                if(MainActivity.isFirstTime)
                    playSound(wordList.get(num).getSound());

                //then set wordID & wordPosition in shared preference
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE).edit();
                // The three keys are saved together, so a later launch on the same day finds this
                // category and position.
                editor.putInt("wordID", wordID);
                editor.putInt("wordPosition", num);
                editor.putInt("dayOfMonth", day2);
                editor.apply();
            }
        }
        // Cleared after all three branches, once any automatic playback has been started.
        MainActivity.isFirstTime = false;

        playSoundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the sound of the word shown now, using the wordList and num set above.
                playSound(wordList.get(num).getSound());
            }
        });

        return view;
    }

    /**
     * Each of the three buttons opens OpenWebsiteActivity with a title extra and a url extra. It
     * is called right after binding because it uses the bound buttons.
     */
    private void setListeners() {
        ibAflang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, OpenWebsiteActivity.class);
                intent.putExtra("title", "Our Website");
                intent.putExtra("url", "http://www.sampleapp.example/");
                context.startActivity(intent);
            }
        });

        ibFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, OpenWebsiteActivity.class);
                intent.putExtra("title", "Follow us on Facebook");
                intent.putExtra("url", "http://www.facebook.com/sampleapp/");
                context.startActivity(intent);
            }
        });

        ibTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, OpenWebsiteActivity.class);
                intent.putExtra("title", "Follow us on Twitter");
                intent.putExtra("url", "https://twitter.com/sampleapp");
                context.startActivity(intent);
            }
        });
    }


    /**
     * Maps wordID 0 to 25 to a category name for getListOfWords, in the same order as the tiles
     * built in Learn. Any other value matches no case and leaves wordList unchanged.
     */
    private void getDataList() {

        switch(wordID) {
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

    /**
     * Each call starts a new thread; a null name or a name with no raw resource plays nothing.
     * The threads take turns on the player, and none plays once the view is gone.
     */
    private void playSound(final String sound_name) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sound_name != null) {
                    Resources res = getResources();
                    // The resource lookup happens before the lock is taken, so only the stop,
                    // release, create and start of the player are serialized.
                    int soundId = res.getIdentifier(sound_name, "raw", getActivity().getPackageName());
                    // Uses the same monitor as the synchronized onDestroyView, so a release there
                    // cannot interleave with the swap here.
                    synchronized (Home.this) {
                        if (soundId != 0 && mp != null) {
                            mp.stop();
                            mp.release();
                            mp = MediaPlayer.create(getActivity(), soundId);
                            mp.start();
                        }
                    }
                }
            }
        }).start();

    }

    @Override
    public synchronized void onDestroyView() {
        super.onDestroyView();
        if (mp != null) mp.release();
        mp = null;
    }

}
