/*
 * Tests the learn flow: MainActivity's learn tab shows 26 category tiles in a RecyclerView, and a
 * tile opens LearnDetails, whose ExpandableListView lists that category's words as groups. Opening
 * a group shows a child row with the getBini text and the favourite and remove buttons. A
 * favourite saved there shows up in the favourites tab and can be removed there, while a premium
 * word stays closed for a user who has not subscribed.
 */
package com.talvinix.ng.learnfante.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.database.DatabaseHelper;
import com.talvinix.ng.learnfante.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LearnTest extends AppTest {

    /**
     * Set by openTile so a test can use the main screen's tabs after the details screen has
     * opened.
     */
    private MainActivity main;

    private LearnDetails openTile(int position) {
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.nav_learn).performClick();
        idle();
        RecyclerView tiles = main.findViewById(R.id.learnCategories_recyclerview);
        assertEquals(26, tiles.getAdapter().getItemCount());
        // Scrolling first lets the RecyclerView bind a holder for the position;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        tiles.scrollToPosition(position);
        idle();
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        LearnDetails details = next(main, LearnDetails.class);
        idle();
        return details;
    }

    /**
     * The English words that the list shows, in order.
     */
    private static List<String> groups(ExpandableListView list) {
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            groups.add((String) list.getExpandableListAdapter().getGroup(i));
        }
        return groups;
    }

    /**
     * Opens a word as a tap on its row does, and returns the row below it, or null if it stays
     * closed.
     */
    private static View open(ExpandableListView list, int group) {
        // getChildAt counts visible rows from the top, so getChildAt(group) is the group's row
        // only while no row has scrolled off and no earlier group is open.
        list.performItemClick(list.getChildAt(group), group, group);
        idle();
        // The first child of an expanded group is the next visible row, hence group + 1.
        return list.isGroupExpanded(group) ? list.getChildAt(group + 1) : null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void freeTileListsItsWordsAndOpensTheirFanteForm() {
        // Position 2 is the Family tile.
        LearnDetails details = openTile(2);
        assertEquals("Family", details.getTitle().toString());
        ExpandableListView list = details.findViewById(R.id.lvExp);
        List<Word> family = new DatabaseHelper(details).getListOfWords("family");
        assertEquals(DatabaseTest.english(family), groups(list));

        View row = open(list, 1);
        assertEquals(family.get(1).getBini(), text(row, R.id.meaning));
        // Opening the row also plays the word, so wordPlaying on mp must give back the opened
        // word.
        assertEquals(family.get(1), wordPlaying(details.mp, family));
    }

    @Test
    public void heartSavesAFavouriteThatTheFavouritesTabCanRemove() {
        LearnDetails details = openTile(0);
        ExpandableListView list = details.findViewById(R.id.lvExp);
        // Row 0 of the greeting tile matches index 0 of getListOfWords, since both come in id
        // order.
        open(list, 0).findViewById(R.id.fav).performClick();
        DatabaseHelper db = new DatabaseHelper(details);
        int id = db.getListOfWords("greeting").get(0).getId();
        assertTrue(db.isFavourite(id));

        main.findViewById(R.id.nav_favourites).performClick();
        idle();
        ExpandableListView favourites = main.findViewById(R.id.lvExp_Favourite);
        // The tab must list the same words as getFavouriteList, in the same order.
        assertEquals(DatabaseTest.english(db.getFavouriteList()), groups(favourites));
        View row = open(favourites, 0);
        assertEquals("Maakye", text(row, R.id.meaning));

        row.findViewById(R.id.remove_fav).performClick();
        idle();
        // Only one favourite was saved, so removing it empties the list at once and clears the
        // database flag.
        assertEquals(0, favourites.getExpandableListAdapter().getGroupCount());
        assertFalse(db.isFavourite(id));
    }

    @Test
    public void timeAndDateTileListsItsWords() {
        // Position 12 is the Time and Date tile, whose category key is time_date.
        LearnDetails details = openTile(12);
        assertEquals("Time and Date", details.getTitle().toString());
        List<String> words = groups((ExpandableListView) details.findViewById(R.id.lvExp));
        // A non-empty list keeps the equality below from passing on two empty lists.
        assertFalse(words.isEmpty());
        assertEquals(DatabaseTest.english(new DatabaseHelper(details).getListOfWords("time_date")), words);
    }

    @Test
    public void premiumWordStaysClosedAndOffersTheSubscription() {
        // Position 20 is a tile whose first word shows the premium mark.
        LearnDetails details = openTile(20);
        ExpandableListView list = details.findViewById(R.id.lvExp);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_premium).getVisibility());

        // A null from open means the group did not expand.
        assertEquals(null, open(list, 0));
        assertEquals(details.getString(R.string.subscription_unpaid), ShadowToast.getTextOfLatestToast());
        assertFalse(details.isSubscribedUser());
    }
}
