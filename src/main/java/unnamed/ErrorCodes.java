/*
 * Two lookup tables with no shared state. Kind codes are CardType positions, and each maps to the
 * kind's type id, label, a fixed icon and a colour from COLORS. Payment codes are indexes into the
 * parallel arrays RESULT_STATUS and MEMOS.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Codes of two tables. The kind table: a code per CardType (its position), with the kind's
 * type id (-1 for NULL and END), name, icon and colour. The payment result table: a code per
 * result status, with its memo.
 */
public final class ErrorCodes {

    /**
     * One colour per CardType position, so the entries must follow the enum's order; the 0 entries
     * have no colour.
     */
    private static final int[] COLORS = {0, R.color.kind_chip_text, R.color.kind_chip_time, R.color.kind_chip_sentence,
            R.color.kind_usage_stats, R.color.kind_app_box, R.color.kind_gif_image, R.color.kind_express_list, 0};

    private static final int[] RESULT_STATUS = {9000, 8000, 4000, 5000, 6001, 6002, 6004};
    private static final String[] MEMOS = {"处理成功", "正在处理中", "支付失败", "重复请求", "用户中途取消", "网络连接出错", "支付结果未知"};

    private ErrorCodes() {
    }

    public static int[] getAllIds() {
        // Every position is listed, including NULL and END.
        int[] ids = new int[CardType.values().length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        return ids;
    }

    public static int getTypeId(int code) {
        // NULL and END, and any code outside the range between them, have no type id.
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
        // Indexes the enum directly, so a code outside it throws.
        return CardType.values()[code].label;
    }

    public static int getIconRes(int code) {
        // The same icon serves every code.
        return R.drawable.ic_widget_kind;
    }

    public static int getColor(int code) {
        return COLORS[code];
    }

    /**
     * The code of a payment result status; an unknown status is "result unknown".
     */
    public static int getErrorCode(int resultStatus) {
        // 6001 gives code 4, whose memo is MEMOS[4].
        for (int code = 0; code < RESULT_STATUS.length; code++) {
            if (RESULT_STATUS[code] == resultStatus) {
                return code;
            }
        }
        // An unknown status such as 1234 gives 6, the last code.
        return RESULT_STATUS.length - 1;
    }

    public static int getResultStatus(int code) {
        return RESULT_STATUS[code];
    }

    public static String getMemo(int code) {
        return MEMOS[code];
    }
}
