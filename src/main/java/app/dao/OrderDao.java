/*
 * Reads and writes HistoryDao records through a MeasureTable by forwarding each call to a
 * WorkoutDatabase. Only two final fields are kept, the database handle and the table, and every
 * method passes that table plus its own arguments to the matching database method. Row counts from
 * the delete and update calls, and the long from insert, come straight from the database. Async
 * methods return nothing and report through a ResultCallback. Grouping several writes requires the
 * begin, mark-successful, end sequence on the same db.
 */
package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.HistoryDao;
import app.db.model.ResultCallback;
import app.database.tables.MeasureTable;

public class OrderDao implements Dao<HistoryDao> {

    /**
     * Supplied to the constructor and never replaced. Every method calls into it.
     */
    private final WorkoutDatabase db;

    /**
     * Passed as the first argument of each db call, tying this DAO's operations to one table.
     */
    private final MeasureTable table = new MeasureTable();

    public OrderDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Begins a transaction on db and removes nothing. setTransactionSuccessful() and endTransaction() depend on this call
     * coming first.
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

    /**
     * args are passed with where, whereas updateWhere has no such array.
     */
    @Override public int deleteWhere(String where, String[] args) {
        return db.delete(table, where, args);
    }

    /**
     * Flags the open transaction as successful. It belongs between the last write and endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override public List<HistoryDao> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<HistoryDao> getAll() {
        return db.findAll(table);
    }

    /**
     * Closes the transaction begun by beginTransaction(). setTransactionSuccessful() must come before this call.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<HistoryDao>> callback) {
        // Results are not returned. The database hands the list to callback.
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * No whereArgs are taken here, so where must carry its values inline, unlike rawQuery.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<HistoryDao>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    /**
     * Each optional clause is forwarded untouched and in order to queryList.
     */
    @Override public List<HistoryDao> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<HistoryDao> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<HistoryDao>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(HistoryDao entity) {
        return db.insert(table, entity);
    }

    @Override public HistoryDao findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(HistoryDao entity) {
        return db.update(table, entity);
    }
}
