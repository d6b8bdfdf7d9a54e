// The start: plays the host's part for the two forms.
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OvertimeExample {
    public static void main(String[] args) {
        // Short dates follow the default locale, so with US the entry shows 2026-12-06 as 12/6/26.
        Locale.setDefault(Locale.US);
        FormShowParameter dateForm = new FormShowParameter("wtom_overtimedate");
        // The command-line arguments become the chosen dates; with none, the list is empty.
        dateForm.getCustomParams().put("chooseDate", List.of(args));
        FormView dateView = new FormView(dateForm);
        System.out.println(dateView.getModel().getDataEntity(true).get("dateentity"));
        // As the test shows, clicking a row removes it, so the first date is dropped before
        // saving.
        dateView.<CardEntry>getControl("dateentity").rowClick(0);
        dateView.getControl("btnsave").click();
        // Save leaves the remaining dates as yyyy-MM-dd strings, or null once none remain.
        System.out.println(dateView.getReturnData());

        // Number 1001 gets an attendance file and one version; 1002 gets neither.
        DynamicObject attFile = new DynamicObject();
        attFile.putAll(Map.of("id", 1L, "number", "1001", "person", new DynamicObject()));
        BusinessDataServiceHelper.save("wtp_attfilebase", attFile);
        DynamicObject version = new DynamicObject();
        version.putAll(Map.of("id", 11L, "number", "1001", "startdate", "2026-01-01"));
        BusinessDataServiceHelper.save("wtp_attfile", version);
        List<String> messages = new ArrayList<>();
        System.out.println(new FormView(new FormShowParameter("wtom_overtimeapplybill")).importData(List.of(
                Map.of("attfilebasef7", Map.of("number", "1001")),
                Map.of("attfilebasef7", Map.of("number", "1002"))), messages));
        // Row 1002 matches no record, so it yields a message instead of a bill.
        System.out.println(messages);
    }
}
