/*
 * Answers getStatus by asking a HeartbeatStorage two questions: is there an SDK heartbeat for the
 * given key, and is there a global heartbeat, both at the current time. It then folds the two
 * flags into one Status. createComponent registers the class with the Firebase component system
 * and requires a Context and a set of HeartbeatInfo. Its factory passes both to the private
 * constructor, which defers storage creation through a Lazy and builds a one-thread executor
 * before delegating to the package-private constructor.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

public class HeartbeatStatusProviderImpl implements HeartbeatStatusProvider {

    /**
     * Gives every executor thread the fixed name set in newHeartbeatThread.
     */
    private static final ThreadFactory threadFactory = runnable -> newHeartbeatThread(runnable);
    private final Set<HeartbeatInfo> listeners;
    private final Executor executor;
    /**
     * getStatus calls get on this provider twice per call.
     */
    private Provider<HeartbeatStorage> storageProvider;

    private HeartbeatStatusProviderImpl(Context context, Set<HeartbeatInfo> set) {
        // Core size 0, max 1 and an unbounded queue mean the queue never fills, so the pool never
        // grows past one worker, and an idle worker exits after 30 seconds.
        this(
            new Lazy<>(() -> createStorage(context)),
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

    /**
     * Declares the Context and HeartbeatInfo set as dependencies so the container can resolve them
     * before the factory runs.
     */
    public static Component<HeartbeatStatusProvider> createComponent() {
        return Component.builder(HeartbeatStatusProvider.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.setOf(HeartbeatInfo.class))
            .factory(container -> createInstance(container))
            .build();
    }

    private static HeartbeatStatusProvider createInstance(ComponentContainer componentContainer) {
        return new HeartbeatStatusProviderImpl(componentContainer.get(Context.class), componentContainer.setOf(HeartbeatInfo.class));
    }

    private static HeartbeatStorage createStorage(Context context) {
        return HeartbeatStorage.create(context);
    }

    private static Thread newHeartbeatThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }

    @Override
    public HeartbeatStatusProvider.Status getStatus(String str) {
        // Reads the clock once so both checks judge the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasSdkHeartbeat = this.storageProvider.get().hasSdkHeartbeat(str, currentTimeMillis);
        boolean hasGlobalHeartbeat = this.storageProvider.get().hasGlobalHeartbeat(currentTimeMillis);
        // Global outranks SDK. For example, sdk=true and global=false skips both branches and
        // yields SDK, while two false flags yield NONE.
        if (hasSdkHeartbeat && hasGlobalHeartbeat) {
            return HeartbeatStatusProvider.Status.COMBINED;
        } else if (hasGlobalHeartbeat) {
            return HeartbeatStatusProvider.Status.GLOBAL;
        } else {
            return hasSdkHeartbeat ? HeartbeatStatusProvider.Status.SDK : HeartbeatStatusProvider.Status.NONE;
        }
    }

    /**
     * Lets a caller in this package supply its own provider and executor; the private constructor
     * delegates here.
     */
    HeartbeatStatusProviderImpl(Provider<HeartbeatStorage> provider, Set<HeartbeatInfo> set, Executor executor) {
        this.storageProvider = provider;
        this.listeners = set;
        this.executor = executor;
    }
}
