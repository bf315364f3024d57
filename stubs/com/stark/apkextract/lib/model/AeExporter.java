// Stand-in for the com.stark.apkextract library (not served by any registry): copies installed APKs out.
package com.stark.apkextract.lib.model;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies an installed package's APK file to <external storage>/ApkExport/<package>.apk and lists
 * what is there.
 */
public final class AeExporter {
    private static final AeExporter INSTANCE = new AeExporter();
    private static final String SUFFIX = ".apk";

    private AeExporter() {
    }

    public static AeExporter getInstance() {
        return INSTANCE;
    }

    public static String getExportRootDir() {
        return PathUtils.getExternalStoragePath() + "/ApkExport";
    }

    public static String getExportFileName(String pkgName) {
        return pkgName + SUFFIX;
    }

    public boolean isExportExist(String pkgName) {
        return new File(getExportRootDir(), getExportFileName(pkgName)).isFile();
    }

    /**
     * True when the package's APK file was copied, over an earlier export if there was one.
     */
    public boolean export(String pkgName) {
        String source = AppUtils.getAppPath(pkgName);
        if (source == null || source.isEmpty()) {
            return false;
        }
        return FileUtils.copy(new File(source), new File(getExportRootDir(), getExportFileName(pkgName)));
    }

    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        for (File file : FileUtils.listFilesInDir(getExportRootDir())) {
            String name = file.getName();
            if (file.isFile() && name.endsWith(SUFFIX)) {
                AeExportInfo info = new AeExportInfo();
                info.packageName = name.substring(0, name.length() - SUFFIX.length());
                info.filePath = file.getPath();
                infos.add(info);
            }
        }
        return infos;
    }
}
