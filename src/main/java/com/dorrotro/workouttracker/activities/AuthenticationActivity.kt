package com.dorrotro.workouttracker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dialogs.SignInRequiredDialog
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import events.EventBus
import events.EventBusListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.Connection
import javax.inject.Inject

/**
 * The sign-in step: a signed-in user goes straight on; anyone else signs in through the
 * Connection's prompt, or goes on as the guest where sign-in is not required. Finishes with
 * RESULT_OK once the Connection reports the user; back leaves with RESULT_CANCELED.
 */
class AuthenticationActivity : BaseAlertActivity(), EventBusListener {

    companion object {
        private const val SIGN_IN_REQUIRED_KEY = "signInRequired"

        /**
         * With signInRequired set, a guest must sign in and cannot go on as a guest.
         */
        fun createExtras(signInRequired: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(SIGN_IN_REQUIRED_KEY, signInRequired)
            }
        }

        /**
         * Asks the user to sign in: onLaunch runs when they choose to, onCancel otherwise.
         */
        fun showSignInDialog(context: Context, onLaunch: () -> Unit, onCancel: () -> Unit) {
            SignInRequiredDialog(context, { signIn -> if (signIn) onLaunch() else onCancel() }).show()
        }
    }

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var userService: Connection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)

        WorkoutTrackerApplication.getAppComponent().injectAuthenticationActivity(this)
        eventBus.register(this)

        val session = userService.session
        val signInRequired = intent.getBooleanExtra(SIGN_IN_REQUIRED_KEY, false)
        findViewById<View>(R.id.button_sign_in).setOnClickListener { userService.prompt(this, false) }
        // Only an existing guest can go on as a guest; once someone signed in here there is none.
        val guestButton = findViewById<View>(R.id.button_continue_as_guest)
        guestButton.visibility = if (session != null && !signInRequired) View.VISIBLE else View.GONE
        guestButton.setOnClickListener { userService.prompt(this, true) }

        if (session != null && !userService.isGuest(session)) {
            // Already signed in: the prompt reports the user without asking.
            userService.prompt(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        userService.onResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Connection.ConnectionResult) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A cancelled sign-in (code 2) leaves the choice on screen; other failures are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Connection.ConnectionError) {
        if (event.code != 2) {
            showErrorText(event.message)
        }
    }
}
