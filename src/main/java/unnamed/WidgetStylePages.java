/*
 * Builds the four settings pages for the widget style screen, in the order 0, 1, 2, 27. Pages 1
 * and 2 carry titles. Each page's Populator gets the parent container and its section, and fills
 * the parent with item views owned by that section. The first, third and fourth pages delegate
 * their rows to ViewHelper, and the titled page 1 adds its own item views.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class WidgetStylePages implements SettingsPageProvider {
    @Override
    public ShapeSettingsHolder[] createPages(Context context, AppWidget widget) {
        // The ids are passed to ShapeSettingsHolder unchanged, and the array order is the page
        // order.
        return new ShapeSettingsHolder[]{
                ShapeSettingsHolder.create(context, 0, new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        ViewHelper.addShadowBorderRadiusItems(owner, parent, owner, owner);
                    }
                }),
                ShapeSettingsHolder.createTitled(context, 1, "字体", new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        // These six rows appear top to bottom in the order they are added.
                        parent.addView(new FontItem(owner).createView());
                        parent.addView(new TextInputItem(owner).createView());
                        parent.addView(new LineSpacingItem(owner).createView());
                        parent.addView(new TextColorItem(owner).createView());
                        parent.addView(new TextSizeItem(owner).createView());
                        parent.addView(new TextStyleItem(owner).createView());
                    }
                }),
                ShapeSettingsHolder.createTitled(context, 2, "背景", new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        // ViewHelper adds this page's rows, with the section passed as both owner
                        // arguments.
                        ViewHelper.addPageViews(owner, parent, owner);
                    }
                }),
                ShapeSettingsHolder.create(context, 27, new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        // The last page gets its rows from a separate helper with the same
                        // arguments.
                        ViewHelper.addSecondaryViews(owner, parent, owner);
                    }
                }),
        };
    }
}
