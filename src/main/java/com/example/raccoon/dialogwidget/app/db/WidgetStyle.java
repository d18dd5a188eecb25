package com.example.raccoon.dialogwidget.app.db;

import android.view.Gravity;

import org.litepal.Model;

/**
 * The look of one widget: bubble, text, logo, shape and the app box's options.
 */
public class WidgetStyle extends Model {

    private int direction;
    private String bubbleColor = "#FFFFFF";
    private String fontColor = "#000000";
    private int fontSize = 14;
    private int gravity = Gravity.CENTER;
    private int fontType;
    private String imgPath = "";
    private String imgBgPath = "";
    private int shape;
    private int appBoxIconSize = 8;
    private int appBoxSort;
    private boolean appBoxShowTitle = true;
    private int appListShowType;
    private String iconPkgName = "";

    public int getDirection() {
        return direction;
    }

    public String getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getGravity() {
        return gravity;
    }

    public int getFontType() {
        return fontType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgBgPath(String imgBgPath) {
        this.imgBgPath = imgBgPath;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getAppBoxIconSize() {
        return appBoxIconSize;
    }

    public void setAppBoxIconSize(int appBoxIconSize) {
        this.appBoxIconSize = appBoxIconSize;
    }

    public int getAppBoxSort() {
        return appBoxSort;
    }

    public void setAppBoxSort(int appBoxSort) {
        this.appBoxSort = appBoxSort;
    }

    public boolean isAppBoxShowTitle() {
        return appBoxShowTitle;
    }

    public void setAppBoxShowTitle(boolean appBoxShowTitle) {
        this.appBoxShowTitle = appBoxShowTitle;
    }

    public int getAppListShowType() {
        return appListShowType;
    }

    public String getIconPkgName() {
        return iconPkgName;
    }
}
