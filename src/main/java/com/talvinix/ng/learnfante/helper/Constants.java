/*
 * Holds fixed identifiers shared across the app: the ad app ID, purchase product IDs, the
 * notification request code, and an external keyboard app's package name and store link.
 */
package com.talvinix.ng.learnfante.helper;

public class Constants {

    public static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static final String PRODUCT_ID_YEARLY_SUBSCRIPTION = "yearly_subscription_01";
    private static final String TEST_PRODUCT_ID_PURCHASE = "android.test.purchased"; // used for testing
    /**
     * Notification_reciever uses this as both the PendingIntent request code and the notification
     * ID.
     */
    public static final int alarm_RequestCode = 100;


    public static final String GHANA_KEY_BOARD_PACKAGE_NAME = "com.anansemedia.ghanakey";
    public static final String GHANA_KEY_BOARD_LINK = "https://play.google.com/store/apps/details?id=com.anansemedia.ghanakey";

}
