package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ResultCallback;
import app.db.model.Workout;
import table.ReceiptTable;

/**
 * All operations target this one ReceiptTable instance, and rows come back as Workout.
 */
public class ReceiptDao implements Dao<Workout> {

    private final WorkoutDatabase db;
    private final ReceiptTable table = new ReceiptTable();

    public ReceiptDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Begins a transaction on db and clears no rows. It must come before reset() and commit(),
     * which act on it.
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
     * Marks the open transaction successful. Place it after the writes and before commit().
     */
    @Override public void reset() {
        db.setTransactionSuccessful();
    }

    @Override public List<Workout> queryWhere(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<Workout> getAll() {
        return db.findAll(table);
    }

    /**
     * Ends the transaction that clear() started. reset() has to come first.
     */
    @Override public void commit() {
        db.endTransaction();
    }

    @Override public void queryAsync(String where, String[] whereArgs,
            ResultCallback<List<Workout>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * Takes no whereArgs, unlike queryWhere, so where must be complete as given.
     */
    @Override public void queryWhereAsync(String where, ResultCallback<List<Workout>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<Workout> queryDistinct(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<Workout> queryRaw(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryDistinctAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<Workout>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(Workout entity) {
        return db.insert(table, entity);
    }

    @Override public Workout getById(long id) {
        return db.findById(table, id);
    }

    @Override public int save(Workout entity) {
        return db.update(table, entity);
    }
}
