/*
 * Shows five level buttons for the game given by the gameID extra and starts that game's activity
 * with the level number. Every button goes through startLevel, which first applies the
 * subscription rule set in onCreate. onCreate also shows the game's guide unless its "guide" +
 * gameID preference is set. For game 2 it also shows the keyboard download dialog when
 * AppPreferences asks for it.
 */
package com.talvinix.ng.learnfante.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvinix.ng.learnfante.Dialog.DownloadKeyboardDialog;
import com.talvinix.ng.learnfante.Dialog.GamesGuideDialog;
import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.helper.AppPreferences;

/**
 * The five levels of one game: 1 Translation Game, 2 Spelling Bee, 3 Pairs Game.
 */
public class LevelsActivity extends BaseActivity {

    /**
     * Index i holds the button of level i + 1.
     */
    private static final int[] LEVEL_BUTTONS = {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5};

    private int gameID;
    private boolean subscriptionRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);

        gameID = getIntent().getIntExtra("gameID", 1);
        setTitle(getIntent().getStringExtra("gameName"));
        // The games come back here without the extra; only the Translation Game is free.
        subscriptionRequired = getIntent().getBooleanExtra("subscription_required", gameID != 1);

        for (int i = 0; i < LEVEL_BUTTONS.length; i++) {
            // This is copied into a final local so that each listener keeps its own level; for
            // example, the third button starts level 3.
            final int level = i + 1;
            findViewById(LEVEL_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLevel(level);
                }
            });
        }

        boolean guideHidden = getSharedPreferences(getString(R.string.sharedPref_Name), Context.MODE_PRIVATE)
                .getBoolean("guide" + gameID, false);
        if (!guideHidden) {
            new GamesGuideDialog(this, gameID, false).show();
        }
        if (gameID == 2 && new AppPreferences(this).showDownloadKeyboardRequired()) {
            new DownloadKeyboardDialog(this, false).show();
        }
    }

    private void startLevel(int level) {
        // A non-subscriber of a paid game gets the subscription offer instead of the level.
        // isSubscribedUser is read at click time, so after a purchase through the offer saves
        // true, the next tap opens the level.
        if (subscriptionRequired && !isSubscribedUser()) {
            offerSubscription();
            return;
        }
        Class<?> game;
        switch (gameID) {
            case 2:
                game = WritingGameActivity.class;
                break;
            case 3:
                game = PairsGameActivity.class;
                break;
            default:
                game = TranslationGameActivity.class;
                break;
        }
        Intent intent = new Intent(this, game);
        intent.putExtra("level", level);
        startActivity(intent);
    }
}
