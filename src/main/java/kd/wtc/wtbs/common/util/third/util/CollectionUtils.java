/*
 * Adds isNotEmpty, the exact negation of the inherited isEmpty check.
 */
package kd.wtc.wtbs.common.util.third.util;

import java.util.Collection;

public class CollectionUtils extends kd.bos.orm.util.CollectionUtils {
    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
