package app.db.model;

/**
 * Plain read/write contract that sets no bounds on the sort order.
 */
public interface Counter {
    int getSortOrder();
    void setSortOrder(int sortOrder);
}
