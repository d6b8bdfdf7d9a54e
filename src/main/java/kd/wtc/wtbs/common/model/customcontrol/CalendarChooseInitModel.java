/*
 * Holds the setup that goes to the calendar with its init event, in the shape the test reads back.
 */
package kd.wtc.wtbs.common.model.customcontrol;

import java.util.List;

import kd.wtc.wtbs.common.enums.CalendarChooseTypeEnum;

// Sent to the calendar as JSON.
public class CalendarChooseInitModel {
    /**
     * Serialized by constant name, SEPARATE, not by the enum's key.
     */
    private CalendarChooseTypeEnum calendarType;
    /**
     * The test reads 10 here.
     */
    private int maxChoose;
    /**
     * Dates as yyyy-MM-dd, e.g. 2026-12-01 for an input of 12/1/26.
     */
    private List<String> dateList;
    private String currentMonth;

    public void setCalendarType(CalendarChooseTypeEnum calendarType) {
        this.calendarType = calendarType;
    }

    public void setMaxChoose(int maxChoose) {
        this.maxChoose = maxChoose;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }
}
