// Stand-in for the stark.common.basic library (not served by any registry): time text.
package stark.common.basic.utils;

import java.util.Locale;

public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Milliseconds as minutes and seconds, "mm:ss".
     */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
