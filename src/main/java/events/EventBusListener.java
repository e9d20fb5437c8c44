package events;

/** Marks a class that registers on the EventBus and receives events in its subscriber methods. */
public interface EventBusListener {
}
