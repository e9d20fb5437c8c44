/*
 * Drives the generate-WOD screen end to end under Robolectric, starting from a workout editor that
 * setup opens. Helpers start the screen from the editor's speed-dial item and build it by hand
 * from the recorded start intent. They switch tabs with forced layout passes so the pager settles,
 * move range sliders by firing their touch listeners, and press generate until a start of
 * PurchaseActivity is seen. The editor and the stored generate request are shared across calls:
 * openGenerate must run before a result is handed back, because receiveResult matches on that
 * intent. Purchase state comes from the test Play Store and a stored preference token.
 */
package com.dorrotro.workouttracker.generatewod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.chip;
import static com.dorrotro.workouttracker.AppStartTest.rows;
import static com.dorrotro.workouttracker.AppStartTest.texts;
import static com.dorrotro.workouttracker.activities.PurchaseGatesTest.latestMessage;
import static com.dorrotro.workouttracker.activities.PurchaseGatesTest.purchase;
import static com.dorrotro.workouttracker.activities.PurchaseGatesTest.signIn;
import static com.dorrotro.workouttracker.activities.PurchaseGatesTest.started;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.activities.PurchaseActivity;
import com.dorrotro.workouttracker.activities.PurchaseGatesTest;
import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity;
import com.dorrotro.workouttracker.services.TestPlayStore;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.WorkoutDatabase;
import app.db.model.Invoice;
import app.db.model.Wod;
import prefs.SharedPrefHelper;

/**
 * The generate-WOD screen as the workout editor's "generate" item opens it: a guest signs in first,
 * then the settings of the three tabs, the available count, generate, the splash and the purchase
 * gate (PurchaseActivity for generate_wods_upgrade).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GenerateWodActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WorkoutAddOrEditActivity editor;
    /**
     * Intent the editor used to start the screen, reset by each openGenerate call and kept so the
     * screen's result can be delivered back to the editor against that same request.
     */
    private Intent generateRequest;

    /** Opens the workout editor from the Workouts tab, as a new workout; its WOD chooser is closed. */
    @Before
    public void openEditor() {
        editor = PurchaseGatesTest.openEditor(R.id.action_fab_add_existing_wod);
        // Dismissed so the chooser is not the latest dialog when later steps look up the sign-in
        // prompt or a picker list.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Picks the named row in the latest dialog's list. */
    private static void choose(int listId, String name) {
        // Rows are matched on their trimmed text, and the first exact match is clicked, so a
        // repeated name resolves to the earliest row.
        for (View row : rows(ShadowDialog.getLatestDialog().findViewById(listId))) {
            if (texts(row).trim().equals(name)) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no row carries the name, instead of going on with nothing picked.
        throw new AssertionError("no row " + name);
    }

    /** Selects the tab and lets the pager settle on its page; returns the pager. */
    private static View tab(GenerateWodActivity screen, int position) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(position).select();
        View root = screen.getWindow().getDecorView();
        // Thirty 16 ms looper steps, 480 ms in all, each followed by a measure and layout at
        // 720x1280, which is the configured w360dp-h640dp at xhdpi's factor of 2; this gives the
        // pager time and a real size so the selected page is attached.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
        }
        // The pager is returned rather than one page, so later lookups search the attached pages
        // and a repeated view id resolves to the first match.
        return screen.findViewById(R.id.viewPager);
    }

    /** Drags the range slider to from..to and lets go. */
    @SuppressWarnings("unchecked")
    private static void slide(View page, int sliderId, float from, float to) throws Exception {
        // The given id names a wrapper view; the RangeSlider itself sits inside it under
        // rangeSlider.
        RangeSlider slider = page.findViewById(sliderId).findViewById(R.id.rangeSlider);
        slider.setValues(from, to);
        // setValues only moves the thumbs. Calling onStopTrackingTouch on every registered touch
        // listener reproduces the end of a drag, and the listener list is a private field of
        // RangeSlider's superclass, hence getSuperclass and setAccessible.
        Field listeners = RangeSlider.class.getSuperclass().getDeclaredField("touchListeners");
        listeners.setAccessible(true);
        for (Object listener : (List<Object>) listeners.get(slider)) {
            ((RangeSlider.OnSliderTouchListener) listener).onStopTrackingTouch(slider);
        }
    }

    /**
     * Whole counter text, compared exactly by callers, e.g. "52 of 114 exercises available".
     */
    private static String count(GenerateWodActivity screen) {
        return ((TextView) screen.findViewById(R.id.exercisesAvailableCount)).getText().toString();
    }

    /** The editor's "generate" item; the screen it starts, with its tabs loaded. */
    private GenerateWodActivity openGenerate() throws InterruptedException {
        ((SpeedDialView) editor.findViewById(R.id.addWodSpeedDialView)).open();
        ((FabWithLabelView) editor.findViewById(R.id.action_fab_generate_random_wod)).getFab().performClick();
        // The started activity is not launched by Robolectric, so its intent is taken from the
        // editor's recorded starts and the screen is built from it; setup runs create, start and
        // resume.
        generateRequest = started(editor, GenerateWodActivity.class).intent;
        GenerateWodActivity screen = Robolectric.buildActivity(GenerateWodActivity.class, generateRequest).setup().get();
        ShadowLooper.idleMainLooper();
        // Returns only once main_container is visible.
        await(() -> screen.findViewById(R.id.main_container).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** A guest is asked to sign in and signs in; the screen stays. */
    private GenerateWodActivity openGenerateAsGuest() throws InterruptedException {
        GenerateWodActivity screen = openGenerate();
        // The sign-in prompt must be the latest dialog right after a guest opens the screen.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStartTest.visibleTexts(ask.getWindow().getDecorView()).contains(app.getString(R.string.dialog_message_generate_wod_signin_required)));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        signIn(screen);
        // After the sign-in round trip the screen must still be open, not finishing.
        assertFalse(screen.isFinishing());
        return screen;
    }

    /** Generate, the splash to its end; the purchase screen is started. */
    private void generate(GenerateWodActivity screen) throws InterruptedException {
        // Generate starts a splash. Each poll advances the main looper by 100 ms and drains the
        // started-activity queue, and it succeeds once an intent's component names
        // PurchaseActivity; intents drained before that one are dropped.
        screen.findViewById(R.id.generateWodFloatingActionButton).performClick();
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (String.valueOf(next.getComponent()).contains(PurchaseActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Number of WODs in the editor's current workout, the visible sign of whether a generated WOD
     * was accepted.
     */
    private int wodsInWorkout() {
        return editor.getWorkoutService().getCurrentWorkout().getWods().size();
    }

    @Test
    public void generatesWithinTheSettingsAndAddsTheWodOnlyWhenPurchased() throws Exception {
        GenerateWodActivity screen = openGenerateAsGuest();

        // Equipment: Barbell and Box; 52 of the 114 seeded exercises use one of them or need none.
        View pager = tab(screen, 2);
        // Barbell alone gives 48; adding Box raises the count to 52, so Box adds 4 exercises not
        // already covered.
        chip(pager, "Barbell").setChecked(true);
        await(() -> count(screen).equals("48 of 114 exercises available"));
        chip(pager, "Box").setChecked(true);
        await(() -> count(screen).equals("52 of 114 exercises available"));
        // The counter is hidden while the equipment tab is selected and shows again on tab 0.
        assertFalse(screen.findViewById(R.id.exercisesAvailableCount).isShown());

        // Filters, where the count shows: 10 to 15 minutes, AMRAP only.
        pager = tab(screen, 0);
        assertTrue(screen.findViewById(R.id.exercisesAvailableCount).isShown());
        slide(pager, R.id.timeLabeledMinMaxSlider, 10, 15);
        // The add icon of the measure chip group opens a picker whose list is recyclerView; the
        // picked AMRAP must then show as a chip somewhere in the pager.
        pager.findViewById(R.id.measureKeyValueDataChipGroup).findViewById(R.id.addImageView).performClick();
        choose(R.id.recyclerView, "AMRAP");
        await(() -> chip(screen.findViewById(R.id.viewPager), "AMRAP") != null);

        // Not purchased: the screen says so, nothing is added.
        generate(screen);
        // No test store is installed yet in this test, so the purchase step must report false and
        // the screen shows its purchase message.
        assertFalse(purchase(screen, "generate_wods_upgrade"));
        assertEquals(app.getString(R.string.dialog_message_purchase_generate_wods_upgrade), latestMessage());
        assertFalse(screen.isFinishing());
        assertEquals(0, wodsInWorkout());
        screen.onBackPressed();

        // Reopened (signed in: not asked again), the settings are back.
        Object lastDialog = ShadowDialog.getLatestDialog();
        GenerateWodActivity again = openGenerate();
        assertNotSame(screen, again);
        assertSame(lastDialog, ShadowDialog.getLatestDialog());
        pager = tab(again, 0);
        // The slider's text must still carry the stored range, checked as the substring "10 15".
        assertTrue(texts(pager.findViewById(R.id.timeLabeledMinMaxSlider)).contains("10 15"));
        assertNotNull(chip(pager, "AMRAP"));
        pager = tab(again, 2);
        // Rower stays unchecked, so only the two chosen chips came back.
        assertTrue(chip(pager, "Barbell").isChecked() && chip(pager, "Box").isChecked() && !chip(pager, "Rower").isChecked());
        await(() -> count(again).equals("52 of 114 exercises available"));

        // Purchased (set paid by the test): the WOD lands in the workout.
        TestPlayStore.install();
        // With the test store installed and the upgrade token stored, this generate counts as
        // purchased.
        new SharedPrefHelper(app).setGenerateWodsUpgradeToken("token-set-by-the-test");
        generate(again);
        assertTrue(purchase(again, "generate_wods_upgrade"));
        assertTrue(again.isFinishing());
        // The finished screen's result is not routed by Robolectric, so it is delivered to the
        // editor by hand against the original request intent.
        shadowOf(editor).receiveResult(generateRequest, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals(1, wodsInWorkout());
        Wod wod = editor.getWorkoutService().getCurrentWorkout().getWods().get(0);
        assertEquals(3L, wod.getMovementId());
        // The quantity must fall in the 10 to 15 range set on the time slider.
        assertTrue(wod.getQuantity() >= 10 && wod.getQuantity() <= 15);
        assertTrue(wod.getExercises().size() >= 2 && wod.getExercises().size() <= 10);
        // Collects the row ids of exercises that need no equipment or are linked to equipment ids
        // 3 or 5; every generated exercise must be among them. The cursor is closed by
        // try-with-resources.
        try (Cursor usable = new WorkoutDatabase(app).rawQuery("select db_row_id from exercise where requires_no_equipment = 1 or db_row_id in "
                + "(select exercise_id from equipment_exercise where equipment_id in (3, 5))", null)) {
            List<Long> ids = new ArrayList<>();
            while (usable.moveToNext()) {
                ids.add(usable.getLong(0));
            }
            for (Invoice exercise : wod.getExercises()) {
                assertTrue(String.valueOf(exercise.getExerciseId()), ids.contains(exercise.getExerciseId()));
            }
            // The distinct-id count equals the list size, so no exercise appears twice.
            assertEquals(wod.getExercises().size(), wod.getExercises().stream().map(Invoice::getExerciseId).distinct().count());
        }
    }

    @Test
    public void withNoExerciseEligibleTheGeneratedWodSaysSo() throws Exception {
        GenerateWodActivity screen = openGenerateAsGuest();
        View pager = tab(screen, 1);
        // Burpee is opted in, then the same exercise is excluded, which leaves nothing eligible
        // and drives the count to "0 of …".
        pager.findViewById(R.id.exerciseLabeledEditableChipGroup).findViewById(R.id.addImageView).performClick();
        choose(R.id.wodExercisesRecyclerView, "Burpee");
        await(() -> chip(screen.findViewById(R.id.viewPager), "Burpee") != null);
        pager.findViewById(R.id.exerciseExcludeLabeledEditableChipGroup).findViewById(R.id.addImageView).performClick();
        choose(R.id.wodExercisesRecyclerView, "Burpee");
        await(() -> count(screen).startsWith("0 of "));

        // The store is there, the product is not bought: the upsell shows the generated WOD, then the
        // screen's message; nothing is added.
        TestPlayStore.install();
        generate(screen);
        assertFalse(purchase(screen, "generate_wods_upgrade"));
        assertEquals(app.getString(R.string.dialog_message_purchase_generate_wods_upgrade), latestMessage());
        String upsell = "";
        // Keeps the text of the last AlertDialog among all dialogs shown; the next assertion
        // prints that text on failure.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            upsell = dialog instanceof AlertDialog ? texts(dialog.getWindow().getDecorView()) : upsell;
        }
        // With no eligible exercise, the generated WOD is still shown, with the "<no exercises
        // yet>" placeholder in place of its exercises.
        assertTrue(upsell, upsell.contains(app.getString(R.string.dialog_title_wod_generated)) && upsell.contains("<no exercises yet>"));
        assertEquals(0, wodsInWorkout());
    }
}
