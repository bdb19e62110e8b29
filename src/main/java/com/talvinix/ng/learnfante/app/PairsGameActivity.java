/*
 * Runs the Pairs Game for one level. onCreate picks ten random words from the level list, and
 * nextPair fills the two columns five buttons at a time, English in list order and Fante shuffled.
 * An English tap marks a choice. A Fante tap settles the pair, removes both buttons, counts it and
 * calls nextPair, which refills an empty board or opens ResultMain after the tenth pair.
 * rightAnsCount, pairCount and chosenEnglish are the state these steps share.
 */
package com.talvinix.ng.learnfante.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairs Game: two rounds of five English words beside their Fante words in shuffled order. Tap an
 * English word, then a Fante word; a right pair scores 10, and either way both leave the board.
 */
public class PairsGameActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pairs per game; nextPair ends the game when pairCount reaches this value.
     */
    private static final int QUIZ_COUNT = 10;
    /**
     * QUIZ_COUNT is two whole rounds of this size, so a round's subList never runs past the end of
     * quizWords.
     */
    private static final int ROUND_SIZE = 5;

    Toolbar toolbar;
    TextView points;
    TextView progress;
    LinearLayout englishColumn;
    LinearLayout fanteColumn;

    int levelNumber;
    List<Word> quizWords;
    /**
     * This holds points, not a count of answers: each right pair adds 10, so ten right pairs give
     * 100.
     */
    private int rightAnsCount = 0;
    /**
     * Pairs played so far; the next round starts at this index of quizWords.
     */
    private int pairCount = 0;
    /**
     * The English button that is picked and dimmed to half alpha, or null when none is picked.
     */
    private Button chosenEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated views take its style.
        setTheme(Splash.current_Theme.getTheme_ref());
        setContentView(R.layout.activity_pairs_game);

        toolbar = findViewById(R.id.toolbar);
        points = findViewById(R.id.points);
        progress = findViewById(R.id.progress);
        englishColumn = findViewById(R.id.english_column);
        fanteColumn = findViewById(R.id.fante_column);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pairs Game");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DatabaseHelper db = new DatabaseHelper(this);
        levelNumber = getIntent().getIntExtra("level", 1);
        List<Word> dataList;
        switch (levelNumber) {
            case 2:
                dataList = db.getLevelTwoList(false);
                break;
            case 3:
                dataList = db.getLevelThreeList(false);
                break;
            case 4:
                dataList = db.getLevelFourList(false);
                break;
            case 5:
                dataList = db.getLevelFiveList(false);
                break;
            default:
                dataList = db.getLevelOneList(false);
                break;
        }
        // Ten different words of the level.
        Collections.shuffle(dataList);
        quizWords = dataList.subList(0, QUIZ_COUNT);

        points.setText("Pts: " + rightAnsCount);
        nextPair();
    }

    /**
     * Fills an empty board with the next round, or shows the result after the last pair.
     */
    private void nextPair() {
        if (pairCount == QUIZ_COUNT) {
            Intent intent = new Intent(this, ResultMain.class);
            intent.putExtra("RIGHT_ANS_COUNT", rightAnsCount);
            intent.putExtra("gameID", 3);
            intent.putExtra("gameName", "Pairs Game");
            intent.putExtra("level", levelNumber);
            startActivity(intent);
            finish();
            return;
        }
        // The board is refilled only once the last English button of a round has gone. For
        // example, after pair 5 pairCount is 5, so the next round takes quizWords 5 to 9.
        if (englishColumn.getChildCount() == 0) {
            // This is a copy, so shuffling it for the Fante column does not reorder quizWords.
            List<Word> round = new ArrayList<>(quizWords.subList(pairCount, pairCount + ROUND_SIZE));
            for (Word word : round) {
                englishColumn.addView(wordButton(word, word.getEnglish()));
            }
            Collections.shuffle(round);
            for (Word word : round) {
                fanteColumn.addView(wordButton(word, word.getBini()));
            }
        }
        // Shows the pair being played, counting from 1: after three pairs it reads 4/10.
        progress.setText((pairCount + 1) + "/" + QUIZ_COUNT);
    }

    private Button wordButton(Word word, String text) {
        Button button = new Button(this);
        button.setText(text);
        // Both buttons of a pair carry the same Word.
        button.setTag(word);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        // A tap in the English column only changes the choice: the previous pick gets full alpha
        // back and the new one is dimmed.
        if (v.getParent() == englishColumn) {
            if (chosenEnglish != null) {
                chosenEnglish.setAlpha(1f);
            }
            chosenEnglish = (Button) v;
            chosenEnglish.setAlpha(0.5f);
            return;
        }
        // A Fante word counts only after an English word has been chosen.
        if (chosenEnglish == null) {
            return;
        }
        Word word = (Word) chosenEnglish.getTag();
        // The pair is right when both buttons carry the same Word instance, compared by reference.
        if (v.getTag() == word) {
            rightAnsCount += 10;
            points.setText("Pts: " + rightAnsCount);
        } else {
            // A wrong pair shows the right answer for the chosen English word.
            Toast.makeText(this, word.getEnglish() + " - " + word.getBini(), Toast.LENGTH_LONG).show();
        }
        englishColumn.removeView(chosenEnglish);
        // The Fante button removed is the chosen word's partner, not the one tapped. A wrong tap
        // therefore leaves the tapped Fante word on the board for its own pair.
        fanteColumn.removeView(fanteColumn.findViewWithTag(word));
        chosenEnglish = null;
        pairCount++;
        nextPair();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Back and the up arrow both ask first; YES returns to the Pairs Game levels with gameID 3.
     */
    private void confirmExit() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Are you sure you wish to exit?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PairsGameActivity.this, LevelsActivity.class);
                intent.putExtra("gameID", 3);
                intent.putExtra("gameName", "Pairs Game");
                startActivity(intent);
                finish();
            }
        });
        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
