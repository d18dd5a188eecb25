/*
 * AlertDialog whose whole content is a GifPicker view, built from Params that hold the hosting
 * activity and the widget.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * The options of a widget, opened from the widget by DialogActivity: its page picks the GIF
 * the widget shows.
 */
public class OptionDialog extends AlertDialog {

    public OptionDialog(Context context, AppWidget appWidget) {
        super(context);
        // The cast needs an Activity context; any other Context throws ClassCastException here,
        // before the dialog exists.
        setView(new GifPicker(new Params((Activity) context, appWidget)).createView());
    }

    /** What each page is built with: the hosting activity and the widget. */
    public static class Params {
        public final Activity activity;
        public final AppWidget appWidget;

        public Params(Activity activity, AppWidget appWidget) {
            this.activity = activity;
            this.appWidget = appWidget;
        }
    }
}
