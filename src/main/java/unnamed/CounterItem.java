/*
 * A 0 to 365 slider that stores the countdown target date.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The countdown's target, as days from today.
 */
public class CounterItem extends SeekBarItem {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    public CounterItem(ShapeSettingsHolder.Container host) {
        super(host, "目标天数", 0, 365,
                design -> (int) Math.max(0, TimeUtils.diffFromNow(design.getWidgetFeature().getTimeTargetDate())),
                (design, days) -> design.getWidgetFeature().setTimeTargetDate(System.currentTimeMillis() + days * DAY + DAY / 2));
    }
}
