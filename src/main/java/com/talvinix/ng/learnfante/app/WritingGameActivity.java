/*
 * Runs a timed spelling round: it takes the chosen level's words that have recordings, plays each
 * word's clip and asks the player to type its written form. onCreate loads the words through
 * DatabaseHelper and fills quizArray, then showNextQuiz draws and removes one entry, plays its
 * sound and starts a 20-second CounterClass. A round ends when the timer's onFinish fires, or when
 * goNext calls onFinish after OnSubmit has shown its dialogs. onFinish then shows the next word
 * or, after QUIZ_COUNT rounds, opens ResultMain with the score.
 */
package com.talvinix.ng.learnfante.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.Dialog.AnswerDialog;
import com.talvinix.ng.learnfante.Dialog.AnswerSignDialog;
import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WritingGameActivity extends AppCompatActivity {


    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.write)
    EditText ansText;

    @BindView(R.id.points)
    TextView points;


    Random r = new Random();
    /**
     * Lower-cased written form of the current word, compared in OnSubmit with the lower-cased
     * input.
     */
    private String rightAns;
    /**
     * Holds points, not a count of answers: each correct submission adds 10, so ten correct rounds
     * give 100, and ResultMain receives this value.
     */
    private int rightAnsCount = 0;

    private static final int QUIZ_COUNT = 10;
    /**
     * Current round, starting at 1; onFinish raises it before the next word and compares it with
     * QUIZ_COUNT to end the game.
     */
    private int quizCount = 1;


    AnswerDialog answerDialog;
    AnswerSignDialog answerSignDialog;

    DatabaseHelper db;
    List<Word> dataList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    TextView progress;

    /**
     * Player for the current word's clip, or null when none could be made; replaced in
     * showNextQuiz and released on exit or in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Countdown for the current round, made anew in showNextQuiz; OnSubmit cancels it so the round
     * waits for goNext.
     */
    CounterClass timeCount;
    long sec = 1;

    String englishWord, biniWord;
    @BindView(R.id.writinGameProgressBar)
    MaterialProgressBar writinGameProgressBar;

    /**
     * Counts onTick calls, not seconds, and is never reset between rounds.
     */
    long timePassed = 0;

    int levelNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(Splash.current_Theme.getTheme_ref());
        setContentView(R.layout.activity_writing_game);

        ButterKnife.bind(this);

        db = new DatabaseHelper(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Spelling Bee");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Levels outside 1 to 5 fall back to level one. Passing true keeps only rows whose sound
        // is not no_sound, so each word should name a clip.
        levelNumber = getIntent().getIntExtra("level", 1);
        switch (levelNumber) {
            case 1:
                dataList = db.getLevelOneList(true);
                break;
            case 2:
                dataList = db.getLevelTwoList(true);
                break;
            case 3:
                dataList = db.getLevelThreeList(true);
                break;
            case 4:
                dataList = db.getLevelFourList(true);
                break;
            case 5:
                dataList = db.getLevelFiveList(true);
                break;
            default:
                dataList = db.getLevelOneList(true);
                break;
        }

        points.setText("Pts: " + rightAnsCount);

        // Build the quiz pool from randomly picked words (repeats are possible)
        for (int i = 0; i < dataList.size(); i++) {

            int num = r.nextInt(dataList.size());
            // Each entry holds three items in a fixed order, sound name, written form and English,
            // which showNextQuiz reads by index 0, 1 and 2.
            List<Object> tmpArray = new ArrayList<>();
            tmpArray.add(dataList.get(num).getSound());
            tmpArray.add(dataList.get(num).getBini());
            tmpArray.add(dataList.get(num).getEnglish());
            quizArray.add(tmpArray);

        }



        showNextQuiz();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Alert!");
                alertDialog.setMessage("Are you sure you wish to exit?");
                alertDialog.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Releasing the clip and cancelling the timer keep onFinish from
                                // starting another round or opening results after the player
                                // leaves.
                                if (mp != null) mp.release();
                                timeCount.cancel();

                                Intent i = new Intent(WritingGameActivity.this, LevelsActivity.class);
                                i.putExtra("gameID", 2);
                                i.putExtra("gameName", "Spelling Bee");
                                startActivity(i);
                                finish();
                            }
                        });

                alertDialog.setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();

                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Pool of unplayed entries; showNextQuiz removes each entry it shows, though duplicates added
     * in onCreate can still repeat a word.
     */
    ArrayList<List<Object>> quizArray = new ArrayList<>();

    int hintCount = 3;
    int livesCount = 3;

    private void showNextQuiz() {


        progress.setText(quizCount + "/" + QUIZ_COUNT);
        ansText.setText("");
        Random r = new Random();

        int randNum = r.nextInt(quizArray.size());
        List<Object> quiz = quizArray.get(randNum);

        String sound_name = (String) quiz.get(0);
        Resources res = getResources();

        // Maps the stored clip name to a raw resource id in this package, so the name must match a
        // file under res/raw.
        int soundId = res.getIdentifier(sound_name, "raw", getPackageName());
        Log.d("RESOURCE ", "" + sound_name);
        Log.d("RESOURCE ", "" + soundId);


        // The previous player is stopped and released first, so only one clip plays and its native
        // resources are freed.
        if (mp != null) {
            mp.stop();
            mp.release();
        }
        
        try {

            // getIdentifier returns 0 when no raw resource has that name. MediaPlayer.create then
            // returns null, start() throws and control lands in the catch, which leaves no player.
            mp = MediaPlayer.create(getApplicationContext(), soundId);
            mp.start();
        } catch (Exception e) {
            mp = null;
        }


        // Both this and the input are lower-cased, so letter case never makes an answer wrong.
        rightAns = quiz.get(1).toString().toLowerCase();
        englishWord = quiz.get(2).toString();
        biniWord = quiz.get(1).toString();


        quizArray.remove(randNum);
        // 20000 ms with 10 ms ticks: the round lasts 20 seconds and the display refreshes about
        // every 10 ms.
        timeCount = new CounterClass(20000, 10);
        timeCount.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause finishes the game, so the countdown and the clip end here.
        timeCount.cancel();
        if (mp != null) mp.release();
    }


    /**
     * Replays the current word's clip, if it has one.
     */
    public void OnListenClick(View view) {
        if (mp != null) mp.start();
    }


    /**
     * Countdown for one round; its ticks drive the clock text and progress bar, and onFinish moves
     * the game on.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timePassed = timePassed + 1;
            // Shows whole seconds left, truncated: at 12345 ms left it reads 00:12.
            String hms = String.format("00:%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            timer.setText(hms);
            // The cast applies before the division; 20000 ms gives 100 and 12345 ms gives 61, so
            // the value falls from 100 toward 0.
            int progress = (int) millisUntilFinished/200;

            // The animated overload of setProgress exists only from API 24; older devices get the
            // value set directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                writinGameProgressBar.setProgress(progress , true);
            } else {
                writinGameProgressBar.setProgress(progress);
            }
        }

        @Override
        public void onFinish() {

            // Reached when time runs out or through goNext. On the last round the results screen
            // opens, and onPause then finishes this activity.
            if (quizCount == QUIZ_COUNT) {

                Intent i = new Intent(WritingGameActivity.this, ResultMain.class);
                i.putExtra("RIGHT_ANS_COUNT", rightAnsCount);
                i.putExtra("gameID", 2);
                i.putExtra("gameName", "Writing Game");
                i.putExtra("level", levelNumber);
                startActivity(i);
            } else {
                quizCount++;
                closeSoftKeyboard();
                showNextQuiz();
            }
        }

        public long getTimePassed() {
            return timePassed;
        }

    }

    /**
     * Scores the typed text, shows a right or wrong sign at once and the full answer a second
     * later, then stops the clock; the round moves on only through goNext.
     */
    public void OnSubmit(View view) {

        String suppliedText = ansText.getText().toString().toLowerCase();
        if (suppliedText.equals(rightAns)) {
            rightAnsCount = rightAnsCount + 10;
            points.setText("Pts: " + rightAnsCount);

            answerSignDialog = new AnswerSignDialog(WritingGameActivity.this, true);
            answerSignDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            answerSignDialog.setCancelable(false);
            answerSignDialog.show();
        } else {
            answerSignDialog = new AnswerSignDialog(WritingGameActivity.this, false);
            answerSignDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            answerSignDialog.setCancelable(false);
            answerSignDialog.show();
        }


        Handler mainHandler = new Handler(Looper.getMainLooper());

        // Show the correct answer a second after the right/wrong sign, unless the game has ended
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                answerDialog = new AnswerDialog(WritingGameActivity.this, biniWord + " - " + englishWord);
                answerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                answerDialog.setCancelable(false);
                answerDialog.show();

            }
        };

        mainHandler.postDelayed(myRunnable, 1000);


        // Cancelling keeps onFinish from advancing the round while the dialogs are open.
        timeCount.cancel();
    }

    /**
     * Expects OnSubmit to have run and its delayed answer dialog to be showing, since both dialogs
     * are dismissed without a check. Calling onFinish directly advances the round, because the
     * timer was cancelled.
     */
    public void goNext(View view) {
        answerDialog.dismiss();
        answerSignDialog.dismiss();
        timeCount.onFinish();
    }

    @Override
    protected void onPause() {

        // Leaving the foreground ends the game; onDestroy then stops the timer and player.
        finish();
        super.onPause();
    }


    /**
     * With no focused view there is no window token to use, so nothing is hidden.
     */
    public void closeSoftKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // YES tears down the clip and timer and returns to LevelsActivity with gameID 2; CANCEL
        // only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Are you sure you wish to exit?");
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (mp != null) mp.release();
                        timeCount.cancel();

                        Intent i = new Intent(WritingGameActivity.this, LevelsActivity.class);
                        i.putExtra("gameID", 2);
                        i.putExtra("gameName", "Spelling Bee");
                        startActivity(i);
                        finish();
                    }
                });

        alertDialog.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();

    }
}
