// Stand-in for the com.stark.apkextract library (not served by any registry): the collected packages.
package com.stark.apkextract.lib.model;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected package names in the order they were collected, kept across restarts.
 */
public final class AeCollectManager {
    private static final AeCollectManager INSTANCE = new AeCollectManager();
    private static final String KEY = "ae_collect_package_names";

    private AeCollectManager() {
    }

    public static AeCollectManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<String> getCollectPackageNames() {
        String json = SPUtils.getInstance().getString(KEY, null);
        List<String> names = json == null ? null : GsonUtils.fromJson(json, GsonUtils.getListType(String.class));
        return names == null ? new ArrayList<>() : names;
    }

    public synchronized void addPackageName(String pkgName) {
        List<String> names = getCollectPackageNames();
        if (!names.contains(pkgName)) {
            names.add(pkgName);
            SPUtils.getInstance().put(KEY, GsonUtils.toJson(names));
        }
    }

    public synchronized void delPackageName(String pkgName) {
        List<String> names = getCollectPackageNames();
        if (names.remove(pkgName)) {
            SPUtils.getInstance().put(KEY, GsonUtils.toJson(names));
        }
    }

    public boolean isPackageCollected(String pkgName) {
        return getCollectPackageNames().contains(pkgName);
    }
}
