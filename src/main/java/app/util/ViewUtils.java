/*
 * Sets widget text from arbitrary values and slides views out of or back into place with property
 * animations. A null value leaves existing text untouched. The slide helpers move a view by its
 * own height and make it invisible when the animation ends, then run an optional callback.
 * restoreView brings a hidden view back, making it visible first and then animating its offset to
 * zero.
 */
package app.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class ViewUtils {

    public static void restoreView (final View view) {

        // Visibility is set first so the view is shown while it animates back from its offset.
        view.setVisibility(View.VISIBLE);
        view.animate()
                .translationY(0);
    }

    public static void setEditText (EditText editText, Object value) {
        // A null value keeps the current text instead of clearing it; any other object is shown
        // through toString.
        if (value != null) {
            editText.setText(value.toString());
        }
    }

    public static void setInputLayoutText (TextInputLayout inputLayout, Object value) {
        setEditText(inputLayout.getEditText(), value);
    }

    public static void setTextViewText (TextView textView, Object value) {
        if (value != null) {
            textView.setText(value.toString());
        }
    }

    public static void slideDownAndHide (final View view, final Runnable endAction) {

        // Moves by the view's measured height, so a view not yet laid out has height 0 and does
        // not move.
        view.animate()
                .translationY(view.getHeight())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // INVISIBLE keeps the view's layout space, so restoreView can slide it
                        // back into the same place.
                        view.setVisibility(View.INVISIBLE);
                        if (endAction != null) {
                            endAction.run();
                        }
                    }
                });
    }

    public static void slideUpAndHide (final View view, final Runnable endAction) {

        view.animate()
                .translationY(-view.getHeight())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.INVISIBLE);
                        if (endAction != null) {
                            endAction.run();
                        }
                    }
                });
    }
}
