package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * An item picked for sending or kept in a transfer record. Type 1 to 5: picture, video, audio, app,
 * contact; path holds a content URI, a file path, a package name or a phone number.
 */
@Keep
public class SelectFileBean {
    /**
     * Values outside 1 to 5 are not checked here. All fields stay 0 or null until they are set.
     */
    private int type;
    private String name;
    private String path;
    private long size;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
