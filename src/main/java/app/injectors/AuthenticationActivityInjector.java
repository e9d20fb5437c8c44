/*
 * Static setters that store an EventBus and a Connection into an AuthenticationActivity; each call
 * overwrites one field.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.AuthenticationActivity;

import repository.Connection;

import events.EventBus;

public final class AuthenticationActivityInjector {
    public static void injectEventBus(AuthenticationActivity authenticationActivity, EventBus eventBus) {
        authenticationActivity.eventBus = eventBus;
    }

    /**
     * The Connection is stored in the field named userService.
     */
    public static void injectUserService(AuthenticationActivity authenticationActivity, Connection connection) {
        authenticationActivity.userService = connection;
    }
}
