/*
 * Provides Dao access to WodCategory objects, each call delegating to WorkoutDatabase with a
 * WodLadderTable mapper. The class owns no caches and no transaction flags: beginTransaction,
 * setTransactionSuccessful and endTransaction go straight through, and reads and writes likewise
 * pass their arguments and results unchanged. Async variants differ from their sync twins only by
 * taking a ResultCallback instead of returning a list.
 */
package app.dao;

import android.content.ContentValues;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.database.tables.WodLadderTable;
import app.db.model.ResultCallback;
import app.db.model.WodCategory;

import java.util.List;

public class WodCategoryDaoImpl implements Dao<WodCategory> {

    /**
     * The WodLadderTable passed first to every database call; final, so all calls on one DAO use
     * the same instance.
     */
    private final WodLadderTable mapper = new WodLadderTable();
    private final WorkoutDatabase database;

    public WodCategoryDaoImpl(WorkoutDatabase database) {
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
    public List<WodCategory> rawQuery(String sql, String[] args) {
        return database.rawQueryList(mapper, sql, args);
    }

    @Override
    public List<WodCategory> getAll() {
        return database.findAll(mapper);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void rawQueryAsync(String sql, String[] args, ResultCallback<List<WodCategory>> callback) {
        database.rawQueryListAsync(mapper, sql, args, callback);
    }

    @Override
    public void findWhereAsync(String whereClause, ResultCallback<List<WodCategory>> callback) {
        database.findWhereAsync(mapper, whereClause, callback);
    }

    @Override
    public List<WodCategory> query(boolean distinct, String selection, String[] selectionArgs,
                                       String groupBy, String having, String orderBy, String limit) {
        return database.queryList(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public List<WodCategory> findWhere(String whereClause) {
        return database.findWhere(mapper, whereClause);
    }

    @Override
    public void queryAsync(boolean distinct, String selection, String[] selectionArgs,
                               String groupBy, String having, String orderBy,
                               String limit, ResultCallback<List<WodCategory>> callback) {
        database.queryListAsync(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override
    public long insert(WodCategory entity) {
        return database.insert(mapper, entity);
    }

    @Override
    public WodCategory findById(long id) {
        return database.findById(mapper, id);
    }

    @Override
    public int update(WodCategory entity) {
        return database.update(mapper, entity);
    }
}
