/*
 * Wraps one writable SQLite database and maps rows to objects through an EntityMapper, which
 * supplies the table name, id column, column list, id value and conversions between cursor rows,
 * ContentValues and entities. Lookups go from query or rawQuery to a Cursor, then readAll turns
 * the rows into a list and closes the cursor. The async methods wrap those same synchronous
 * lookups in a shared RxJava Observable, run them on the io scheduler and report through a
 * ResultCallback. Schema creation and upgrades are handed by the nested open helper to
 * DatabaseCreator.
 */
package app.database;

import app.util.ValueHolder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.db.model.ResultCallback;
import logging.Logger2;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class WorkoutDatabase  {

    /**
     * Opened once in the constructor and shared by every method, so transactions begun here cover
     * the writes made through this same instance.
     */
    private SQLiteDatabase database;

    public WorkoutDatabase(Context context) {
        // getWritableDatabase creates or opens the file and may run onCreate or onUpgrade first,
        // all on the thread that builds this object.
        this.database = new SchemaOpenHelper(context).getWritableDatabase();
    }

    /**
     * Standard Android order: begin, setTransactionSuccessful, then endTransaction in a finally
     * block; ending without the successful mark rolls the work back.
     */
    public void   beginTransaction()           { database.beginTransaction();           }
    public void setTransactionSuccessful()     { database.setTransactionSuccessful();   }
    public void   endTransaction()             { database.endTransaction();             }

    public <T> long insert     (EntityMapper<T> entityMapper, T entity)                 {
        ContentValues contentValues = entityMapper.toContentValues(entity, false);
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so that
        // value is turned into an exception here and callers only ever get a real row id.
        long insertedId = database.insert(entityMapper.getTableName(), null, contentValues);
        if (insertedId == -1){
            throw new IllegalStateException(String.format("Failed to insert row into %s table", entityMapper.getTableName()));
        }
        return insertedId;
    }

    public <T> int deleteById    (EntityMapper<T> entityMapper, long id) {
        // The id is concatenated into the where clause; for example id 42 with an id column
        // db_row_id gives db_row_id=42. Returns the number of rows removed, 0 when none match.
        return delete(entityMapper, entityMapper.getIdColumnName()+"="+id, null);
    }

    public <T> int delete       (EntityMapper<T> entityMapper, String where, String[] whereArgs) {
        // A null where clause makes SQLiteDatabase.delete remove every row of the table.
        return database.delete(entityMapper.getTableName(), where, whereArgs);
    }

    public <T> T         findById(EntityMapper<T> entityMapper, long id) throws SQLException {
        // Only the first row is mapped; the result is null when no row has that id, and the cursor
        // is closed in both cases.
        Cursor cursor = query(entityMapper, false, entityMapper.getIdColumnName()+"="+id, null, null, null, null, null);
        T result;
        try {
            if (cursor.moveToFirst())
                result = entityMapper.fromCursor(cursor);
            else
                result = null;
        } finally{
            cursor.close();
        }
        return result;
    }

    public <T> List<T>   findAll (EntityMapper<T> entityMapper) {
        // Passes distinct as true and no filter, so identical rows across all selected columns
        // come back only once.
        return queryList(entityMapper, true, null, null, null, null, null, null);
    }

    public <T> Cursor    query(EntityMapper<T> entityMapper, boolean distinct, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) throws SQLException {
        // The selected columns come from the mapper, so fromCursor can rely on them being present.
        return queryCursor(entityMapper, distinct, entityMapper.getColumns(), where, whereArgs, groupBy, having, orderBy, limit) ;
    }

    public <T> List<T>   findWhere(EntityMapper<T> entityMapper, String where) throws SQLException {
        return queryList(entityMapper, true, where, null, null, null, null, null);
    }

    public <T> List<T>   queryList(EntityMapper<T> entityMapper, boolean distinct, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) throws SQLException {
        // Unlike query, this closes its cursor before returning, through readAll.
        return readAll(entityMapper, query(entityMapper, distinct, where, whereArgs, groupBy, having, orderBy, limit));
    }

    // Maps every row, then closes the cursor, also when fromCursor throws.
    private static <T> List<T> readAll(EntityMapper<T> entityMapper, Cursor cursor) {
        List<T> result = new ArrayList<T>();
        try {
            if (cursor.moveToFirst()){
                do {
                    result.add(entityMapper.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally{
            cursor.close();
        }
        return result;
    }

    public <T> void      findWhereAsync(EntityMapper<T> entityMapper, String where, final ResultCallback<List<T>> asyncResultCallback) {
        queryListAsync(entityMapper, true, where, null, null, null, null, null, asyncResultCallback);
    }

    // Runs the query in the background and hands the list to the callback once the source completes.
    public <T> void      queryListAsync(EntityMapper<T> entityMapper, boolean distinct, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit, final ResultCallback<List<T>> asyncResultCallback) {
        // The Observable does no work until subscribed, so the query starts only with the
        // subscribe call below.
        Observable<List<T>> observable = observeQuery(entityMapper, distinct, where, whereArgs, groupBy, having, orderBy, limit);
        final ValueHolder<List<T>> result = new ValueHolder<List<T>>();

        // Both the query and the callback run on an io worker thread, so the callback is never
        // invoked on the caller's thread.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new Subscriber<List<T>>() {
                @Override public void onCompleted()                          { asyncResultCallback.onResult(result.getValue()); }
                @Override public void onError  (Throwable e)                 { asyncResultCallback.onError(e);     }
                // onNext only stores the list; the callback receives it in onCompleted, which the
                // source emits right after it.
                @Override public void onNext   (List<T> list)                { result.setValue(list);           }
            });

    }

    public <T> Observable<List<T>>  observeQuery(final EntityMapper<T> entityMapper, final boolean distinct, final String where, final String[] whereArgs, final String groupBy, final String having, final String orderBy, final String limit) {
        // The query runs inside call, once per subscription, instead of when this method is
        // invoked.
        return Observable.create(new Observable.OnSubscribe<List<T>>() {
                    @Override
                    public void call(Subscriber<? super List<T>> observer) {
                        try {
                            // A subscriber that has already unsubscribed gets neither a list nor
                            // completion.
                            if (!observer.isUnsubscribed()) {
                                observer.onNext(queryList(entityMapper, distinct, where, whereArgs, groupBy, having, orderBy, limit));
                                observer.onCompleted();
                            }
                        } catch(Exception e){
                            // Only the exception class name is logged; the full exception still
                            // reaches the subscriber through onError.
                            Logger2.log("Exception:"+e.getClass().getName());
                            observer.onError(e);
                        }
                    }
                })
                .share();
    }

    public <T> Cursor    queryCursor(EntityMapper<T> entityMapper, boolean distinct, String[] columns, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) throws SQLException {
        // The returned cursor is open and belongs to the caller, who has to close it; query and
        // rawQuery return cursors the same way.
        return database.query(distinct, entityMapper.getTableName(), columns, where, whereArgs, groupBy, having, orderBy, limit);
    }

    public <T> Cursor    rawQuery(   String sql, String[] whereArgs)                throws SQLException {
        return database.rawQuery(sql, whereArgs);
    }

    public <T> List<T>   rawQueryList(EntityMapper<T> entityMapper, String sql, String[] whereArgs) throws SQLException {
        // The mapper must be able to read the columns that the raw SQL selects, since it is given
        // this cursor and not one built from its own column list.
        return readAll(entityMapper, rawQuery(sql, whereArgs));
    }

    public <T> void      rawQueryListAsync(EntityMapper<T> entityMapper, String sql, String[] whereArgs, final ResultCallback<List<T>> asyncResultCallback) {
        // Same subscription and callback flow as queryListAsync, with the raw SQL run through
        // rawQueryList.
        Observable<List<T>> observable = observeRawQuery(entityMapper, sql, whereArgs);
        final ValueHolder<List<T>> result = new ValueHolder<List<T>>();

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<List<T>>() {
                    @Override public void onCompleted()                          { asyncResultCallback.onResult(result.getValue()); }
                    @Override public void onError  (Throwable e)                 { asyncResultCallback.onError(e);     }
                    @Override public void onNext   (List<T> list)                { result.setValue(list);           }
                });

    }

    public <T> Observable<List<T>>  observeRawQuery(final EntityMapper<T> entityMapper, final String sql, final String[] whereArgs) {
        return Observable.create(new Observable.OnSubscribe<List<T>>() {
                    @Override
                    public void call(Subscriber<? super List<T>> observer) {
                        try {
                            if (!observer.isUnsubscribed()) {
                                observer.onNext(rawQueryList(entityMapper, sql, whereArgs));
                                observer.onCompleted();
                            }
                        } catch(Exception e){
                            Logger2.log("Exception:"+e.getClass().getName());
                            observer.onError(e);
                        }
                    }
                })
                .share();
    }

    public <T> int       updateWhere(  EntityMapper<T> entityMapper, ContentValues contentValues, String where) {
        // No where arguments are passed, so any values have to be written into the where string
        // itself; a null where updates every row.
        return database.update(entityMapper.getTableName(), contentValues, where, null);
    }

    public <T> int       update(       EntityMapper<T> entityMapper, T entity) {
        ContentValues contentValues = entityMapper.toContentValues(entity, true);
        // The entity's own id picks the single row to overwrite, and the returned count is 0 when
        // no row has that id.
        return database.update(entityMapper.getTableName(), contentValues, entityMapper.getIdColumnName()+"=" + entityMapper.getId(entity), null);
    }

    private static class SchemaOpenHelper extends SQLiteOpenHelper {

        /**
         * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade
         * when the stored one is lower, so raising it is what triggers an upgrade.
         */
        private static final int    DATABASE_VERSION     = 28;
        private static final String DATABASE_NAME        = "workout_manager_db";

        /**
         * Holds the schema logic; this helper only forwards its two callbacks to it.
         */
        private DatabaseCreator tables;

        public SchemaOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.tables = new DatabaseCreator();
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            tables.onCreate(database);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int i, int i1) {
            Logger2.log("onUpgrade... oldversion:"+i+" newVersion:"+i1);
            tables.onUpgrade(database, i, i1);
        }
    }
}
