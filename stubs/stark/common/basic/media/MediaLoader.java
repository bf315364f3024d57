// Stand-in for the stark.common.basic library (not served by any registry): media store queries.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * Reads audio and documents from the media store, newest first.
 */
public final class MediaLoader {
    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED};
    private static final String ORDER = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private MediaLoader() {
    }

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = Utils.getApp().getContentResolver().query(contentUri, PROJECTION, null, null, ORDER);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(new AudioBean(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString(), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3), cursor.getLong(4) * 1000));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The files of the media store whose MIME type is one of the given ones.
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<MediaInfo> list = new ArrayList<>();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        Cursor cursor = Utils.getApp().getContentResolver().query(contentUri, PROJECTION, selection, mimeTypes.toArray(new String[0]), ORDER);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(new MediaInfo(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString(), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
