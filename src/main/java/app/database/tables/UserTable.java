/*
 * Describes the user table to the generic mapper and converts User objects to and from rows.
 * Besides the row id, every column is read back with dbToString. toContentValues and fromCursor
 * must list the same columns, so an added user field needs a schema constant, a put here and a
 * constructor argument below.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.User;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps user rows to User.
 */
public class UserTable implements EntityMapper<User> {

    @Override
    public String getTableName() {
        return "user";
    }

    @Override
    public String getIdColumnName() {
        return userRowId;
    }

    @Override
    public String[] getColumns() {
        return userColumns;
    }

    @Override
    public long getId(User entity) {
        return entity.getRowId();
    }

    @Override
    public ContentValues toContentValues(User entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        // A zero row id is left out of an insert, and an update never writes the id column, so the
        // key stays as it was.
        if (!forUpdate && entity.getRowId() != 0) {
            values.put(userRowId, entity.getRowId());
        }
        values.put(userUid, entity.getUid());
        values.put(userDisplayName, entity.getDisplayName());
        values.put(userEmail, entity.getEmail());
        values.put(userPhoneNumber, entity.getPhoneNumber());
        values.put(userPhotoUrl, entity.getPhotoUrl());
        values.put(userProviderData, entity.getProviderData());
        values.put(userFirestoreUid, entity.getFirestoreUid());
        return values;
    }

    @Override
    public User fromCursor(Cursor cursor) {
        // Constructor arguments follow the order of the puts above: uid, display name, email,
        // phone number, photo URL, provider data, then the Firestore uid.
        return new User(dbToLong(cursor, userRowId), dbToString(cursor, userUid), dbToString(cursor, userDisplayName),
                dbToString(cursor, userEmail), dbToString(cursor, userPhoneNumber), dbToString(cursor, userPhotoUrl),
                dbToString(cursor, userProviderData), dbToString(cursor, userFirestoreUid));
    }
}
