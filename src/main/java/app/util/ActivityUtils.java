package app.util;

import android.app.Activity;
import android.os.Bundle;

public class ActivityUtils {

    /**
     * The extras of the intent that started the activity, or null when there are none.
     */
    public static Bundle getIntentExtras(Activity activity) {
        return activity.getIntent() == null ? null : activity.getIntent().getExtras();
    }

    public static void hideKeyboard(Activity activity) {
        MenuIcons.hideKeyboard(activity.getWindow());
    }
}
