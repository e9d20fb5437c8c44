/*
 * Provides one shared main-thread Scheduler, created on first use. It uses the RxAndroid hook's
 * scheduler when the hook supplies one, and otherwise a HandlerScheduler on the main Looper.
 */
package scheduler;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;

/**
 * Lazily created holder of the main thread scheduler.
 */
public final class MainThreadHolder {

    private static final AtomicReference<MainThreadHolder> instance
        = new AtomicReference<>();
    private final Scheduler scheduler;

    private MainThreadHolder() {
        super();
        // Prefer the scheduler supplied by the plugin hook, if any.
        Scheduler nativeScheduler = RxAndroidPlugins.getInstance().getSchedulersHook().getMainThreadScheduler();
        if (nativeScheduler != null) {
            scheduler = nativeScheduler;
        } else {
            scheduler = new HandlerScheduler(Looper.getMainLooper());
        }
    }

    /**
     * Lock-free lazy initialisation: racing threads may each build a holder, but compareAndSet
     * stores only the first. A losing thread drops its own holder, loops and returns the stored
     * one, so every caller gets the same scheduler.
     */
    private static MainThreadHolder getHolder() {
        MainThreadHolder v;
        do {
            v = instance.get();
            if (v != null) {
                break;
            }
            // build it
            v = new MainThreadHolder();
        } while (!instance.compareAndSet(null, v));
        return v;
    }

    public static Scheduler getScheduler() {
        return getHolder().scheduler;
    }

}
