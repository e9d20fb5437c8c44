package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ResultCallback;
import app.db.model.WodResult2;
import app.database.tables.ShipmentTable;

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
     * Opens a transaction on db rather than removing rows. setTransactionSuccessful() and endTransaction() rely on this being
     * called first.
     */
    @Override public void beginTransaction() {
        db.beginTransaction();
    }

    @Override public int delete(long id) {
        return db.deleteById(table, id);
    }

    @Override public int updateWhere(ContentValues values, String where) {
        return db.updateWhere(table, values, where);
    }

    @Override public int deleteWhere(String where, String[] args) {
        return db.delete(table, where, args);
    }

    /**
     * Flags the current transaction as successful. Call it after the last write and before
     * endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override public List<WodResult2> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<WodResult2> getAll() {
        return db.findAll(table);
    }

    /**
     * Closes the transaction opened by beginTransaction(). Call setTransactionSuccessful() before this, not after.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<WodResult2>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * Unlike rawQuery, no arguments are bound here, so where is used exactly as passed.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<WodResult2>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<WodResult2> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<WodResult2> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<WodResult2>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(WodResult2 entity) {
        return db.insert(table, entity);
    }

    @Override public WodResult2 findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(WodResult2 entity) {
        return db.update(table, entity);
    }
}
