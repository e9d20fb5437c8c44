/*
 * Names tabs by their position for a TabLayoutMediator.
 */
package com.dorrotro.workouttracker.generatewod

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleProvider : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only 0 and 1 are matched explicitly, so any other position, such as 2 or 7, becomes
        // Equipment.
        tab.text = when (position) {
            0 -> "Filters"
            1 -> "Exercises"
            else -> "Equipment"
        }
    }
}
