// Stand-in for the stark.common.basic library (not served by any registry): output file paths.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Paths of new output files, under the external storage root that the file manage screen lists.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * A new path in the given folder (for example "/MyZip"), named by the current time, with the
     * given extension; the folder is made if missing.
     */
    public static String generateFilePath(String folder, String extension) {
        String dir = PathUtils.getExternalStoragePath() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + System.currentTimeMillis() + extension;
    }
}
