/*
 * Document ids made here are 20 lowercase hex digits, unlike the library's mixed-case letters and
 * digits.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/** Stand-in for Firestore's CollectionReference (not served here): adds documents, names them. */
public class CollectionReference extends Query {

    CollectionReference(String collection) {
        super(collection);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(collection, id);
    }

    public Task<DocumentReference> add(final Object data) {
        return new Task<>(() -> {
            DocumentReference document = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
            document.write(data);
            FirebaseFirestore.save();
            return document;
        });
    }
}
