/*
 * Receives progress as a percentage through onProgress and a separate onComplete notification.
 */
package app.db.model;

public interface ProgressCallback {
    public void onProgress(int progressPercent);
    public void onComplete();
}
