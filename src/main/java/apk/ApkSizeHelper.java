package apk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Size of an installed package: the bytes of its APK file, 0 when the package is not installed.
 */
public final class ApkSizeHelper {

    private ApkSizeHelper() {
    }

    /**
     * Counts only the single file at sourceDir; no other file of the package is added. A package
     * that is not installed gives 0 instead of an exception.
     */
    public static long getApkSize(Context context, String pkgName) {
        try {
            return new File(context.getPackageManager().getApplicationInfo(pkgName, 0).sourceDir).length();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
