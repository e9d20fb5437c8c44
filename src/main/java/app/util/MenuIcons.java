package app.util;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class MenuIcons {

    /**
     * The layout's text as a number, or null when it is empty or not a number.
     */
    public static Integer readInt(TextInputLayout layout) {
        return StringUtils.parseIntOrNull(layout.getEditText().getText().toString());
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
