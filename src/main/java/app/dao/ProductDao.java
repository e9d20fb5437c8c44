/*
 * Stores and loads Category objects via a CategoryTable, acting as a thin layer over a
 * WorkoutDatabase. Every method calls the matching database method with the table as the first
 * argument and returns its result unchanged, so no caching or checks happen here. There are
 * blocking reads that return lists, a by-id lookup, and Async variants that deliver their lists
 * through a ResultCallback. Writes that should land together must run inside beginTransaction,
 * setTransactionSuccessful and endTransaction on the same db.
 */
package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Category;
import app.db.model.ResultCallback;
import app.database.tables.CategoryTable;

public class ProductDao implements Dao<Category> {

    /**
     * Set once by the constructor. All calls delegate here.
     */
    private final WorkoutDatabase db;
    /**
     * Built with the DAO and supplied to every db call so each one targets the same table.
     */
    private final CategoryTable table = new CategoryTable();

    public ProductDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Opens a transaction on db and does not delete rows. setTransactionSuccessful() and endTransaction() need this call made
     * first.
     */
    @Override public void beginTransaction() {
        db.beginTransaction();
    }

    /**
     * Returns the int from deleteById for the given id.
     */
    @Override public int delete(long id) {
        return db.deleteById(table, id);
    }

    /**
     * where must carry its values inline, as there is no argument array to bind.
     */
    @Override public int updateWhere(ContentValues values, String where) {
        return db.updateWhere(table, values, where);
    }

    @Override public int deleteWhere(String where, String[] args) {
        return db.delete(table, where, args);
    }

    /**
     * Sets the open transaction as successful. Call it after the writes and before endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override public List<Category> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<Category> getAll() {
        return db.findAll(table);
    }

    /**
     * Ends the transaction opened by beginTransaction(). Call setTransactionSuccessful() first, not afterwards.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<Category>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * Takes no whereArgs, so unlike rawQuery the where string must hold its values directly.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<Category>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<Category> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    /**
     * Takes one string only and forwards it with the table to db.findWhere.
     */
    @Override public List<Category> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<Category>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(Category entity) {
        return db.insert(table, entity);
    }

    @Override public Category findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(Category entity) {
        return db.update(table, entity);
    }
}
