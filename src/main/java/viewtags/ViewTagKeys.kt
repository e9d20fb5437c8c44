package viewtags

import com.dorrotro.workouttracker.R

/**
 * The tag keys of setViewTag: View.setTag(int, Object) takes only resource ids as keys.
 */
object ViewTagKeys {
    val VALUE = R.id.view_tag_value
}
