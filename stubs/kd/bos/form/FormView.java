// Stand-in: the host platform's form view.
package kd.bos.form;

import java.util.*;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.BasedataItem;
import kd.bos.entity.datamodel.events.*;
import kd.bos.form.control.Control;
import kd.bos.form.events.*;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.bill.BillModel;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public class FormView {
    private final FormShowParameter formShowParameter;
    private final Properties layout = new Properties();
    private final Map<String, Control> controls = new HashMap<>();
    private final Map<String, String> pageCache = new HashMap<>();
    private final BillModel model;
    private final AbstractFormPlugin plugin;
    private Object returnData;

    public FormView(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
        try {
            layout.load(FormView.class.getResourceAsStream("/form/" + formShowParameter.getFormId() + ".properties"));
            for (String name : layout.stringPropertyNames()) {
                if (name.startsWith("control.")) {
                    String key = name.substring("control.".length());
                    controls.put(key, (Control) Class.forName(layout.getProperty(name))
                            .getConstructor(String.class).newInstance(key));
                }
            }
            plugin = (AbstractFormPlugin) Class.forName(layout.getProperty("plugin")).getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        model = new BillModel(layout);
        plugin.setView(this);
        plugin.registerListener(new EventObject(this));
        plugin.afterCreateNewData(new EventObject(this));
    }

    public <T extends Control> T getControl(String key) {
        return (T) controls.get(key);
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    public BillModel getModel() {
        return model;
    }

    public Map<String, String> getPageCache() {
        return pageCache;
    }

    public void customEvent(String key, String eventName, String eventArgs) {
        plugin.customEvent(new CustomEventArgs(key, eventName, eventArgs));
    }

    public void close() {
        plugin.beforeClosed(new BeforeClosedEvent());
    }

    public void returnDataToParent(Object returnData) {
        this.returnData = returnData;
    }

    public Object getReturnData() {
        return returnData;
    }

    public List<DynamicObject> importData(List<Map<String, Object>> rows, List<String> messages) {
        HRDataBaseEdit importPlugin = (HRDataBaseEdit) plugin;
        importPlugin.beforeImportData(new BeforeImportDataEventArgs());
        importPlugin.initImportData(new InitImportDataEventArgs(rows));
        List<DynamicObject> imported = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<BasedataItem, List<Object>> searchResult = new HashMap<>();
            row.forEach((field, cell) -> {
                String number = (String) ((Map<?, ?>) cell).get("number");
                searchResult.put(new BasedataItem(field, number), search(field, "number", number).stream()
                        .map(found -> found.get("id")).collect(Collectors.toList()));
            });
            importPlugin.queryImportBasedata(new QueryImportBasedataEventArgs(searchResult));
            BillModel rowModel = new BillModel(layout);
            ImportDataEventArgs event = new ImportDataEventArgs(rowModel);
            searchResult.forEach((item, ids) -> {
                if (ids.size() == 1) {
                    rowModel.getDataEntity(true).set(item.getFieldKey(), search(item.getFieldKey(), "id", ids.get(0)).get(0));
                } else {
                    event.addCancelMessage(0, -1, item.getFieldKey() + ": " + ids.size() + " records match number "
                            + item.getSearchValue());
                    event.setCancel(true);
                }
            });
            if (!event.isCancel()) {
                importPlugin.afterImportData(event);
            }
            if (event.isCancel()) {
                messages.addAll(event.getCancelMessage());
            } else {
                imported.add(rowModel.getDataEntity(true));
            }
        }
        return imported;
    }

    private List<DynamicObject> search(String field, String property, Object value) {
        return BusinessDataServiceHelper.load(layout.getProperty("basedata." + field), property, value);
    }
}
