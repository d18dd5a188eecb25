/*
 * Checks two dialogs. AccountPanel's delete dialog sends its request to a local AccountServer that
 * always gives one fixed JSON answer. ResumeWidgetActivity's dialog finishes its activity when
 * confirmed. deleteAccount points the static ApiConfig.baseUrl at that server, so the request only
 * reaches it while the server is running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import account.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class AccountAndResumeTest {

    private void deleteAccount(String answer) throws Exception {
        HttpServer server = AccountServer.start(0, answer);
        try {
            ApiConfig.baseUrl = "http://localhost:" + server.getAddress().getPort();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            AccountPanel panel = new AccountPanel(activity);
            // A first dialog takes two positive presses and is then cancelled. The second dialog
            // still starts with the first label, so presses on the cancelled one do not count
            // toward it.
            AlertDialog cancelled = panel.showDeleteDialog();
            ShadowLooper.idleMainLooper();
            cancelled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            cancelled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AlertDialog dialog = panel.showDeleteDialog();
            ShadowLooper.idleMainLooper();
            Button delete = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("注销账号", delete.getText().toString());
            // Four presses change the button's label but keep the dialog open; the fifth sends the
            // request.
            for (int press = 1; press <= 4; press++) {
                delete.performClick();
            }
            assertEquals("立即注销", delete.getText().toString());
            assertTrue(dialog.isShowing());
            // Clears earlier toasts so the loop below waits for the one the answer produces.
            ShadowToast.reset();
            delete.performClick();
            // Polls for up to 100 × 50 ms = 5 s, idling the main looper each round so a response
            // posted back to it is handled.
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(dialog.isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theFifthPressDeletesAndSuccessClearsTheLogin() throws Exception {
        new LoginInfo().save();
        deleteAccount("{\"code\":1,\"msg\":\"账号不存在\"}");
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // With code 1 the server's msg is shown and the stored login stays.
        assertEquals(1, LitePal.findAll(LoginInfo.class, false).size());
        deleteAccount("{\"code\":0,\"msg\":\"ok\"}");
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // With code 0 the success toast is shown and every LoginInfo row is deleted.
        assertTrue(LitePal.findAll(LoginInfo.class, false).isEmpty());
    }

    @Test
    public void dismissDialogListenerClosesItsDialog() {
        ResumeWidgetActivity activity = Robolectric.setupActivity(ResumeWidgetActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
