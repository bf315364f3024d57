package util;

import com.blankj.utilcode.util.ZipUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip helpers for the compress screen.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Writes a file, or a folder with everything under it, into the stream below rootPath (empty:
     * the archive root). An empty folder is kept as its own entry.
     */
    public static boolean zipFile(File srcFile, String rootPath, ZipOutputStream zos, String comment) throws IOException {
        String entryName = (rootPath == null || rootPath.isEmpty() ? "" : rootPath + "/") + srcFile.getName();
        if (srcFile.isDirectory()) {
            File[] children = srcFile.listFiles();
            if (children == null || children.length == 0) {
                ZipEntry entry = new ZipEntry(entryName + "/");
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
                return true;
            }
            for (File child : children) {
                if (!zipFile(child, entryName, zos, comment)) {
                    return false;
                }
            }
            return true;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(srcFile))) {
            ZipEntry entry = new ZipEntry(entryName);
            entry.setComment(comment);
            zos.putNextEntry(entry);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
            zos.closeEntry();
        }
        return true;
    }

    public static void unzipFile(String zipFilePath, String destDirPath) throws IOException {
        ZipUtils.unzipFile(zipFilePath, destDirPath);
    }
}
