// Stand-in for the com.stark.apkextract library (not served by any registry): an exported APK.
package com.stark.apkextract.lib.model;

public class AeExportInfo {
    public String packageName;
    public String filePath;
}
