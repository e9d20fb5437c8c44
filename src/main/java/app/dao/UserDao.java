package app.dao;

import android.content.ContentValues;

import java.util.List;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ResultCallback;
import app.db.model.WodDef;
import app.database.tables.AthleteTable;

/**
 * Each method works on the single AthleteTable instance and returns rows as WodDef.
 */
public class UserDao implements Dao<WodDef> {

    private final WorkoutDatabase db;

    private final AthleteTable table = new AthleteTable();

    public UserDao(WorkoutDatabase db) {
        this.db = db;
    }

    /**
     * Starts a transaction on db and clears no rows. It must run before setTransactionSuccessful() and endTransaction(),
     * which act on this transaction.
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
     * Marks the current transaction successful. Call it once the writes are done and before
     * endTransaction().
     */
    @Override public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override public List<WodDef> rawQuery(String where, String[] args) {
        return db.rawQueryList(table, where, args);
    }

    @Override public List<WodDef> getAll() {
        return db.findAll(table);
    }

    /**
     * Ends the transaction that beginTransaction() started. setTransactionSuccessful() has to precede it.
     */
    @Override public void endTransaction() {
        db.endTransaction();
    }

    @Override public void rawQueryAsync(String where, String[] whereArgs,
            ResultCallback<List<WodDef>> callback) {
        db.rawQueryListAsync(table, where, whereArgs, callback);
    }

    /**
     * No bound arguments here, unlike rawQuery, so where is used exactly as passed.
     */
    @Override public void findWhereAsync(String where, ResultCallback<List<WodDef>> callback) {
        db.findWhereAsync(table, where, callback);
    }

    @Override public List<WodDef> query(boolean distinct, String where, String[] whereArgs,
            String groupBy, String having, String orderBy, String limit) {

        return db.queryList(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit);
    }

    @Override public List<WodDef> findWhere(String subquery) {
        return db.findWhere(table, subquery);
    }

    @Override
    public void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit,
            ResultCallback<List<WodDef>> callback) {
        db.queryListAsync(this.table, distinct, where, whereArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override public long insert(WodDef entity) {
        return db.insert(table, entity);
    }

    @Override public WodDef findById(long id) {
        return db.findById(table, id);
    }

    @Override public int update(WodDef entity) {
        return db.update(table, entity);
    }
}
