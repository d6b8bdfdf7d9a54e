// Stand-in: the host platform's data model.
package kd.bos.entity.datamodel;

public interface IDataModel {
    void deleteEntryData(String entryKey);

    void batchCreateNewEntryRow(String entryKey, int rowCount);

    void deleteEntryRow(String entryKey, int row);

    void setValue(String key, Object value, int row);
}
