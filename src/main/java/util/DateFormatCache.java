package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Formats times with one SimpleDateFormat per pattern and thread, since the class is not
 * thread-safe.
 */
public final class DateFormatCache {
    public static final ThreadLocal<Map<String, SimpleDateFormat>> FORMAT_CACHE = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    private DateFormatCache() {
    }

    public static String format(long millis, String pattern) {
        Map<String, SimpleDateFormat> formats = FORMAT_CACHE.get();
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formats.put(pattern, format);
        }
        return format.format(new Date(millis));
    }
}
