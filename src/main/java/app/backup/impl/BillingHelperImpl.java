/*
 * Saves and loads one user's backup as UTF-8 JSON in Firebase Storage, at the path from
 * Backup.backupFileName. backup uploads the serialized object and restore downloads it, and both
 * report their outcome by posting events on the EventBus. getBackupMeta does the same download but
 * answers through a ResultCallback. Both reads go through read, which parses with the shared Gson
 * and then calls releaseWodExercises on the result.
 */
package app.backup.impl;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import app.db.model.Backup;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.util.DateUtil;
import backup.BackupController;
import events.EventBus;

/**
 * The BackupController over Firebase Storage: each user's backup is the JSON file named by
 * Backup.backupFileName, written with the models' exposed Gson fields.
 */
public class BillingHelperImpl implements BackupController {
    /**
     * The largest file getBytes will download is 32 × 1024 × 1024 = 33,554,432 bytes; a bigger
     * backup makes the download fail instead of being read.
     */
    private static final long MAX_BACKUP_BYTES = 32 * 1024 * 1024;

    private final EventBus eventBus;
    // Dates are written as UTC instants: Gson's own Calendar fields would read back in the local zone.
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeHierarchyAdapter(Calendar.class, (JsonSerializer<Calendar>) (date, type, context) -> new JsonPrimitive(DateUtil.toJsonString(date, true)))
            .registerTypeHierarchyAdapter(Calendar.class, (JsonDeserializer<Calendar>) (json, type, context) -> DateUtil.parseJsonDate(json.getAsString()))
            .create();

    public BillingHelperImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    private StorageReference backupFile(User user) {
        return FirebaseStorage.getInstance().getReference().child(Backup.backupFileName(user));
    }

    private Backup read(byte[] json) {
        Backup backup = gson.fromJson(new String(json, StandardCharsets.UTF_8), Backup.class);
        // This runs on every parsed backup before restore or getBackupMeta hands it on.
        backup.releaseWodExercises();
        return backup;
    }

    private static boolean isNotFound(Exception e) {
        // Tells a missing file apart from other failures, so restore can post a readable message
        // and getBackupMeta can answer null.
        return e instanceof StorageException && ((StorageException) e).getErrorCode() == StorageException.ERROR_OBJECT_NOT_FOUND;
    }

    @Override
    public void backup(Backup backup) {
        byte[] json = gson.toJson(backup).getBytes(StandardCharsets.UTF_8);
        // The upload is asynchronous, so backup returns at once. The outcome arrives later as a
        // BackupCompleteEvent, or as a BackupFailedEvent carrying the error message.
        backupFile(backup.getUser()).putBytes(json)
                .addOnSuccessListener(snapshot -> eventBus.post(new BackupCompleteEvent(this)))
                .addOnFailureListener(e -> eventBus.post(new BackupFailedEvent(this, e.getMessage())));
    }

    @Override
    public void restore(User user) {
        backupFile(user).getBytes(MAX_BACKUP_BYTES)
                .addOnSuccessListener(json -> eventBus.post(new RestoreCompleteEvent(this, read(json))))
                .addOnFailureListener(e -> eventBus.post(new BackupFailedEvent(this, isNotFound(e) ? "There is no backup to restore." : e.getMessage())));
    }

    @Override
    public void getBackupMeta(User user, final ResultCallback<Backup> callback) {
        backupFile(user).getBytes(MAX_BACKUP_BYTES)
                .addOnSuccessListener(json -> callback.onResult(read(json)))
                .addOnFailureListener(e -> {
                    if (isNotFound(e)) {
                        // A missing file is not an error here, so the callback gets null; any
                        // other failure goes to onError.
                        callback.onResult(null);
                    } else {
                        callback.onError(e);
                    }
                });
    }
}
