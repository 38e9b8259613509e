/*
 * Singleton helper that converts date strings to epoch-millisecond text and formats dates by
 * pattern. Each call builds its own SimpleDateFormat, so no formatter instance is shared between
 * calls.
 */
package com.drarator.enos.component.commons.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static DateUtil dateUtil = new DateUtil();

    private DateUtil() {
    }

    public static DateUtil getInstance() {
        return dateUtil;
    }

    /**
     * Returns the milliseconds since the epoch as text; a parse failure propagates as
     * ParseException.
     */
    public String toTimestamp(String dateStr, String format) throws Exception {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = dateFormat.parse(dateStr);

        return String.valueOf(date.getTime());
    }

    public String format(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }
}
