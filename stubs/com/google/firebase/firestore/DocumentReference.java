package com.google.firebase.firestore;

/** Stand-in for Firestore's DocumentReference (not served here): one document by id. */
public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the whole document, as set does. */
    void write(Object data) {
        FirebaseFirestore.documents(collection).add(id, FirebaseFirestore.GSON.toJsonTree(data));
    }
}
