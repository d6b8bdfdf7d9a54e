/*
 * Wraps one event for the calendar: its name, its payload and a timestamp.
 */
package kd.wtc.wtbs.common.model.customcontrol;

// Sent to the calendar as JSON.
public class CustomControlInteractModel {
    private String event;
    /**
     * The payload depends on the event: the init model, or a list of yyyy-MM-dd dates for
     * dateData.
     */
    private Object args;
    private long timestamp;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setArgs(Object args) {
        this.args = args;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
