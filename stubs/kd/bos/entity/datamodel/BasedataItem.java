// Stand-in: the host platform's basedata search key.
package kd.bos.entity.datamodel;

public class BasedataItem {
    private final String fieldKey;
    private final String searchValue;

    public BasedataItem(String fieldKey, String searchValue) {
        this.fieldKey = fieldKey;
        this.searchValue = searchValue;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public String getSearchValue() {
        return searchValue;
    }
}
