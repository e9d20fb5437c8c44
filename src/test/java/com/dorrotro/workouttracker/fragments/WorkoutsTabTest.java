package com.dorrotro.workouttracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.chip;
import static com.dorrotro.workouttracker.AppStartTest.rows;
import static com.dorrotro.workouttracker.AppStartTest.tap;
import static com.dorrotro.workouttracker.AppStartTest.texts;
import static com.dorrotro.workouttracker.activities.PurchaseGatesTest.chooseWod;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.activities.RootBottomNavActivity;
import com.dorrotro.workouttracker.activities.WodAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WorkoutViewActivity;
import com.google.android.material.chip.Chip;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.woxthebox.draglistview.DragListView;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.decorators.WorkoutDaysDecorator;
import app.util.DateUtil;
import prefs.SharedPrefHelper;
import calendar.CalendarFragment;
import calendar.WorkoutListAdapter;

/**
 * The Workouts tab from the root screen: a workout with two WODs is added and saved, shows in the
 * list and on the calendar, opens in the view screen, is cloned and the copy edited, the filter and
 * the search narrow the list, one is deleted from both views, and a WOD with nothing in it is
 * refused on save. Needs the app's component (injected screens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkoutsTabTest {

    private ActivityController<RootBottomNavActivity> root;
    private WorkoutListFragment tab;
    private final List<ActivityController<WorkoutAddOrEditActivity>> editors = new ArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        start();
    }

    /** Opens the root screen (a launch), on the Workouts tab. */
    private void start() throws InterruptedException {
        root = Robolectric.buildActivity(RootBottomNavActivity.class).setup();
        ShadowLooper.idleMainLooper();
        tab = (WorkoutListFragment) root.get().getSupportFragmentManager().findFragmentById(R.id.main_bottom_nav_container);
        await(() -> tab.isResumed());
    }

    /**
     * Closes the root screen and opens it again; returns the number of dialogs that it opened and
     * that stay open (the loading dialog closes again).
     */
    private int relaunch() throws InterruptedException {
        root.pause().stop().destroy();
        int before = ShadowDialog.getShownDialogs().size();
        start();
        settle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int open = 0;
        for (Dialog dialog : shown.subList(before, shown.size())) {
            open += dialog.isShowing() ? 1 : 0;
        }
        return open;
    }

    /** Lets the tab's load (on a worker thread) finish: the progress dialog it shows is closed. */
    private static void settle() {
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing()
                && dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getProgressBar() != null));
    }

    private static Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View rowWith(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private <T extends Fragment> T child(Class<T> type) {
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView listRows() {
        return child(WorkoutListAdapter.class).requireView().findViewById(R.id.workout_list);
    }

    private RecyclerView calendarRows() {
        return child(CalendarFragment.class).requireView().findViewById(R.id.workout_list);
    }

    /**
     * Leaves the tab for another screen and comes back, as the user does; the tab reloads. The
     * editors that finished are destroyed by then, as Android does (they leave the event bus).
     */
    private void backToTab(int workouts) throws InterruptedException {
        for (ActivityController<WorkoutAddOrEditActivity> editor : editors) {
            if (editor.get().isFinishing() && !editor.get().isDestroyed()) {
                editor.pause().stop().destroy();
            }
        }
        root.pause().stop().restart().resume();
        settle();
        await(() -> listRows().getAdapter().getItemCount() == workouts);
    }

    private WorkoutAddOrEditActivity openEditor() {
        ActivityController<WorkoutAddOrEditActivity> editor = Robolectric.buildActivity(WorkoutAddOrEditActivity.class, nextStarted()).setup();
        editors.add(editor);
        ShadowLooper.idleMainLooper();
        return editor.get();
    }

    private static RecyclerView wodRows(WorkoutAddOrEditActivity editor) {
        return ((DragListView) editor.findViewById(R.id.workout_wod_list_recyclerview)).getRecyclerView();
    }

    private static void save(WorkoutAddOrEditActivity editor) {
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals(editor.getString(R.string.toast_save_workout), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    private void speedDial(int action) {
        ((SpeedDialView) tab.requireView().findViewById(R.id.addWorkoutSpeedDialView)).open();
        ((FabWithLabelView) tab.requireView().findViewById(action)).getFab().performClick();
    }

    @SuppressWarnings("unchecked")
    private List<DayViewDecorator> decorators() throws Exception {
        Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        return (List<DayViewDecorator>) field.get(child(CalendarFragment.class).requireView().findViewById(R.id.calendar_view));
    }

    /** Taps the editor's date field, then a day of the month shown, then Done. */
    private static void pickDay(WorkoutAddOrEditActivity editor, int day) {
        View done = openPicker(editor, R.id.edt_workout_date);
        View month = ((ViewGroup) ((ViewGroup) done.getRootView().findViewById(R.id.animator)).getChildAt(0)).getChildAt(0);
        Rect cell = new Rect();
        month.getAccessibilityNodeProvider().createAccessibilityNodeInfo(day).getBoundsInParent(cell);
        tap(month, cell.centerX(), cell.centerY());
        done.performClick();
    }

    /** Taps the editor's time field, then 12 on the clock for the hour and again for the minutes, PM, then Done. */
    private static void pickNoon(WorkoutAddOrEditActivity editor) {
        View done = openPicker(editor, R.id.edt_workout_time);
        View clock = done.getRootView().findViewById(R.id.time_picker);
        // The clock places its numbers when it is drawn, and takes taps only after that.
        clock.draw(new Canvas(Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int hourThenMinutes = 0; hourThenMinutes < 2; hourThenMinutes++) {
            tap(clock, clock.getWidth() / 2f + 1, clock.getHeight() * 0.17f);
        }
        if (!"PM".contentEquals(((TextView) done.getRootView().findViewById(R.id.ampm_label)).getText())) {
            done.getRootView().findViewById(R.id.ampm_hitspace).performClick();
        }
        done.performClick();
    }

    /** Taps a field that opens a picker dialog; returns the dialog's Done button. */
    private static View openPicker(WorkoutAddOrEditActivity editor, int field) {
        editor.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().findViewById(R.id.done_button);
    }

    @Test
    public void addListCalendarViewCloneFilterSearchDeleteAndARefusedSave() throws Exception {
        // The root screen opens on this tab, under its title.
        assertEquals("Workouts", ((Toolbar) root.get().findViewById(R.id.toolbar)).getTitle().toString());
        // Add: an existing WOD from the speed dial, a second one from the editor's button, today at noon.
        speedDial(R.id.action_fab_add_existing_wod);
        WorkoutAddOrEditActivity editor = openEditor();
        assertEquals(editor.getString(R.string.title_activity_workout_add), editor.getTitle().toString());
        chooseWod("Fran");
        editor.findViewById(R.id.btn_add_wod).performClick();
        chooseWod("Murph");
        Calendar today = Calendar.getInstance();
        // Date and time through their pickers: another day of this month first, then today, at noon.
        TextView date = editor.findViewById(R.id.edt_workout_date);
        int otherDay = today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        pickDay(editor, otherDay);
        assertTrue(date.getText().toString(), date.getText().toString().contains(" " + otherDay + ", "));
        pickDay(editor, today.get(Calendar.DAY_OF_MONTH));
        assertTrue(date.getText().toString().contains(" " + today.get(Calendar.DAY_OF_MONTH) + ", "));
        pickNoon(editor);
        assertEquals("12:00 PM", ((TextView) editor.findViewById(R.id.edt_workout_time)).getText().toString());
        assertEquals(2, wodRows(editor).getAdapter().getItemCount());
        save(editor);
        backToTab(1);

        // The list (saved at noon) and the calendar (today's week, today's day marked, the marks replaced on each refresh).
        String row = texts(rowWith(listRows(), "Fran"));
        assertTrue(row, row.contains("Murph") && row.contains("12:00 PM"));
        await(() -> calendarRows().getAdapter().getItemCount() == 1);
        assertTrue(texts(rowWith(calendarRows(), "Fran")).contains("Murph"));
        backToTab(1);
        List<DayViewDecorator> marks = decorators();
        assertEquals(2, marks.size());
        assertTrue(marks.get(0) instanceof WorkoutDaysDecorator);
        assertTrue(marks.get(0).shouldDecorate(CalendarDay.today()));

        // View: both WODs.
        rowWith(listRows(), "Fran").performClick();
        WorkoutViewActivity view = Robolectric.buildActivity(WorkoutViewActivity.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        String shown = texts(view.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Fran") && shown.contains("Murph"));

        // Clone from the view screen, then edit the copy: Murph out, Cindy in.
        shadowOf(view).clickMenuItem(R.id.action_clone);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(view.isFinishing());
        editor = openEditor();
        rowWith(wodRows(editor), "Murph").performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        editor.findViewById(R.id.btn_add_wod).performClick();
        chooseWod("Cindy");
        save(editor);
        backToTab(2);
        assertTrue(texts(rowWith(listRows(), "Cindy")).contains("Copy of Fran"));

        // Filter by type, followed by the list and the calendar at once: only the workout with a
        // Hero WOD (Murph); a type that none has, no rows and no day marked; unchecked, both again.
        shadowOf(root.get()).clickMenuItem(R.id.action_filter);
        Chip hero = chip(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hero");
        hero.setChecked(true);
        await(() -> listRows().getAdapter().getItemCount() == 1);
        assertTrue(texts(rowWith(listRows(), "Fran")).contains("Murph"));
        assertEquals(1, calendarRows().getAdapter().getItemCount());
        hero.setChecked(false);
        Chip open = chip(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open");
        open.setChecked(true);
        await(() -> listRows().getAdapter().getItemCount() == 0);
        assertEquals(0, calendarRows().getAdapter().getItemCount());
        assertFalse(decorators().get(0).shouldDecorate(CalendarDay.today()));
        open.setChecked(false);
        await(() -> listRows().getAdapter().getItemCount() == 2);
        assertEquals(2, calendarRows().getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        // Search by WOD: only the copy has Cindy.
        shadowOf(root.get()).clickMenuItem(R.id.action_search);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        rowWith(choices, "Cindy").performClick();
        await(() -> listRows().getAdapter().getItemCount() == 1);
        assertTrue(texts(rowWith(listRows(), "Cindy")).contains("Copy of"));
        chip(listRows().getRootView(), "Cindy").performCloseIconClick();
        await(() -> listRows().getAdapter().getItemCount() == 2);

        // Delete the copy: gone from the list and from the calendar.
        rowWith(listRows(), "Cindy").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> listRows().getAdapter().getItemCount() == 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_workout_deleted), ShadowToast.getTextOfLatestToast());
        await(() -> calendarRows().getAdapter().getItemCount() == 1);
        assertFalse(texts(rowWith(calendarRows(), "Fran")).contains("Cindy"));

        // A new WOD with nothing in it is refused on save, with the editor's message.
        speedDial(R.id.action_fab_add_custom_wod);
        editor = openEditor();
        Activity wodEditor = Robolectric.buildActivity(WodAddOrEditActivity.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(wodEditor).clickMenuItem(R.id.action_save);
        assertEquals(wodEditor.getString(R.string.toast_save_wod_to_workout_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(wodEditor.isFinishing());
        assertEquals(0, wodRows(editor).getAdapter().getItemCount());
    }

    @Test
    public void whatsNewShowsOnceAndTheRatePromptOffersLaterAndNever() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The tab's first start showed it already: mark it unseen to watch it once more.
        new SharedPrefHelper(app).setSeenWhatsNew(280, false);
        assertEquals(1, relaunch());
        MaterialDialog whatsNew = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_title_whats_new), whatsNew.getTitleView().getText().toString());
        whatsNew.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, relaunch());

        // The fifth launch, six days after the first: the rate prompt; "Later" puts it off.
        SharedPrefHelper prefs = new SharedPrefHelper(app);
        prefs.setLaunchCount(4);
        prefs.setFirstLaunchDate(DateUtil.addDays(DateUtil.nowGmt(), -6));
        assertEquals(1, relaunch());
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.title_rate_me), rate.getTitleView().getText().toString());
        rate.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(0, relaunch());

        // A week and five launches after "Later" it returns; "Never" ends it.
        prefs.setRemindDate(DateUtil.addDays(DateUtil.nowGmt(), -8));
        prefs.setLaunchesSinceRemind(4);
        assertEquals(1, relaunch());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEUTRAL).performClick();
        prefs.setRemindDate(DateUtil.addDays(DateUtil.nowGmt(), -30));
        prefs.setLaunchesSinceRemind(10);
        assertEquals(0, relaunch());
    }

    @Test
    public void editingASavedWorkoutAsksBeforeDiscardingAndCanDeleteIt() throws Exception {
        speedDial(R.id.action_fab_add_existing_wod);
        WorkoutAddOrEditActivity editor = openEditor();
        chooseWod("Fran");
        save(editor);
        backToTab(1);

        rowWith(listRows(), "Fran").performClick();
        WorkoutViewActivity view = Robolectric.buildActivity(WorkoutViewActivity.class, nextStarted()).setup().get();
        shadowOf(view).clickMenuItem(R.id.action_edit);
        editor = openEditor();
        assertEquals(editor.getString(R.string.title_activity_workout_edit), editor.getTitle().toString());
        editor.findViewById(R.id.btn_add_wod).performClick();
        chooseWod("Murph");
        editor.onBackPressed();
        MaterialDialog discard = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.discard_changes), discard.getContentView().getText().toString());
        discard.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(editor.isFinishing());
        view.finish();
        backToTab(1);
        assertFalse(texts(rowWith(listRows(), "Fran")).contains("Murph"));

        rowWith(listRows(), "Fran").performClick();
        view = Robolectric.buildActivity(WorkoutViewActivity.class, nextStarted()).setup().get();
        shadowOf(view).clickMenuItem(R.id.action_edit);
        editor = openEditor();
        shadowOf(editor).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_workout_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        view.finish();
        backToTab(0);
    }
}
