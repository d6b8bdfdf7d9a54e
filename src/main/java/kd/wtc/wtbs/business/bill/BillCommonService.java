/*
 * Prepares an overtime-bill import: for the employee numbers in the rows, it loads the attendance
 * files, their persons and the newest version of each file into the maps the caller passes in. It
 * also builds the message shown when a row has no file.
 */
package kd.wtc.wtbs.business.bill;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BillCommonService {
    public static BillCommonService getInstance() {
        return new BillCommonService();
    }

    // By employee number: the attendance file, its person and its newest version.
    public void initBillImportData(FormView view, List<Map<String, Object>> sourceDataList,
            Map<String, DynamicObject> numberAndTop1, Map<String, DynamicObject> numberAndPersonDy,
            Map<String, DynamicObject> numberAndAttFileBoDy) {
        // A row without an attfilebasef7 map makes this throw NullPointerException.
        Object[] numbers = sourceDataList.stream()
                .map(row -> ((Map<?, ?>) row.get("attfilebasef7")).get("number")).toArray();
        // One load covers all numbers; if a number occurs on two files, put keeps the one loaded
        // later.
        for (DynamicObject attFile : BusinessDataServiceHelper.load("wtp_attfilebase", "number", numbers)) {
            numberAndAttFileBoDy.put(attFile.getString("number"), attFile);
            numberAndPersonDy.put(attFile.getString("number"), attFile.getDynamicObject("person"));
        }
        // startdate is yyyy-MM-dd: the later date is the greater string
        for (DynamicObject version : BusinessDataServiceHelper.load("wtp_attfile", "number", numbers)) {
            // For versions 2026-09-01 and 2026-03-01 of number 1001, the first compares greater
            // and stays; on equal dates the version loaded first stays.
            numberAndTop1.merge(version.getString("number"), version, (top1, other) ->
                    top1.getString("startdate").compareTo(other.getString("startdate")) < 0 ? other : top1);
        }
    }

    /**
     * An empty string means a file was found; otherwise the message names the bill, e.g. "overtime
     * bill".
     */
    public String judgeAttFile(DynamicObject attFile, String billName) {
        return attFile == null ? "No attendance file was found for this " + billName + "." : "";
    }
}
