package e;

import java.io.File;
import java.io.FileFilter;

/**
 * Takes every file and folder.
 */
public class AllFilesFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return true;
    }
}
