package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date of a config file's card. */
public final class DateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** The day of an epoch-millisecond time, null when unknown. */
    public static String format(Long timestamp) {
        return timestamp == null ? null : dateFormat.format(new Date(timestamp));
    }
}
