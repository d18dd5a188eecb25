package unnamed;

import java.io.File;

public interface CacheFileResolver {

    /**
     * The generator treats a null result as no cached file for key.
     */
    File getCacheFile(jw key);

    void writeToCache(jw safeKey, Options width1);

    interface Options {

    }

    interface Listener {

    }

}
