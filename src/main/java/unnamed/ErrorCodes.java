package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Codes of two tables. The kind table: a code per CardType (its position), with the kind's
 * type id (-1 for NULL and END), name, icon and colour.
 */
public final class ErrorCodes {

    private static final int[] COLORS = {0, R.color.kind_chip_text, R.color.kind_chip_time, R.color.kind_chip_sentence,
            R.color.kind_usage_stats, R.color.kind_app_box, R.color.kind_gif_image, R.color.kind_express_list, 0};

    private ErrorCodes() {
    }

    public static int[] getAllIds() {
        int[] ids = new int[CardType.values().length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        return ids;
    }

    public static int getTypeId(int code) {
        if (code <= CardType.NULL.ordinal() || code >= CardType.END.ordinal()) {
            return -1;
        }
        return CardType.values()[code].id;
    }

    /**
     * The type id of the code, as CardType.fromValue takes it.
     */
    public static int toCode(int code) {
        return getTypeId(code);
    }

    public static String getName(int code) {
        return CardType.values()[code].label;
    }

    public static int getIconRes(int code) {
        return R.drawable.ic_widget_kind;
    }

    public static int getColor(int code) {
        return COLORS[code];
    }
}
