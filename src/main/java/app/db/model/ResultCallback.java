package app.db.model;

/** Receives the outcome of an asynchronous call: its result, or the error that stopped it. */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(Throwable error);
}
