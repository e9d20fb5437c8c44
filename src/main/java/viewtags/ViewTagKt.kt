package viewtags

import android.view.View

/**
 * Stores [value] as a tag on this view under its dedicated tag key.
 */
fun View.setViewTag(value: ViewTagValue?) {
    // The keyed tag leaves the view's plain tag untouched; passing null clears it.
    return setTag(ViewTagKeys.VALUE, value)
}
