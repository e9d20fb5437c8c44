package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ResultCallback;
import app.db.model.WodResult2;
import table.ShipmentTable;

/**
 * Every call goes to the ShipmentTable instance held here, with rows typed as WodResult2.
 */
public class ShipmentDao implements Dao<WodResult2> {

    private final WorkoutDatabase db;
    private final ShipmentTable table = new ShipmentTable();

    public ShipmentDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Opens a transaction on db rather than removing rows. reset() and commit() rely on this being
     * called first.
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
     * Flags the current transaction as successful. Call it after the last write and before
     * commit().
     */
    @Override public void reset() {
        db.setTransactionSuccessful();
    }

    @Override public List<WodResult2> queryWhere(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<WodResult2> getAll() {
        return db.findAll(table);
    }

    /**
     * Closes the transaction opened by clear(). Call reset() before this, not after.
     */
    @Override public void commit() {
        db.endTransaction();
    }

    @Override public void queryAsync(String where, String[] whereArgs,
            ResultCallback<List<WodResult2>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * Unlike queryWhere, no arguments are bound here, so where is used exactly as passed.
     */
    @Override public void queryWhereAsync(String where, ResultCallback<List<WodResult2>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<WodResult2> queryDistinct(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<WodResult2> queryRaw(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryDistinctAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<WodResult2>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(WodResult2 entity) {
        return db.insert(table, entity);
    }

    @Override public WodResult2 getById(long id) {
        return db.findById(table, id);
    }

    @Override public int save(WodResult2 entity) {
        return db.update(table, entity);
    }
}
