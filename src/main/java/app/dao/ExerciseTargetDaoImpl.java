/*
 * Serves ExerciseTarget rows through the generic Dao contract by passing each request, with an
 * ExerciseTargetTable mapper, to the matching WorkoutDatabase method. No method adds checks,
 * conversions or state of its own, so null arguments, empty clauses and failures behave exactly as
 * that database method makes them behave. The transaction methods only relay their calls, so the
 * caller has to keep the begin, successful, end order.
 */
package app.dao;

import android.content.ContentValues;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.database.tables.ExerciseTargetTable;
import app.db.model.ExerciseTarget;
import app.db.model.ResultCallback;

import java.util.List;

public class ExerciseTargetDaoImpl implements Dao<ExerciseTarget> {

    /**
     * One mapper per instance, created with the DAO and never replaced; it is the first argument
     * of every call below.
     */
    private final ExerciseTargetTable mapper = new ExerciseTargetTable();
    private final WorkoutDatabase database;

    /**
     * Stores the database without checking it; a DAO built with null would throw a
     * NullPointerException at its first database access.
     */
    public ExerciseTargetDaoImpl(WorkoutDatabase database) {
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

    /**
     * Forwards to database.delete, so the where clause and its arguments decide which rows go,
     * unlike delete(id) above, which uses deleteById.
     */
    @Override
    public int deleteWhere(String whereClause, String[] whereArgs) {
        return database.delete(mapper, whereClause, whereArgs);
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public List<ExerciseTarget> rawQuery(String sql, String[] args) {
        return database.rawQueryList(mapper, sql, args);
    }

    /**
     * Calls findAll with the mapper alone; this class adds no filter or order.
     */
    @Override
    public List<ExerciseTarget> getAll() {
        return database.findAll(mapper);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void rawQueryAsync(String sql, String[] args, ResultCallback<List<ExerciseTarget>> callback) {
        database.rawQueryListAsync(mapper, sql, args, callback);
    }

    /**
     * The async form of findWhere: it takes the same clause, but the outcome arrives through the
     * callback and nothing is returned.
     */
    @Override
    public void findWhereAsync(String whereClause, ResultCallback<List<ExerciseTarget>> callback) {
        database.findWhereAsync(mapper, whereClause, callback);
    }

    @Override
    public List<ExerciseTarget> query(boolean distinct, String selection, String[] selectionArgs,
                                          String groupBy, String having, String orderBy, String limit) {
        return database.queryList(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public List<ExerciseTarget> findWhere(String whereClause) {
        return database.findWhere(mapper, whereClause);
    }

    @Override
    public void queryAsync(boolean distinct, String selection, String[] selectionArgs,
                               String groupBy, String having, String orderBy,
                               String limit, ResultCallback<List<ExerciseTarget>> callback) {
        database.queryListAsync(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit, callback);
    }

    /**
     * Returns the long from database.insert untouched.
     */
    @Override
    public long insert(ExerciseTarget entity) {
        return database.insert(mapper, entity);
    }

    @Override
    public ExerciseTarget findById(long id) {
        return database.findById(mapper, id);
    }

    @Override
    public int update(ExerciseTarget entity) {
        return database.update(mapper, entity);
    }
}
