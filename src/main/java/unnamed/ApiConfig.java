/*
 * Holds the account server's base address, read once from the "setting" preferences with the app's
 * string resource as the default, and builds the account deletion address from it.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

/**
 * The account server, on this machine by default (the "account_server" setting).
 */
public final class ApiConfig {

    /**
     * Computed when the class first loads, so AppGlobals.appContext must already be set by then or
     * server() fails on a null context.
     */
    public static String baseUrl = server();

    private ApiConfig() {
    }

    private static String server() {
        Context context = AppGlobals.getInstance().appContext;
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("account_server", context.getString(R.string.account_server));
    }

    public static String getRequestUrl() {
        // Trailing slashes are stripped first, so a base ending in two slashes still gives exactly
        // one slash before account/delete.
        return baseUrl.replaceAll("/+$", "") + "/account/delete";
    }
}
