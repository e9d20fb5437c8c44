package events;

/** An event that reports a failure by code and message. */
public class ErrorEvent extends Event {

    public final int code;
    public final String message;

    public ErrorEvent(Object source, int code, String message) {
        super(source);
        this.code = code;
        this.message = message;
    }
}
