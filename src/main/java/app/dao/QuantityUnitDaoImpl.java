/*
 * Serves QuantityUnit values through Dao by relaying every request to WorkoutDatabase with a
 * ResultTypeTable mapper. Synchronous methods return the database result directly, the Async ones
 * hand a ResultCallback along and return nothing, and no method inspects or alters its arguments
 * or results. Because the class holds only the mapper and the database reference, all correctness
 * rules, including transaction order, rest with the caller and WorkoutDatabase.
 */
package app.dao;

import android.content.ContentValues;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.database.tables.ResultTypeTable;
import app.db.model.QuantityUnit;
import app.db.model.ResultCallback;

import java.util.List;

public class QuantityUnitDaoImpl implements Dao<QuantityUnit> {

    /**
     * A fresh ResultTypeTable per DAO; as the first argument of each call, it binds every
     * operation to that mapping.
     */
    private final ResultTypeTable mapper = new ResultTypeTable();
    private final WorkoutDatabase database;

    public QuantityUnitDaoImpl(WorkoutDatabase database) {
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
    public List<QuantityUnit> rawQuery(String sql, String[] args) {
        return database.rawQueryList(mapper, sql, args);
    }

    @Override
    public List<QuantityUnit> getAll() {
        return database.findAll(mapper);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void rawQueryAsync(String sql, String[] args, ResultCallback<List<QuantityUnit>> callback) {
        database.rawQueryListAsync(mapper, sql, args, callback);
    }

    @Override
    public void findWhereAsync(String whereClause, ResultCallback<List<QuantityUnit>> callback) {
        database.findWhereAsync(mapper, whereClause, callback);
    }

    @Override
    public List<QuantityUnit> query(boolean distinct, String selection, String[] selectionArgs,
                                        String groupBy, String having, String orderBy, String limit) {
        return database.queryList(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public List<QuantityUnit> findWhere(String whereClause) {
        return database.findWhere(mapper, whereClause);
    }

    @Override
    public void queryAsync(boolean distinct, String selection, String[] selectionArgs,
                               String groupBy, String having, String orderBy,
                               String limit, ResultCallback<List<QuantityUnit>> callback) {
        database.queryListAsync(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override
    public long insert(QuantityUnit entity) {
        return database.insert(mapper, entity);
    }

    @Override
    public QuantityUnit findById(long id) {
        return database.findById(mapper, id);
    }

    @Override
    public int update(QuantityUnit entity) {
        return database.update(mapper, entity);
    }
}
