/*
 * Base for OptionDialog pages: createView inflates the layout and hands it to initView, and the
 * page reaches the activity through params. Permission requests share one static pending slot,
 * which the host's forwarded answer clears. openGallery starts an image-only picker that loads
 * pictures with Glide.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A page of an OptionDialog: its layout, bound by initView, with the permission and gallery
 * calls a page makes.
 */
public abstract class BaseOptionPage {

    /**
     * The host should forward only answers carrying this code, because onRequestPermissionsResult
     * does not check it.
     */
    public static final int PERMISSION_REQUEST = 11;
    /** The page waiting for the answer to a permission request. */
    private static PermissionCallback pending;
    public final OptionDialog.Params params;

    public BaseOptionPage(OptionDialog.Params params) {
        this.params = params;
    }

    public abstract void initView(View dialogView);

    public abstract int getLayoutId();

    public Context getContext() {
        return params.activity;
    }

    public View createView() {
        View view = View.inflate(getContext(), getLayoutId(), null);
        initView(view);
        return view;
    }

    /**
     * Tells the callback at once when the permission is held, else after the user answers the
     * request (the host activity hands the answer to onRequestPermissionsResult).
     */
    public void requestPermission(PermissionCallback callback, String permission) {
        if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already held, the answer comes synchronously with it granted
            // and nothing denied, and no dialog is shown.
            callback.onPermissionResult(true, Collections.singletonList(permission), Collections.<String>emptyList());
            return;
        }
        pending = callback;
        ActivityCompat.requestPermissions(params.activity, new String[]{permission}, PERMISSION_REQUEST);
    }

    public static void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (pending != null) {
            // True only when nothing was denied and something was granted; for example, one
            // permission with a granted result gives true, one with a denied result gives false,
            // and empty arrays give false.
            pending.onPermissionResult(denied.isEmpty() && !granted.isEmpty(), granted, denied);
            // Cleared after use, so a repeated answer reaches no one.
            pending = null;
        }
    }

    public PictureSelectionModel openGallery() {
        // Returns the model so the caller can finish configuring it and start it.
        return PictureSelector.create(params.activity).openGallery(PictureMimeType.ofImage()).imageEngine(new GlideImageEngine());
    }
}
