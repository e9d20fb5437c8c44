package com.google.firebase.firestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firestore's Transaction (not served here): the writes are kept and applied
 * together when the function has returned.
 */
public class Transaction {
    private final List<Runnable> writes = new ArrayList<>();

    public interface Function<T> {
        T apply(Transaction transaction) throws Exception;
    }

    public Transaction set(final DocumentReference document, final Object data) {
        writes.add(() -> document.write(data));
        return this;
    }

    void commit() throws IOException {
        for (Runnable write : writes) {
            write.run();
        }
        FirebaseFirestore.save();
    }
}
