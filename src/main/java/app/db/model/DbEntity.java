package app.db.model;

/**
 * K is the id type, V the name type, and D the type copy() returns. As an Entity, its item is
 * what copy() returns.
 */
public interface DbEntity<K,V,D> extends Entity<K,V,D> {
    public boolean matchesId(K id);
    public V getName();
    public K getId();
    public D copy();

    default D getItem() {
        return copy();
    }
}
