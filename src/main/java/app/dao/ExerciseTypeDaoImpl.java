/*
 * Gives callers a Dao over ExerciseType by forwarding every operation to a WorkoutDatabase
 * together with an ExerciseCategoryTable mapper. Each method makes one database call with its
 * arguments unchanged and returns that call's result, so row mapping, SQL building and threading
 * all live in WorkoutDatabase and the mapper. The three transaction methods are plain
 * pass-throughs: this class enforces no order among them and keeps no transaction state of its
 * own.
 */
package app.dao;

import android.content.ContentValues;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.database.tables.ExerciseCategoryTable;
import app.db.model.ExerciseType;
import app.db.model.ResultCallback;

import java.util.List;

public class ExerciseTypeDaoImpl implements Dao<ExerciseType> {

    /**
     * Created once per DAO and passed as the first argument of every database call, so every
     * operation here targets the same table mapping.
     */
    private final ExerciseCategoryTable mapper = new ExerciseCategoryTable();
    /**
     * Supplied by the caller and never replaced; a null here only fails when a method is first
     * called.
     */
    private final WorkoutDatabase database;

    public ExerciseTypeDaoImpl(WorkoutDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public int delete(long id) {
        return database.deleteById(mapper, id);
    }

    @Override
    public int updateWhere(ContentValues values, String whereClause) {
        return database.updateWhere(mapper, values, whereClause);
    }

    @Override
    public int deleteWhere(String whereClause, String[] whereArgs) {
        return database.delete(mapper, whereClause, whereArgs);
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public List<ExerciseType> rawQuery(String sql, String[] args) {
        return database.rawQueryList(mapper, sql, args);
    }

    @Override
    public List<ExerciseType> getAll() {
        return database.findAll(mapper);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void rawQueryAsync(String sql, String[] args, ResultCallback<List<ExerciseType>> callback) {
        database.rawQueryListAsync(mapper, sql, args, callback);
    }

    @Override
    public void findWhereAsync(String whereClause, ResultCallback<List<ExerciseType>> callback) {
        database.findWhereAsync(mapper, whereClause, callback);
    }

    @Override
    public List<ExerciseType> query(boolean distinct, String selection, String[] selectionArgs,
                                        String groupBy, String having, String orderBy, String limit) {
        return database.queryList(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    /**
     * whereClause goes through as given with no argument array, unlike deleteWhere and query.
     */
    @Override
    public List<ExerciseType> findWhere(String whereClause) {
        return database.findWhere(mapper, whereClause);
    }

    @Override
    public void queryAsync(boolean distinct, String selection, String[] selectionArgs,
                               String groupBy, String having, String orderBy,
                               String limit, ResultCallback<List<ExerciseType>> callback) {
        database.queryListAsync(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override
    public long insert(ExerciseType entity) {
        return database.insert(mapper, entity);
    }

    @Override
    public ExerciseType findById(long id) {
        return database.findById(mapper, id);
    }

    @Override
    public int update(ExerciseType entity) {
        return database.update(mapper, entity);
    }
}
