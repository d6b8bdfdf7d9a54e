/*
 * Calendar choice modes, looked up by key; SEPARATE is the only one.
 */
package kd.wtc.wtbs.common.enums;

import java.util.Arrays;

public enum CalendarChooseTypeEnum {
    SEPARATE("separate");

    private final String key;

    CalendarChooseTypeEnum(String key) {
        this.key = key;
    }

    public static CalendarChooseTypeEnum getEnumByKey(String key) {
        // An unknown or null key gives null rather than an exception.
        return Arrays.stream(values()).filter(type -> type.key.equals(key)).findFirst().orElse(null);
    }
}
