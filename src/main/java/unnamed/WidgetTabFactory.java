/*
 * Builds the four settings tabs for a widget. Each tab is a ShapeSettingsHolder created with its
 * own integer and a renderer that fills a root view with item views when the holder calls it. Each
 * renderer gives the same host to every item it creates. Items are added in the order listed,
 * which is their child order inside root.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class WidgetTabFactory implements TabFactory {
    @Override
    public ShapeSettingsHolder[] createTabs(Context context, AppWidget widget) {
        ShapeSettingsHolder tab1 = ShapeSettingsHolder.create(context, 0, new ShapeSettingsHolder.Renderer() {
            @Override
            public void render(ViewGroup root, ShapeSettingsHolder.Host host) {
                root.addView(new BubbleColorItem(host).createView());
                root.addView(new ColorItem(host).createView());
                root.addView(new SizeItem(host).createView());
                root.addView(new AlphaItem(host).createView());
            }
        });
        ShapeSettingsHolder tab2 = ShapeSettingsHolder.createWithTitle(context, 1, "字体", new ShapeSettingsHolder.Renderer() {
            @Override
            public void render(ViewGroup root, ShapeSettingsHolder.Host host) {
                root.addView(new ShadowItem(host).createView());
                root.addView(new BorderItem(host).createView());
                root.addView(new RadiusItem(host).createView());
                root.addView(new FontStyleItem(host).createView());
            }
        });
        ShapeSettingsHolder tab3 = ShapeSettingsHolder.create(context, 10, new ShapeSettingsHolder.Renderer() {
            @Override
            public void render(ViewGroup root, ShapeSettingsHolder.Host host) {
                root.addView(new AppBoxVisibilitySetting(host).createView());
                root.addView(new AppBoxTitleSetting(host).createView());
                root.addView(new AppBoxColorSetting(host).createView());
                root.addView(new AppBoxSortSetting(host).createView());
                root.addView(new AppBoxIconSizeSetting(host).createView());
                root.addView(new AppBoxPaddingSetting(host).createView());
                root.addView(new AppBoxOpacitySetting(host).createView());
            }
        });
        // Hands the work to the shared helper, passing the one host for both items it creates.
        ShapeSettingsHolder tab4 = ShapeSettingsHolder.create(context, 27, new ShapeSettingsHolder.Renderer() {
            @Override
            public void render(ViewGroup root, ShapeSettingsHolder.Host host) {
                ViewHelper.addSecondaryViews(host, root, host);
            }
        });
        return new ShapeSettingsHolder[]{tab1, tab2, tab3, tab4};
    }
}
