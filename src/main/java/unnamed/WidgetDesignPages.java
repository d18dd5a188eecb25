/*
 * Builds the four settings pages for the widget design screen, in the array order 0, 1, 13, 15.
 * Each page comes from ShapeSettingsHolder.create, or from createTitled when it has a title,
 * together with a Populator callback. That callback receives the parent container and the page's
 * section, then adds its item views to the parent. Each item is built with the section as its
 * owner. The last page also reads the widget type from the design activity to pick its label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class WidgetDesignPages implements SettingsPageProvider {
    @Override
    public ShapeSettingsHolder[] createPages(Context context, AppWidget widget) {
        // The numeric ids are passed to ShapeSettingsHolder unchanged, and the array order fixes
        // the page order.
        return new ShapeSettingsHolder[]{
                ShapeSettingsHolder.create(context, 0, new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        // Rows appear in the order they are added: color, shape, padding, then
                        // alignment.
                        parent.addView(new BubbleColorItem(owner).createView());
                        parent.addView(new BubbleShapeItem(owner).createView());
                        parent.addView(new BubblePaddingItem(owner).createView());
                        parent.addView(new BubbleAlignmentItem(owner).createView());
                    }
                }),
                ShapeSettingsHolder.createTitled(context, 1, "字体", new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        // The same section fills the helper's three section arguments.
                        ViewHelper.addShadowBorderRadiusItems(owner, parent, owner, owner);
                    }
                }),
                ShapeSettingsHolder.create(context, 13, new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        parent.addView(new TextInputItem(owner)
                                .withTitle("设置计数器标题"));
                        parent.addView(new CounterItem(owner).createView());
                    }
                }),
                ShapeSettingsHolder.create(context, 15, new ShapeSettingsHolder.Populator() {
                    @Override
                    public void populate(ViewGroup parent, ShapeSettingsHolder.Section owner) {
                        // The cast requires the section to be a SectionImpl. The layout is
                        // inflated with the outer holder's context and no root, and it is attached
                        // only by the addView below.
                        View view = View.inflate(((ShapeSettingsHolder.SectionImpl) owner).outer.context,
                                R.layout.shape_settings_page5, null);
                        TextView label = (TextView) view.findViewById(R.id.label);
                        // The label follows the widget type of the activity held in the static
                        // field, so that activity must already be set when this page is populated.
                        CardType type = CardType.forType(WidgetDesignActivity.activity.getAppWidgetType());
                        int resourceId = type.titleResId;
                        // Types without a title of their own fall back to the default label.
                        if (resourceId == 0) {
                            resourceId = R.string.background_style;
                        }
                        label.setText(resourceId);
                        parent.addView(view);
                    }
                }),
        };
    }
}
