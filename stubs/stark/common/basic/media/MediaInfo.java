// Stand-in for the stark.common.basic library (not served by any registry): a media store row.
package stark.common.basic.media;

public class MediaInfo {
    private final String uri;
    private final String path;
    private final String name;
    private final long size;

    public MediaInfo(String uri, String path, String name, long size) {
        this.uri = uri;
        this.path = path;
        this.name = name;
        this.size = size;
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
}
