/*
 * Builds the five settings tabs of the widget style editor. Each tab is a ShapeSettingsHolder made
 * from a numeric id and a populator that appends its item views in the listed order. The tabs
 * cover bubble appearance, font, avatar, click behaviour and avatar app launching, and they are
 * returned in that array order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class StyleTabFactory implements TabsProvider {

    @Override
    public ShapeSettingsHolder[] createTabs(Context context,final AppWidget widgetModel) {
        // Tab ids are not array indexes: slots 0 to 4 use ids 0, 1, 8, 14 and 16.
        ShapeSettingsHolder[] properties = new ShapeSettingsHolder[5];
        properties[0] = ShapeSettingsHolder.create(context, 0, new ShapeSettingsHolder.Populator() {
            @Override
            public void populate(ViewGroup layout, ShapeSettingsHolder.Container accessor) {
                layout.addView(new BubbleColorItem(accessor).createView());
                layout.addView(new BubbleStyleItem(accessor).createView());
                layout.addView(new BubbleShapeItem(accessor).createView());
                layout.addView(new BubbleBorderItem(accessor).createView());
            }
        });
        //字体
        properties[1] = ShapeSettingsHolder.createWithTitle(context, 1, "字体", new ShapeSettingsHolder.Populator() {
            @Override
            public void populate(ViewGroup layout, ShapeSettingsHolder.Container accessor) {
                layout.addView(new FontItem(accessor).createView());
                layout.addView(new FontSizeItem(accessor).createView());
                layout.addView(new FontColorItem(accessor).createView());
                layout.addView(new FontStyleItem(accessor).createView());
                layout.addView(new FontSpacingItem(accessor).createView());
            }
        });
        //头像
        properties[2] = ShapeSettingsHolder.createWithTitle(context, 8, "头像", new ShapeSettingsHolder.Populator() {
            @Override
            public void populate(ViewGroup layout, ShapeSettingsHolder.Container accessor) {
                layout.addView(new AvatarItem(accessor).createView());
                layout.addView(new AvatarSizeItem(accessor).createView());
                layout.addView(new AvatarShapeItem(accessor).createView());
            }
        });
        properties[3] = ShapeSettingsHolder.create(context, 14, new ShapeSettingsHolder.Populator() {
            @Override
            public void populate(ViewGroup layout, ShapeSettingsHolder.Container accessor) {
                layout.addView(new ClickActionItem(accessor).createView());
                layout.addView(new ClickTargetItem(accessor).createView());
            }
        });
        properties[4] = ShapeSettingsHolder.create(context,  16,  new ShapeSettingsHolder.Populator() {
            @Override
            public void populate(ViewGroup layout,ShapeSettingsHolder.Container accessor) {
                // This item is added through the view that setText returns, labelled with a prompt
                // to open an app when the avatar is tapped, not through createView.
                layout.addView(new AvatarClickAppItem(accessor).setText("点击头像跳转APP"));
            }
        });
        return properties;
    }
}
