package unnamed;

public class TextInputItem extends TextSettingItem {

    public TextInputItem(ShapeSettingsHolder.Container host) {
        super(host, "文字内容",
                design -> design.getWidgetFeature().getChatContent(), (design, value) -> design.getWidgetFeature().setChatContent(value));
    }
}
