package events;

/** The app's publish/subscribe bus; subscribers mark their methods with greenrobot's @Subscribe. */
public interface EventBus {

    void register(Object subscriber);

    void unregister(Object subscriber);

    void post(Object event);

    void postSticky(Object event);

    <T> T removeStickyEvent(Class<T> eventType);
}
