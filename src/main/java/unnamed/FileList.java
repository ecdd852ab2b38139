/*
 * Holds a list of files. addFile returns this so calls can be chained, and getFiles returns the
 * backing list itself.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileList {
    private List<File> files = new ArrayList<>();

    public FileList addFile(File file) {
        files.add(file);
        return this;
    }

    public List<File> getFiles() {
        return files;
    }
}
