/*
 * The per-widget data row that a widget draws from and a data service writes into. Most strings
 * default to empty so readers need no null check, while cityId alone starts null. The setters
 * change only this object, which LitePal stores when the row is saved.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.Model;

/**
 * The data of one widget: its text, the app its logo opens, the countdown, RSS links and update policy.
 */
public class WidgetFeature extends Model {

    /**
     * No setter exists here, so updateType stays 0 unless the row is loaded with another value.
     */
    private int updateType;
    private String chatContent = "";
    private String appPkgName = "";
    /**
     * The countdown target defaults to the moment the object is built, in epoch milliseconds.
     */
    private long timeTargetDate = System.currentTimeMillis();
    /**
     * A format pattern with one %d slot; formatting it with 3 through String.format gives 还有3天.
     */
    private String timeFormatText = "还有%d天";
    private String rssLink = "";
    private String sentenceCategory = "";
    /**
     * Unlike the other strings, this starts null, so readers must check it before use.
     */
    private String cityId;
    private String city = "";
    private String weatherServer = "";
    /**
     * Stays 0 until setWeatherUpdateTime is called.
     */
    private long weatherUpdateTime;

    public int getUpdateType() {
        return updateType;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public long getTimeTargetDate() {
        return timeTargetDate;
    }

    public void setTimeTargetDate(long timeTargetDate) {
        this.timeTargetDate = timeTargetDate;
    }

    public String getTimeFormatText() {
        return timeFormatText;
    }

    public void setTimeFormatText(String timeFormatText) {
        this.timeFormatText = timeFormatText;
    }

    public String getRssLink() {
        return rssLink;
    }

    public void setRssLink(String rssLink) {
        this.rssLink = rssLink;
    }

    public String getSentenceCategory() {
        return sentenceCategory;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeatherServer() {
        return weatherServer;
    }

    public long getWeatherUpdateTime() {
        return weatherUpdateTime;
    }

    public void setWeatherUpdateTime(long weatherUpdateTime) {
        this.weatherUpdateTime = weatherUpdateTime;
    }
}
