/*
 * Shows one category's words in an expandable list and plays a word's raw sound when its row
 * opens. onCreate reads the title, type and subscription flag from the intent, loads the words and
 * hands them to LearnDetailsAdapter. The click listener can stop a row from opening. The expand
 * listener uses the row position as the wordList index to find the sound, and mp is the single
 * player that all rows share.
 */
package com.talvinix.ng.learnfante.app;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.adapter.LearnDetailsAdapter;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.util.List;

/**
 * Lists the words of one category; opening a word shows its Fante form and plays its sound.
 */
public class LearnDetails extends BaseActivity {

    private List<Word> wordList;
    MediaPlayer mp = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_details);
        setTitle(getIntent().getStringExtra("title"));

        String type = getIntent().getStringExtra("type");
        // Defaults to false, so a category opened without this extra is free.
        final boolean subscriptionRequired = getIntent().getBooleanExtra("subscription_required", false);

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // Numbers are listed by their value rather than by id.
        wordList = "numbers".equals(type) ? databaseHelper.getNumbersList() : databaseHelper.getListOfWords(type);

        LearnDetailsAdapter adapter = new LearnDetailsAdapter(this, wordList);
        // The adapter gets the status read at this moment; the click check below reads it again on
        // every tap.
        adapter.setSubscribedUser(isSubscribedUser());
        ExpandableListView expandableListView = findViewById(R.id.lvExp);
        expandableListView.setAdapter(adapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A premium word stays closed until the user subscribes.
                if (subscriptionRequired && !isSubscribedUser()) {
                    offerSubscription();
                    // Returning true consumes the click, so the group does not expand and no sound
                    // plays.
                    return true;
                }
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // getIdentifier returns 0 when no raw resource has this name, so a word without a
                // sound file leaves the current player untouched.
                int soundId = getResources().getIdentifier(wordList.get(i).getSound(), "raw", getPackageName());
                if (soundId != 0) {
                    mp.stop();
                    // The old player is released before a new one replaces it, so only one clip
                    // plays at a time.
                    mp.release();
                    mp = MediaPlayer.create(LearnDetails.this, soundId);
                    mp.start();
                }
            }
        });
    }
}
