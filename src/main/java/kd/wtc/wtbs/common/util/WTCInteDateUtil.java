package kd.wtc.wtbs.common.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

// The user's format: the default locale's short date format.
public class WTCInteDateUtil {
    public static SimpleDateFormat getUserSimpleDateFormat() {
        return (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
    }

    // A date that does not parse comes back as it is.
    public static String formatDateStrBySysTzAndUserFmt(String dateStr, String pattern) {
        try {
            return getUserSimpleDateFormat().format(new SimpleDateFormat(pattern).parse(dateStr));
        } catch (ParseException e) {
            return dateStr;
        }
    }
}
