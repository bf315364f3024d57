package flc.ast.bean;

/**
 * A file or folder of MyZip or MyUnZip, as the file manage list shows it.
 */
public class MyFileBean {
    private String path;
    private String uri;
    private String name;
    /**
     * All fields are set once in the constructor; the bean has no setters.
     */
    private long size;

    public MyFileBean(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
