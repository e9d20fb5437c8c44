package com.google.firebase.firestore;

import com.google.gson.JsonObject;

/** Stand-in for Firestore's QueryDocumentSnapshot (not served here): a found document's id and data. */
public class QueryDocumentSnapshot {
    private final String id;
    private final JsonObject data;

    QueryDocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> valueType) {
        return FirebaseFirestore.GSON.fromJson(data, valueType);
    }
}
