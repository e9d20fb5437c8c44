package app.db.model;

/**
 * K is the id type, V the name type, and D the type copy() returns.
 */
public interface DbEntity<K,V,D> extends Entity<K,V,D> {
    public boolean matchesId(K id);
    public V getName();
    public K getId();
    public D copy();

    /** The item an Entity list shows is the one copy() gives. */
    default D getItem() {
        return copy();
    }
}
