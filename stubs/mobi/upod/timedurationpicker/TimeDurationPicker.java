package mobi.upod.timedurationpicker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the TimeDurationPicker view of mobi.upod's timedurationpicker library, which is not
 * served: three number fields for hours, minutes and seconds, with the duration in milliseconds.
 * Only the members the app calls.
 */
public class TimeDurationPicker extends LinearLayout {

    private final EditText hours;
    private final EditText minutes;
    private final EditText seconds;

    public TimeDurationPicker(Context context) {
        this(context, null);
    }

    public TimeDurationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hours = addField(context, "h");
        minutes = addField(context, "m");
        seconds = addField(context, "s");
    }

    private EditText addField(Context context, String hint) {
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setHint(hint);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return field;
    }

    /** The entered duration in milliseconds; an empty field counts as 0. */
    public long getDuration() {
        return ((read(hours) * 60 + read(minutes)) * 60 + read(seconds)) * 1000;
    }

    /** Shows the duration, given in milliseconds, as whole hours, minutes and seconds. */
    public void setDuration(long millis) {
        long totalSeconds = millis / 1000;
        hours.setText(String.valueOf(totalSeconds / 3600));
        minutes.setText(String.valueOf(totalSeconds / 60 % 60));
        seconds.setText(String.valueOf(totalSeconds % 60));
    }

    private static long read(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? 0 : Long.parseLong(text);
    }
}
