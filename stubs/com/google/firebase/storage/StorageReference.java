package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.nio.file.Files;

/** Stand-in for Firebase Storage's StorageReference (not served here): one file on this machine. */
public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(file, pathString));
    }

    /** Writes the bytes as the whole object, replacing what was there. */
    public UploadTask putBytes(final byte[] bytes) {
        return new UploadTask(() -> {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            return new UploadTask.TaskSnapshot();
        });
    }

    /** Fails with ERROR_OBJECT_NOT_FOUND when nothing is stored here. */
    public Task<byte[]> getBytes(final long maxDownloadSizeBytes) {
        return new Task<>(() -> {
            if (!file.exists()) {
                throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.");
            }
            if (file.length() > maxDownloadSizeBytes) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, "the maximum allowed buffer size was exceeded.");
            }
            return Files.readAllBytes(file.toPath());
        });
    }
}
