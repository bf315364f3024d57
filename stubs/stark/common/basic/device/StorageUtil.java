// Stand-in for the stark.common.basic library (not served by any registry): storage figures.
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public final class StorageUtil {

    private StorageUtil() {
    }

    /**
     * Block figures of the internal data partition.
     */
    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
