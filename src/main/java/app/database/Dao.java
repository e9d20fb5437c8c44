package app.database;

import android.content.ContentValues;

import java.util.List;

import app.db.model.ResultCallback;

/**
 * Data access for one table. Where clauses without bind arguments must carry their own values.
 * The Async methods hand their list to the callback on a background thread.
 */
public interface Dao<T> {

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    long insert(T entity);

    int update(T entity);

    int updateWhere(ContentValues values, String where);

    int delete(long id);

    int deleteWhere(String where, String[] whereArgs);

    T findById(long id);

    List<T> getAll();

    List<T> findWhere(String where);

    void findWhereAsync(String where, ResultCallback<List<T>> callback);

    List<T> query(boolean distinct, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit);

    void queryAsync(boolean distinct, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit, ResultCallback<List<T>> callback);

    List<T> rawQuery(String sql, String[] args);

    void rawQueryAsync(String sql, String[] args, ResultCallback<List<T>> callback);
}
