package app.heartbeat;

import a7.b_2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import s5.d_2;
import s5.e_2;
import s5.q_2;
import s5.t_2;

/**
 * Reports which heartbeat kinds storage holds for the current time, reading storage through the
 * provider on every call.
 */
public class HeartbeatStatusProviderImpl implements HeartbeatStatusProvider {

    /**
     * Named threads make the heartbeat worker easy to find in thread dumps.
     */
    private static final ThreadFactory threadFactory = runnable -> newHeartbeatThread(runnable);
    private final Set<HeartbeatInfo> listeners;
    private final Executor executor;
    private b_2<HeartbeatStorage> storageProvider;

    private HeartbeatStatusProviderImpl(Context context, Set<HeartbeatInfo> set) {
        // Core size 0, maximum 1 and an unbounded queue: at most one worker runs tasks in order,
        // and it exits after 30 idle seconds.
        this(
            new t_2<>(() -> createStorage(context)),
            set,
            new ThreadPoolExecutor(
                0,
                1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                threadFactory)
        );
    }

    public static d_2<HeartbeatStatusProvider> createComponent() {
        return d_2.c(HeartbeatStatusProvider.class)
            .b(q_2.j(Context.class))
            .b(q_2.k(HeartbeatInfo.class))
            .e(container -> createInstance(container))
            .c();
    }

    private static HeartbeatStatusProvider createInstance(e_2 componentContainer) {
        return new HeartbeatStatusProviderImpl(componentContainer.a(Context.class), componentContainer.d(HeartbeatInfo.class));
    }

    private static HeartbeatStorage createStorage(Context context) {
        return HeartbeatStorage.create(context);
    }

    private static Thread newHeartbeatThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }

    @Override
    public HeartbeatStatusProvider.Status getStatus(String str) {
        // One timestamp serves both checks, so both judge the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasSdkHeartbeat = this.storageProvider.get().hasSdkHeartbeat(str, currentTimeMillis);
        boolean hasGlobalHeartbeat = this.storageProvider.get().hasGlobalHeartbeat(currentTimeMillis);
        // Both → COMBINED, global only → GLOBAL, SDK only → SDK, neither → NONE.
        if (hasSdkHeartbeat && hasGlobalHeartbeat) {
            return HeartbeatStatusProvider.Status.COMBINED;
        } else if (hasGlobalHeartbeat) {
            return HeartbeatStatusProvider.Status.GLOBAL;
        } else {
            return hasSdkHeartbeat ? HeartbeatStatusProvider.Status.SDK : HeartbeatStatusProvider.Status.NONE;
        }
    }

    /**
     * Package-private so a provider and an executor can be passed in place of the defaults.
     */
    HeartbeatStatusProviderImpl(b_2<HeartbeatStorage> provider, Set<HeartbeatInfo> set, Executor executor) {
        this.storageProvider = provider;
        this.listeners = set;
        this.executor = executor;
    }
}
