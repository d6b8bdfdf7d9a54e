// Stand-in: the HR platform's string helpers.
package kd.hr.hbp.common.util;

import java.util.Objects;

import kd.bos.dataentity.utils.StringUtils;

public class HRStringUtils extends StringUtils {
    public static boolean equals(String first, String second) {
        return Objects.equals(first, second);
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }
}
