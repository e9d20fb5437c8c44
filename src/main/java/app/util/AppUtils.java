package app.util;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;

/**
 * Alerts shown over any screen. The callback, when given, runs once the alert is dismissed.
 */
public class AppUtils {

    public static void showAlert(Context context, String title, String message, final Runnable onDismissed) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.btn_ok);
        if (title != null) {
            builder.title(title);
        }
        if (onDismissed != null) {
            builder.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDismissed.run();
                }
            });
        }
        builder.show();
    }

    public static void showError(Context context, String message) {
        showErrorWithCallback(context, message, null);
    }

    public static void showErrorWithCallback(Context context, String message, Runnable onDismissed) {
        showAlert(context, context.getString(R.string.title_alert_error), message, onDismissed);
    }
}
