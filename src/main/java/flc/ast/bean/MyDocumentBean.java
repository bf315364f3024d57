/*
 * Holds one document's name, path, uri, size in bytes and display date text, plus a select flag.
 * Only the select flag can change after construction.
 */
package flc.ast.bean;

/**
 * A document of the media store with its formatted date and its pick state in edit mode.
 */
public class MyDocumentBean {
    private String name;
    private String path;
    private String uri;
    private long size;
    private String date;
    /**
     * The only field with a setter.
     */
    private boolean select;

    public MyDocumentBean(String name, String path, String uri, long size, String date, boolean select) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.date = date;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
