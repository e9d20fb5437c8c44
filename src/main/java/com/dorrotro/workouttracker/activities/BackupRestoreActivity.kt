package com.dorrotro.workouttracker.activities

import android.content.Intent
import android.os.Bundle
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.fragments.BackupRestoreFragment

/**
 * Hosts BackupRestoreFragment, opened from the Profile tab. Activity results go to the fragment
 * first, so the billing controller sees the purchase flow's result.
 */
class BackupRestoreActivity : BaseAlertActivity() {

    private lateinit var fragment: BackupRestoreFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)
        title = getString(R.string.title_activity_backup_restore)

        fragment = BackupRestoreFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!fragment.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
