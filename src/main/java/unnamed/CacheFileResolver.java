/*
 * Declares a disk cache that looks up a file for a key and writes entries using options.
 */
package unnamed;

import java.io.File;

public interface CacheFileResolver {

    File getCacheFile(Key key);

    void writeToCache(Key safeKey, Options options);

    interface Options {

    }

    interface Listener {

    }

}
