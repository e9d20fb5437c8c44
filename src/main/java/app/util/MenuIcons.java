package app.util;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.dorrotro.workouttracker.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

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

    public static void hideKeyboard(Window window) {
        View view = window.getCurrentFocus() != null ? window.getCurrentFocus() : window.getDecorView();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void removeItem(Menu menu, int itemId) {
        menu.removeItem(itemId);
    }

    public static void setItemIcon(Menu menu, Context context, int itemId, int drawableRes) {
        menu.findItem(itemId).setIcon(ContextCompat.getDrawable(context, drawableRes));
    }

    /**
     * Dark status bar icons, for a light status bar.
     */
    public static void setLightStatusBar(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Shows the labels and selects the first record that matches; with no match the first label
     * stays selected.
     */
    public static <T> void setUpSpinner(Spinner spinner, List<String> labels, List<T> records, CollectionUtils.Predicate<T> predicate) {
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), R.layout.spinner_simple_text_item, labels));
        int index = CollectionUtils.indexOfFirst(records, predicate);
        if (index != -1) {
            spinner.setSelection(index);
        }
    }
}
