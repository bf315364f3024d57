// Stand-in for the stark.common.basic library (not served by any registry): media file facts.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

public final class MediaUtil {

    private MediaUtil() {
    }

    /**
     * Length of a video or audio file in milliseconds, 0 when it can't be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
