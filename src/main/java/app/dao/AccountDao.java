/*
 * Gives typed access to Wod records stored through an AccountTable. Each method is a one-line
 * pass-through to the WorkoutDatabase given at construction, with the table added as the first
 * argument, so column mapping and SQL live in that database class. Blocking methods return lists,
 * ids or row counts directly, while the Async variants hand their list to a ResultCallback
 * instead. Writes meant to commit together must sit between the transaction calls on the same db.
 */
package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ResultCallback;
import app.db.model.Wod;
import app.database.tables.AccountTable;

public class AccountDao implements Dao<Wod> {

    /**
     * Supplied by the caller and never reassigned. Every method delegates its work to it.
     */
    private final WorkoutDatabase db;
    /**
     * One instance per DAO, passed to every db call so all reads and writes here use the same
     * table.
     */
    private final AccountTable table = new AccountTable();

    public AccountDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Starts a transaction on db and deletes nothing. setTransactionSuccessful() and endTransaction() act on this
     * transaction, so it comes first.
     */
    @Override public void beginTransaction() {
        db.beginTransaction();
    }

    @Override public int delete(long id) {
        return db.deleteById(table, id);
    }

    /**
     * Unlike deleteWhere, no argument array is passed, so where must hold its values inline.
     */
    @Override public int updateWhere(ContentValues values, String where) {
        return db.updateWhere(table, values, where);
    }

    @Override public int deleteWhere(String where, String[] args) {
        return db.delete(table, where, args);
    }

    /**
     * Marks the open transaction successful. Call it after the writes and before endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    /**
     * Passes args alongside where, in contrast to findWhere, which takes only a string.
     */
    @Override public List<Wod> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<Wod> getAll() {
        return db.findAll(table);
    }

    /**
     * Ends the transaction begun by beginTransaction(). setTransactionSuccessful() must run before it.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    /**
     * Returns nothing itself. The list reaches callback.
     */
    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<Wod>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * Binds no whereArgs, so where must carry its own values, unlike rawQuery.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<Wod>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    /**
     * All seven clause arguments go to queryList unchanged and in the same order.
     */
    @Override public List<Wod> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<Wod> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<Wod>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(Wod entity) {
        return db.insert(table, entity);
    }

    @Override public Wod findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(Wod entity) {
        return db.update(table, entity);
    }
}
