// Stand-in for the com.stark.picselect library (not served by any registry): a picked media item.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String uri;
    private final String path;
    private final long size;
    private final String mediaName;
    private boolean checked;

    public SelectMediaEntity(String uri, String path, long size, String mediaName) {
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.mediaName = mediaName;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getMediaName() {
        return mediaName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
