/*
 * One callback that runs against a view with an Arguments object and returns a boolean; Arguments
 * carries no fields.
 */
package unnamed;

import android.view.View;

/**
 * A command run on a view, such as an accessibility action.
 */
public interface ViewCommand {

    boolean onTouch(View view, Arguments arguments);

    class Arguments {
    }
}
