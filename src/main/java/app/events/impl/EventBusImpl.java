/*
 * Implements the app's EventBus by forwarding every call to one greenrobot EventBus created with
 * the instance, so subscribers only see events posted through that same instance.
 */
package app.events.impl;

import events.EventBus;

/** The EventBus over greenrobot's EventBus: one bus per application component. */
public class EventBusImpl implements EventBus {

    /**
     * Built with the builder rather than taken from EventBus.getDefault(), so it is a separate bus
     * from the library's default one.
     */
    private final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.builder().build();

    @Override
    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    @Override
    public void post(Object event) {
        bus.post(event);
    }

    @Override
    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    @Override
    public <T> T removeStickyEvent(Class<T> eventType) {
        // Returns the removed sticky event of that type, or null if none was held.
        return bus.removeStickyEvent(eventType);
    }
}
