package appstore;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which cannot be reached from here. It owns no
 * product and ends every purchase unpaid; only a test may mark a product owned.
 */
public class AppStore {

    private static final Set<String> owned = new HashSet<>();

    public static boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    /**
     * Stands for the store's buy screen; no purchase is ever paid here, so this answers whether
     * the product was already owned.
     */
    public static boolean purchase(Activity activity, String productId) {
        return isOwned(productId);
    }

    /**
     * For tests only: the app never calls this.
     */
    public static void setOwnedForTest(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }
}
