package app.db.model;

/**
 * Plain read/write contract that sets no bounds on count.
 */
public interface Counter {
    int getCount();
    void setCount(int count);
}
