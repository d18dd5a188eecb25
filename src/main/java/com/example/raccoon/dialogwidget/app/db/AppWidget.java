/*
 * A LitePal row for one placed widget that also travels in intents as a Parcelable. Parceling
 * writes the whole object, style and feature included, as one JSON string, and reading parses it
 * back, so both directions depend on the same field layout. findByAppWidgetId looks up a row by
 * widget id.
 */
package com.example.raccoon.dialogwidget.app.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.litepal.LitePal;
import org.litepal.Model;

import unnamed.CardType;

/**
 * One placed home-screen widget: its id, kind and last update, with its style and feature rows.
 */
public class AppWidget extends Model implements Parcelable {

    /**
     * Because it is static, Gson leaves it out when serializing this object; writeToParcel and
     * CREATOR share it.
     */
    private static final Gson GSON = new Gson();

    private int appWidgetId;
    private int appWidgetType;
    private long updateTime;
    private WidgetStyle widgetStyle = new WidgetStyle();
    private WidgetFeature widgetFeature = new WidgetFeature();

    public AppWidget() {
    }

    public static AppWidget findByAppWidgetId(int appWidgetId, boolean eager) {
        // The id is passed as a string placeholder argument, and eager also loads the associated
        // style and feature rows.
        return LitePal.where("appWidgetId = ?", appWidgetId + "").findFirst(AppWidget.class, eager);
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public int getAppWidgetType() {
        return appWidgetType;
    }

    public void setAppWidgetType(CardType type) {
        // Only the kind's numeric id is stored, and getAppWidgetType returns that int for
        // CardType.fromId to map back.
        this.appWidgetType = type.id;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public WidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public WidgetFeature getWidgetFeature() {
        return widgetFeature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The widget with its nested style and feature becomes a single string, and flags are
        // ignored.
        dest.writeString(GSON.toJson(this));
    }

    public static final Creator<AppWidget> CREATOR = new Creator<AppWidget>() {
        @Override
        public AppWidget createFromParcel(Parcel in) {
            // Gson builds a new AppWidget from the string that writeToParcel wrote.
            return GSON.fromJson(in.readString(), AppWidget.class);
        }

        @Override
        public AppWidget[] newArray(int size) {
            return new AppWidget[size];
        }
    };
}
