/*
 * A widget view built on WidgetViews for one stored AppWidget. prepare applies the style and then
 * wires the taps, and each tap becomes a PendingIntent to CoreService. The service's delivery
 * comes back through onClick to handleAction with the tapped view's id. Subclasses supply the
 * drawing, action and lifecycle steps, and refreshView pushes the current state out through
 * FrameWorkWidget.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * A widget drawn from its style and feature; its taps reach the core service and come back to
 * handleAction with the tapped view's id.
 */
public abstract class BaseWidgetView extends WidgetViews {

    /**
     * Indexed by the font type, which must be 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException in setTextWithFont.
     */
    private static final String[] FONTS = {"sans-serif", "serif", "monospace"};

    public final Context context;
    public final AppWidget widget;

    public BaseWidgetView(Context context, int layoutId, AppWidget widget) {
        super(context.getPackageName(), layoutId);
        this.context = context;
        this.widget = widget;
    }

    public abstract void handleAction(int event, Intent data);

    public abstract void onRefresh(int seconds, Intent data);

    public abstract void applyStyle();

    public abstract void onAttach();

    public abstract void setupActions();

    public abstract void onRelease();

    @Override
    public void onClick(Intent intent) {
        // A missing viewId extra gives 0, which handleAction then receives as the event.
        handleAction(intent.getIntExtra("viewId", 0), intent);
    }

    @Override
    public void prepare() {
        // The style is applied before the actions, so subclasses wire clicks on views that are
        // already styled.
        applyStyle();
        setupActions();
    }

    public void refreshView() {
        FrameWorkWidget.updateWidget(context, widget);
    }

    public void setBubbleColor(String color) {
        // Always colours the same bubble text view; Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot read.
        setInt(R.id.drawboard_action_ll_text, "setBackgroundColor", Color.parseColor(color));
    }

    public void setFontColor(int viewId, String color) {
        setTextColor(viewId, Color.parseColor(color));
    }

    public void setGravity(int viewId, int gravity) {
        setInt(viewId, "setGravity", gravity);
    }

    /**
     * Shows the text in the font family fontType (default, serif or monospace) and the style's
     * Typeface style (normal, bold or italic).
     */
    public void setTextWithFont(int viewId, String text, int fontType) {
        // Null text becomes an empty string, so the spans below still apply, with a length of 0.
        SpannableString styled = new SpannableString(text == null ? "" : text);
        // Both spans cover the whole text, and their inclusive ends would also cover text inserted
        // at either end.
        styled.setSpan(new TypefaceSpan(FONTS[fontType]), 0, styled.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The style's font style int is passed to StyleSpan as a Typeface style constant.
        styled.setSpan(new StyleSpan(widget.getWidgetStyle().getFontStyle()), 0, styled.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setTextViewText(viewId, styled);
    }

    /**
     * Shows the picture at path; an empty path keeps the layout's own.
     */
    public void setImage(Context context, int viewId, String path) {
        if (!TextUtils.isEmpty(path)) {
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, and that
            // null is passed on as it is.
            setImageViewBitmap(viewId, BitmapFactory.decodeFile(path));
        }
    }

    /**
     * A tap on the view reaches the core service with the data's extras, the widget id and the
     * view id; the root counts as the widget's centre, every other view as its content.
     */
    public void addAction(Context context, int viewId, Intent data) {
        // Copying data keeps its extras; the class, action and data set below replace the ones it
        // carried.
        Intent intent = new Intent(data)
                .setClass(context, CoreService.class)
                .setAction(viewId == R.id.drawboard_action_ll_root ? "ACTION_WIDGET_CLOCK" : "ACTION_WIDGET_ITEM_CLOCK")
                .setData(Uri.parse("widget://" + widget.getAppWidgetId() + "/" + viewId))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getAppWidgetId())
                .putExtra("viewId", viewId);
        // Every view uses request code 0, so FLAG_UPDATE_CURRENT refreshes the extras of a
        // matching earlier intent instead of making a new one.
        setOnClickPendingIntent(viewId, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
