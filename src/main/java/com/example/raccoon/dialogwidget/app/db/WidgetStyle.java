/*
 * The per-widget look row: colours as hex strings, sizes as ints, and several modes as int codes
 * whose meaning lies with the code that reads them. The defaults give a usable bubble with no
 * setup: white bubble, black text, size 14, centred, fully opaque. Each field has a getter and a
 * setter, except imgBgPath, which can only be set, and iconPkgName, which can only be read.
 */
package com.example.raccoon.dialogwidget.app.db;

import android.view.Gravity;

import org.litepal.Model;

/**
 * The look of one widget: bubble, text, logo, shape and the app box's options.
 */
public class WidgetStyle extends Model {

    /**
     * Int fields without an initializer start at 0, so code reading them must accept 0 as a real
     * setting.
     */
    private int direction;
    /**
     * Colours are kept as strings rather than ints; "#FFFFFF" is opaque white in #RRGGBB form.
     */
    private String bubbleColor = "#FFFFFF";
    /**
     * The default is black text, which contrasts with the white default bubble.
     */
    private String fontColor = "#000000";
    private int fontSize = 14;
    /**
     * Gravity.CENTER centres on both axes. Other Gravity flags can be combined with | and stored
     * here as one int.
     */
    private int gravity = Gravity.CENTER;
    private int fontType;
    /**
     * Path strings start empty rather than null.
     */
    private String imgPath = "";
    private String imgBgPath = "";
    private int shape;
    private int appBoxIconSize = 8;
    private int appBoxSort;
    private boolean appBoxShowTitle = true;
    private int appListShowType;
    /**
     * This class has no setter for this field, so it changes only when the row is loaded with a
     * value.
     */
    private String iconPkgName = "";
    private int bubbleBorder;
    private int bubblePadding;
    private int fontStyle;
    private int fontSpacing;
    /**
     * The avatar starts at 40, unlike most sizes here, which start at 0.
     */
    private int avatarSize = 40;
    private int avatarShape;
    private int clickAction;
    private int clickTarget;
    /**
     * On the usual 0 to 255 alpha scale, the default 255 is fully opaque and 128 is about half.
     */
    private int alpha = 255;
    private int shadow;
    private int radius;
    private int appBoxPadding;
    /**
     * Starts fully opaque, like alpha.
     */
    private int appBoxOpacity = 255;
    /**
     * In #AARRGGBB form the leading 00 is the alpha, so this colour starts fully transparent. The
     * colour string thus carries its own alpha alongside appBoxOpacity.
     */
    private String appBoxColor = "#00000000";

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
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

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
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

    public void setAppListShowType(int appListShowType) {
        this.appListShowType = appListShowType;
    }

    public String getIconPkgName() {
        return iconPkgName;
    }

    public int getBubbleBorder() {
        return bubbleBorder;
    }

    public void setBubbleBorder(int bubbleBorder) {
        this.bubbleBorder = bubbleBorder;
    }

    public int getBubblePadding() {
        return bubblePadding;
    }

    public void setBubblePadding(int bubblePadding) {
        this.bubblePadding = bubblePadding;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getFontSpacing() {
        return fontSpacing;
    }

    public void setFontSpacing(int fontSpacing) {
        this.fontSpacing = fontSpacing;
    }

    public int getAvatarSize() {
        return avatarSize;
    }

    public void setAvatarSize(int avatarSize) {
        this.avatarSize = avatarSize;
    }

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }

    public int getClickAction() {
        return clickAction;
    }

    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    public int getClickTarget() {
        return clickTarget;
    }

    public void setClickTarget(int clickTarget) {
        this.clickTarget = clickTarget;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getShadow() {
        return shadow;
    }

    public void setShadow(int shadow) {
        this.shadow = shadow;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getAppBoxPadding() {
        return appBoxPadding;
    }

    public void setAppBoxPadding(int appBoxPadding) {
        this.appBoxPadding = appBoxPadding;
    }

    public int getAppBoxOpacity() {
        return appBoxOpacity;
    }

    public void setAppBoxOpacity(int appBoxOpacity) {
        this.appBoxOpacity = appBoxOpacity;
    }

    public String getAppBoxColor() {
        return appBoxColor;
    }

    public void setAppBoxColor(String appBoxColor) {
        this.appBoxColor = appBoxColor;
    }
}
