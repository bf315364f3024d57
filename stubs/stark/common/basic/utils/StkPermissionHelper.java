// Stand-in for the stark.common.basic library (not served by any registry): permission requests.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback when every asked permission is granted, and otherwise asks for them through
 * Android's own request on the top activity (all-files access through its settings page); the
 * user taps again once granted. "stark.permission.ACCESS_ALL_MEDIA" stands for the media read
 * permissions of the running SDK.
 */
public final class StkPermissionHelper {
    public static final String ACCESS_ALL_MEDIA = "stark.permission.ACCESS_ALL_MEDIA";
    private static final String MANAGE_STORAGE = "stark.permission.MANAGE_EXTERNAL_STORAGE";

    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    private StkPermissionHelper(String... names) {
        for (String name : names) {
            if (ACCESS_ALL_MEDIA.equals(name)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                    permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                } else {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                permissions.add(name);
            }
        }
    }

    public static StkPermissionHelper permission(String[] names) {
        return new StkPermissionHelper(names);
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new StkPermissionHelper(MANAGE_STORAGE);
        }
        return new StkPermissionHelper(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The rationale's go-on button: asks again.
     */
    public static void a(Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest, View view) {
        shouldRequest.again(true);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (MANAGE_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    missing.add(permission);
                }
            } else if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        if (missing.remove(MANAGE_STORAGE)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
