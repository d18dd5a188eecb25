package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import account.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class GifAccountResumeTest {

    private DialogActivity gifPage(AppWidget widget) {
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class, new Intent()
                .putExtra("dialog", OptionDialog.class.getName())
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gif_select).performClick();
        return host;
    }

    @Test
    public void grantedOpensAGifGalleryAndKeepsTheChosenGif() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(8);
        widget.save();
        DialogActivity host = gifPage(widget);
        assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith("PictureSelectorActivity"));
        LocalMedia gif = new LocalMedia();
        gif.setPath("/sdcard/a.gif");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(gif));
        assertEquals("/sdcard/a.gif", AppWidget.findByAppWidgetId(8, true).getWidgetStyle().getImgPath());
        assertEquals("/sdcard/a.gif", CommonService.gifCache.get(8));
    }

    @Test
    public void deniedShowsItsToast() {
        AppWidget widget = new AppWidget();
        widget.save();
        DialogActivity host = gifPage(widget);
        host.onRequestPermissionsResult(BaseOptionPage.PERMISSION_REQUEST,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("未获取外部读写权限，无法选取图片", ShadowToast.getTextOfLatestToast());
    }

    private void deleteAccount(String answer) throws Exception {
        HttpServer server = AccountServer.start(0, answer);
        try {
            ApiConfig.baseUrl = "http://localhost:" + server.getAddress().getPort();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.setTheme(R.style.AppTheme);
            AlertDialog dialog = new AccountPanel(activity).showDeleteDialog();
            ShadowLooper.idleMainLooper();
            Button delete = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            for (int press = 1; press <= 4; press++) {
                delete.performClick();
            }
            assertEquals("立即注销", delete.getText().toString());
            assertTrue(dialog.isShowing());
            ShadowToast.reset();
            delete.performClick();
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
        assertEquals(1, LitePal.findAll(LoginInfo.class, false).size());
        deleteAccount("{\"code\":0,\"msg\":\"ok\"}");
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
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
