/*
 * Gates editing in the design screen on whether its widget is still placed.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public final class SettingChecker {

    private SettingChecker() {
    }

    /**
     * Whether the widget being designed may still be edited: it must still be placed.
     */
    public static boolean check(Context context) {
        // Reads the widget id from the static design activity, so this must run only while that
        // activity is current; an invalid id shows a toast and returns false so the caller skips
        // the save.
        if (FrameWorkWidget.isValid(context, WidgetDesignActivity.activity.appWidget.getAppWidgetId())) {
            return true;
        }
        FrameWorkWidget.showToast(context, "该微件无效，无法进行编辑！");
        return false;
    }
}
