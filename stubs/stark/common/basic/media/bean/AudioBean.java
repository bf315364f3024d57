// Stand-in for the stark.common.basic library (not served by any registry): an audio row of the media store.
package stark.common.basic.media.bean;

import stark.common.basic.bean.SelBean;

public class AudioBean extends SelBean {
    private final String uri;
    private final String path;
    private final String name;
    private final long size;
    private final long dateModified;

    public AudioBean(String uri, String path, String name, long size, long dateModified) {
        this.uri = uri;
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    /**
     * Milliseconds since the epoch.
     */
    public long getDateModified() {
        return dateModified;
    }
}
