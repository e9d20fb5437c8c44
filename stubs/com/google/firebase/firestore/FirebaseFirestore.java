package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Cloud Firestore, which is not served here: a document store on this machine.
 * Documents are JSON objects made with Gson from the objects written; they are kept in memory and
 * in the file firestore.json under the app's files dir. Calls complete on the main looper.
 */
public class FirebaseFirestore {
    static final Gson GSON = new Gson();

    private static File loadedFile;
    private static JsonObject collections;

    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore();
    }

    /** The collections of the current app's file, read once per file. */
    static synchronized JsonObject collections() {
        File file = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firestore.json");
        if (!file.equals(loadedFile)) {
            try {
                collections = file.exists()
                        ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                        : new JsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            loadedFile = file;
        }
        return collections;
    }

    static synchronized JsonObject documents(String collection) {
        if (!collections().has(collection)) {
            collections().add(collection, new JsonObject());
        }
        return collections().getAsJsonObject(collection);
    }

    static synchronized void save() throws IOException {
        Files.write(loadedFile.toPath(), collections.toString().getBytes(StandardCharsets.UTF_8));
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    public <T> Task<T> runTransaction(final Transaction.Function<T> function) {
        return new Task<>(() -> {
            Transaction transaction = new Transaction();
            T result = function.apply(transaction);
            transaction.commit();
            return result;
        });
    }
}
