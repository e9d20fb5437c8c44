/*
 * Maps a string key to one of four heartbeat states. Each state carries an int code, and
 * COMBINED's 3 is SDK's 1 plus GLOBAL's 2.
 */
package app.heartbeat;

public interface HeartbeatStatusProvider {

    Status getStatus(String str);

    public enum Status {
        NONE(0), SDK(1), GLOBAL(2), COMBINED(3);

        Status(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }

        private final int value;
    }
}
