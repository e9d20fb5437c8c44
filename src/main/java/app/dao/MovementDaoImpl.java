/*
 * Implements Dao for Movement records by handing each call to WorkoutDatabase along with an
 * ExerciseTypeTable mapper. Reads come back either as returned lists or through a ResultCallback,
 * and writes return the database's long or int result unchanged. The transaction calls
 * beginTransaction, setTransactionSuccessful and endTransaction are relayed without checks. Apart
 * from the mapper and the database reference the object holds nothing, so one instance can serve
 * many calls.
 */
package app.dao;

import android.content.ContentValues;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.database.tables.ExerciseTypeTable;
import app.db.model.Movement;
import app.db.model.ResultCallback;

import java.util.List;

public class MovementDaoImpl implements Dao<Movement> {

    /**
     * The ExerciseTypeTable instance is given to each WorkoutDatabase call; it is final and never
     * swapped.
     */
    private final ExerciseTypeTable mapper = new ExerciseTypeTable();
    private final WorkoutDatabase database;

    public MovementDaoImpl(WorkoutDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    /**
     * Passes the database's return value through; the DAO adds no existence check, so a missing id
     * shows only in that value.
     */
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
    public List<Movement> rawQuery(String sql, String[] args) {
        return database.rawQueryList(mapper, sql, args);
    }

    @Override
    public List<Movement> getAll() {
        return database.findAll(mapper);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void rawQueryAsync(String sql, String[] args, ResultCallback<List<Movement>> callback) {
        database.rawQueryListAsync(mapper, sql, args, callback);
    }

    @Override
    public void findWhereAsync(String whereClause, ResultCallback<List<Movement>> callback) {
        database.findWhereAsync(mapper, whereClause, callback);
    }

    @Override
    public List<Movement> query(boolean distinct, String selection, String[] selectionArgs,
                                    String groupBy, String having, String orderBy, String limit) {
        return database.queryList(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public List<Movement> findWhere(String whereClause) {
        return database.findWhere(mapper, whereClause);
    }

    /**
     * Arguments keep the positions of the synchronous query method, with the callback appended
     * last; nothing is returned here.
     */
    @Override
    public void queryAsync(boolean distinct, String selection, String[] selectionArgs,
                               String groupBy, String having, String orderBy,
                               String limit, ResultCallback<List<Movement>> callback) {
        database.queryListAsync(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit, callback);
    }

    /**
     * Whatever WorkoutDatabase.insert produces is returned as is.
     */
    @Override
    public long insert(Movement entity) {
        return database.insert(mapper, entity);
    }

    @Override
    public Movement findById(long id) {
        return database.findById(mapper, id);
    }

    @Override
    public int update(Movement entity) {
        return database.update(mapper, entity);
    }
}
