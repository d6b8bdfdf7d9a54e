// Stand-in: the host platform's data object.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class DynamicObject extends HashMap<String, Object> {
    public void set(String property, Object value) {
        put(property, value);
    }

    public long getLong(String property) {
        return ((Number) get(property)).longValue();
    }

    public String getString(String property) {
        return (String) get(property);
    }

    public DynamicObject getDynamicObject(String property) {
        return (DynamicObject) get(property);
    }
}
