package app.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps one table's rows to model objects and back. Columns are read by name, so extra columns in
 * a raw query and columns that an upgrade appended at another position are read right.
 */
public interface EntityMapper<T> {

    String getTableName();

    String getIdColumnName();

    String[] getColumns();

    /**
     * forUpdate is false on insert, where the id is written only when it is set (not 0), and true
     * on update, where the id stays in the where clause.
     */
    ContentValues toContentValues(T entity, boolean forUpdate);

    T fromCursor(Cursor cursor);

    long getId(T entity);
}
