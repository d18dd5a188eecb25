/*
 * Choice row for bubble alignment that stores Gravity flags directly, so the saved value can go
 * straight to a gravity setter. Start and end are each paired with vertical centring, and the
 * middle choice is CENTER.
 */
package unnamed;

import android.view.Gravity;

public class BubbleAlignmentItem extends ToggleItem {

    public BubbleAlignmentItem(ShapeSettingsHolder.Container host) {
        super(host, "对齐", new String[]{"靠左", "居中", "靠右"},
                new int[]{Gravity.START | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.END | Gravity.CENTER_VERTICAL},
                design -> design.getWidgetStyle().getGravity(), (design, value) -> design.getWidgetStyle().setGravity(value));
    }
}
