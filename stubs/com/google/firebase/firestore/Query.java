/*
 * Matches fields by exact top-level key and returns documents in first-written order, whereas the
 * library reads dotted field paths and orders results by document id.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's Query (not served here): the documents of one collection whose fields
 * equal the given values.
 */
public class Query {
    final String collection;
    private final List<String> fields = new ArrayList<>();
    private final List<JsonElement> values = new ArrayList<>();

    Query(String collection) {
        this.collection = collection;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = new Query(collection);
        query.fields.addAll(fields);
        query.values.addAll(values);
        query.fields.add(field);
        query.values.add(FirebaseFirestore.GSON.toJsonTree(value));
        return query;
    }

    public Task<QuerySnapshot> get() {
        return new Task<>(() -> {
            List<QueryDocumentSnapshot> found = new ArrayList<>();
            for (Map.Entry<String, JsonElement> document : FirebaseFirestore.documents(collection).entrySet()) {
                JsonObject data = document.getValue().getAsJsonObject();
                boolean matches = true;
                for (int i = 0; i < fields.size(); i++) {
                    matches &= values.get(i).equals(data.get(fields.get(i)));
                }
                if (matches) {
                    found.add(new QueryDocumentSnapshot(document.getKey(), data.deepCopy()));
                }
            }
            return new QuerySnapshot(found);
        });
    }
}
