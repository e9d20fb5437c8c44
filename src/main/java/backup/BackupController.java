package backup;

import app.db.model.Backup;
import app.db.model.ResultCallback;
import app.db.model.User;
import events.Event;

/**
 * Keeps one backup per user in the backend's storage. backup and restore report on the EventBus;
 * getBackupMeta answers the last backup, or null when there is none.
 */
public interface BackupController {

    void backup(Backup backup);

    void restore(User user);

    void getBackupMeta(User user, ResultCallback<Backup> callback);

    class BackupCompleteEvent extends Event {
        public BackupCompleteEvent(Object source) {
            super(source);
        }
    }

    class BackupFailedEvent extends Event {
        public final String message;

        public BackupFailedEvent(Object source, String message) {
            super(source);
            this.message = message;
        }
    }

    class RestoreCompleteEvent extends Event {
        public final Backup data;

        public RestoreCompleteEvent(Object source, Backup data) {
            super(source);
            this.data = data;
        }
    }
}
