package app.signin;

import app.util.CollectionUtils;
import app.util.StringUtils;
import app.database.Dao;
import app.database.WorkoutSchema;
import app.calc.UserMapper;
import events.EventBus;
import prefs.SharedPrefHelper;
import repository.Connection;
import repository.DataStore;
import app.db.model.ExerciseResult;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.UserWeight;
import app.db.model.WeightUnit;
import app.db.model.WodResult;
import app.db.model.WodResult2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.backend.UserBackendInfo;
import com.dorrotro.workouttracker.backend.UserBackendRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Links the sign-in session to the local user table and reports every sign-in, sync and sign-out
 * outcome on the event bus. ConnectionError codes used here: 1 sign-in or backend failure, 2
 * cancelled, 3 no network, 4 sign-out, 5 sync from prompt.
 */
public class AuthManager implements Connection {
    private final Context context;
    private final EventBus eventBus;
    private final SharedPrefHelper prefs;
    private final Dao<User> userDao;
    private final DataStore dataSource;
    private final UserBackendRepository backend;
    private final List<AuthUI.IdpConfig> authProviders;
    private final String privacyPolicyUrl = "https://vendor.example/workout_tracker_privacy_policy.html";
    private final String termsUrl = "https://vendor.example/workout_tracker_terms_and_conditions.html";

    public AuthManager(final Context context,
                       final EventBus eventBus,
                       final SharedPrefHelper prefs,
                       final Dao<User> userDao,
                       final DataStore dataSource,
                       final UserBackendRepository backend) {
        this.context = context;
        this.eventBus = eventBus;
        this.prefs = prefs;
        this.userDao = userDao;
        this.dataSource = dataSource;
        this.backend = backend;

        // Built once and handed unchanged to every sign-in intent in prompt; Arrays.asList gives a
        // fixed-size list.
        this.authProviders = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build());
    }

    /**
     * Only a guest row is found through the stored id; a row with a uid counts as no user here.
     */
    private User findStoredGuest() {
        final Long id = prefs.getCurrentUserId();
        if (id != null) {
            final User user = userDao.findById(id);
            if (isGuest(user)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Not a pure getter: it may insert a guest row and store its id, or insert or update the
     * signed-in user's row. With no session and no stored guest, a guest is created only when no
     * stored row has a uid; once someone has signed in here, this returns null.
     */
    private User getCurrentUser() {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        User localUser = findStoredGuest();
        if (firebaseUser == null) {
            if (localUser == null) {
                if (!hasSignedInUsers()) { //create Guest user if no stored user has signed in
                    localUser = createGuestUser();
                    // The row id from insert goes onto the entity and into prefs so that later
                    // calls find this row through findStoredGuest.
                    localUser.setRowId(userDao.insert(localUser));

                    prefs.setCurrentUserId(localUser.getRowId());
                } else { //someone has signed in here - so not yet a guest only user
                    localUser = null;
                }
            }
        } else {
            final User fbUser = UserMapper.fromFirebaseUser(firebaseUser);
            // Lookup and write are one transaction; the finally block ends it even when a step
            // throws, so the update is only committed after setTransactionSuccessful.
            userDao.beginTransaction();
            try {
                // A row already holding the session's uid wins over the stored current user, and
                // only the first match is used. With neither, the mapped session user is inserted
                // as a new row.
                User user = localUser;
                List<User> users = userDao.findWhere(WorkoutSchema.userUid + "= \"" + firebaseUser.getUid() + "\"");
                if (users.size() > 0) {
                    user = users.get(0);
                }

                User userRecord;
                if (user != null) {
                    // The existing row is updated in place and keeps its row id, so per-user prefs
                    // keyed by that id still apply.
                    UserMapper.copyUserFields(user, fbUser);
                    userDao.update(user);
                    userRecord = user;
                } else {
                    fbUser.setRowId(userDao.insert(fbUser));
                    userRecord = fbUser;
                }
                userDao.setTransactionSuccessful();
                localUser = userRecord;
            } finally {
                userDao.endTransaction();
            }
        }

        return localUser;
    }

    /**
     * With a null response, a result other than OK counts as a cancellation. Error code 1 from the
     * response is reported as no network, and any other code is reported as code 1 with its
     * message.
     */
    private void handleSignInResponse(final int resultCode, final Intent extras) {
        Timber.d("handleSignInResponse %d", resultCode);

        final IdpResponse response = IdpResponse.fromResultIntent(extras);

        if (resultCode == Activity.RESULT_OK) {
            final User user = getCurrentUser();
            if (user != null) {
                updateBackendUser(user, new ResultCallback<UserBackendInfo>() {
                    @Override
                    public void onResult(final UserBackendInfo backendInfo) {
                        // A null backendInfo means the user already had a firestore uid (see
                        // updateBackendUser), so there is nothing to save and only the success
                        // event is posted.
                        if (backendInfo != null) {
                            user.setFirestoreUid(backendInfo.getUid());
                            userDao.beginTransaction();
                            try {
                                userDao.update(user);
                                userDao.setTransactionSuccessful();
                            } finally {
                                userDao.endTransaction();
                            }
                        }

                        Timber.d("post.AuthenticateSuccessEvent");
                        eventBus.post(new ConnectionResult(user, true));
                    }

                    @Override
                    public void onError(final Throwable t) {
                        final String message = "Failed to save user to backend: %s";
                        final Throwable exception = new Exception(String.format(message, t.getMessage()));
                        Timber.d("post.AuthenticateServiceErrorEvent: %s", exception.getMessage());
                        eventBus.post(new ConnectionError(1, exception.getMessage()));
                    }
                });
            } else {
                final Throwable exception = new Exception("No user following successful signin activity");
                Timber.d("post.AuthenticateServiceErrorEvent: %s", exception.getMessage());
                this.eventBus.post(new ConnectionError(1, exception.getMessage()));
            }
        } else {
            if (response == null) {
                final Throwable exception = new Exception("Signin cancelled");
                Timber.d("post.AuthenticateServiceErrorEvent: %s", exception.getMessage());
                this.eventBus.post(new ConnectionError(2, exception.getMessage()));
                return;
            }

            if (response.getError().getErrorCode() == ErrorCodes.NO_NETWORK) {
                final Throwable exception = new Exception("No network");
                Timber.d("post.AuthenticateServiceErrorEvent: %s", exception.getMessage());
                this.eventBus.post(new ConnectionError(3, exception.getMessage()));
                return;
            }

            final String message = String.format("%d - %s", response.getError().getErrorCode(), response.getError().getMessage());
            final Throwable exception = new Exception(message);
            Timber.d("post.AuthenticateServiceErrorEvent: %s", exception.getMessage());
            this.eventBus.post(new ConnectionError(1, exception.getMessage()));
        }
    }

    private User createGuestUser() {
        return new User(0, null, "Guest", "Guest account", null, null, null, null);
    }

    /**
     * True when a stored row has a uid. An empty user table gives false, which lets
     * getCurrentUser create a guest.
     */
    private boolean hasSignedInUsers() {
        return null != CollectionUtils.findFirst(userDao.getAll(), new CollectionUtils.Predicate<User>() {
            @Override
            public boolean test(final User element, final int index) {
                return !isGuest(element);
            }
        });
    }

    /**
     * Same backend sync as the sign-in path, but failures are posted with code 5 and showPrompt is
     * passed through to the result.
     */
    private void syncUser(final User user, final boolean showPrompt) {
        updateBackendUser(user, new ResultCallback<UserBackendInfo>() {
            @Override
            public void onResult(final UserBackendInfo backendInfo) {
                user.setFirestoreUid(backendInfo.getUid());

                userDao.beginTransaction();
                try {
                    userDao.update(user);
                    userDao.setTransactionSuccessful();
                } finally {
                    userDao.endTransaction();
                }

                eventBus.post(new ConnectionResult(user, showPrompt));
            }

            @Override
            public void onError(final Throwable t) {
                final String message = "Failed to save user to backend: %s";
                final Throwable exception = new Exception(String.format(message, t.getMessage()));
                eventBus.post(new ConnectionError(5, exception.getMessage()));
            }
        });
    }

    /**
     * The backend is contacted only while the user has no firestore uid. An unknown user is posted
     * and the post's result goes straight to callback. A known user's feed URL, feed hour and
     * weight units are first copied into prefs keyed by the local row id. A user who already has a
     * uid gets onResult(null) at once, so callbacks must accept null.
     */
    private void updateBackendUser(final User user, final ResultCallback<UserBackendInfo> callback) {
        if (user.getFirestoreUid() == null) {
            this.backend.getUser(user.getUid(), new ResultCallback<UserBackendInfo>() {
                @Override
                public void onResult(final UserBackendInfo backendInfo) {
                    if (backendInfo == null) {
                        backend.postUser(user, callback);
                    } else {
                        prefs.setFeedUrl(user.getRowId(), backendInfo.getUserBackend().getSettingsFeedUrl());
                        prefs.setFeedHourOfDay(user.getRowId(), backendInfo.getUserBackend().getSettingsFeedHourOfDay());
                        prefs.setWeightUnits(user.getRowId(), WeightUnit.Companion.fromAbbreviation(backendInfo.getUserBackend().getSettingsWeightUnits()));
                        callback.onResult(backendInfo);
                    }
                }

                @Override
                public void onError(final Throwable t) {
                    callback.onError(t);
                }
            });
        } else {
            Timber.d("updateUserBackend complete user already set");
            callback.onResult(null);
        }
    }

    /**
     * Has the same side effects as getCurrentUser and may write rows.
     */
    @Override
    public User getSession() {
        return getCurrentUser();
    }

    @Override
    public UserWeight getState() {
        final User user = getCurrentUser();
        if (user == null) {
            return null;
        }
        return new UserWeight(user, prefs.getWeightUnits(user.getRowId()));
    }

    /**
     * Returns the current user's local row id, or null when there is no user.
     */
    @Override
    public Long getUserId() {
        final User user = getSession();
        return user == null ? null : user.getRowId();
    }

    /**
     * Both listeners are attached. A failed task is reported by onFailure; onComplete reports an
     * unsuccessful task only when it carries no exception, so each outcome is reported once.
     */
    @Override
    public void signOut(final ResultCallback<Boolean> callback) {
        AuthUI.getInstance().signOut(this.context).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(final Task<Void> task) {
                if (task.isSuccessful()) {
                    eventBus.post(new ConnectionAck());
                    callback.onResult(Boolean.TRUE);
                } else if (task.getException() == null) {
                    eventBus.post(new ConnectionError(4,"signout task unsuccessful"));
                    callback.onError(null);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception error) {
                eventBus.post(new ConnectionError(4, error.getMessage()));
                callback.onError(error);
            }
        });
    }

    @Override
    public void onResult(final int requestCode, final int resultCode, final Intent data) {
        Timber.d("onSignInActivityResult %d %d", requestCode, resultCode);
        // 4455 must match the request code used in prompt.
        if (requestCode == 4455) {
            handleSignInResponse(resultCode, data);
        }
    }

    /**
     * True for a guest: a user whose uid has no text, who is asked to sign in at the gates that
     * call this. False for a signed-in user and for null.
     */
    @Override
    public boolean isGuest(final User user) {
        return user != null && StringUtils.isBlank(user.getUid());
    }

    /**
     * Merges both result sources into WodResult using the user's weight units, then sorts them
     * with WodResult.COMPARATOR.
     */
    @Override
    public List<WodResult> listEvents() {
        final UserWeight settings = getState();
        if (settings == null) {
            return new ArrayList<>();
        }
        final User user = settings.getUser();

        final List<WodResult> resultList = CollectionUtils.mapList(dataSource.listLinksFor(user), new CollectionUtils.Mapper<ExerciseResult, WodResult>() {
            @Override
            public WodResult map(final ExerciseResult element) {
                return new WodResult(settings.getWeightUnits(), element, null);
            }
        });
        resultList.addAll(CollectionUtils.mapList(dataSource.listLinks(user), new CollectionUtils.Mapper<WodResult2, WodResult>() {
            @Override
            public WodResult map(final WodResult2 element) {
                return new WodResult(settings.getWeightUnits(), element);
            }
        }));
        Collections.sort(resultList, WodResult.COMPARATOR);

        return resultList;
    }

    /**
     * Posts a result for an existing local user when forceShow is set or the user is signed in
     * (syncing it with the backend first if needed); otherwise starts the sign-in activity.
     */
    @Override
    public void prompt(final Activity activity, final boolean forceShow) {
        final User user = getCurrentUser();
        // Same as user != null && (forceShow || !isGuest(user)).
        if (user != null ? forceShow ? true : !isGuest(user) : false) {
            // A guest or a user with a firestore uid is reported directly; a signed-in user without
            // one is synced with the backend before the result is posted.
            if (isGuest(user) || user.getFirestoreUid() != null) {
                eventBus.post(new ConnectionResult(user, false));
            } else {
                syncUser(user, false);
            }
        } else {
            // The result comes back through onResult with request code 4455.
            activity.startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setTheme(R.style.AppTheme)
                    .setLogo(R.mipmap.ic_launcher)
                    .setAvailableProviders(authProviders)
                    .setIsSmartLockEnabled(false, true)
                    .setTosAndPrivacyPolicyUrls(termsUrl, privacyPolicyUrl).build(), 4455);
        }
    }
}
