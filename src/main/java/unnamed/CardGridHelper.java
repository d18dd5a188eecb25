/*
 * Feeds the widget grid with sample widgets built from the card kinds, so each card's preview is
 * drawn like a real widget of that kind.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the previews of card kinds, each drawn as a widget of that kind showing its name.
 */
public class CardGridHelper extends WidgetGridHelper {

    public CardGridHelper(Context context, int columns, RecyclerView recyclerView, List<CardType> types) {
        super(context, columns, recyclerView, null, sampleWidgets(types));
    }

    /**
     * Makes one new in-memory widget per type, in the types' order, so grid position n matches
     * types entry n; each widget shows its kind's label as chat content.
     */
    private static List<AppWidget> sampleWidgets(List<CardType> types) {
        List<AppWidget> widgets = new ArrayList<>();
        for (CardType type : types) {
            AppWidget widget = new AppWidget();
            widget.setAppWidgetType(type);
            widget.getWidgetFeature().setChatContent(type.label);
            widgets.add(widget);
        }
        return widgets;
    }
}
