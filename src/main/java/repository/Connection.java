/*
 * Contract for the user's sign-in connection: showing the prompt, handling the activity result,
 * signing out through a callback, and reading the current session and its data, plus the events
 * that report the outcome.
 */
package repository;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import events.ErrorEvent;
import events.Event;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.UserWeight;
import app.db.model.WodResult;

public interface Connection {

    void prompt(Activity activity, boolean forceShow);

    User getSession();

    void onResult(int requestCode, int resultCode, Intent data);

    void signOut(final ResultCallback<Boolean> callback);

    boolean isGuest(User user);

    UserWeight getState();

    List<WodResult> listEvents();

    Long getUserId();

    class ConnectionResult extends Event {

        /**
         * Both fields are public and mutable, so receivers read them directly.
         */
        public boolean enabled;

        public User session;

        public ConnectionResult (User session, boolean enabled) {
            this.session = session;
            this.enabled = enabled;
        }

    }

    class ConnectionAck extends Event {}

    class ConnectionError extends ErrorEvent {

        public ConnectionError(int code, String message) {
            // The error carries no source object, only the code and message.
            super(null, code, message);
        }

    }

}
