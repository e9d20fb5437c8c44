package billing;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Pair;

import app.db.model.ResultCallback;
import events.Event;

/**
 * The in-app purchases of the five upgrade products: connect, ask whether one is owned, show its
 * details and buy it. Outcomes arrive as the events below on the EventBus.
 */
public interface InAppBilling {

    void connect();

    void disconnect();

    /** Answers true when the product is owned and its purchase validated. */
    void checkPurchased(String sku, ResultCallback<Boolean> callback);

    /** Answers the product's title and description. */
    void getProductDetails(String sku, ResultCallback<Pair<String, String>> callback);

    void purchase(Activity activity, String sku, String description);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    /** Billing is connected: purchases may be checked now. */
    class PurchaseUpgradeEvent extends Event {
    }

    /** A purchase of the sku was validated and taken as bought. */
    class PurchaseRefreshEvent extends Event {
        public final String sku;

        public PurchaseRefreshEvent(Object source, String sku) {
            super(source);
            this.sku = sku;
        }
    }

    /** A purchase did not go through: code 2 error, 3 cancelled, 4 invalid purchase. */
    class PurchaseResultEvent extends Event {
        public final int code;
        public final String message;
        public final Integer responseCode;

        public PurchaseResultEvent(Object source, int code, String message, Integer responseCode) {
            super(source);
            this.code = code;
            this.message = message;
            this.responseCode = responseCode;
        }
    }
}
