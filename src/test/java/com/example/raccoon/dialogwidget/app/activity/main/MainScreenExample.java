/*
 * Builds the launcher activity under Robolectric and prints the text its screen shows. The test
 * waits and drains the main looper first, so work posted during startup has run. It then gives the
 * window a fixed phone-sized frame and walks the view tree depth first. Finally it prints the
 * latest toast, or null when none was shown.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: opens the app the way a user does, from its launcher activity, under Robolectric,
 * and prints what the screen shows (README: "Run the app").
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExample {

    /**
     * Prints each non-empty TextView and its subclasses, indented two spaces per level. A view
     * that is not VISIBLE is skipped along with its whole subtree, so hidden panels print nothing.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void showMainScreen() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits half a second, then runs the main looper's queued tasks, so anything posted back
        // during that time is handled before the screen is read.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // An exact 1080×1920 measure and layout gives every view a size and position before the
        // tree is printed.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        print(screen, "");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
