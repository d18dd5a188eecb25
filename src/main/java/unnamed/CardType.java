/*
 * Lists the card kinds with numeric ids, display labels, search keywords and whether the feature
 * is on; lookups by id go through fromId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of widget card. A widget stores its kind's id; 0 is a widget whose kind is not chosen.
 */
public enum CardType {
    NULL(0, "未设置", "未设置", true),
    CHIP_TEXT(1, "会话气泡", "会话", true),
    CHIP_TIME(2, "计时气泡", "计时", true),
    CHIP_SENTENCE(3, "一言气泡", "一言", true),
    CARD_USAGE_STATS(4, "使用统计", "统计", false),
    APP_BOX(5, "应用盒子", "应用", true),
    GIF_IMAGE(6, "动图", "GIF", true),
    EXPRESS_LIST(7, "快递列表", "快递", true),
    END(8, "结束", "结束", false);

    public final int id;
    public final String label;
    public final String title;
    public final String searchKeyword;
    public final boolean featureEnabled;
    /**
     * Always 0 for every kind, and title always equals label.
     */
    public final int titleResId = 0;

    CardType(int id, String label, String searchKeyword, boolean featureEnabled) {
        this.id = id;
        this.label = label;
        this.title = label;
        this.searchKeyword = searchKeyword;
        this.featureEnabled = featureEnabled;
    }

    /**
     * A linear scan over values(); an unknown id such as 99 gives NULL, not null or an exception.
     */
    public static CardType fromId(int id) {
        for (CardType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return NULL;
    }

    public static CardType fromAppWidgetType(int id) {
        // Same result as fromId, as is forType.
        return fromId(id);
    }

    public static CardType forType(int id) {
        return fromId(id);
    }

    /**
     * The card kinds of one type id, as the type chooser lists them.
     */
    public static List<CardType> fromValue(int typeId) {
        // The constants' ids are all distinct, so the list holds one kind or none; unlike fromId,
        // an unknown id gives an empty list rather than NULL.
        List<CardType> types = new ArrayList<>();
        for (CardType type : values()) {
            if (type.id == typeId) {
                types.add(type);
            }
        }
        return types;
    }
}
