/*
 * A further widget provider whose behavior is all inherited from FrameWorkWidget.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

public class ExtraUWidget extends FrameWorkWidget {
}
