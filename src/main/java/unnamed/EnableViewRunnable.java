/*
 * A task that re-enables the given view when run; the constructor keeps only the view.
 */
package unnamed;

import android.view.View;

public class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(com.alipay.sdk.widget.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww widget, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
