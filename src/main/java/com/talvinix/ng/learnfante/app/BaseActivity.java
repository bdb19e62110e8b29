package com.talvinix.ng.learnfante.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.helper.AppPreferences;
import com.talvinix.ng.learnfante.helper.Constants;

import java.util.List;

import appstore.AppStore;

/**
 * Keeps the stored yearly subscription status in step with the app store, and offers the
 * subscription where premium content is opened.
 */
public class BaseActivity extends AppCompatActivity {

    public static boolean isSubscriptionRequiredForLearn(List<String> subscriptionCategory, String type) {
        return subscriptionCategory.contains(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppPreferences(this).saveYearlySubscriptionStatus(
                AppStore.isOwned(Constants.PRODUCT_ID_YEARLY_SUBSCRIPTION));
    }

    public boolean isSubscribedUser() {
        return new AppPreferences(this).getYearlySubscriptionStatus();
    }

    /**
     * Asks the store to buy the yearly subscription and saves its answer.
     */
    public void offerSubscription() {
        boolean paid = AppStore.purchase(this, Constants.PRODUCT_ID_YEARLY_SUBSCRIPTION);
        new AppPreferences(this).saveYearlySubscriptionStatus(paid);
        if (!paid) {
            Toast.makeText(this, R.string.subscription_unpaid, Toast.LENGTH_LONG).show();
        }
    }
}
