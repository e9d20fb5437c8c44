package repository;

/** Logs the app's usage events: a category (e.g. "wt_iap_backups_upgrade"), an action and a label. */
public interface AnalyticsService {

    void start();

    void logEvent(String category, String action);

    void logEvent(String category, String action, String label);
}
