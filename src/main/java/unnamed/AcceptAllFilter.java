/*
 * Filename filter that accepts every entry, whatever the directory or name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AcceptAllFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return true;
    }
}
