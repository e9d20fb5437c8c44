package validation;

/** The receipt-validation server's answer for one purchase token. */
public class ValidationResponse {
    private boolean isValid;
    private int paymentState;
    private int cancellationReason;

    public boolean isValid() {
        return isValid;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public int getCancellationReason() {
        return cancellationReason;
    }
}
