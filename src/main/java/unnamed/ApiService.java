/*
 * Declares the single request the app sends, returning a Call of BaseResp to run.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.BaseResp;

public interface ApiService {
    /** Deletes the signed-in account; the url is the whole request address. */
    Call<BaseResp> deleteAccount(String url);
}
