package app.util;

import java.util.concurrent.Callable;

import app.db.model.ResultCallback;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Runs the work on an io thread and hands its value, or the exception it throws, to the
     * callback on that thread.
     */
    public static <T> void executeAsync(Callable<T> work, final ResultCallback<T> callback) {
        Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T result) {
                        callback.onResult(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        callback.onError(error);
                    }
                });
    }
}
