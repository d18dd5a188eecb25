/*
 * Touch handler that moves a bottom sheet to one fixed state each time it is touched.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onTouch(View view, ViewCommand.Arguments event) {
        behavior.setState(state);
        // Returns true on every call, whatever the event.
        return true;
    }
}
