/*
 * Robolectric tests check how ownership of the yearly subscription reaches premium screens.
 * Starting the main screen replaces a stored paid flag with unpaid, and marking the product owned
 * hides the premium badge, stores paid and lets a level click start the writing game. Helpers open
 * a premium category's details screen and read its first row's badge visibility. AppStore
 * ownership is static state shared across tests, so the after-hook clears it.
 */
package com.talvinix.ng.learnfante.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.helper.AppPreferences;
import com.talvinix.ng.learnfante.helper.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appstore.AppStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends AppTest {

    /**
     * Runs after each test so a product marked owned by one test does not carry into the next
     * through AppStore's static set.
     */
    @After
    public void unpaid() {
        AppStore.setOwnedForTest(Constants.PRODUCT_ID_YEARLY_SUBSCRIPTION, false);
    }

    private static LearnDetails premiumCategory() {
        Intent intent = new Intent();
        intent.putExtra("title", "Shopping");
        intent.putExtra("type", "shopping");
        intent.putExtra("subscription_required", true);
        LearnDetails details = start(LearnDetails.class, intent);
        idle();
        return details;
    }

    private static int badge(LearnDetails details) {
        ExpandableListView list = details.findViewById(R.id.lvExp);
        // Reads only the first row's badge; getChildAt returns null when no row is laid out, so
        // this needs a nonempty list.
        return list.getChildAt(0).findViewById(R.id.iv_premium).getVisibility();
    }

    @Test
    public void aFreshStartStoresUnpaidAndShowsTheBadge() {
        Context context = RuntimeEnvironment.getApplication();
        // Stores paid first, so the later check shows that starting MainActivity overwrote it with
        // unpaid while nothing is owned.
        new AppPreferences(context).saveYearlySubscriptionStatus(true);
        start(MainActivity.class, new Intent());
        assertFalse(new AppPreferences(context).getYearlySubscriptionStatus());
        assertEquals(View.VISIBLE, badge(premiumCategory()));
    }

    @Test
    public void anOwnedSubscriptionOpensPremiumContent() {
        AppStore.setOwnedForTest(Constants.PRODUCT_ID_YEARLY_SUBSCRIPTION, true);
        assertEquals(View.GONE, badge(premiumCategory()));
        assertTrue(new AppPreferences(RuntimeEnvironment.getApplication()).getYearlySubscriptionStatus());

        Intent intent = new Intent();
        intent.putExtra("gameID", 2);
        intent.putExtra("gameName", "Spelling Bee");
        intent.putExtra("subscription_required", true);
        LevelsActivity levels = start(LevelsActivity.class, intent);
        levels.findViewById(R.id.level3).performClick();
        // getNextStartedActivity returns null if the click started nothing, so the next line would
        // throw rather than fail an assertion.
        Intent game = shadowOf(levels).getNextStartedActivity();
        assertEquals(WritingGameActivity.class.getName(), game.getComponent().getClassName());
        // The default 0 makes a missing level extra fail this check instead of passing by chance.
        assertEquals(3, game.getIntExtra("level", 0));
    }
}
