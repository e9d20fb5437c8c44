/*
 * Tests the Profile tab of RootBottomNavActivity and the screens its rows open. Static helpers
 * sign a user in through AuthenticationActivity and the KickoffActivity form, open the Profile
 * tab, tap a row and build the activity it starts, and read or delete list rows. signIn and
 * signInForm are public, and AppStartTest calls signIn(Activity). Started activities are read from
 * the application's shadow queue, so each helper takes off the intents it expects and leaves none
 * behind for the next reader. The tests cover a guest signing in, a preference surviving sign-out
 * and a new sign-in through the backend, the sign-in gate on Customize, preferences surviving a
 * restart, and paid custom exercises and WODs.
 */
package com.dorrotro.workouttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.into;
import static com.dorrotro.workouttracker.AppStartTest.laidOut;
import static com.dorrotro.workouttracker.activities.PurchaseGatesTest.purchase;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.backend.UserBackendInfo;
import com.dorrotro.workouttracker.services.TestPlayStore;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WeightUnit;
import prefs.SharedPrefHelper;

/**
 * The Profile tab and the screens it opens: Customize, Preferences, and the backups gate (the paid
 * backup is in fragments.BackupRestoreTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * Bound to the test application; it gives the current user id that prefixes preference keys
     * and takes the upgrade tokens set by the paid test.
     */
    private final SharedPrefHelper prefs = new SharedPrefHelper(RuntimeEnvironment.getApplication());

    /** Signs Ann in through the sign-in screen and the stand-in FirebaseUI screen. */
    public static void signIn() {
        // Builds a fresh sign-in screen for tests that do not start from the launcher, and hands
        // it to signIn(Activity).
        signIn(Robolectric.buildActivity(AuthenticationActivity.class).setup().get());
    }

    /** Signs Ann in on the sign-in screen shown, which then finishes. */
    public static void signIn(Activity auth) {
        auth.findViewById(R.id.button_sign_in).performClick();
        ShadowActivity.IntentForResult started = shadowOf(auth).getNextStartedActivityForResult();
        // Takes the next intent off the application-wide started-activity queue, so later reads of
        // that queue do not pick it up.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KickoffActivity screen = signInForm(started.intent, "ann@example.com", "Ann");
        // Hands the form's result code and intent back to the sign-in screen, as Android does when
        // the form returns.
        shadowOf(auth).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The sign-in screen finishes only after work on other threads, so await idles the looper
        // until it does.
        await(auth::isFinishing);
    }

    /** Opens the stand-in FirebaseUI sign-in screen of the request, fills it in and signs in. */
    public static KickoffActivity signInForm(Intent request, String email, String name) {
        KickoffActivity screen = Robolectric.buildActivity(KickoffActivity.class, request).setup().get();
        // The form's fields are found by position under the content view's first child: 1 is the
        // email, 2 the name, 3 the button that signs in. Reordering that layout breaks this.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(email);
        ((EditText) form.getChildAt(2)).setText(name);
        form.getChildAt(3).performClick();
        return screen;
    }

    private static ActivityController<RootBottomNavActivity> profileTab() {
        // Selecting the item and idling lets the tab's fragment be committed before texts are
        // read; the controller is returned so tests can pause and resume the activity.
        ActivityController<RootBottomNavActivity> root = Robolectric.buildActivity(RootBottomNavActivity.class).setup();
        ((BottomNavigationView) root.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profileScreen);
        ShadowLooper.idleMainLooper();
        return root;
    }

    private static List<String> profileTexts(ActivityController<RootBottomNavActivity> root) {
        return AppStartTest.visibleTexts(root.get().findViewById(R.id.main_bottom_nav_container));
    }

    /** Taps the sign in/out row of the Profile tab and follows the screens it starts, to the sign-in screen. */
    private static Activity tapSignInOut(ActivityController<RootBottomNavActivity> root) {
        root.get().findViewById(R.id.signInOutContainer).performClick();
        ShadowLooper.idleMainLooper();
        // Sign-out or sign-in from this row leads to AuthenticationActivity, and in this case its
        // continue-as-guest button is hidden.
        Activity shown = AppStartTest.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shown instanceof AuthenticationActivity);
        assertEquals(View.GONE, shown.findViewById(R.id.button_continue_as_guest).getVisibility());
        return shown;
    }

    /** Taps the row of the Profile tab and starts the screen it opens. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, int row) {
        // Each call builds a new root activity through profileTab before tapping the row.
        profileTab().get().findViewById(row).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Building the screen from the started intent passes along any extras the row put in it.
        ActivityController<T> screen = Robolectric.buildActivity(type, started).setup();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static List<String> rows(Activity screen, int list) {
        // Laying the list out first makes its rows bound, so their texts can be read.
        return AppStartTest.visibleTexts(laidOut(screen.findViewById(list)));
    }

    /** Taps the delete icon of the list's first row and confirms. */
    private static void deleteFirst(Activity screen, int list, int icon) {
        // findViewHolderForAdapterPosition only finds laid-out holders, hence laidOut; the
        // positive button of the confirm dialog then deletes the row.
        laidOut(screen.findViewById(list)).findViewHolderForAdapterPosition(0).itemView.findViewById(icon).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aGuestSignsInFromTheProfileTabWhichShowsTheUserAndTheVersion() {
        ActivityController<RootBottomNavActivity> root = profileTab();
        assertTrue(profileTexts(root).containsAll(Arrays.asList("Guest", "Sign in", "Version 1.0 (280)")));
        Activity auth = tapSignInOut(root);
        signIn(auth);
        // Handing the sign-in result to MainActivity leads to no screen that stays open, so follow
        // returns null.
        assertNull(AppStartTest.returnResult(auth, MainActivity.class));
        // Pausing and resuming makes the tab show the new session's name and email.
        root.pause().resume();
        List<String> texts = profileTexts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ann", "ann@example.com", "Sign out", "Version 1.0 (280)")));
    }

    @Test
    public void aPreferenceReachesTheBackendAndComesBackAfterSignOutAndANewSignIn() {
        signIn();
        ActivityController<PreferencesActivity> screen = open(PreferencesActivity.class, R.id.settingsContainer);
        PreferencesActivity.PreferencesFragment fragment = (PreferencesActivity.PreferencesFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        User user = fragment.userService.getSession();
        fragment.weightUnitsListPreference.setValue("kg");
        AtomicReference<UserBackendInfo> stored = new AtomicReference<>();
        // Each poll asks the backend again and idles so the callback can land; into fails the test
        // on an error, and the loop ends once the stored user holds kg.
        await(() -> {
            fragment.userBackendRepository.getUser(user.getUid(), into(stored));
            ShadowLooper.idleMainLooper();
            return stored.get() != null && "kg".equals(stored.get().getUserBackend().getSettingsWeightUnits());
        });
        // The preferences screen is torn down before signing out, so the next one is built for the
        // new sign-in.
        screen.pause().stop().destroy();

        // sign-out returns to the sign-in screen; a new sign-in there brings the setting back
        ActivityController<RootBottomNavActivity> root = profileTab();
        Activity auth = tapSignInOut(root);
        // Sign-out finishes the root activity as it starts the sign-in screen.
        assertTrue(root.get().isFinishing());
        signIn(auth);
        screen = open(PreferencesActivity.class, R.id.settingsContainer);
        // The key uses the user's row id; after a new sign-in the summary shows kilograms again,
        // taken from the backend.
        ListPreference units = ((PreferenceFragmentCompat) screen.get().getSupportFragmentManager().getFragments().get(0)).findPreference("prefWeightUnits_" + user.getRowId());
        assertEquals("Current value: Kilograms", units.getSummary().toString());
    }

    @Test
    public void aGuestWhoOpensCustomizeIsAskedToSignIn() {
        // No sign-in in this test, so the user is a guest and Customize asks for a sign-in at
        // once; accepting starts AuthenticationActivity for a result.
        Activity customize = open(CustomizeActivity.class, R.id.customizeContainer).get();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(customize.getString(R.string.dialog_message_customize_signin_required), ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        asked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(customize).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void preferencesKeepUnitsAndFeedHourAcrossARestart() {
        ActivityController<PreferencesActivity> screen = open(PreferencesActivity.class, R.id.settingsContainer);
        long user = prefs.getCurrentUserId();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) screen.get().getSupportFragmentManager().getFragments().get(0);
        ListPreference units = fragment.findPreference("prefWeightUnits_" + user);
        units.setValue("kg");
        assertEquals("Current value: Kilograms", units.getSummary().toString());
        assertEquals(WeightUnit.KG, prefs.getWeightUnits(user));
        // Units are left at lb and the feed hour at 6, to be read back after the restart.
        units.setValue("lb");
        ((ListPreference) fragment.findPreference("feedNotificationHourOfDay_" + user)).setValue("6");
        screen.pause().stop().destroy();

        // A new activity with no intent builds a fresh fragment that can only read what was
        // stored.
        screen = Robolectric.buildActivity(PreferencesActivity.class).setup();
        fragment = (PreferenceFragmentCompat) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("Current value: Pounds", fragment.findPreference("prefWeightUnits_" + user).getSummary().toString());
        assertEquals("6", ((ListPreference) fragment.findPreference("feedNotificationHourOfDay_" + user)).getValue());
        // New helper instances read the stored values rather than state held by the test's own
        // helper.
        assertEquals(WeightUnit.LB, new SharedPrefHelper(RuntimeEnvironment.getApplication()).getWeightUnits(user));
        assertEquals("6", new SharedPrefHelper(RuntimeEnvironment.getApplication()).getFeedNotificationHourOfDay(user));
    }

    @Test
    public void paidCustomExercisesAndWodsAreAddedListedAndDeleted() throws Exception {
        // The store and both upgrade tokens are set up before signing in, so the purchase checks
        // below can succeed.
        TestPlayStore.install();
        prefs.setCustomExercisesUpgradeToken("token-set-by-the-test");
        prefs.setCustomWodDefsUpgradeToken("token-set-by-the-test");
        signIn();
        CustomizeActivity customize = open(CustomizeActivity.class, R.id.customizeContainer).get();

        customize.findViewById(R.id.addExercise).performClick();
        assertTrue(purchase(customize, "custom_exercises_upgrade"));
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) add.findViewById(R.id.nameTextInputLayout)).getEditText().setText("Sled push");
        ((Spinner) add.findViewById(R.id.exerciseTypeSpinner)).setSelection(1);
        // Idling lets the spinner's selection be delivered before the dialog is confirmed.
        ShadowLooper.idleMainLooper();
        add.getActionButton(DialogAction.POSITIVE).performClick();
        // The new exercise is saved off the main thread, so await lays the list out again until
        // one item shows.
        await(() -> laidOut(customize.findViewById(R.id.exercises_recyclerView)).getAdapter().getItemCount() == 1);
        assertTrue(rows(customize, R.id.exercises_recyclerView).contains("Sled push"));
        deleteFirst(customize, R.id.exercises_recyclerView, R.id.selectExerciseImage);
        await(() -> laidOut(customize.findViewById(R.id.exercises_recyclerView)).getAdapter().getItemCount() == 0);

        ((TabLayout) customize.findViewById(R.id.customizeTypeTabLayout)).getTabAt(1).select();
        customize.findViewById(R.id.addWod).performClick();
        assertTrue(purchase(customize, "custom_wod_defs_upgrade"));
        ShadowActivity.IntentForResult editor = shadowOf(customize).getNextStartedActivityForResult();
        assertEquals(WodAddOrEditActivity.class.getName(), editor.intent.getComponent().getClassName());
        // the WOD editor fills the working WOD and saves it
        Wod wod = customize.getWorkoutService().getCurrentWodChoice().getWod();
        wod.setName("Sled sprints");
        wod.setMovementId(1);
        shadowOf(customize).receiveResult(editor.intent, Activity.RESULT_OK, new Intent());
        await(() -> laidOut(customize.findViewById(R.id.custom_wods_recyclerview)).getAdapter().getItemCount() == 1);
        assertTrue(rows(customize, R.id.custom_wods_recyclerview).contains("Sled sprints"));
        deleteFirst(customize, R.id.custom_wods_recyclerview, R.id.deleteImageView);
        await(() -> laidOut(customize.findViewById(R.id.custom_wods_recyclerview)).getAdapter().getItemCount() == 0);
    }
}
