/*
 * Abstract base holding file-system access, separate read and write charsets that both start at
 * the platform default, and open options taken from a static default array.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class FileStoreBase extends ContextSwitcher {
    public FileSystemAccess fileSystem;
    public Charset readCharset;
    public Charset writeCharset;
    public final OpenOption[] openOptions;
    public static final OpenOption[] defaultOptions;
    
    static {
        defaultOptions = OpenOptionDefaults.DEFAULT_OPTIONS;
    }
    
    public FileStoreBase() {
        this.readCharset = Charset.defaultCharset();
        this.writeCharset = Charset.defaultCharset();
        // Every instance refers to the one static array, so a change to its elements shows in all
        // instances.
        this.openOptions = FileStoreBase.defaultOptions;
    }
}
