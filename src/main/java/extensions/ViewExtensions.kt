/*
 * Shorthands: show and hide hand the view to MenuIcons, and selectTabAt ignores an index that has
 * no tab.
 */
package extensions

import android.view.View
import app.util.MenuIcons
import com.google.android.material.tabs.TabLayout

fun View.show() = MenuIcons.show(this)

fun View.hide() = MenuIcons.hide(this)

fun TabLayout.selectTabAt(index: Int) {
    getTabAt(index)?.select()
}
