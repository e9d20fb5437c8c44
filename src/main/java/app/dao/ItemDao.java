package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ExerciseResult;
import app.db.model.ResultCallback;
import app.database.tables.ItemTable;

/**
 * Every call goes to this one ItemTable instance, with rows typed as ExerciseResult.
 */
public class ItemDao implements Dao<ExerciseResult> {

    private final WorkoutDatabase db;
    private final ItemTable table = new ItemTable();

    public ItemDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Opens a transaction on db and deletes no rows. setTransactionSuccessful() and endTransaction() act on the transaction
     * opened here, so call this first.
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
     * Marks the open transaction successful. Call it after the last write and before endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override public List<ExerciseResult> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<ExerciseResult> getAll() {
        return db.findAll(table);
    }

    /**
     * Ends the transaction opened by beginTransaction(). Call setTransactionSuccessful() before this, not after.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<ExerciseResult>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * Unlike rawQuery, this binds no arguments, so where must be complete as given.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<ExerciseResult>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<ExerciseResult> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<ExerciseResult> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<ExerciseResult>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(ExerciseResult entity) {
        return db.insert(table, entity);
    }

    @Override public ExerciseResult findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(ExerciseResult entity) {
        return db.update(table, entity);
    }
}
