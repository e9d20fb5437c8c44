package scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.subscriptions.Subscriptions;

/**
 * Scheduler that posts its actions to a {@link Handler}.
 */
class HandlerScheduler extends Scheduler {

    private final Handler handler;

    HandlerScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    /**
     * Runnable posted to the handler that can be cancelled.
     */
    static final class ScheduledRunnable implements Runnable, Subscription {

        private final Action0 action;
        private final Handler handler;

        /**
         * Volatile because unsubscribe() may be called on a thread other than the handler's.
         */
        private volatile boolean disposed;

        ScheduledRunnable (Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                action.call();
            } catch (Throwable e) {
                IllegalStateException ise;
                if (e instanceof OnErrorNotImplementedException) {
                    ise = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    ise = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                // The wrapped error goes to RxJava's error handler first, then to the thread's
                // uncaught-exception handler, so it is not swallowed.
                RxJavaPlugins.getInstance().getErrorHandler()
                    .handleError(ise);
                Thread t = Thread.currentThread();
                t.getUncaughtExceptionHandler().uncaughtException(
                    t, ise);
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return disposed;
        }

        @Override
        public void unsubscribe() {
            disposed = true;
            // Removes this runnable if it is still waiting in the handler's queue.
            handler.removeCallbacks(this);
        }

    }

    /**
     * Worker that schedules actions on a {@link Handler}.
     */
    static class HandlerWorker extends Worker {

        private final Handler handler;
        private final RxAndroidSchedulersHook hook;
        /**
         * Volatile so that schedule() on other threads sees unsubscribe() without locking.
         */
        private volatile boolean unsubscribed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
            hook = RxAndroidPlugins.getInstance()
                .getSchedulersHook();
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public Subscription schedule(Action0 action) {
            // No delay: the action is posted for immediate delivery on the handler's thread.
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        public Subscription schedule(Action0 delayed, long waitFor, TimeUnit timerUnit) {
            if (unsubscribed) {
                // After unsubscribe(), new actions are never posted and the caller gets Subscriptions.unsubscribed() instead.
                return Subscriptions.unsubscribed();
            }

            // The action passes through the hook before it is wrapped and posted.
            Action0 decorated = hook.onSchedule(delayed);
            ScheduledRunnable scheduled = new ScheduledRunnable(decorated, handler);

            Message message = Message.obtain(handler, scheduled);
            // Tagging the message with this worker lets unsubscribe() remove all of its pending messages in
            // a single call.
            message.obj = this;
            // The delay is converted to milliseconds, so units finer than a millisecond are
            // truncated; 0 posts immediately.
            handler.sendMessageDelayed(message, timerUnit.toMillis(waitFor));

            // Re-check unsubscribed in case that a task was unsubscribed before we add
            // "scheduled" to handler.
            if (unsubscribed) {
                // The task (represented by "scheduled") may be already in handler, so we remove them directly
                handler.removeCallbacks(scheduled);
                return Subscriptions.unsubscribed();
            }
            return scheduled;
        }

        @Override
        public void unsubscribe() {
            // The flag is set before the queue is cleared, so a schedule() call running at the same time
            // sees it and removes its own runnable.
            unsubscribed = true;
            handler.removeCallbacksAndMessages(this);
        }

    }

}
