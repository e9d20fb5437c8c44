package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.HistoryDao;
import app.db.model.ResultCallback;
import table.MeasureTable;

/**
 * All operations target the MeasureTable held here, and rows come back as HistoryDao.
 */
public class OrderDao implements Dao<HistoryDao> {

    private final WorkoutDatabase db;

    private final MeasureTable table = new MeasureTable();

    public OrderDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Begins a transaction on db and removes nothing. reset() and commit() depend on this call
     * coming first.
     */
    @Override public void clear() {
        db.beginTransaction();
    }

    @Override public int deleteById(long id) {
        return db.deleteById(table, id);
    }

    @Override public int update(ContentValues values, String where) {
        return db.updateWhere(table, values, where);
    }

    @Override public int delete(String where, String[] args) {
        return db.delete(table, where, args);
    }

    /**
     * Flags the open transaction as successful. It belongs between the last write and commit().
     */
    @Override public void reset() {
        db.setTransactionSuccessful();
    }

    @Override public List<HistoryDao> queryWhere(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<HistoryDao> getAll() {
        return db.findAll(table);
    }

    /**
     * Closes the transaction begun by clear(). reset() must come before this call.
     */
    @Override public void commit() {
        db.endTransaction();
    }

    @Override public void queryAsync(String where, String[] whereArgs,
            ResultCallback<List<HistoryDao>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * No whereArgs are taken here, so where must carry its values inline, unlike queryWhere.
     */
    @Override public void queryWhereAsync(String where, ResultCallback<List<HistoryDao>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<HistoryDao> queryDistinct(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<HistoryDao> queryRaw(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryDistinctAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<HistoryDao>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(HistoryDao entity) {
        return db.insert(table, entity);
    }

    @Override public HistoryDao getById(long id) {
        return db.findById(table, id);
    }

    @Override public int save(HistoryDao entity) {
        return db.update(table, entity);
    }
}
