/*
 * Builds one SelectMediaEntity per row of a media store query, turning each row id into a content
 * URI under the chosen collection.
 */
package query;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images (type 1) or videos (type 2) from the media store, newest first.
 */
public final class MediaStoreQuery {

    private MediaStoreQuery() {
    }

    public static List<SelectMediaEntity> query(Context context, int type) {
        // Any type other than 1 selects the video collection.
        Uri contentUri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME};
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty list rather than an exception.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the id, 1 the data path, 2 the size
                // and 3 the display name. The id is appended to the collection URI to form the
                // item's content URI, which is passed first.
                Uri uri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
                list.add(new SelectMediaEntity(uri.toString(), cursor.getString(1), cursor.getLong(2), cursor.getString(3)));
            }
        } finally {
            // The finally block runs even if reading a row throws, so the cursor is closed in
            // every case.
            cursor.close();
        }
        return list;
    }
}
