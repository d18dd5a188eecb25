/*
 * Builds a grid of eight colour swatches inside a row view. Each swatch carries its colour text as
 * its tag and sends taps to the shared listener.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fills a row's colour grid with swatches; each swatch's tag is its colour and a tap goes to the
 * listener.
 */
public class ColorPicker {

    /**
     * Must be set before show(), because each swatch takes the listener at that point.
     */
    public View.OnClickListener listener;
    private String[] colors;

    /**
     * Must run before show(); until then colors is null.
     */
    public void init() {
        colors = new String[]{"#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0"};
    }

    public void show(View itemView, int viewId) {
        ViewGroup grid = itemView.findViewById(viewId);
        // Clears the swatches of an earlier show() so they don't pile up.
        grid.removeAllViews();
        // Converts 32 dp to pixels, so a density of 2.0 gives 64 px squares.
        int size = Math.round(32 * itemView.getResources().getDisplayMetrics().density);
        for (String color : colors) {
            View swatch = new View(itemView.getContext());
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setTag(color);
            swatch.setOnClickListener(listener);
            grid.addView(swatch, new ViewGroup.LayoutParams(size, size));
        }
        grid.setVisibility(View.VISIBLE);
    }
}
