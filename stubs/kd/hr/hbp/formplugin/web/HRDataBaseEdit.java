// Stand-in: the HR platform's edit plugin.
package kd.hr.hbp.formplugin.web;

import kd.bos.entity.datamodel.events.*;
import kd.bos.form.plugin.AbstractFormPlugin;

public class HRDataBaseEdit extends AbstractFormPlugin {
    public void beforeImportData(BeforeImportDataEventArgs e) {
    }

    public void initImportData(InitImportDataEventArgs e) {
    }

    public void queryImportBasedata(QueryImportBasedataEventArgs e) {
    }

    public void afterImportData(ImportDataEventArgs e) {
    }
}
