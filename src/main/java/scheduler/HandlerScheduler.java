package scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import hd.d_2;

import java.util.concurrent.TimeUnit;

import kd.c_2;

import rx.exceptions.OnErrorNotImplementedException;

import wc.f_2;
import wc.h_2;

/**
 * Scheduler that posts its actions to a {@link Handler}.
 */
class HandlerScheduler extends f_2 {

    private final Handler handler;

    HandlerScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public a_2 a() {
        return new HandlerWorker(handler);
    }

    /**
     * Runnable posted to the handler that can be cancelled.
     */
    static final class ScheduledRunnable implements Runnable, h_2 {

        private final ad.a_2 action;
        private final Handler handler;

        /**
         * Volatile because d() may be called on a thread other than the handler's.
         */
        private volatile boolean disposed;

        ScheduledRunnable (ad.a_2 action, Handler handler) {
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
                // The wrapped error goes to the d_2 hook first, then to the thread's
                // uncaught-exception handler, so it is not swallowed.
                d_2.b().a()
                    .a(ise);
                Thread t = Thread.currentThread();
                t.getUncaughtExceptionHandler().uncaughtException(
                    t, ise);
            }
        }

        @Override
        public boolean a() {
            return disposed;
        }

        @Override
        public void d() {
            disposed = true;
            // Removes this runnable if it is still waiting in the handler's queue.
            handler.removeCallbacks(this);
        }

    }

    /**
     * Worker that schedules actions on a {@link Handler}.
     */
    static class HandlerWorker extends a_2 {

        private final Handler handler;
        private final xc.b_2 hook;
        /**
         * Volatile so that c() on other threads sees d() without locking.
         */
        private volatile boolean unsubscribed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
            hook = xc.a_2.a()
                .b();
        }

        @Override
        public boolean a() {
            return unsubscribed;
        }

        @Override
        public h_2 b(ad.a_2 action) {
            // No delay: the action is posted for immediate delivery on the handler's thread.
            return c(action, 0, TimeUnit.MILLISECONDS);
        }

        public h_2 c(ad.a_2 delayed, long waitFor, TimeUnit timerUnit) {
            if (unsubscribed) {
                // After d(), new actions are never posted and the caller gets c_2.b() instead.
                return c_2.b();
            }

            // The action passes through the hook before it is wrapped and posted.
            ad.a_2 decorated = hook.c(delayed);
            ScheduledRunnable scheduled = new ScheduledRunnable(decorated, handler);

            Message message = Message.obtain(handler, scheduled);
            // Tagging the message with this worker lets d() remove all of its pending messages in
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
                return c_2.b();
            }
            return scheduled;
        }

        @Override
        public void d() {
            // The flag is set before the queue is cleared, so a c() call running at the same time
            // sees it and removes its own runnable.
            unsubscribed = true;
            handler.removeCallbacksAndMessages(this);
        }

    }

}
