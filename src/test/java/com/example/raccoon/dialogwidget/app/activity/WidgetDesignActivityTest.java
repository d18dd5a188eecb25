/*
 * Exercises the widget design editor end to end. Widgets are stored in the database, optionally
 * registered with the shadow widget manager so they count as placed, and the editor is opened with
 * the record in its intent. Helpers find a settings row by its title text, move seek bars, and
 * type and save text; the record is then reloaded to check what was stored, and the preview pane
 * is read to see the redraw.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import unnamed.CardType;
import unnamed.RssSettingsDialog;
import unnamed.ShapeSettingsHolder;

@RunWith(RobolectricTestRunner.class)
public class WidgetDesignActivityTest {

    private AppWidget stored(CardType type, boolean placed) {
        AppWidget widget = new AppWidget();
        // A placed widget takes an id that the shadow widget manager issues for FrameWorkWidget;
        // otherwise the fixed id 999 is stored without registering anything.
        widget.setAppWidgetId(placed ? shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(FrameWorkWidget.class, R.layout.widget_chip_left) : 999);
        widget.setAppWidgetType(type);
        widget.save();
        return widget;
    }

    private WidgetDesignActivity editor(AppWidget widget) {
        return Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent().putExtra("AW_PROVIDER_WIDGET_DATA", widget)).setup().get();
    }

    /** The row of the editor whose title is the text. */
    private static View row(View view, String title) {
        // Searches depth-first in child order: a TextView matching the title makes its parent the
        // row, otherwise the child is searched in turn; the first match wins, and null means none.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) {
                    return group;
                }
                View found = row(child, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void drag(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        // setProgress alone only reports a progress change; calling the stop-tracking callback
        // also runs what the editor does when a real drag is released.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    /** Types the text in the row's box and taps its save. */
    private static void save(View row, String text) {
        ((EditText) row.findViewById(R.id.row_edit)).setText(text);
        row.findViewById(R.id.row_save).performClick();
    }

    private WidgetStyle savedStyle(AppWidget widget) {
        // Reads the record again from the database, so the result shows what was saved rather than
        // the editor's copy.
        return AppWidget.findByAppWidgetId(widget.getAppWidgetId(), true).getWidgetStyle();
    }

    @Test
    public void buildPageRowOpensTheEditorWhoseRowsSaveAndRedraw() throws Exception {
        AppWidget widget = stored(CardType.CHIP_TEXT, true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The build list loads in the background; the sleep and idle let its rows arrive before
        // the tap.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        RecyclerViewRows.first(main.findViewById(R.id.build_widget_recycler)).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // The editor must appear among the main activity's started-for-result intents, reached
        // through the row's click handler.
        assertEquals(WidgetDesignActivity.class.getName(), opened.intent.getComponent().getClassName());
        WidgetDesignActivity editor = Robolectric.buildActivity(WidgetDesignActivity.class, opened.intent).setup().get();
        View pages = editor.findViewById(R.id.design_pages);

        // Writes the chat content behind the editor's back, after the editor has loaded, so the
        // next check shows that a style save keeps feature fields it did not touch.
        WidgetFeature elsewhere = AppWidget.findByAppWidgetId(widget.getAppWidgetId(), true).getWidgetFeature();
        elsewhere.setChatContent("先写的字");
        elsewhere.update(elsewhere.getId());
        drag(row(pages, "字体大小").findViewById(R.id.row_seekbar), 10);
        // The unplaced test shows the stored size starting at 14, so 18 proves the release wrote
        // the new value.
        assertEquals(18, savedStyle(widget).getFontSize());
        assertEquals("先写的字", AppWidget.findByAppWidgetId(widget.getAppWidgetId(), true).getWidgetFeature().getChatContent());

        File logo = new File(editor.getCacheDir(), "logo.png");
        // A 5 by 4 PNG; the preview's logo width of 5 shows the image was loaded from the saved
        // path.
        ImageIO.write(new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), "png", logo);
        save(row(pages, "头像图片路径"), logo.getPath());
        ImageView shown = editor.findViewById(R.id.design_preview).findViewById(R.id.drawboard_action_iv_logo);
        assertEquals(5, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        MaterialButtonToggleGroup direction = row(pages, "气泡方向").findViewById(R.id.row_toggle);
        direction.check(direction.getChildAt(1).getId());
        assertEquals(1, savedStyle(widget).getDirection());
        // Both directions are checked, which proves that switching back to the first button is
        // stored too.
        direction.check(direction.getChildAt(0).getId());
        assertEquals(0, savedStyle(widget).getDirection());

        // The grandparent of the color label is the clickable row that opens the swatch grid.
        View bubble = (View) pages.findViewById(R.id.bind_bg_color).getParent().getParent();
        bubble.performClick();
        ViewGroup swatches = bubble.findViewById(R.id.color_grid_layout);
        swatches.getChildAt(2).performClick();
        // Each swatch's tag holds the color it stores, compared as is with the saved bubble color.
        assertEquals(swatches.getChildAt(2).getTag(), savedStyle(widget).getBubbleColor());
        assertEquals("#FFF44336", ((TextView) bubble.findViewById(R.id.bind_bg_color)).getText().toString());

        // The edits start CoreService and leave an OK result for the caller.
        assertEquals(CoreService.class.getName(), shadowOf(editor).getNextStartedService().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void theEditGuardRefusesAWidgetThatIsNotPlaced() {
        AppWidget widget = stored(CardType.CHIP_TEXT, false);
        WidgetDesignActivity editor = editor(widget);
        drag(row(editor.findViewById(R.id.design_pages), "字体大小").findViewById(R.id.row_seekbar), 10);
        ShadowLooper.idleMainLooper();
        // The refused drag leaves the stored size at 14, and the toast gives the refusal.
        assertEquals(14, savedStyle(widget).getFontSize());
        assertEquals("该微件无效，无法进行编辑！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appBoxSortAndIconSizeRowsStoreTheirValues() {
        AppWidget widget = stored(CardType.APP_BOX, true);
        WidgetDesignActivity editor = editor(widget);
        editor.findViewById(R.id.nameDescSort).performClick();
        // Tapping nameDescSort stores sort value 2; a drag to 10 then stores an icon size of 6, so
        // seek bar position and stored size differ.
        assertEquals(2, savedStyle(widget).getAppBoxSort());
        drag(editor.findViewById(R.id.appBoxIconSize), 10);
        assertEquals(6, savedStyle(widget).getAppBoxIconSize());
        ViewGroup pages = editor.findViewById(R.id.design_pages);
        drag(row(pages, "间距").findViewById(R.id.row_seekbar), 10);
        drag(row(pages, "不透明度").findViewById(R.id.row_seekbar), 51);
        View box = editor.findViewById(R.id.design_preview).findViewById(R.id.appbox_list);
        // The preview pane shows the spacing as a padding of 10 and the opacity drag at 51 as an
        // alpha of 0.2.
        assertEquals(10, box.getPaddingTop());
        assertEquals(0.2f, box.getAlpha(), 0.001f);
    }

    @Test
    public void theCountdownRowSetsItsFormat() {
        AppWidget widget = stored(CardType.CHIP_TIME, true);
        WidgetDesignActivity editor = editor(widget);
        save(row(editor.findViewById(R.id.design_pages), "设置计数器标题"), "距离春节还有%d天");
        assertEquals("距离春节还有%d天", AppWidget.findByAppWidgetId(widget.getAppWidgetId(), true).getWidgetFeature().getTimeFormatText());
        TextView shown = editor.findViewById(R.id.design_preview).findViewById(R.id.drawboard_action_tv_content);
        // The stored format keeps its %d, while the preview fills in a count that may be negative.
        assertTrue(shown.getText().toString().matches("距离春节还有-?\\d+天"));
    }

    private AlertDialog rssDialog(WidgetDesignActivity editor, String... links) {
        ViewGroup pages = editor.findViewById(R.id.design_pages);
        // Builds a settings page holding only the RSS dialog's view and adds it to the pages, so
        // its button can be found and tapped.
        ShapeSettingsHolder page = ShapeSettingsHolder.create(editor, 0, new ShapeSettingsHolder.Populator() {
            @Override
            public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                parent.addView(new RssSettingsDialog(owner).createView());
            }
        });
        pages.addView(page.createView());
        pages.findViewById(R.id.rssSetBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.user, R.id.hash, R.id.security_hash};
        // Fills the boxes in order; more than three links would run past the id array.
        for (int i = 0; i < links.length; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(links[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void rssDialogSavesValidLinksAndRefusesOthers() {
        AppWidget widget = stored(CardType.CHIP_TEXT, true);
        WidgetDesignActivity editor = editor(widget);
        rssDialog(editor);
        assertEquals("请填写RSS数据源地址", ShadowToast.getTextOfLatestToast());
        rssDialog(editor, "https://a.example/feed", "ftp://b.example/feed");
        // A link with another scheme is refused and named in the toast.
        assertEquals("ftp://b.example/feed\n地址填写错误", ShadowToast.getTextOfLatestToast());
        rssDialog(editor, "https://a.example/feed", "", "http://c.example/rss");
        // The empty middle box is dropped, and the two kept links are joined with the separator
        // shown.
        assertEquals("https://a.example/feed/#,,#/http://c.example/rss",
                AppWidget.findByAppWidgetId(widget.getAppWidgetId(), true).getWidgetFeature().getRssLink());
        assertNull(ShadowDialog.getLatestDialog().isShowing() ? "still open" : null);
    }
}
