/*
 * An immutable colour entry. The name and three shades are stored exactly as passed, as unparsed
 * strings.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * A Material Design colour: its name and three shades.
 */
public class MDColor {

    public final String name;
    public final String light;
    public final String primary;
    public final String dark;

    public MDColor(String name, String light, String primary, String dark) {
        this.name = name;
        this.light = light;
        this.primary = primary;
        this.dark = dark;
    }
}
