/*
 * Runs a ten-question listening quiz for one level, where each question plays a word's sound and
 * the player picks its English meaning from four choices. onCreate loads the level's words from
 * DatabaseHelper, builds quizArray entries holding a sound name, the correct English and three
 * other English words, then calls showNextQuiz. showNextQuiz draws and consumes one entry, plays
 * its sound and starts a 15-second CounterClass. Either the timer running out or the animation
 * chain that checkAnswer starts ends in CounterClass.onFinish, which shows the next question or,
 * after question QUIZ_COUNT, opens ResultMain with the points. The fields quizCount, rightAns,
 * rightAnsCount, mp and timeCount carry this state between the callbacks.
 */
package com.talvinix.ng.learnfante.app;

import android.app.AlertDialog;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TranslationGameActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The four answer views are reset, disabled and animated together, and checkAnswer reads the
     * clicked one back by id as a Button.
     */
    @BindView(R.id.ansBtn1) TextView ansBtn1;
    @BindView(R.id.ansBtn2) TextView ansBtn2;
    @BindView(R.id.ansBtn3) TextView ansBtn3;
    @BindView(R.id.ansBtn4) TextView ansBtn4;
    @BindView(R.id.timer) TextView timer;
    @BindView(R.id.progress) TextView progress;
    @BindView(R.id.points) TextView points;
    @BindView(R.id.translationProgressBar) MaterialProgressBar translationProgressBar;


    /**
     * Taken from the "level" extra; values other than 1 to 5 load the level-one list, but the
     * number itself is still passed on to ResultMain.
     */
    int levelNumber;
    DatabaseHelper db;
    List<Word> dataList;

    /**
     * A new CounterClass is made for every question; checkAnswer, both exit dialogs and onDestroy
     * cancel whichever one is current.
     */
    CounterClass timeCount;
    /**
     * Player for the current question's sound, or null when it could not be created; OnListenClick
     * replays it.
     */
    MediaPlayer mp;


    /**
     * Counts ticks, not seconds: onTick adds 1 about every 10 ms, and the value is never reset
     * between questions.
     */
    long timePassed = 0; //Sarting point of the stop watch
    Random r = new Random();
    /**
     * Holds points rather than a count of answers: each correct choice adds 10, so 7 right answers
     * give 70, which ResultMain receives as RIGHT_ANS_COUNT.
     */
    private int rightAnsCount = 0;
    /**
     * Number of the question on screen, starting at 1; onFinish raises it before each later
     * question, and the game ends once it equals QUIZ_COUNT.
     */
    private int quizCount = 1;
    private static final int QUIZ_COUNT = 10;
    long sec=1;
    /**
     * English text of the current answer, compared by exact equality with the button texts.
     */
    private String rightAns;
    /**
     * Each inner list holds the sound resource name at index 0, the correct English at index 1 and
     * three other English words at indexes 2 to 4.
     */
    ArrayList<List<Object>> quizArray = new ArrayList<>();
    List<Integer> addedQuestions = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout is inflated with the chosen
        // theme.
        setTheme(Splash.current_Theme.getTheme_ref());
        setContentView(R.layout.activity_translation_game);

        // Binding must follow setContentView, otherwise the annotated views cannot be found.
        ButterKnife.bind(this);

        db = new DatabaseHelper(this);

        //Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Translation Game");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Getting Level no from previouse activity
        levelNumber = getIntent().getIntExtra("level", 1);

        switch (levelNumber){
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

        //Setting the score text view
        points.setText("Pts: " + rightAnsCount);

        // preparing data to generate quiz

        for(int i=0; i<dataList.size(); i++) {
            int num = r.nextInt(dataList.size());
            List<Object> tmpArray = new ArrayList<>();
            tmpArray.add(dataList.get(num).getSound());
            tmpArray.add(dataList.get(num).getEnglish());

            // The other choices are the three words after num when they fit, otherwise the three
            // before it: with 10 words, num 5 gives words 6, 7 and 8, while num 8 gives 7, 6 and 5
            // because 8+3 is not below 10.
            if (num+3 < dataList.size()) {
                tmpArray.add(dataList.get(num + 1).getEnglish());
                tmpArray.add(dataList.get(num + 2).getEnglish());
                tmpArray.add(dataList.get(num + 3).getEnglish());
            } else {
                tmpArray.add(dataList.get(num - 1).getEnglish());
                tmpArray.add(dataList.get(num - 2).getEnglish());
                tmpArray.add(dataList.get(num - 3).getEnglish());
            }
            quizArray.add(tmpArray);
        }

        //Toggling reset animation of the answer buttons
        reset_anim(ansBtn1, 0);
        reset_anim(ansBtn2, 200);
        reset_anim(ansBtn3, 400);
        reset_anim(ansBtn4, 600);

        //Loading the first question
        showNextQuiz();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow shows the same exit confirmation as onBackPressed; YES releases the
        // sound, stops the countdown and returns to LevelsActivity with gameID 1.
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TranslationGameActivity.this);
                alertDialog.setTitle("Alert!");
                alertDialog.setMessage("Are you sure you wish to exit?");

                alertDialog.setPositiveButton("YES",new  DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        if (mp != null) mp.release();
                        timeCount.cancel();
                        Intent intent = new Intent(TranslationGameActivity.this, LevelsActivity.class);
                        intent.putExtra("gameID", 1);
                        intent.putExtra("gameName", "Translation Game");
                        startActivity(intent);
                        finish();
                    }
                });
                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method Toggles the reset animation to the answer buttons
     * @param v the answer button view
     * @param delay delay in milliseconds before the animation starts
     */
    public void reset_anim(View v, long delay) {
        Animation reset_anim = AnimationUtils.loadAnimation(this, R.anim.txtview_reset_anim);
        reset_anim.setStartOffset(delay);
        v.startAnimation(reset_anim);
    }

    /**
     * Switches to next Quiz in the quizArray
     */
    private void showNextQuiz(){
        // Shows the question number against the total, for example "3/10".
        progress.setText(quizCount + "/" + QUIZ_COUNT );

        Random r = new Random();

        // Random index into the entries still left; since the drawn entry is removed below, no
        // entry is shown twice.
        int randNum = r.nextInt(quizArray.size());


        List<Object> quiz = quizArray.get(randNum);

        String sound_name = (String)quiz.get(0);
        Log.d("sound name", sound_name);
        //resolving the raw resource id of the sound
        Resources res = getResources();
        int soundId = res.getIdentifier(sound_name, "raw", getPackageName());
        // The previous question's player is stopped and released before it is replaced, so only
        // one sound is held at a time.
        if (mp != null) {
            mp.stop();
            mp.release();
        }

        //playing the sound
        try {
            // MediaPlayer.create returns null when the sound can't be loaded. The catch then
            // absorbs the failure of start(), and the question is shown without sound or player.
            mp = MediaPlayer.create(getApplicationContext(), soundId);
            mp.start();
        }catch (Exception e){
            e.printStackTrace();
            mp = null;
        }

        // The answer is read while the correct word is still at index 1, before removing the sound
        // name shifts the list.
        rightAns = quiz.get(1).toString();

        // After the sound name is dropped, the list holds exactly four English strings, and
        // shuffling puts the correct one on a random button.
        quiz.remove(0);

        Collections.shuffle(quiz);

        ansBtn1.setText(quiz.get(0).toString());
        ansBtn2.setText(quiz.get(1).toString());
        ansBtn3.setText(quiz.get(2).toString());
        ansBtn4.setText(quiz.get(3).toString());

        // Removing the drawn entry shrinks the pool for the next call.
        quizArray.remove(randNum);

        //Setting the progress of the time count
        translationProgressBar.setProgress(100);

        timeCount = new CounterClass(15000, 10);
        timeCount.start();
    }

    @Override
    public boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause finishes the game, so the countdown and the sound end here.
        timeCount.cancel();
        if (mp != null) mp.release();
    }

    /**
     * This replays the current question's sound, if it has one.
     */
    public void OnListenClick(View view){
        if (mp != null) mp.start();
    }

    /**
     * This method checks the selected option
     * and do the necessary actions
     * @param view takes the current variable of the answer buttons
     */
    public void checkAnswer(View view){
        //Creating a object for the answerd button
        Button ansBtn = findViewById(view.getId());

        final String btnText = ansBtn.getText().toString();

        // A correct choice adds 10 points; a wrong one marks the pressed button as wrong and marks
        // the button whose text matches rightAns as right, so the player sees the answer.
        if (btnText.equals(rightAns)) {
            ansBtn.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));
            rightAnsCount += 10;
            points.setText("Pts: " + rightAnsCount);
        } else {
            ansBtn.setBackground(getResources().getDrawable(R.drawable.mybtn_wrong_answer));

            // Only the first button whose text matches rightAns is highlighted.
            if(ansBtn1.getText().equals(rightAns)){
                ansBtn1.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));
            }else if(ansBtn2.getText().equals(rightAns)){
                ansBtn2.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));
            }else if(ansBtn3.getText().equals(rightAns)){
                ansBtn3.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));
            }else if(ansBtn4.getText().equals(rightAns)){
                ansBtn4.setBackground(getResources().getDrawable(R.drawable.mybtn_right_answer));
            }
        }

        // Once cancelled, the timer no longer advances the game by itself; the next question now
        // comes only through view_animation's chain.
        timeCount.cancel(); //Cancling the timecounter when the answer becames right or wrong

        //Disabling the button clickabale property
        ansBtn1.setClickable(false);
        ansBtn2.setClickable(false);
        ansBtn3.setClickable(false);
        ansBtn4.setClickable(false);

        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                view_animation(1); //Starting the view dismiss animation
            }
        };
        // The 3000 ms delay leaves the coloured result on screen before the buttons slide away.
        mainHandler.postDelayed(myRunnable, 3000);
    }

    /**
     * This method performs the necessary actions before switching the question
     * @param y takes the integer representing the answer button
     */
    public void view_animation(final int y){
        final View v;
        // y selects answer buttons 1 to 4; any other value returns without animating anything.
        switch (y){
            case 1:
                v = ansBtn1;
                break;
            case 2:
                v = ansBtn2;
                break;
            case 3:
                v = ansBtn3;
                break;
            case 4:
                v = ansBtn4;
                break;
            default:
                return ;
        }

        Animation left_anim = AnimationUtils.loadAnimation(this, R.anim.txtview_left_anim);
        v.startAnimation(left_anim);

        left_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // When a button finishes sliding left, the next button starts its own chain, so
                // the buttons leave in order 1 to 4 while this one plays its right animation.
                switch (y){
                    case 1:
                        view_animation(2);
                        break;
                    case 2:
                        view_animation(3);
                        break;
                    case 3:
                        view_animation(4);
                        break;
                    default:
                        break;
                }

                Animation right_anim = AnimationUtils.loadAnimation(TranslationGameActivity.this.getApplicationContext(), R.anim.txtview_right_anim);
                v.startAnimation(right_anim);

                right_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Each button is hidden once its right animation ends; resetBtn makes it
                        // visible again.
                        v.setVisibility(View.INVISIBLE);
                        // Only the fourth button's chain advances the game, so each answer leads
                        // to exactly one call of onFinish.
                        if(y==4){
                            // On the last question the buttons are left hidden, because onFinish
                            // then closes the activity.
                            if(quizCount!=QUIZ_COUNT) {
                                resetBtn(ansBtn1);
                                resetBtn(ansBtn2);
                                resetBtn(ansBtn3);
                                resetBtn(ansBtn4);
                            }
                            // Calling onFinish directly on the cancelled timer reuses its
                            // show-next-or-finish logic.
                            timeCount.onFinish();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     *This method reset the answer button to its default layout, color etc
     * @param v takes the current variable of the answer buttons
     */
    public void resetBtn(View v){
        //Resetting answer button's bg
        v.setBackground(getResources().getDrawable(R.drawable.mybutton));

        //Resetting the visibility
        v.setVisibility(View.VISIBLE);

        //Enabling the answer buttons clickabality
        v.setClickable(true);
    }

    /**
     * Per-question countdown: each tick updates the time text and the progress bar, and finishing
     * advances the game.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timePassed+=1;  //incrementing the stop watch

            //Seting the counter text with time passed
            // toSeconds truncates, so 14999 ms left shows as 00:14.
            String hms = String.format("00:%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            timer.setText(hms);

            //Setting the progress of the progress bar according to time
            int progress = (int)millisUntilFinished/(15000 / QUIZ_COUNT / 10);

            // The animated setProgress overload exists only from API 24 (N), so older versions set
            // the value directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                translationProgressBar.setProgress(progress, true);
            } else {
                translationProgressBar.setProgress(progress);
            }
        }

        @Override
        public void onFinish() {
            // After the last question, ResultMain gets the points, the game id and name and the
            // level; otherwise the count rises and the next question is shown.
            if (quizCount==QUIZ_COUNT) {
                Intent intent = new Intent(TranslationGameActivity.this, ResultMain.class);
                intent.putExtra("RIGHT_ANS_COUNT", rightAnsCount);
                intent.putExtra("gameID", 1);
                intent.putExtra("gameName", "Translation Game");
                intent.putExtra("level", levelNumber);
                startActivity(intent);
                if (mp != null) mp.release();
                timeCount.cancel();
                finish();
            } else {
                quizCount++;
                showNextQuiz();
            }
        }

        /**
         * Returns the tick count kept in timePassed.
         */
        public long getTimePassed() {
            return timePassed;
        }
    }


    @Override
    protected void onPause() {
        // Finishing here ends the game whenever the activity leaves the foreground, including when
        // it starts ResultMain or LevelsActivity; onDestroy then releases the timer and the
        // player.
        finish();// finish the activity before changing to another activity
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key only leaves through the dialog's YES, which matches
        // the home arrow's exit.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(TranslationGameActivity.this);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Are you sure you wish to exit?");

        alertDialog.setPositiveButton("YES",new  DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                if (mp != null) mp.release();
                timeCount.cancel();
                Intent intent = new Intent(TranslationGameActivity.this, LevelsActivity.class);
                intent.putExtra("gameID", 1);
                intent.putExtra("gameName", "Translation Game");
                startActivity(intent);
                finish();
            }
        });
        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();

    }
}
