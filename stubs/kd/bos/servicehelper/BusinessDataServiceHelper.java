// Stand-in: the host platform's data store, in memory.
package kd.bos.servicehelper;

import java.util.*;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;

public class BusinessDataServiceHelper {
    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    public static void save(String entityName, DynamicObject object) {
        STORE.computeIfAbsent(entityName, name -> new ArrayList<>()).add(object);
    }

    public static List<DynamicObject> load(String entityName, String property, Object... values) {
        return STORE.getOrDefault(entityName, List.of()).stream()
                .filter(object -> Arrays.asList(values).contains(object.get(property)))
                .collect(Collectors.toList());
    }
}
