package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;

import kotlin.Pair;

/**
 * Alert dialogs with one OK button, and app facts for the screens.
 */
public class AppUtils {

    public static void showError(Context context, String message) {
        showAlert(context, context.getString(R.string.title_alert_error), message, null);
    }

    public static void showErrorWithCallback(Context context, String message, Runnable onDismiss) {
        showAlert(context, context.getString(R.string.title_alert_error), message, onDismiss);
    }

    public static void showSuccess(Context context, int messageRes, Runnable onDismiss) {
        showAlert(context, null, context.getString(messageRes), onDismiss);
    }

    /**
     * A null title shows the message alone. onDismiss, when given, runs however the alert closes.
     */
    public static void showAlert(Context context, String title, String message, final Runnable onDismiss) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.btn_ok);
        if (title != null) {
            builder.title(title);
        }
        if (onDismiss != null) {
            builder.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDismiss.run();
                }
            });
        }
        builder.show();
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The version name and version code of the installed app; both null if the package is not
     * found.
     */
    public static Pair<String, Integer> getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new Pair<>(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return new Pair<>(null, null);
        }
    }
}
