/*
 * Plays the pairs game by tapping buttons in two columns, english_column and fante_column; each
 * button is tagged with its Word, so the matching button in the other column is found by tag. A
 * pair, right or wrong, removes the English word and its matching fante button and moves progress
 * on, but only a right pair adds 10 points. Ten pairs end at ResultMain.
 */
package com.talvinix.ng.learnfante.app;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PairsGameTest extends AppTest {

    private PairsGameActivity game;

    private void play(int level) {
        Intent intent = new Intent();
        intent.putExtra("level", level);
        game = start(PairsGameActivity.class, intent);
    }

    private LinearLayout english() {
        return game.findViewById(R.id.english_column);
    }

    private LinearLayout fante() {
        return game.findViewById(R.id.fante_column);
    }

    private String points() {
        return game.points.getText().toString();
    }

    /**
     * Taps the first English word, then the Fante word that pairs with it, or another one.
     */
    private Word pair(boolean right) {
        // Always the first English button; findViewWithTag then finds the fante button whose tag
        // equals the same Word.
        Button englishWord = (Button) english().getChildAt(0);
        Word word = (Word) englishWord.getTag();
        Button fanteWord = (Button) fante().findViewWithTag(word);
        if (!right) {
            // For a wrong pair, take fante button 0 unless it is the right one, then button 1;
            // this needs at least two fante buttons.
            fanteWord = (Button) fante().getChildAt(fante().indexOfChild(fanteWord) == 0 ? 1 : 0);
        }
        englishWord.performClick();
        fanteWord.performClick();
        return word;
    }

    @Test
    public void aPairLeavesTheBoardAndScoresOnlyWhenRight() {
        play(2);
        assertEquals("Pts: 0", points());
        assertEquals("1/10", game.progress.getText().toString());
        // Five English words are on the board at a time.
        assertEquals(5, english().getChildCount());

        Word word = pair(true);
        assertEquals("Pts: 10", points());
        assertEquals(4, english().getChildCount());
        assertEquals(4, fante().getChildCount());
        assertNull(fante().findViewWithTag(word));
        // Progress counts pairs made, so one pair moves it from 1/10 to 2/10.
        assertEquals("2/10", game.progress.getText().toString());

        word = pair(false);
        assertEquals("Pts: 10", points());
        assertEquals(3, english().getChildCount());
        assertNull(english().findViewWithTag(word));
        assertNull(fante().findViewWithTag(word));
        // A wrong pair still removes the word from both columns, scores nothing and shows the
        // right pairing in a toast.
        assertEquals(word.getEnglish() + " - " + word.getBini(), ShadowToast.getTextOfLatestToast());

        // A Fante word alone does nothing.
        fante().getChildAt(0).performClick();
        // No English word was picked first, so the fante column keeps its three buttons.
        assertEquals(3, fante().getChildCount());
    }

    @Test
    public void tenDifferentPairsOfTheLevelEndAtTheResult() {
        play(5);
        List<String> level = DatabaseTest.english(new DatabaseHelper(game).getLevelFiveList(false));
        Set<String> played = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            if (i == 5) {
                // After five pairs the board is full again with five new words.
                assertEquals(5, english().getChildCount());
            }
            // i == 3 is the only wrong pair, so nine right pairs give 90 points.
            played.add(pair(i != 3).getEnglish());
        }
        // Ten different English words show that no word repeats across the two boards.
        assertEquals(10, played.size());
        assertTrue(level.containsAll(played));

        ResultMain result = next(game, ResultMain.class);
        assertEquals("Pts: 90", ((android.widget.TextView) result.findViewById(R.id.result_points)).getText().toString());
        assertEquals("Pairs Game", result.getTitle().toString());
        // Opening the result also finishes the game, so back does not return to it.
        assertTrue(game.isFinishing());
    }
}
