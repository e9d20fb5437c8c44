package app.signin;

import android.content.Context;

import logging.Logger2;
import repository.AnalyticsService;

/**
 * Stand-in for the analytics service, which is not served here: each event is written to the log
 * through Logger2 and sent nowhere.
 */
public class AuthProviderImpl implements AnalyticsService {
    private final Context context;

    public AuthProviderImpl(Context context, boolean debug) {
        this.context = context;
    }

    @Override
    public void start() {
        Logger2.info("analytics: start for %s", context.getPackageName());
    }

    @Override
    public void logEvent(String category, String action) {
        Logger2.info("analytics: %s %s", category, action);
    }

    @Override
    public void logEvent(String category, String action, String label) {
        Logger2.info("analytics: %s %s %s", category, action, label);
    }
}
