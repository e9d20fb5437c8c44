package app.heartbeat;

/**
 * A part that takes heartbeat information; the status provider is built with the set of them.
 */
public interface HeartbeatInfo {
}
