/*
 * Drives the date-choosing form and the overtime bill import, checking what the entry and the
 * calendar show and what is returned or imported. openDates opens the date form in separate mode
 * under the US locale. shown joins the entry rows with the calendar's latest JSON, so each
 * assertion covers both. Records saved to BusinessDataServiceHelper stay in its static store for
 * later tests.
 */
package kd.wtc.wtom.fromplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class OvertimePluginsTest {
    private static FormView openDates(List<String> chooseDate) {
        // Set before the form opens, so short dates read M/d/yy as the assertions expect.
        Locale.setDefault(Locale.US);
        FormShowParameter parameter = new FormShowParameter("wtom_overtimedate");
        parameter.getCustomParams().put("chooseDate", chooseDate);
        parameter.getCustomParams().put("calendarType", "separate");
        return new FormView(parameter);
    }

    /**
     * getData holds only the last data set, so this shows the most recent event sent to the
     * calendar.
     */
    private static String shown(FormView view) {
        return view.getModel().getDataEntity(true).get("dateentity") + view.<CustomControl>getControl("customcalendar").getData();
    }

    @Test
    void choosesDates() {
        FormView view = openDates(List.of("12/1/26", "12/3/26"));
        // Short dates are shown as given, while the calendar receives them as yyyy-MM-dd;
        // currentMonth equals the first date here.
        assertTrue(shown(view).startsWith("[{datetextfield=12/1/26}, {datetextfield=12/3/26}]{\"event\":\"init\",\"args\":"
                + "{\"calendarType\":\"SEPARATE\",\"maxChoose\":10,\"dateList\":[\"2026-12-01\",\"2026-12-03\"],\"currentMonth\":\"2026-12-01\"}"));
        // The calendar reports a new choice of two dates; the later row click leaving only 12/6/26
        // shows that the new choice replaces the old rows rather than adding to them.
        view.customEvent("customcalendar", "dateChoose", "[\"2026-12-05\",\"2026-12-06\"]");
        // Clicking row 0 removes 2026-12-05, and the calendar is sent the remaining dates as
        // dateData.
        view.<CardEntry>getControl("dateentity").rowClick(0);
        assertTrue(shown(view).startsWith("[{datetextfield=12/6/26}]{\"event\":\"dateData\",\"args\":[\"2026-12-06\"]"));
        view.getControl("btnsave").click();
        assertEquals(List.of("2026-12-06"), view.getReturnData());
    }

    @Test
    void keepsBlankRowAndUnparsedDate() {
        // With no dates, the entry keeps one blank row with its date field hidden; clicking it
        // must not fail.
        CardEntry blank = openDates(null).getControl("dateentity");
        assertFalse(blank.isChildVisible(0, "datetextfield"));
        blank.rowClick(0);
        // A string that does not parse as a date is shown unchanged.
        FormView view = openDates(List.of("bad"));
        assertTrue(shown(view).startsWith("[{datetextfield=bad}]"));
        // The empty button clears every row and sends the calendar an empty date list.
        view.getControl("btnempty").click();
        assertTrue(shown(view).startsWith("[]{\"event\":\"dateData\",\"args\":[]"));
        view.getControl("btnsave").click();
        // With no rows left, save leaves the return data null rather than an empty list.
        assertNull(view.getReturnData());
    }

    /**
     * Stores a record in the in-memory store and hands it back for comparison.
     */
    private static DynamicObject save(String entityName, Map<String, Object> properties) {
        DynamicObject object = new DynamicObject();
        object.putAll(properties);
        BusinessDataServiceHelper.save(entityName, object);
        return object;
    }

    @Test
    void importsBills() {
        DynamicObject person = new DynamicObject();
        DynamicObject attFile = save("wtp_attfilebase", Map.of("id", 1L, "number", "1001", "person", person));
        // Number 1001 has two versions; the 2026-09-01 one is the newest.
        DynamicObject newest = save("wtp_attfile", Map.of("id", 11L, "number", "1001", "startdate", "2026-09-01"));
        save("wtp_attfile", Map.of("id", 12L, "number", "1001", "startdate", "2026-03-01"));
        // Number 1003 has a version but no attendance file.
        save("wtp_attfile", Map.of("id", 21L, "number", "1003", "startdate", "2026-01-01"));
        List<String> messages = new ArrayList<>();
        // Rows in order: 1001 imports, 1003 lacks a file, and 1002 matches nothing.
        List<DynamicObject> bills = new FormView(new FormShowParameter("wtom_overtimeapplybill")).importData(List.of(
                Map.of("attfilebasef7", Map.of("number", "1001")), Map.of("attfilebasef7", Map.of("number", "1003")),
                Map.of("attfilebasef7", Map.of("number", "1002"))), messages);
        // Although two versions match 1001, the bill holds only the newest in attfilebasef7, with
        // the file in attfile and its person in personid.
        assertEquals(List.of(Map.of("attfile", attFile, "personid", person, "attfilebasef7", newest)), bills);
        // Messages follow row order: first the missing file for 1003, then the failed search for
        // 1002.
        assertEquals(List.of("No attendance file was found for this overtime bill.",
                "attfilebasef7: 0 records match number 1002"), messages);
    }
}
