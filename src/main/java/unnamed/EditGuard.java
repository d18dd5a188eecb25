/*
 * Gates editing on SettingChecker.
 */
package unnamed;

import android.content.Context;

public final class EditGuard {

    private EditGuard() {
    }

    public static boolean isEnabled(Context context) {
        return SettingChecker.check(context);
    }
}
