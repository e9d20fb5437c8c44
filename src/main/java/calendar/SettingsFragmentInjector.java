package calendar;

import repository.Connection;

/** Sets the injected fields of SettingsFragment, as the component calls it. */
public final class SettingsFragmentInjector {
    public static void injectAuthService(SettingsFragment instance, Connection value) {
        instance.userService = value;
    }
}
