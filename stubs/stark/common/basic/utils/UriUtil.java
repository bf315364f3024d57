// Stand-in for the stark.common.basic library (not served by any registry): URI helpers.
package stark.common.basic.utils;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public final class UriUtil {

    private UriUtil() {
    }

    public static File uri2File(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
