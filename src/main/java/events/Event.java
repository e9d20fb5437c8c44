package events;

/** Base of the events posted on the app's EventBus; the source is the object that posted it. */
public class Event {

    public final Object source;

    public Event() {
        this(null);
    }

    public Event(Object source) {
        this.source = source;
    }
}
