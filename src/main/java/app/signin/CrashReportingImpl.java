/*
 * Turns Firebase Crashlytics collection on or off by inverting the disabled flag into the enabled
 * setting.
 */
package app.signin;

import repository.CrashReporting;

public class CrashReportingImpl implements CrashReporting {
    @Override
    public void setDisabled(final boolean flag) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!flag);
    }
}
