package billing;

import app.db.model.ResultCallback;
import validation.ValidationResponse;

/** Validates a purchase token of a product with the receipt-validation server. */
public interface BillingHandler {

    void validate(String productId, String purchaseToken, ResultCallback<ValidationResponse> callback);
}
