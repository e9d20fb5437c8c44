package com.dorrotro.workouttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dorrotro.workouttracker.activities.AuthenticationActivity;
import com.dorrotro.workouttracker.activities.MainActivity;
import com.dorrotro.workouttracker.activities.ProfileTabTest;
import com.dorrotro.workouttracker.activities.RootBottomNavActivity;
import com.dorrotro.workouttracker.fragments.PersonalRecordsTabFragment;
import com.dorrotro.workouttracker.fragments.WorkoutListFragment;
import com.google.android.material.chip.Chip;

import calendar.FeedViewFragment;
import calendar.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.db.model.ResultCallback;

/**
 * Starts the app the way Android does: Robolectric creates the manifest's application class, then
 * the launcher activity is started, and each activity it starts is followed. The screen reached is
 * printed (activity, title, visible texts) and drawn to target/screen.png. The README's start
 * command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /** Starts the launcher activity and follows started activities; returns the last one shown. */
    public static Activity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent intent = new Intent(launch).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return follow(intent);
    }

    /** Starts the activity of the intent, then each activity started after it, in turn. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        Activity shown = null;
        while (intent != null) {
            if (intent.getComponent() == null) {
                // a system screen, such as the notification permission request
                System.out.println("system screen: " + intent.getAction());
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                ShadowLooper.idleMainLooper();
                System.out.println("started " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
                if (!activity.isFinishing()) {
                    shown = activity;
                }
            } catch (ClassNotFoundException e) {
                System.out.println("not in the build: " + intent.getComponent().getClassName());
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return shown;
    }

    /**
     * JobIntentService keeps, per service, the job scheduler of the app that first queued work for
     * it; each test has an app of its own, so a test that looks at queued jobs forgets them first.
     */
    public static void forgetJobQueues() throws ReflectiveOperationException {
        Field queues = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        queues.setAccessible(true);
        ((Map<?, ?>) queues.get(null)).clear();
    }

    /**
     * Hands the result of the finished activity to the running activity of the caller's type that
     * started it, as Android does, then follows the activities that the caller starts.
     */
    public static Activity returnResult(Activity finished, Class<? extends Activity> callerType) {
        assertTrue(finished.isFinishing());
        for (Activity caller : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (callerType.isInstance(caller) && !caller.isFinishing()) {
                shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                ShadowLooper.idleMainLooper();
                return follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }
        throw new AssertionError("no running " + callerType.getName());
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the visible text views under the view, attached or not, each followed by a space. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps the view at a point, as a finger does: down, then up. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The chip with the text under the view, or null. */
    public static Chip chip(View view, String text) {
        if (view instanceof Chip && text.contentEquals(((Chip) view).getText())) {
            return (Chip) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Chip found = chip(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the list out, 720 by up to 4000 pixels, so that its rows are bound. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** A bound row view for each position of the list. */
    @SuppressWarnings("unchecked")
    public static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** Idles the main looper until the condition holds (at most 10 s); stores, billing and feeds answer on their own threads. */
    public static void await(BooleanSupplier condition) {
        boolean met = false;
        for (int i = 0; i < 1000 && !(met = condition.getAsBoolean()); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(met);
    }

    /** A callback that keeps the result in the reference and fails the test on an error. */
    public static <T> ResultCallback<T> into(AtomicReference<T> value) {
        return new ResultCallback<T>() {
            @Override
            public void onResult(T result) {
                value.set(result);
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        };
    }

    /** Prints the activity, its title and its visible texts, and writes a PNG of its window. */
    public static void printScreen(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("title: " + activity.getTitle());
        for (String text : visibleTexts(root)) {
            System.out.println("text: " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getPath());
    }

    @Test
    public void startsTheApp() throws Exception {
        Activity shown = startApp();
        assertNotNull("no screen was reached", shown);
        printScreen(shown, new File("target/screen.png"));
        assertEquals(AuthenticationActivity.class, shown.getClass());
    }

    /** The Workouts tab is shown; each item of the bottom navigation, tapped, shows its tab. */
    private static void showsTheTabs(Activity root) {
        assertTrue(root instanceof RootBottomNavActivity);
        int[] items = {R.id.workoutsScreen, R.id.feedScreen, R.id.prsScreen, R.id.profileScreen, R.id.workoutsScreen};
        Class<?>[] tabs = {WorkoutListFragment.class, FeedViewFragment.class, PersonalRecordsTabFragment.class, SettingsFragment.class, WorkoutListFragment.class};
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                root.findViewById(items[i]).performClick();
                ShadowLooper.idleMainLooper();
            }
            Fragment tab = ((RootBottomNavActivity) root).getSupportFragmentManager().findFragmentById(R.id.main_bottom_nav_container);
            assertEquals(tabs[i], tab.getClass());
            assertTrue(tab.isResumed());
        }
    }

    @Test
    public void goingOnAsAGuestAndSigningInEachReachTheTabs() {
        Activity auth = startApp();
        auth.findViewById(R.id.button_continue_as_guest).performClick();
        Activity root = returnResult(auth, MainActivity.class);
        showsTheTabs(root);
        root.finish();

        auth = startApp();
        ProfileTabTest.signIn(auth);
        showsTheTabs(returnResult(auth, MainActivity.class));
    }
}
