/*
 * Maps Invoice objects to and from an InvoiceTable by delegating every operation to a
 * WorkoutDatabase. The DAO keeps no data of its own beyond the database handle and a table
 * instance. Each method forwards its arguments, with that table in front, and returns whatever the
 * database call returns. Synchronous reads yield lists or a single Invoice, and the Async forms
 * deliver a List through a ResultCallback. A batch of writes commits as a unit only when wrapped
 * by the three transaction methods in order.
 */
package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Invoice;
import app.db.model.ResultCallback;
import app.database.tables.InvoiceTable;

public class InvoiceDao implements Dao<Invoice> {

    /**
     * Given by the constructor and fixed afterwards. It is the only place this class sends work.
     */
    private final WorkoutDatabase db;
    /**
     * Created with the DAO and handed to each db call, which binds every operation to this one
     * table.
     */
    private final InvoiceTable table = new InvoiceTable();

    public InvoiceDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Begins a transaction on db and leaves rows untouched. It must precede setTransactionSuccessful() and endTransaction(),
     * which act on it.
     */
    @Override public void beginTransaction() {
        db.beginTransaction();
    }

    @Override public int delete(long id) {
        return db.deleteById(table, id);
    }

    /**
     * Takes values and a where string but no argument array, so any literal in where is written
     * into it.
     */
    @Override public int updateWhere(ContentValues values, String where) {
        return db.updateWhere(table, values, where);
    }

    @Override public int deleteWhere(String where, String[] args) {
        return db.delete(table, where, args);
    }

    /**
     * Flags the open transaction successful. It goes after the last write and before endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override public List<Invoice> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<Invoice> getAll() {
        return db.findAll(table);
    }

    /**
     * Closes the transaction started in beginTransaction(). setTransactionSuccessful() belongs before this call.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<Invoice>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * No arguments are bound, unlike rawQuery, so where must be complete as given.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<Invoice>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<Invoice> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    /**
     * The single string is forwarded as is. There is no argument array to bind.
     */
    @Override public List<Invoice> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<Invoice>> callback) {
        // Takes the same parameters as query, plus callback, which receives the list instead of a
        // return value.
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(Invoice entity) {
        return db.insert(table, entity);
    }

    @Override public Invoice findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(Invoice entity) {
        return db.update(table, entity);
    }
}
