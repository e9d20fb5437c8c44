/*
 * Lets code work with Equipment objects through the generic Dao contract, using EquipmentTable as
 * the mapper in every WorkoutDatabase call. Each method is a single delegation, so the sync and
 * async variants of a read differ only in whether the list is returned or handed to a
 * ResultCallback. Transaction calls are relayed in whatever order the caller makes them.
 */
package app.dao;

import android.content.ContentValues;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.database.tables.EquipmentTable;
import app.db.model.Equipment;
import app.db.model.ResultCallback;

import java.util.List;

/**
 * Data access for Equipment rows. Every call forwards to the shared WorkoutDatabase with
 * the EquipmentTable mapper, and the class keeps no other state.
 */
public class ProfileDaoImpl implements Dao<Equipment> {

    /**
     * Instantiated with the DAO; every delegated call receives this same EquipmentTable.
     */
    private final EquipmentTable mapper = new EquipmentTable();
    /**
     * Held for the object's life; every method reads it.
     */
    private final WorkoutDatabase database;

    public ProfileDaoImpl(WorkoutDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public int delete(long id) {
        return database.deleteById(mapper, id);
    }

    @Override
    public int updateWhere(ContentValues values, String whereClause) {
        return database.updateWhere(mapper, values, whereClause);
    }

    @Override
    public int deleteWhere(String whereClause, String[] whereArgs) {
        return database.delete(mapper, whereClause, whereArgs);
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public List<Equipment> rawQuery(String sql, String[] args) {
        return database.rawQueryList(mapper, sql, args);
    }

    @Override
    public List<Equipment> getAll() {
        return database.findAll(mapper);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void rawQueryAsync(String sql, String[] args, ResultCallback<List<Equipment>> callback) {
        database.rawQueryListAsync(mapper, sql, args, callback);
    }

    @Override
    public void findWhereAsync(String whereClause, ResultCallback<List<Equipment>> callback) {
        database.findWhereAsync(mapper, whereClause, callback);
    }

    @Override
    public List<Equipment> query(boolean distinct, String selection, String[] selectionArgs,
                                    String groupBy, String having, String orderBy, String limit) {
        return database.queryList(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public List<Equipment> findWhere(String whereClause) {
        return database.findWhere(mapper, whereClause);
    }

    @Override
    public void queryAsync(boolean distinct, String selection, String[] selectionArgs,
                               String groupBy, String having, String orderBy,
                               String limit, ResultCallback<List<Equipment>> callback) {
        database.queryListAsync(mapper, distinct, selection, selectionArgs, groupBy, having, orderBy, limit, callback);
    }

    @Override
    public long insert(Equipment entity) {
        return database.insert(mapper, entity);
    }

    @Override
    public Equipment findById(long id) {
        return database.findById(mapper, id);
    }

    @Override
    public int update(Equipment entity) {
        return database.update(mapper, entity);
    }
}
