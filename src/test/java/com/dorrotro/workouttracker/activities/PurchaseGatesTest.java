package com.dorrotro.workouttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.services.TestPlayStore;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.calc.WorkoutLogUtils;
import app.db.model.Wod;
import prefs.SharedPrefHelper;

/**
 * The purchase gates as their screens hold them: each opens PurchaseActivity for its own product
 * (the backups screen asks billing itself). With no Play Store the product answers not purchased,
 * the screen shows its message and its job does not go on; with the product set paid by the test
 * (TestPlayStore and the SKU's token), the same gate lets the job go on. The generated-WOD gate is
 * in GenerateWodActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PurchaseGatesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPrefHelper prefs = new SharedPrefHelper(app);

    /** The next activity of the type started for a result (the queue is the app's: others are passed over). */
    public static ShadowActivity.IntentForResult started(Activity host, Class<? extends Activity> type) {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            if (String.valueOf(next.intent.getComponent()).contains(type.getName() + "}")) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Signs in on the sign-in screen that the host started for a result, and hands the result back. */
    public static void signIn(Activity host) {
        ShadowActivity.IntentForResult toSignIn = started(host, AuthenticationActivity.class);
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class, toSignIn.intent).setup().get();
        ProfileTabTest.signIn(screen);
        shadowOf(host).receiveResult(toSignIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the purchase screen that the host started for a result, with the store as the test set
     * it; an answer that waits for the user (the billing error, the upsell) is dismissed. Hands the
     * result back to the host and returns whether the purchase was validated.
     */
    public static boolean purchase(Activity host, String sku) {
        ShadowActivity.IntentForResult request = started(host, PurchaseActivity.class);
        assertEquals(sku, request.intent.getStringExtra(PurchaseActivity.PurchaseActivityCompanion.productSkuKeyName()));
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class, request.intent).setup();
        PurchaseActivity screen = controller.get();
        await(() -> screen.isFinishing() || answer() != null);
        if (answer() instanceof MaterialDialog) {
            ((MaterialDialog) answer()).getActionButton(DialogAction.POSITIVE).performClick();
        } else if (!screen.isFinishing()) {
            ((AlertDialog) answer()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        shadowOf(host).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getResultIntent().getBooleanExtra(PurchaseActivity.PurchaseActivityCompanion.didValidatePurchasedKeyName(), false);
    }

    /** The latest dialog when it is showing and waits for the user (not a progress dialog). */
    public static Dialog answer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean progress = dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getProgressBar() != null;
        return dialog != null && dialog.isShowing() && !progress ? dialog : null;
    }

    /** The text of the latest dialog (a MaterialDialog with content). */
    public static String latestMessage() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    /** The Play Store is there and the test has bought the product. */
    private static void paid(Runnable storeToken) {
        TestPlayStore.install();
        storeToken.run();
    }

    /** Opens the workout editor from the Workouts tab's speed dial item. */
    public static WorkoutAddOrEditActivity openEditor(int action) {
        RootBottomNavActivity root = Robolectric.buildActivity(RootBottomNavActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((SpeedDialView) root.findViewById(R.id.addWorkoutSpeedDialView)).open();
        ((FabWithLabelView) root.findViewById(action)).getFab().performClick();
        ShadowLooper.idleMainLooper();
        WorkoutAddOrEditActivity editor = Robolectric.buildActivity(WorkoutAddOrEditActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** Picks the named WOD in the open choose-WOD dialog. */
    public static void chooseWod(String name) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).trim().equals(name)) {
                row.findViewById(R.id.text_wrapper).performClick();
                return;
            }
        }
        throw new AssertionError("no WOD " + name);
    }

    private static int wodsIn(WorkoutAddOrEditActivity editor) {
        return editor.getWorkoutService().getCurrentWorkout().getWods().size();
    }

    @Test
    public void openWodsAreAddedOnlyWhenPurchased() throws Exception {
        WorkoutAddOrEditActivity editor = openEditor(R.id.action_fab_add_existing_wod);
        chooseWod("Open 19.3");
        assertFalse(purchase(editor, "open_wods_upgrade"));
        assertEquals(app.getString(R.string.dialog_message_purchase_open_wods_upgrade), latestMessage());
        assertEquals(0, wodsIn(editor));

        paid(() -> prefs.setOpenWodsUpgradeToken("token-set-by-the-test"));
        editor.findViewById(R.id.btn_add_wod).performClick();
        chooseWod("Open 19.3");
        assertTrue(purchase(editor, "open_wods_upgrade"));
        assertEquals(1, wodsIn(editor));
        assertEquals("Open 19.3", editor.getWorkoutService().getCurrentWorkout().getWods().get(0).getName());
    }

    /** In the WOD editor: the exercises tab, "add exercise", then "add custom" in the chooser. */
    private static void addCustomExercise(WodAddOrEditActivity wodEditor) {
        ((TabLayout) wodEditor.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        wodEditor.findViewById(R.id.btn_add_exercise).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.addCustomExerciseButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean customExerciseDialogShown() {
        return ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.nameTextInputLayout) != null;
    }

    @Test
    public void customExercisesAreAddedOnlyWhenPurchased() throws Exception {
        // The WOD editor of a new WOD: the guest is asked to sign in first, then the purchase.
        openEditor(R.id.action_fab_add_custom_wod);
        WodAddOrEditActivity wodEditor = Robolectric.buildActivity(WodAddOrEditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        addCustomExercise(wodEditor);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        signIn(wodEditor);
        assertFalse(purchase(wodEditor, "custom_exercises_upgrade"));
        assertEquals(app.getString(R.string.dialog_message_purchase_custom_exercises_upgrade), latestMessage());

        // Customize, signed in.
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        customize.findViewById(R.id.addExercise).performClick();
        assertFalse(purchase(customize, "custom_exercises_upgrade"));
        assertEquals(app.getString(R.string.dialog_message_purchase_custom_exercises_upgrade), latestMessage());

        paid(() -> prefs.setCustomExercisesUpgradeToken("token-set-by-the-test"));
        customize.findViewById(R.id.addExercise).performClick();
        assertTrue(purchase(customize, "custom_exercises_upgrade"));
        assertTrue(customExerciseDialogShown());
        ShadowDialog.getLatestDialog().dismiss();
        addCustomExercise(wodEditor);
        assertTrue(purchase(wodEditor, "custom_exercises_upgrade"));
        assertTrue(customExerciseDialogShown());
    }

    /** The workout view's "add as custom" chip on the row of the WOD. */
    private static void addAsCustom(WorkoutViewActivity view) {
        AppStartTest.rows(view.findViewById(R.id.workout_wod_list_recyclerview)).get(0).findViewById(R.id.addAsCustomChip).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void customWodsAreMadeOnlyWhenPurchased() throws Exception {
        // The workout view of a workout holding a WOD of its own: the guest is asked to sign in first.
        WorkoutAddOrEditActivity editor = openEditor(R.id.action_fab_add_existing_wod);
        ShadowDialog.getLatestDialog().dismiss();
        Wod wod = editor.getWorkoutService().createWod();
        wod.setName("Triplet");
        WorkoutLogUtils.addExerciseToWorkout(editor.getWorkoutService().getCurrentWorkout(), wod);
        WorkoutViewActivity view = Robolectric.buildActivity(WorkoutViewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        addAsCustom(view);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        signIn(view);
        assertFalse(purchase(view, "custom_wod_defs_upgrade"));
        assertEquals(app.getString(R.string.dialog_message_purchase_custom_wod_defs_upgrade), latestMessage());

        // Customize, signed in: a new custom WOD.
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        customize.findViewById(R.id.addWod).performClick();
        assertFalse(purchase(customize, "custom_wod_defs_upgrade"));
        assertEquals(app.getString(R.string.dialog_message_purchase_custom_wod_defs_upgrade), latestMessage());
        assertFalse(String.valueOf(shadowOf(customize).peekNextStartedActivity()).contains("WodAddOrEditActivity"));

        paid(() -> prefs.setCustomWodDefsUpgradeToken("token-set-by-the-test"));
        customize.findViewById(R.id.addWod).performClick();
        assertTrue(purchase(customize, "custom_wod_defs_upgrade"));
        assertNotNull(started(customize, WodAddOrEditActivity.class));
        addAsCustom(view);
        assertTrue(purchase(view, "custom_wod_defs_upgrade"));
        assertEquals("Add as custom", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    @Test
    public void backupsGoOnOnlyWhenPurchased() throws Exception {
        // Signed in at the app's start.
        ProfileTabTest.signIn(AppStartTest.startApp());
        BackupRestoreActivity backups = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        await(() -> answer() != null);
        assertEquals(app.getString(R.string.message_billing_service_error), latestMessage());
        ((MaterialDialog) answer()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(backups.isFinishing());
        assertFalse(backups.findViewById(R.id.btn_backup).isEnabled());

        paid(() -> prefs.setBackupsUpgradeToken("token-set-by-the-test"));
        BackupRestoreActivity paid = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        await(() -> paid.findViewById(R.id.btn_backup).isEnabled());
        assertEquals("Never backed up", ((TextView) paid.findViewById(R.id.tv_last_backup)).getText().toString());
        assertFalse(paid.isFinishing());
    }
}
