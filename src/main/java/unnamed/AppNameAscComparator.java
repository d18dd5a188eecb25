/*
 * Orders app box items by app name from A to Z using a collator for the China locale. Names are
 * compared by that locale's rules rather than raw character codes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class AppNameAscComparator implements Comparator {
    public final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(Object object1, Object object2) {
        AppBoxItem itemA = (AppBoxItem) object1;
        AppBoxItem itemB = (AppBoxItem) object2;
        // Reduces the collator's result to -1, 0 or 1. Arguments that are not AppBoxItem fail the
        // cast with a ClassCastException.
        return collator.compare(itemA.getAppName(), itemB.getAppName()) > 0 ? 1 :
                (collator.compare(itemA.getAppName(), itemB.getAppName()) < 0 ? -1 : 0);
    }
}
