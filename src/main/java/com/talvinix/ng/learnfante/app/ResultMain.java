/*
 * Shows the level and points passed by the finished game and offers a way back to that game's
 * levels. The gameID and gameName extras are handed on to LevelsActivity, so it reopens the same
 * game.
 */
package com.talvinix.ng.learnfante.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talvinix.ng.learnfante.Dialog.All_LevelsCompleted_Dialog;
import com.talvinix.ng.learnfante.R;

/**
 * Shows a finished game's points, and leads back to that game's levels.
 */
public class ResultMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        final int gameID = getIntent().getIntExtra("gameID", 1);
        final String gameName = getIntent().getStringExtra("gameName");
        // Defaults to 1 when the extra is missing, in which case the completion dialog below does
        // not show.
        int level = getIntent().getIntExtra("level", 1);

        setTitle(gameName);
        ((TextView) findViewById(R.id.result_level)).setText("Level " + level);
        ((TextView) findViewById(R.id.result_points)).setText("Pts: " + getIntent().getIntExtra("RIGHT_ANS_COUNT", 0));

        findViewById(R.id.back_to_levels).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultMain.this, LevelsActivity.class);
                intent.putExtra("gameID", gameID);
                intent.putExtra("gameName", gameName);
                startActivity(intent);
                // finish drops the result screen, so going back from the levels does not return
                // here.
                finish();
            }
        });

        // Level 5 is the last one.
        if (level == 5) {
            new All_LevelsCompleted_Dialog(this).show();
        }
    }
}
