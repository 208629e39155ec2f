package v4;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** The created time of a server's card: the backend's UTC "yyyy-MM-dd HH:mm:ss" (or ISO 'T') shown in local time. */
public final class TimeFormatter {
    /** The time as "yyyy-MM-dd HH:mm", null when it can't be read. */
    public static String format(String createdAt) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(in.parse(createdAt.replace('T', ' ')));
        } catch (ParseException e) {
            return null;
        }
    }
}
