/*
 * A text row whose getter and setter choose their field at call time: for a CHIP_TIME widget they
 * read and write the time format text, otherwise the chat content. Because the check runs on every
 * read and save, the same row follows the design's current type.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * The widget's text; on the countdown's page, its format.
 */
public class TextInputItem extends TextSettingItem {

    public TextInputItem(ShapeSettingsHolder.Container host) {
        super(host, "文字内容",
                design -> isCountdown(design) ? design.getWidgetFeature().getTimeFormatText() : design.getWidgetFeature().getChatContent(),
                (design, value) -> {
                    if (isCountdown(design)) {
                        design.getWidgetFeature().setTimeFormatText(value);
                    } else {
                        design.getWidgetFeature().setChatContent(value);
                    }
                });
    }

    /**
     * CardType.fromId maps the stored type number, and enum identity decides; only CHIP_TIME
     * counts as the countdown.
     */
    private static boolean isCountdown(WidgetDesignActivity design) {
        return CardType.fromId(design.getAppWidgetType()) == CardType.CHIP_TIME;
    }
}
