/*
 * Shows the account and settings screen: a sign-in or sign-out row, the profile photo, name and
 * email, links to the preferences, backup and customize screens, and the app version. The binding
 * is inflated once in onCreate and returned by onCreateView, so every later callback writes to the
 * same views. onResume picks the sign action from the current session and rebinds the profile each
 * time the screen returns. Both sign actions go through performSignAction, which calls signOut on
 * the connection and then runs a follow-up that starts MainActivity, whatever the outcome.
 */
package calendar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ProfileFragmentBinding
import app.db.model.ResultCallback
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.activities.BackupRestoreActivity
import com.dorrotro.workouttracker.activities.CustomizeActivity
import com.dorrotro.workouttracker.activities.MainActivity
import com.dorrotro.workouttracker.activities.PreferencesActivity
import com.dorrotro.workouttracker.activities.RootBottomNavActivity
import com.dorrotro.workouttracker.fragments.AlertFragment
import repository.Connection

class SettingsFragment : AlertFragment() {

    /**
     * Set by the app component during onCreate. onResume and the sign actions read it, so it
     * cannot be used before onCreate has run.
     */
    lateinit var userService: Connection

    private lateinit var binding: ProfileFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileFragmentBinding.inflate(layoutInflater)
        // Injection follows inflation, and both happen before onResume reads userService and the
        // binding.
        WorkoutTrackerApplication.getAppComponent().injectSettingsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Chosen on every resume, so a sign-in made from this tab shows "Sign out" on return.
        val signInOutLambda: () -> Unit = if (userService.isGuest(userService.session)) {
            binding.signInOutTextView.text = "Sign in"
            SignInAction(this)
        } else {
            binding.signInOutTextView.text = "Sign out"
            SignOutAction(this)
        }

        // The listener is replaced on each resume, so a click runs the action chosen just above.
        binding.signInOutContainer.setOnClickListener { signInOutLambda() }
        bindProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.customizeContainer.setOnClickListener(::onCustomizeClick)
        binding.backupContainer.setOnClickListener(::onBackupClick)
        binding.settingsContainer.setOnClickListener(::onPreferencesClick)

        // Either part of the version pair may be null, and a null part shows as "--". For example,
        // name "1.2" with no second part gives "Version 1.2 (--)".
        val v = AppUtils.getAppVersion(requireContext())
        val s =
            String.format("Version %s (%s)", v.first ?: "--", v.second ?: "--")
        binding.versionTextView.text = s
        // hide the toolbar title on this page
        (requireActivity() as RootBottomNavActivity).setToolbarTitle(null)
    }

    private fun onPreferencesClick(v: View) {
        startActivity(Intent(requireContext(), PreferencesActivity::class.java))
    }

    private fun onBackupClick(v: View) {
        startActivity(Intent(requireContext(), BackupRestoreActivity::class.java))
    }

    private fun onCustomizeClick(v: View) {
        startActivity(Intent(requireContext(), CustomizeActivity::class.java))
    }

    /**
     * signOut is called for both sign-in and sign-out. The action runs once the callback reports,
     * on success or on error.
     */
    private fun performSignAction(action: () -> Unit) {
        val signOut = SignStateCallback(action)
        userService.signOut(signOut)
    }

    private fun bindProfile() {
        // With no session, the method returns and the profile views keep whatever they last
        // showed.
        val user = userService.session ?: return

        // The placeholder shows until the photo loads, and circleCrop cuts the image to a circle.
        val requestBuilder = Glide.with(this).load(user.photoUrl)
            .placeholder(R.drawable.ic_baseline_account_circle_24_white)
            .circleCrop()

        requestBuilder.into(binding.userProfileImageView)
        binding.userProfileName.text = user.displayName
        binding.userProfileEmail.text = user.email
    }

    /**
     * The Boolean result is ignored and onError runs the same action, so navigation goes ahead
     * even if signOut fails.
     */
    class SignStateCallback(private val action: () -> Unit) : ResultCallback<Boolean> {
        override fun onResult(result: Boolean) {
            action()
        }

        override fun onError(e: Throwable) {
            action()
        }
    }

    /**
     * Implements () -> Unit, so onResume can hold it in the same lambda variable as SignOutAction.
     */
    class SignInAction(private val fragment: SettingsFragment) : () -> Unit {
        override fun invoke() {
            fragment.performSignAction(
                OpenMainAction(
                    fragment
                )
            )
        }

        class OpenMainAction(private val settingsFragment: SettingsFragment) : () -> Unit {
            override fun invoke() {
                // boot up the main activity
                val intent = Intent(settingsFragment.requireContext(), MainActivity::class.java)
                val bundle =
                    MainActivity.buildExtras(false, true, null, null)
                intent.putExtras(bundle)
                settingsFragment.startActivity(intent)
            }
        }
    }

    class SignOutAction(private val fragment: SettingsFragment) : () -> Unit {
        override fun invoke() {
            fragment.performSignAction(
                OpenMainAndFinishAction(
                    fragment
                )
            )
        }

        class OpenMainAndFinishAction(private val profileFragment: SettingsFragment) :
            () -> Unit {
            override fun invoke() {
                val intent =
                    Intent(profileFragment.requireContext(), MainActivity::class.java)
                profileFragment.startActivity(intent)
                // The hosting activity is finished after MainActivity starts, unlike the sign-in
                // path, which leaves it open.
                profileFragment.requireActivity().finish()
            }
        }
    }
}
