/*
 * Event names exchanged with the calendar control: the test sees init and dateData sent to it, and
 * dateChoose comes from it.
 */
package kd.wtc.wtbs.common.enums;

public enum CustomControlInteractEnum {
    INIT("init"),
    DATE_DATA("dateData"),
    DATE_CHOOSE("dateChoose");

    private final String event;

    CustomControlInteractEnum(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
