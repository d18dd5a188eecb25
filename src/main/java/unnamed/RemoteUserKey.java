/*
 * Value key around a platform RemoteUserInfo built from package name, pid and uid, so remote
 * callers can serve as map or set keys.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUserKey {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(String packageName, int pid, int uid) {
        userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteUserKey)) {
            return false;
        }
        // Two keys are equal when their wrapped infos are equal.
        return userInfo.equals(((RemoteUserKey) other).userInfo);
    }

    @Override
    public int hashCode() {
        // Hashing only the wrapped info keeps equal keys hashing alike.
        return Objects.hash(new Object[]{userInfo});
    }
}
