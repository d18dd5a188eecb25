/*
 * Shows an option page whose button asks for external-storage write permission and, once granted,
 * opens a gallery picker limited to GIF files. The picker runs without cropping and uses
 * PictureCompressEngine, and its result goes to a GifSelectedCallback bound to this page. If
 * permission is denied, the page shows a toast instead.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.example.raccoon.dialogwidgetx.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

public class GifPicker extends BaseOptionPage implements View.OnClickListener, PermissionCallback {
    public GifPicker(OptionDialog.Params params) {
        super(params);
    }

    @Override
    public void initView(View dialogView) {
        dialogView.findViewById(R.id.btn_gif_select).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pick_gif;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_gif_select) {
            // The picker opens only from onPermissionResult, after the permission answer comes
            // back.
            requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (granted) {
            // Logs the display metrics before the picker opens.
            LogUtil.log(getContext().getResources().getDisplayMetrics().toString());
            openGallery()
                    .isGif(true)
                    .isEnableCrop(false)
                    .queryMimeTypeConditions(PictureMimeType.ofGIF())
                    .compressEngine(new PictureCompressEngine())
                    .forResult(new GifSelectedCallback(this));
        } else {
            FrameWorkWidget.showToast(getContext(), "未获取外部读写权限，无法选取图片");
        }
    }
}
