/*
 * Converts between exercise rows and Exercise objects for the generic database layer. A row holds
 * a name, an abbreviation, a description, a type id, a default wod quantity, the creator's
 * Firestore uid, and two flags, one for deleted and one for needing no equipment. The two flags
 * are converted by ValueAdapters helpers in both directions.
 */
package app.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.EntityMapper;
import app.db.model.Exercise;

import static app.database.WorkoutSchema.*;
import static app.util.ValueAdapters.*;

/**
 * Maps exercise rows to Exercise.
 */
public class ExerciseTable implements EntityMapper<Exercise> {

    @Override
    public String getTableName() {
        return "exercise";
    }

    @Override
    public String getIdColumnName() {
        return exerciseRowId;
    }

    @Override
    public String[] getColumns() {
        return exerciseColumns;
    }

    @Override
    public long getId(Exercise entity) {
        return entity.getDbRowId();
    }

    @Override
    public ContentValues toContentValues(Exercise entity, boolean forUpdate) {
        ContentValues values = new ContentValues();
        if (!forUpdate && entity.getDbRowId() != 0) {
            // On insert, a non-zero row id such as 12 is written and 0 is left out. On update the
            // id is never written.
            values.put(exerciseRowId, entity.getDbRowId());
        }
        values.put(exerciseName, entity.getExerciseName());
        values.put(exerciseAbbr, entity.getAbbr());
        values.put(exerciseDescription, entity.getDescription());
        values.put(exerciseTypeId, entity.getExerciseTypeId());
        values.put(exerciseDefaultWodQuantityValue, entity.getDefaultWodQuantityValue());
        values.put(exerciseCreatingUserFirestoreUid, entity.getCreatingUserFirestoreUid());
        // Both flags are written through booleanToDb and read back with dbToNullableBoolean, so
        // those two helpers must agree on the stored form.
        values.put(exerciseIsDeleted, booleanToDb(entity.getDeleted()));
        values.put(exerciseRequiresNoEquipment, booleanToDb(entity.requiresNoEquipment()));
        return values;
    }

    @Override
    public Exercise fromCursor(Cursor cursor) {
        // Arguments follow the constructor order: row id, name, abbreviation, description, type
        // id, default quantity, creator uid, deleted flag, then the no-equipment flag.
        return new Exercise(dbToLong(cursor, exerciseRowId), dbToString(cursor, exerciseName), dbToString(cursor, exerciseAbbr),
                dbToString(cursor, exerciseDescription), dbToLong(cursor, exerciseTypeId),
                dbToNullableInt(cursor, exerciseDefaultWodQuantityValue), dbToString(cursor, exerciseCreatingUserFirestoreUid),
                dbToNullableBoolean(cursor, exerciseIsDeleted), dbToNullableBoolean(cursor, exerciseRequiresNoEquipment));
    }
}
