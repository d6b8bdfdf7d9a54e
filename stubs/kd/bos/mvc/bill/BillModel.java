// Stand-in: the host platform's bill model.
package kd.bos.mvc.bill;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;

public class BillModel implements IDataModel {
    private final Properties layout;
    private final DynamicObject dataEntity = new DynamicObject();

    public BillModel(Properties layout) {
        this.layout = layout;
    }

    public DynamicObject getDataEntity(boolean includeEntry) {
        return dataEntity;
    }

    private List<DynamicObject> getEntry(String entryKey) {
        return (List<DynamicObject>) dataEntity.computeIfAbsent(entryKey, key -> new ArrayList<DynamicObject>());
    }

    public void deleteEntryData(String entryKey) {
        getEntry(entryKey).clear();
    }

    public void batchCreateNewEntryRow(String entryKey, int rowCount) {
        for (int index = 0; index < rowCount; ++index) {
            getEntry(entryKey).add(new DynamicObject());
        }
    }

    public void deleteEntryRow(String entryKey, int row) {
        getEntry(entryKey).remove(row);
    }

    public void setValue(String key, Object value, int row) {
        getEntry(layout.getProperty("field." + key)).get(row).set(key, value);
    }
}
