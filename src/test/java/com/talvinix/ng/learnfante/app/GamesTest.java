/*
 * Drives the game screens through Robolectric: LevelsActivity opened with the gameID, gameName and
 * subscription_required extras, the translation game, the spelling bee (WritingGameActivity), the
 * result screen and their dialogs. Tests start activities with AppTest helpers, click views by
 * their text, run queued main looper work with idle and follow newly started activities with next.
 * Several tests read the games' own fields, such as progress, points, the answer buttons and mp,
 * and check them against DatabaseHelper's level lists.
 */
package com.talvinix.ng.learnfante.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvinix.ng.learnfante.Dialog.All_LevelsCompleted_Dialog;
import com.talvinix.ng.learnfante.Dialog.AnswerDialog;
import com.talvinix.ng.learnfante.Dialog.DownloadKeyboardDialog;
import com.talvinix.ng.learnfante.Dialog.GamesGuideDialog;
import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends AppTest {

    /**
     * Packs the three extras LevelsActivity reads, then idles once so work queued during start has
     * run before the test acts.
     */
    private static LevelsActivity levels(int gameID, String gameName, boolean subscriptionRequired) {
        Intent intent = new Intent();
        intent.putExtra("gameID", gameID);
        intent.putExtra("gameName", gameName);
        intent.putExtra("subscription_required", subscriptionRequired);
        LevelsActivity levels = start(LevelsActivity.class, intent);
        idle();
        return levels;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void translationGameScoresRightAnswersAndEndsAtResult() {
        // Game 1 with no subscription needed lets the level 1 button start the translation game.
        LevelsActivity levels = levels(1, "Translation Game", false);
        levels.findViewById(R.id.level1).performClick();
        TranslationGameActivity game = next(levels, TranslationGameActivity.class);
        // These level one words with sound are passed with mp to wordPlaying, and the result gives
        // the right English answer for each question.
        List<Word> level = new DatabaseHelper(game).getLevelOneList(true);

        for (int question = 1; question <= 10; question++) {
            assertEquals(question + "/10", text(game.progress));
            String right = wordPlaying(game.mp, level).getEnglish();
            List<String> options = new ArrayList<>();
            for (TextView option : new TextView[]{game.ansBtn1, game.ansBtn2, game.ansBtn3, game.ansBtn4}) {
                options.add(text(option));
            }
            assertEquals(4, options.size());
            assertTrue(options.contains(right));
            // The first question is answered wrongly, the other nine rightly.
            if (question == 1) {
                // Index (right + 1) % 4 picks the next button, wrapping from 3 back to 0, so it is
                // a different option as long as the four texts differ.
                clickText(game.findViewById(android.R.id.content), options.get((options.indexOf(right) + 1) % 4));
                assertEquals("Pts: 0", text(game.points));
            } else {
                clickText(game.findViewById(android.R.id.content), right);
                // Question 1 scored nothing, so after question q the score is (q - 1) * 10; at q =
                // 10 that is 90.
                assertEquals("Pts: " + (question - 1) * 10, text(game.points));
            }
            // The answer shows for three seconds, then the buttons slide away one by one.
            for (int i = 0; i < 300 && text(game.progress).equals(question + "/10")
                    && shadowOf(game).peekNextStartedActivity() == null; i++) {
                // At most 300 idles, stopping once progress moves on or an activity is started,
                // because the last question opens the result screen instead of showing 11/10.
                idle();
            }
        }
        // Nine right answers at 10 points each give the 90 below.
        ResultMain result = next(game, ResultMain.class);
        assertEquals("Pts: 90", text((TextView) result.findViewById(R.id.result_points)));
        assertEquals("Level 1", text((TextView) result.findViewById(R.id.result_level)));
    }

    @Test
    public void spellingBeeTakesTheFanteWordInAnyCase() {
        Intent intent = new Intent();
        intent.putExtra("level", 2);
        // The level extra of 2 makes getLevelTwoList the pool the word must come from.
        WritingGameActivity game = start(WritingGameActivity.class, intent);
        Word word = wordPlaying(game.mp, new DatabaseHelper(game).getLevelTwoList(true));
        assertEquals("1/10", text(game.progress));

        // Typing the expected word in upper case checks that the answer ignores case.
        game.ansText.setText(word.getBini().toUpperCase());
        clickText(game.findViewById(android.R.id.content), game.getString(R.string.submit));
        assertEquals("Pts: 10", text(game.points));
        idle();
        // The answer dialog can take further looper work to appear, so up to ten more idles wait
        // for it.
        for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof AnswerDialog); i++) {
            idle();
        }
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals(word.getBini() + " - " + word.getEnglish(),
                text((TextView) answer.findViewById(R.id.bini_english)));

        // Next must close the dialog and move to question 2 without changing the score.
        clickText(answer.getWindow().getDecorView(), game.getString(R.string.next));
        assertFalse(answer.isShowing());
        assertEquals("2/10", text(game.progress));
        assertEquals("Pts: 10", text(game.points));
    }

    @Test
    public void leavingAGameStopsItsTimerAndSound() {
        // setup runs the activity through create, start and resume, so both games are fully
        // running before they are left.
        ActivityController<TranslationGameActivity> translation =
                Robolectric.buildActivity(TranslationGameActivity.class, new Intent()).setup();
        ActivityController<WritingGameActivity> writing =
                Robolectric.buildActivity(WritingGameActivity.class, new Intent()).setup();
        MediaPlayer translationSound = translation.get().mp;
        MediaPlayer writingSound = writing.get().mp;

        // Leaving pauses the game, which finishes it, and the system then destroys it.
        translation.pause().stop().destroy();
        writing.pause().stop().destroy();
        // Thirty seconds of looper time is past the 15 second question limit, so a timer still
        // running would have moved progress past 1/10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertEquals("1/10", text(translation.get().progress));
        assertEquals("1/10", text(writing.get().progress));
        // END is the player state after release, so both players held by the games have been
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(translationSound).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(writingSound).getState());
    }

    @Test
    public void gamesGoOnWhenAWordHasNoSound() {
        // Opens the installed database file directly and points the sound of every learn row at a
        // clip name that has no resource.
        SQLiteDatabase words = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath(DatabaseHelper.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        words.execSQL("UPDATE learn SET sound = ?", new Object[]{"no_such_clip"});
        words.close();
        // getIdentifier gives 0 for a missing clip, and no sound loads from resource 0.
        DataSource missing = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/0");
        // The provider gives no media info for the missing source, while any other source gets a
        // 100 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> missing.equals(source) ? null : new ShadowMediaPlayer.MediaInfo(100, 0));

        WritingGameActivity writing = start(WritingGameActivity.class, new Intent());
        // Only the word on screen leaves the pool.
        assertEquals(new DatabaseHelper(writing).getLevelOneList(true).size() - 1, writing.quizArray.size());
        clickText(writing.findViewById(android.R.id.content), writing.getString(R.string.listen));
        // Back asks for confirmation; its positive button leaves the game, and the next screen
        // must be LevelsActivity.
        writing.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        next(writing, LevelsActivity.class);

        TranslationGameActivity translation = start(TranslationGameActivity.class, new Intent());
        clickText(translation.findViewById(android.R.id.content), translation.getString(R.string.listen));
        // Unanswered, each question ends when its 15 seconds run out.
        for (int question = 1; question <= 10; question++) {
            // Sixteen seconds per question passes each 15 second limit with one second to spare,
            // so ten rounds end the game.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        }
        assertEquals("Pts: 0", text((TextView) next(translation, ResultMain.class).findViewById(R.id.result_points)));
    }

    @Test
    public void unsubscribedSpellingBeeLevelStartsNoGame() {
        // Game 2 with subscription_required true stands for a user who has not paid.
        LevelsActivity levels = levels(2, "Spelling Bee", true);
        levels.findViewById(R.id.level1).performClick();
        // No activity may be started; the only response is the unpaid subscription toast.
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertEquals(levels.getString(R.string.subscription_unpaid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideAndKeyboardOfferStayHiddenOnceTicked() {
        levels(2, "Spelling Bee", true);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // A fresh Spelling Bee screen shows the guide and then the keyboard offer, so they are the
        // last two dialogs shown.
        GamesGuideDialog guide = (GamesGuideDialog) shown.get(shown.size() - 2);
        DownloadKeyboardDialog keyboard = (DownloadKeyboardDialog) shown.get(shown.size() - 1);
        assertEquals(guide.getContext().getString(R.string.writinguide), text((TextView) guide.findViewById(R.id.guideTxt)));

        ((CheckBox) guide.findViewById(R.id.checkbox)).setChecked(true);
        guide.findViewById(R.id.okBtn).performClick();
        // ButterKnife takes one click at a time, until the main thread has run.
        idle();
        ((CheckBox) keyboard.findViewById(R.id.checkbox)).setChecked(true);
        keyboard.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(guide.isShowing() || keyboard.isShowing());

        // Both boxes were ticked, so reopening the same game must add no dialog at all.
        int count = ShadowDialog.getShownDialogs().size();
        levels(2, "Spelling Bee", true);
        assertEquals(count, ShadowDialog.getShownDialogs().size());
        // Another game still shows its own guide.
        levels(3, "Pairs Game", true);
        // The ticked guide applies only to the spelling bee, so the pairs game still shows its own
        // guide.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GamesGuideDialog);
    }

    @Test
    public void resultOfLevelFiveCongratulatesAndLeadsBack() {
        Intent intent = new Intent();
        // RIGHT_ANS_COUNT is shown unchanged as the points, 70 here.
        intent.putExtra("RIGHT_ANS_COUNT", 70);
        intent.putExtra("gameID", 3);
        intent.putExtra("gameName", "Pairs Game");
        intent.putExtra("level", 5);
        ResultMain result = start(ResultMain.class, intent);
        assertEquals("Pts: 70", text((TextView) result.findViewById(R.id.result_points)));
        // Level 5 brings up All_LevelsCompleted_Dialog as soon as the result screen starts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof All_LevelsCompleted_Dialog);

        result.findViewById(R.id.back_to_levels).performClick();
        // The back button must pass gameID and gameName on, so LevelsActivity reopens the same
        // game.
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(LevelsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("gameID", 0));
        assertEquals("Pairs Game", back.getStringExtra("gameName"));
    }
}
