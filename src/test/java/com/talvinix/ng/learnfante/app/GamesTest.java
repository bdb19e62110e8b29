package com.talvinix.ng.learnfante.app;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends AppTest {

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
        LevelsActivity levels = levels(1, "Translation Game", false);
        levels.findViewById(R.id.level1).performClick();
        TranslationGameActivity game = next(levels, TranslationGameActivity.class);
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
                clickText(game.findViewById(android.R.id.content), options.get((options.indexOf(right) + 1) % 4));
                assertEquals("Pts: 0", text(game.points));
            } else {
                clickText(game.findViewById(android.R.id.content), right);
                assertEquals("Pts: " + (question - 1) * 10, text(game.points));
            }
            // The answer shows for three seconds, then the buttons slide away one by one.
            for (int i = 0; i < 300 && text(game.progress).equals(question + "/10")
                    && shadowOf(game).peekNextStartedActivity() == null; i++) {
                idle();
            }
        }
        ResultMain result = next(game, ResultMain.class);
        assertEquals("Pts: 90", text((TextView) result.findViewById(R.id.result_points)));
        assertEquals("Level 1", text((TextView) result.findViewById(R.id.result_level)));
    }

    @Test
    public void spellingBeeTakesTheFanteWordInAnyCase() {
        Intent intent = new Intent();
        intent.putExtra("level", 2);
        WritingGameActivity game = start(WritingGameActivity.class, intent);
        Word word = wordPlaying(game.mp, new DatabaseHelper(game).getLevelTwoList(true));
        assertEquals("1/10", text(game.progress));

        game.ansText.setText(word.getBini().toUpperCase());
        clickText(game.findViewById(android.R.id.content), game.getString(R.string.submit));
        assertEquals("Pts: 10", text(game.points));
        idle();
        for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof AnswerDialog); i++) {
            idle();
        }
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals(word.getBini() + " - " + word.getEnglish(),
                text((TextView) answer.findViewById(R.id.bini_english)));

        clickText(answer.getWindow().getDecorView(), game.getString(R.string.next));
        assertFalse(answer.isShowing());
        assertEquals("2/10", text(game.progress));
        assertEquals("Pts: 10", text(game.points));
    }

    @Test
    public void unsubscribedSpellingBeeLevelStartsNoGame() {
        LevelsActivity levels = levels(2, "Spelling Bee", true);
        levels.findViewById(R.id.level1).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertEquals(levels.getString(R.string.subscription_unpaid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideAndKeyboardOfferStayHiddenOnceTicked() {
        levels(2, "Spelling Bee", true);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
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

        int count = ShadowDialog.getShownDialogs().size();
        levels(2, "Spelling Bee", true);
        assertEquals(count, ShadowDialog.getShownDialogs().size());
        // Another game still shows its own guide.
        levels(3, "Pairs Game", true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GamesGuideDialog);
    }

    @Test
    public void resultOfLevelFiveCongratulatesAndLeadsBack() {
        Intent intent = new Intent();
        intent.putExtra("RIGHT_ANS_COUNT", 70);
        intent.putExtra("gameID", 3);
        intent.putExtra("gameName", "Pairs Game");
        intent.putExtra("level", 5);
        ResultMain result = start(ResultMain.class, intent);
        assertEquals("Pts: 70", text((TextView) result.findViewById(R.id.result_points)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof All_LevelsCompleted_Dialog);

        result.findViewById(R.id.back_to_levels).performClick();
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(LevelsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("gameID", 0));
        assertEquals("Pairs Game", back.getStringExtra("gameName"));
    }
}
