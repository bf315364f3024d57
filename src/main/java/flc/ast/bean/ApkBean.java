/*
 * Extends SelBean with two public fields: an AeExportInfo and a package-name string.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import com.stark.apkextract.lib.model.AeExportInfo;

import stark.common.basic.bean.SelBean;

@Keep
public class ApkBean extends SelBean {
    public AeExportInfo info;
    public String pkgName;
}
