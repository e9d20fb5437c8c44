/*
 * Robolectric tests that drive the PRs tab of the root bottom-navigation screen end to end. Each
 * test opens the root activity and selects the PRs item, then acts through the FAB, dialogs, menu
 * items and list rows. Screens the tab starts are read from the application's started-activity
 * queue and built as their own activity controllers. The root controller is paused and stopped
 * while such a screen is up, and restarted to come back, so the tab reloads its list. Lift PRs are
 * added through one helper that waits for the editor to close itself after its trophy animation.
 */
package com.dorrotro.workouttracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.chip;
import static com.dorrotro.workouttracker.AppStartTest.laidOut;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.activities.AuthenticationActivity;
import com.dorrotro.workouttracker.activities.CustomizeActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordAddActivity;
import com.dorrotro.workouttracker.activities.PurchaseActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordAddOrEditWeightliftingActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordWeightliftingViewActivity;
import com.dorrotro.workouttracker.activities.RootBottomNavActivity;
import com.dorrotro.workouttracker.activities.WodResultHistoryActivity;
import com.dorrotro.workouttracker.activities.WorkoutViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.db.model.Entity;
import app.db.model.WeightUnit;
import prefs.SharedPrefHelper;

/**
 * The PRs tab from the bottom navigation: adding, listing, narrowing, viewing, editing and deleting
 * PRs, and the gates of the open and custom WOD types.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordsTabTest {

    /**
     * Controller of the root screen, set by openPrTab. away(Intent) and back() with no argument
     * act on it, so each test must call openPrTab first.
     */
    private ActivityController<RootBottomNavActivity> root;

    /**
     * Lottie keeps its loads in a static cache across tests; a load that an earlier test left in
     * flight answers to that test's looper, and the trophy splash here would never end.
     */
    @Before
    public void forgetEarlierAnimationLoads() {
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
    }

    private Activity openPrTab() {
        // setup() takes the root activity through create, start and resume. The bottom navigation
        // is then switched to the PRs item, and the main looper is idled so the fragment change
        // and its list load run before any view is read.
        root = Robolectric.buildActivity(RootBottomNavActivity.class).setup();
        ((BottomNavigationView) root.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.prsScreen);
        ShadowLooper.idleMainLooper();
        return root.get();
    }

    /** Leaves the tab for the started screen; back() returns to it, and its list reloads on start. */
    private Activity away(Intent started) {
        return away(root, started).get();
    }

    /** Stops the screen below and starts the screen of the intent over it. */
    private static ActivityController<? extends Activity> away(ActivityController<? extends Activity> below, Intent started) {
        // Pausing and stopping the screen below matches what happens when another activity covers
        // it. back() later restarts that screen, and the restart is what makes its list reload.
        below.pause().stop();
        // The started intent names its target only by class name, so activityClass turns it into a
        // Class for buildActivity.
        return Robolectric.buildActivity(activityClass(started), started).setup();
    }

    private void back() {
        back(root);
    }

    private static void back(ActivityController<? extends Activity> to) {
        // Brings the stopped controller back to the foreground. Idling afterwards lets work posted
        // during restart and resume run before the caller asserts.
        to.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class that cannot be loaded becomes an AssertionError, so the test fails without
            // declaring a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent nextStarted() {
        // Robolectric removes and returns the oldest started intent from the application's queue,
        // or null when none is left. Each test calls this once for each start it expects.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void setUnit(WeightUnit unit) {
        SharedPrefHelper prefs = new SharedPrefHelper(RuntimeEnvironment.getApplication());
        // The unit is stored per user, keyed by the current user id read from the same
        // preferences. It therefore applies to PRs added and shown after the call.
        prefs.setWeightUnits(prefs.getCurrentUserId(), unit);
    }

    private static void click(RecyclerView list, String text) {
        // View holders exist only for laid-out positions, so the list is laid out before rows are
        // looked up by adapter position.
        laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A row matches when one of its visible texts equals the label exactly. Only the first
            // matching row is clicked.
            if (AppStartTest.visibleTexts(row).contains(text)) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> listTexts(Activity tab) {
        // Gives the visible texts of every laid-out row of the PR list. Assertions check only that
        // a text is present, not the order of rows.
        return AppStartTest.visibleTexts(laidOut(tab.findViewById(R.id.pr_list)));
    }

    /** The FAB, then the PR type of that name. */
    private static void addPrOfType(Activity tab, String type) {
        tab.findViewById(R.id.btn_add_pr).performClick();
        // The FAB opens the PR type chooser as the latest dialog, and its rows are found by their
        // type label.
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(types.getRecyclerView(), type);
    }

    private static void pickWod(String name) {
        // The WOD picker may show up only after a load finishes, so this polls until the latest
        // dialog has the select list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.select_list) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Entity<?, ?, ?>) list.getAdapter().getItem(i)).getName().equals(name)) {
                // The adapter builds a fresh row view for position i rather than using the one on
                // screen, and the click is sent to its text_wrapper child.
                list.getAdapter().getView(i, null, list).findViewById(R.id.text_wrapper).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no WOD " + name);
    }

    private static void setText(Activity activity, int wrapper, String text) {
        ((TextInputLayout) activity.findViewById(wrapper)).getEditText().setText(text);
    }

    private static void save(Activity activity) {
        // After the save action, the main looper's clock is advanced ten seconds so that any
        // delayed work the save posts runs before the caller asserts.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Adds a weightlifting PR for the lift through the tab's chooser and the editor. */
    private void addLift(Activity tab, String lift, String reps, String weight) {
        addPrOfType(tab, "Weightlifting");
        // The lift chooser opens as a dialog of its own after the Weightlifting type is picked.
        // Clicking a lift there starts the editor that nextStarted returns.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), lift);
        Activity editor = away(nextStarted());
        setText(editor, R.id.repsWrapper, reps);
        setText(editor, R.id.weightWrapper, weight);
        save(editor);
        // A new PR closes after its trophy animation, which loads on a worker thread.
        await(() -> {
            // Each poll advances the looper one second, so posted and delayed main-thread work,
            // the splash's included, runs between checks of isFinishing.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return editor.isFinishing();
        });
        back();
    }

    @Test
    public void addsAWodPrAndTwoLiftsInTheUsersUnitThenNarrowsByTypeAndBySearch() {
        Activity tab = openPrTab();
        // Leaving the tab and coming back: the records list is the tab's own, with no copy left over.
        BottomNavigationView nav = tab.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.workoutsScreen);
        nav.setSelectedItemId(R.id.prsScreen);
        ShadowLooper.idleMainLooper();
        // After leaving the tab and selecting it again, no PersonalRecordFragment is left among
        // the root's fragments.
        assertTrue(root.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PersonalRecordFragment));
        // Kilograms are set before the first lift, so the back squat's 100 is entered in kg.
        setUnit(WeightUnit.KG);

        addPrOfType(tab, "Girl");
        pickWod("Cindy");
        Intent started = nextStarted();
        // A Girl WOD leads to the WOD result screen, not to the lift editor.
        assertEquals(PersonalRecordAddActivity.class.getName(), started.getComponent().getClassName());
        Activity add = away(started);
        setText(add, R.id.edt_rounds_wrapper, "20");
        setText(add, R.id.edt_reps_wrapper, "5");
        save(add);
        // Twenty rounds and five reps are accepted, and the add screen finishes itself.
        assertTrue(add.isFinishing());
        back();

        addLift(tab, "Back squat", "1", "100");
        // After this switch the list shows both lifts in pounds. The 100 kg squat is asserted as
        // 220 lbs, and the deadlift entered as 300 shows as 300 lbs.
        setUnit(WeightUnit.LB);
        addLift(tab, "Deadlift", "1", "300");

        List<String> texts = listTexts(tab);
        assertTrue(texts.toString(), texts.contains("Cindy"));
        assertTrue(texts.toString(), texts.contains("Back squat 1 RM"));
        assertTrue(texts.toString(), texts.contains("220 lbs"));
        assertTrue(texts.toString(), texts.contains("Deadlift 1 RM"));
        assertTrue(texts.toString(), texts.contains("300 lbs"));

        // The type chips: Weightlifting keeps the two lifts; removing its chip shows all again.
        shadowOf(tab).clickMenuItem(R.id.action_filter);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        chip(sheet.getWindow().getDecorView(), "Weightlifting").setChecked(true);
        sheet.dismiss();
        texts = listTexts(tab);
        assertFalse(texts.toString(), texts.contains("Cindy"));
        assertTrue(texts.contains("Deadlift 1 RM"));
        ViewGroup chips = tab.findViewById(R.id.filterChipContainer);
        // Checking the Weightlifting chip in the sheet leaves exactly one removable chip in the
        // container above the list.
        assertEquals(1, chips.getChildCount());
        Chip typeChip = (Chip) chips.getChildAt(0);
        assertEquals("Weightlifting", typeChip.getText().toString());
        typeChip.performCloseIconClick();
        assertEquals(0, chips.getChildCount());
        assertTrue(listTexts(tab).contains("Cindy"));

        // The search: a WOD narrows to its results; removing its chip shows all again.
        shadowOf(tab).clickMenuItem(R.id.action_search);
        // The search uses the same WOD picker as the add flow, and it adds a chip of its own for
        // the chosen WOD.
        pickWod("Cindy");
        texts = listTexts(tab);
        assertTrue(texts.contains("Cindy"));
        assertFalse(texts.contains("Deadlift 1 RM"));
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        assertTrue(listTexts(tab).contains("Deadlift 1 RM"));

        // A WOD's PR opens its workout.
        click(tab.findViewById(R.id.pr_list), "Cindy");
        // Tapping a WOD PR opens the workout view screen.
        assertEquals(WorkoutViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLiftIsRefusedWithoutWeightThenViewedEditedShownInItsHistoryAndDeleted() {
        Activity tab = openPrTab();
        addLift(tab, "Back squat", "1", "200");

        addPrOfType(tab, "Weightlifting");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Back squat");
        Activity refused = away(nextStarted());
        // With the weight field emptied, save is refused with a message that asks for a value
        // greater than 0.
        setText(refused, R.id.weightWrapper, "");
        save(refused);
        assertEquals("Weight value greater than 0 required",
                ((TextInputLayout) refused.findViewById(R.id.weightWrapper)).getError().toString());
        assertFalse(refused.isFinishing());
        back();

        // No unit is set in this test, and the 200 entered is shown as 200 lbs on the view screen.
        click(tab.findViewById(R.id.pr_list), "Back squat 1 RM");
        // The view controller is kept so that the edit and history screens can return to it with
        // back(view).
        ActivityController<? extends Activity> view = away(root, nextStarted());
        assertTrue(AppStartTest.visibleTexts(view.get().getWindow().getDecorView()).contains("200 lbs"));

        shadowOf(view.get()).clickMenuItem(R.id.action_edit);
        Activity edit = away(view, nextStarted()).get();
        // The edit screen opens with the stored weight already filled in.
        assertEquals("200", ((TextInputLayout) edit.findViewById(R.id.weightWrapper)).getEditText().getText().toString());
        setText(edit, R.id.weightWrapper, "210");
        save(edit);
        assertTrue(edit.isFinishing());
        // Restarting the view screen reloads it, so it now shows the edited 210.
        back(view);
        assertTrue(AppStartTest.visibleTexts(view.get().getWindow().getDecorView()).contains("210 lbs"));

        // A second result of the same lift and reps: the history lists both.
        view.pause().stop();
        back();
        addLift(tab, "Back squat", "1", "190");
        root.pause().stop();
        back(view);
        view.get().findViewById(R.id.historyButton).performClick();
        Intent history = nextStarted();
        assertEquals(WodResultHistoryActivity.class.getName(), history.getComponent().getClassName());
        Activity historyScreen = away(view, history).get();
        // The history loads asynchronously, so the test waits for the new 190 result and then
        // checks that the edited 210 result is listed too.
        await(() -> AppStartTest.visibleTexts(historyScreen.getWindow().getDecorView()).contains("190 lbs"));
        assertTrue(AppStartTest.visibleTexts(historyScreen.getWindow().getDecorView()).contains("210 lbs"));
        back(view);

        shadowOf(view.get()).clickMenuItem(R.id.action_edit);
        Activity delete = away(view, nextStarted()).get();
        // Delete is offered from the edit screen's menu and needs the dialog's positive button to
        // go through.
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Personal record deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(delete.isFinishing());
        back(view);
        // Returning to the view screen after the delete finishes it too.
        assertTrue(view.get().isFinishing());
        back();
        // Back on the tab, the deleted 210 lbs row is gone from the list.
        assertFalse(listTexts(tab).contains("210 lbs"));
    }

    @Test
    public void openWodsAskForTheirPurchaseAndCustomWodsForSignInAndTheirPurchase() {
        Activity tab = openPrTab();

        addPrOfType(tab, "Open");
        // The Open type first starts the purchase screen for a result, with the open-WODs product
        // SKU as an extra.
        ShadowActivity.IntentForResult purchase = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(PurchaseActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertEquals("open_wods_upgrade", purchase.intent.getStringExtra("productSku"));
        // A RESULT_OK that carries didValidatePurchased=true lets the flow go on to the WOD
        // picker.
        shadowOf(tab).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent().putExtra("didValidatePurchased", true));
        pickWod("Open 11.1");
        assertEquals(PersonalRecordAddActivity.class.getName(), nextStarted().getComponent().getClassName());

        addPrOfType(tab, "Custom");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult signIn = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(AuthenticationActivity.class.getName(), signIn.intent.getComponent().getClassName());
        shadowOf(tab).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        purchase = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals("custom_wod_defs_upgrade", purchase.intent.getStringExtra("productSku"));
        shadowOf(tab).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent().putExtra("didValidatePurchased", true));
        // After the purchase result, the test waits for another alert to show. Its positive button
        // starts the customize screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CustomizeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
