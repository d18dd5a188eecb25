/*
 * Choice row for which apps the box lists; the three labels store 1, 2 and 0 in that order as the
 * style's app list type.
 */
package unnamed;

public class AppBoxVisibilitySetting extends ToggleItem {

    public AppBoxVisibilitySetting(ShapeSettingsHolder.Container host) {
        super(host, "显示应用", new String[]{"全部", "可启动", "已安装"}, new int[]{1, 2, 0},
                design -> design.getWidgetStyle().getAppListShowType(), (design, value) -> design.getWidgetStyle().setAppListShowType(value));
    }
}
