/*
 * Handles Workout entries backed by a ReceiptTable, with each operation passed through to a
 * WorkoutDatabase. The class holds just the database handle and one table instance. Each method
 * forwards its arguments, with that table in front, to the matching database method and returns
 * the result as is. Reads come in blocking forms that return a list or a single Workout, and in
 * Async forms that answer through a ResultCallback. Related writes commit together only inside the
 * transaction sequence on the same db.
 */
package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ResultCallback;
import app.db.model.Workout;
import app.database.tables.ReceiptTable;

public class ReceiptDao implements Dao<Workout> {

    /**
     * Supplied by the caller and kept final. It is the only dependency this DAO uses.
     */
    private final WorkoutDatabase db;
    /**
     * Handed to each db call so all operations here address one table.
     */
    private final ReceiptTable table = new ReceiptTable();

    public ReceiptDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Begins a transaction on db and clears no rows. It must come before setTransactionSuccessful() and endTransaction(),
     * which act on it.
     */
    @Override public void beginTransaction() {
        db.beginTransaction();
    }

    @Override public int delete(long id) {
        return db.deleteById(table, id);
    }

    /**
     * Has no argument array, so where must include its values directly.
     */
    @Override public int updateWhere(ContentValues values, String where) {
        return db.updateWhere(table, values, where);
    }

    @Override public int deleteWhere(String where, String[] args) {
        return db.delete(table, where, args);
    }

    /**
     * Marks the open transaction successful. Place it after the writes and before endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override public List<Workout> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<Workout> getAll() {
        return db.findAll(table);
    }

    /**
     * Ends the transaction that beginTransaction() started. setTransactionSuccessful() has to come first.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    /**
     * Nothing is returned. The list arrives through callback.
     */
    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<Workout>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * Takes no whereArgs, unlike rawQuery, so where must be complete as given.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<Workout>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    /**
     * Clause arguments pass to queryList unchanged and in the same order.
     */
    @Override public List<Workout> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<Workout> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<Workout>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    /**
     * Returns the long produced by db.insert for entity.
     */
    @Override public long insert(Workout entity) {
        return db.insert(table, entity);
    }

    @Override public Workout findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(Workout entity) {
        return db.update(table, entity);
    }
}
