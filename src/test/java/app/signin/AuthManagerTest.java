/*
 * Drives AuthManager's sign-in and sign-out under Robolectric. A real activity starts the sign-in
 * screen for a result, ProfileTabTest.signInForm fills that screen, and its result goes back to
 * AuthManager.onResult. Events are captured by the Recorder on a private bus, and main-looper work
 * is flushed after each step so that its effects are visible. One test checks that the guest row
 * is upgraded in place. The other checks that settings pushed to
 * FirebaseStorageUserBackendRepository return after the local user and preferences are wiped.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.dorrotro.workouttracker.AppStartTest.into;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.preference.PreferenceManager;

import com.dorrotro.workouttracker.AppLauncher;
import com.dorrotro.workouttracker.activities.ProfileTabTest;
import com.dorrotro.workouttracker.backend.impl.FirebaseStorageUserBackendRepository;
import com.dorrotro.workouttracker.services.BillingManagerTest;
import com.firebase.ui.auth.KickoffActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.dao.UserDaoImpl;
import app.database.WorkoutDatabase;
import app.db.model.User;
import app.db.model.WeightUnit;
import app.events.impl.EventBusImpl;
import prefs.SharedPrefHelper;
import repository.Connection;

/** Sign-in and sign-out through AuthManager, the stand-in sign-in screen and the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    private Application app;
    private SharedPrefHelper prefs;
    private UserDaoImpl userDao;
    private FirebaseStorageUserBackendRepository backend;
    private AuthManager auth;
    private final BillingManagerTest.Recorder recorder = new BillingManagerTest.Recorder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppLauncher.contextLauncher.init(app);
        prefs = new SharedPrefHelper(app);
        userDao = new UserDaoImpl(new WorkoutDatabase(app));
        backend = new FirebaseStorageUserBackendRepository(prefs);
        EventBusImpl bus = new EventBusImpl();
        bus.register(recorder);
        // The null argument is a collaborator these tests do not supply; the rest share one
        // SharedPrefHelper, so settings written by the test and by AuthManager meet in the same
        // preferences.
        auth = new AuthManager(app, bus, prefs, userDao, null, backend);
    }

    /** Prompts as the sign-in screen does, fills the stand-in sign-in screen and hands its result back. */
    private void signIn(String email, String name) {
        // A bare activity is enough to host startActivityForResult, and its shadow records the
        // intent and request code that onResult needs back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        auth.prompt(host, false);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        KickoffActivity screen = ProfileTabTest.signInForm(started.intent, email, name);
        // The request code from the started intent is passed back unchanged, together with the
        // result code and data that the filled screen set.
        auth.onResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private void signOut() {
        // The signOut result is collected but never checked; idling the main looper runs the work
        // it posted.
        auth.signOut(into(new AtomicReference<>()));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signInUpgradesTheGuestAndPassesTheGate() {
        // The session before sign-in is the guest; matching its row id afterwards, together with
        // the count of one user, shows the same row was reused instead of a second one being
        // created.
        User guest = auth.getSession();
        signIn("ann@example.com", "Ann");

        User user = ((Connection.ConnectionResult) recorder.events.get(0)).session;
        assertEquals(guest.getRowId(), user.getRowId());
        assertEquals(1, userDao.getAll().size());
        User stored = userDao.findById(user.getRowId());
        assertEquals("Ann", stored.getDisplayName());
        assertEquals("ann@example.com", stored.getEmail());
        assertNotNull(stored.getFirestoreUid());
        assertFalse(auth.isGuest(auth.getSession()));
    }

    @Test
    public void settingsPushedToTheBackendComeBackOnANewSignIn() {
        signIn("ann@example.com", "Ann");
        User user = auth.getSession();
        // Three settings keyed by the user's row id are written and then pushed to the backend
        // with putUser before signing out.
        prefs.setFeedUrl(user.getRowId(), "http://localhost:8080/feed.xml");
        prefs.setFeedHourOfDay(user.getRowId(), "6");
        prefs.setWeightUnits(user.getRowId(), WeightUnit.KG);
        backend.putUser(user, into(new AtomicReference<>()));
        signOut();
        // A new install: the local user and settings are gone, the backend keeps its users.
        userDao.delete(user.getRowId());
        // commit() clears synchronously, so the next sign-in finds no local settings at all.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();

        signIn("ann@example.com", "Ann");
        // The settings are looked up by the row id after the new sign-in, and they can only be
        // there if sign-in pulled them from the backend.
        long rowId = auth.getSession().getRowId();
        assertEquals("http://localhost:8080/feed.xml", prefs.getFeedUrl(rowId));
        assertEquals("6", prefs.getFeedNotificationHourOfDay(rowId));
        assertEquals(WeightUnit.KG, prefs.getWeightUnits(rowId));
    }
}
