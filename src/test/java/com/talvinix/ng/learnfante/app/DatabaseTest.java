/*
 * Checks DatabaseHelper's queries through one helper built on the Robolectric application context:
 * words by category, by level with or without sound, by search text and in number order, and
 * adding and removing a favourite. Each test reads lists of Word and compares them mostly by
 * English text, which the english helper pulls out in list order.
 */
package com.talvinix.ng.learnfante.app;

import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * DatabaseHelper on the database that Splash installs.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own helper.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void categoryWordsComeInIdOrderWithFanteAndSound() {
        // The first greeting must be the row with the smallest id, because the loop below requires
        // each id to be higher than the one before it.
        List<Word> greetings = db.getListOfWords("greeting");
        assertEquals("good morning", greetings.get(0).getEnglish());
        assertEquals("Maakye", greetings.get(0).getBini());
        assertEquals("greeting_good_morning", greetings.get(0).getSound());
        for (int i = 1; i < greetings.size(); i++) {
            assertTrue(greetings.get(i - 1).getId() < greetings.get(i).getId());
            assertEquals("greeting", greetings.get(i).getType());
        }
    }

    @Test
    public void levelListsWithSoundLeaveOutNoSoundWords() {
        List<String> all = english(db.getLevelOneList(false));
        List<String> withSound = english(db.getLevelOneList(true));
        assertTrue(all.contains("green"));
        assertFalse(withSound.contains("green"));
        // With sound true, exactly one level one word must be dropped; together with the green
        // checks, this proves green is the only word left out.
        assertEquals(all.size() - 1, withSound.size());
        assertTrue(withSound.contains("good morning") && withSound.contains("I go"));
    }

    @Test
    public void searchFindsPartOfTheEnglishInAnyCase() {
        // Upper and lower case give the same matches, so the search ignores case; "MORN" finding
        // "good morning" shows it also matches text inside the English, not only at its start.
        assertEquals(english(db.getSearchList("MORN")), english(db.getSearchList("morn")));
        assertTrue(english(db.getSearchList("MORN")).contains("good morning"));
        assertTrue(db.getSearchList("no such word").isEmpty());
    }

    @Test
    public void numbersComeInNumberOrder() {
        List<String> byNumber = english(db.getNumbersList());
        assertEquals("one", byNumber.get(0));
        // In an alphabetical sort eleven would come before ten, so this holds only for number
        // order.
        assertEquals(byNumber.indexOf("ten") + 1, byNumber.indexOf("eleven"));
        assertEquals(byNumber.size() - 1, byNumber.indexOf("twenty"));
        // The category list comes in id order; it must differ here, which shows getNumbersList
        // applies its own ordering.
        assertNotEquals(english(db.getListOfWords("numbers")), byNumber);
    }

    @Test
    public void favouritesAreAddedAndRemoved() {
        // The test assumes this family word starts as no favourite and that no other favourites
        // exist, since the list must be empty again at the end.
        int id = db.getListOfWords("family").get(0).getId();
        assertFalse(db.isFavourite(id));

        db.add_favourite(id);
        assertTrue(db.isFavourite(id));
        // Being the only favourite, the word must sit at index 0 and carry getFavourite true.
        assertEquals(id, db.getFavouriteList().get(0).getId());
        assertTrue(db.getFavouriteList().get(0).getFavourite());

        db.remove_favourite(id);
        assertFalse(db.isFavourite(id));
        assertTrue(db.getFavouriteList().isEmpty());
    }

    /**
     * Package-private and static so the other test classes can compare word lists by English text;
     * it keeps the input order.
     */
    static List<String> english(List<Word> words) {
        List<String> english = new ArrayList<>();
        for (Word word : words) {
            english.add(word.getEnglish());
        }
        return english;
    }
}
