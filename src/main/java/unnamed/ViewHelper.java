/*
 * Static helpers that map small integer codes to view visibility, names, view ids, layout values,
 * time patterns and HTTP method names, plus helpers that add settings item views to a container
 * and join strings. A view's visibility is read by getVisibilityState or visibilityToState as a
 * code, and applyVisibility turns a code back into a visibility change or removes the view from
 * its parent. showSelectedView walks the load stages, shows the widget view for the matching stage
 * and hides the rest. Many lookups throw for codes outside a fixed range, while visibilityName,
 * stageName and methodName return the text "null" instead. The shared INSTANCE also serves as an
 * image-available listener that takes the latest image and closes it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.MDColor;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ViewHelper implements ImageReaderProxy.OnImageAvailableListener {
    /**
     * The class has no fields, so this one shared instance can be registered with any image
     * reader.
     */
    public static final ViewHelper INSTANCE = new ViewHelper();

    /**
     * Each list comes from StateValues.states with a count. This primary list feeds parseState,
     * and the load stages below feed showSelectedView.
     */
    public static int[] getPrimaryStates() {
        return StateValues.states(2);
    }

    /**
     * This list and the ones below are all built with the same count of 5.
     */
    public static int[] getVisibilityStates() {
        return StateValues.states(5);
    }

    public static int[] getLoadStages() {
        return StateValues.states(5);
    }

    public static int[] getEffectStates() {
        return StateValues.states(5);
    }

    public static int[] getAnimationStates() {
        return StateValues.states(5);
    }

    public static int[] getDisplayStates() {
        return StateValues.states(5);
    }

    /**
     * Makes one stage view visible in the RemoteViews, the one whose stateCode equals
     * selectedState, and hides every other stage view. It returns that view's id. If nothing
     * matches, every stage view is hidden but the id for stage 1 is still returned. Each stage
     * must be in 1..5, or getIconRes throws.
     */
    public static int showSelectedView(RemoteViews views, int selectedState) {

        int[] allStates = ViewHelper.getLoadStages();
        // Fallback used when no stage matches selectedState.
        int selected = 1;
        for (int state : allStates) {
            if (StateValues.stateCode(state) == selectedState) {
                selected = state;
                views.setViewVisibility(ViewHelper.getIconRes(state), View.VISIBLE);
            } else {
                views.setViewVisibility(ViewHelper.getIconRes(state), View.GONE);
            }
        }

        return ViewHelper.getIconRes(selected);
    }

    public static int getVisibilityState(View view) {
        int state;
        // A view that is still VISIBLE but has alpha 0 shows nothing, so it is reported as 4, the
        // invisible code.
        if (view.getAlpha() == 0f && view.getVisibility() == View.VISIBLE) {
            state = 4;
        } else {
            state = visibilityToState(view.getVisibility());
        }
        return state;
    }

    // States: 1 removed, 2 visible, 3 gone, 4 invisible.
    public static int visibilityToState(int visibility) {
        // Example: View.GONE gives 3. Any value other than these three constants throws, so the
        // removed code 1 never comes out of this method.
        if (visibility == View.VISIBLE) {
            return 2;
        } else if (visibility == View.INVISIBLE) {
            return 4;
        } else if (visibility == View.GONE) {
            return 3;
        }
        throw new IllegalArgumentException(concatInt("Unknown visibility ", visibility));
    }

    /**
     * Returns the primary state whose getTimeFormat pattern equals name exactly. It returns 1 when
     * name is null, empty or matches nothing. Example: "HH:mm:ss" gives 2 when 2 is among the
     * primary states. Each primary state must be 1 or 2, because getTimeFormat throws for any
     * other value.
     */
    public static int parseState(String name) {


        final int [] allStates = ViewHelper.getPrimaryStates();
        int state = 1;
        if (TextUtils.isEmpty(name)) {
            return state;
        }

        for (int s : allStates) {
            if (name.equals(ViewHelper.getTimeFormat(s))) {
                state = s;
                break;
            }
        }
        return state;
    }


    /**
     * Applies a code from getVisibilityState or visibilityToState to the view. Code 0 throws a
     * NullPointerException, and codes above 4 fall through the switch and do nothing. Each branch
     * logs only when FragmentManager logging at level 2, verbose, is enabled.
     */
    public static void applyVisibility(int state, View view) {
        if (state == 0) {
            throw null;
        }
        switch (state) {
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                break;
            case 4:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                break;
            // The parent is cast to ViewGroup. A view with no parent is left alone, so a second
            // call finds no parent and does nothing.
            case 1:
                ViewGroup container = (ViewGroup) view.getParent();
                if (container != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container);
                    }
                    container.removeView(view);
                }
                break;
        }
    }

    /**
     * Reads the integer stored under Preferences.KEY_INT and unboxes it, so a null result from
     * getValue would throw a NullPointerException here.
     */
    public static int readInt(Preferences preferences, int defaultValue) {
        Integer value = preferences.getValue(Preferences.KEY_INT, defaultValue);
        return value.intValue();
    }

    public static String readString(StringPreferences stringPreferences, String defaultValue) {
        return stringPreferences.getValue(StringPreferences.KEY_STRING, defaultValue);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        CaptureDefaults.Value unusedDefault = CaptureDefaults.DEFAULT;
        try (ImageProxy image = imageReaderProxy.acquireLatestImage()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + image);
        } catch (IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }

    /**
     * Matching is case-sensitive, so "get" throws IllegalArgumentException, and a null name throws
     * NullPointerException with the message "Name is null". The codes 1..8 match methodName, so
     * methodName(parseMethod("PUT")) gives "PUT".
     */
    public static int parseMethod(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("GET")) {
            return 1;
        }
        if (name.equals("POST")) {
            return 2;
        }
        if (name.equals("PUT")) {
            return 3;
        }
        if (name.equals("DELETE")) {
            return 4;
        }
        if (name.equals("PATCH")) {
            return 5;
        }
        if (name.equals("HEAD")) {
            return 6;
        }
        if (name.equals("OPTIONS")) {
            return 7;
        }
        if (name.equals("TRACE")) {
            return 8;
        }
        throw new IllegalArgumentException("No enum constant org.jsoup.Connection.Method." + name);
    }

    /**
     * Gives names for the codes that applyVisibility handles. Values outside 1..4 return the text
     * "null", not a null reference.
     */
    public static String visibilityName(int value) {
        if (value == 1) {
            return "REMOVED";
        } else if (value == 2) {
            return "VISIBLE";
        } else if (value == 3) {
            return "GONE";
        } else if (value == 4) {
            return "INVISIBLE";
        } else {
            return "null";
        }
    }

    /**
     * Gives names for codes 1..6. Any other value returns the text "null".
     */
    public static String stageName(int value) {
        if (value == 1) {
            return "INITIALIZE";
        } else if (value == 2) {
            return "RESOURCE_CACHE";
        } else if (value == 3) {
            return "DATA_CACHE";
        } else if (value == 4) {
            return "SOURCE";
        } else if (value == 5) {
            return "ENCODE";
        } else if (value == 6) {
            return "FINISHED";
        } else {
            return "null";
        }
    }

    /**
     * Reverses parseMethod. Unlike methodNameOrThrow, it returns the text "null" for codes outside
     * 1..8.
     */
    public static String methodName(int value) {
        if (value == 1) {
            return "GET";
        } else if (value == 2) {
            return "POST";
        } else if (value == 3) {
            return "PUT";
        } else if (value == 4) {
            return "DELETE";
        } else if (value == 5) {
            return "PATCH";
        } else if (value == 6) {
            return "HEAD";
        } else if (value == 7) {
            return "OPTIONS";
        } else if (value == 8) {
            return "TRACE";
        } else {
            return "null";
        }
    }

    /**
     * Uses the same table as methodName, but codes outside 1..8 throw a NullPointerException.
     */
    public static String methodNameOrThrow(int value) {
        if (value == 1) {
            return "GET";
        } else if (value == 2) {
            return "POST";
        } else if (value == 3) {
            return "PUT";
        } else if (value == 4) {
            return "DELETE";
        } else if (value == 5) {
            return "PATCH";
        } else if (value == 6) {
            return "HEAD";
        } else if (value == 7) {
            return "OPTIONS";
        } else if (value == 8) {
            return "TRACE";
        }
        throw null;
    }

    /**
     * Adds a shape item built on host, then an alpha item built on host2, so the shape item comes
     * first among the container's children.
     */
    public static void addPageViews(ShapeSettingsHolder.Host host, ViewGroup container, ShapeSettingsHolder.Host host2) {
        ShapeItem shapeItem = new ShapeItem(host);
        container.addView(shapeItem.createView());
        container.addView(new AlphaItem(host2).createView());
    }

    /**
     * Appends prefix to sb, followed by the text DeviceReporter.decodeString derives from
     * timestamp. sb stays changed for the caller. It then writes the whole builder content through
     * fileWriter and returns the writer's result.
     */
    public static boolean appendTimestampAndCheck(StringBuilder sb, String prefix, long timestamp, ExportWriter fileWriter, DrawboardActivity context) {
        sb.append(prefix);
        sb.append(DeviceReporter.decodeString(timestamp));
        return fileWriter.write(context, sb.toString());
    }

    /**
     * Appends to the caller's list. The raw List type accepts the element without a type check.
     */
    public static void addColor(String name, String light, String primary, String dark, List list) {
        list.add(new MDColor(name, light, primary, dark));
    }

    /**
     * Example: logDebug("count=", 3, "Tag") logs "count=3" at debug level under the tag "Tag".
     */
    public static void logDebug(String s, int value, String tag) {
        Log.d(tag, s + value);
    }


    /**
     * Adds shadow, border and radius items in that order, each bound to its own host.
     */
    public static void addShadowBorderRadiusItems(ShapeSettingsHolder.Host host0, ViewGroup container, ShapeSettingsHolder.Host host1, ShapeSettingsHolder.Host host2) {
        container.addView(new ShadowItem(host0).createView());
        container.addView(new BorderItem(host1).createView());
        container.addView(new RadiusItem(host2).createView());
    }


    /**
     * Adds a shape settings item, then a shape border item. WidgetTabFactory passes the same host
     * for both.
     */
    public static void addSecondaryViews(ShapeSettingsHolder.Host host, ViewGroup container, ShapeSettingsHolder.Host host2) {
        container.addView(new ShapeSettingsItem(host).createView());
        ShapeBorderItem borderItem = new ShapeBorderItem(host2);
        container.addView(borderItem.createView());
    }

    public static void addEntry(int start, int end, String color, List entries) {
        entries.add(new ColorTable.ColorEntry(start, end, color));
    }

    public static StringBuilder newBuilder(String prefix, String path) {
        return new StringBuilder().append(prefix).append(path);
    }

    /**
     * Example: ("Item ", 3, "/a") gives "Item 3/a". The builder is returned so more text can be
     * appended.
     */
    public static StringBuilder newBuilderWithInt(String prefix, int count, String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(count);
        sb.append(path);
        return sb;
    }

    /**
     * Changes sb and returns its full content, including anything appended before this call.
     */
    public static String appendAndGet(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        return sb.toString();
    }


    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    /**
     * The fragment appears through its toString, and a null fragment appears as "null".
     */
    public static String concatFragment(String prefix, Fragment f0, String suffix) {
        return prefix + f0 + suffix;
    }

    /**
     * Example: ("a", 1, "-", 2, "b") gives "a1-2b".
     */
    public static String concatInts(String prefix, int count0, String middle, int count1, String suffix) {
        return prefix + count0 + middle + count1 + suffix;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Writes the class's simple name twice, with separator between them and suffix after. Example:
     * String.class, ".", "()" appends "String.String()". It returns the whole builder text, not
     * only the new part.
     */
    public static String appendSimpleNames(Class clazz, StringBuilder sb, String separator, String suffix) {
        sb.append(clazz.getSimpleName());
        sb.append(separator);
        sb.append(clazz.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }


    /**
     * Appends a description of the RecyclerView that starts with a space: the view, its adapter,
     * its layout manager and its context, each through toString. It returns all of sb.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    /**
     * Returns the current wall-clock time in epoch milliseconds, the same value
     * System.currentTimeMillis gives.
     */
    public static long nowMillis() {
        return new Date().getTime();
    }

    /**
     * Maps stage codes 1..5 to the view ids that showSelectedView toggles. Any other code throws a
     * NullPointerException.
     */
    public static int getIconRes(int state) {
        if (state == 1) {
            return R.id.migrateHostId;
        } else if (state == 2) {
            return R.id.hydrateExecute;
        } else if (state == 3) {
            return R.id.prepareHostElement;
        } else if (state == 4) {
            return R.id.logPrepare;
        } else if (state == 5) {
            return R.id.getCachePhP;
        }
        throw null;
    }

    /**
     * Turns codes 1..5 into the decimal text of the code minus one, so 3 gives "2". Other codes
     * throw. indexCode, indexTag and indexKey below give the same results.
     */
    public static String indexName(int value) {
        if (value == 1) {
            return "0";
        } else if (value == 2) {
            return "1";
        } else if (value == 3) {
            return "2";
        } else if (value == 4) {
            return "3";
        } else if (value == 5) {
            return "4";
        }
        throw null;
    }

    public static String indexCode(int count) {
        if (count == 1) {
            return "0";
        } else if (count == 2) {
            return "1";
        } else if (count == 3) {
            return "2";
        } else if (count == 4) {
            return "3";
        }
        if (count != 5) {
            throw null;
        }
        return "4";
    }

    public static String indexTag(int count) {
        if (count == 1) {
            return "0";
        } else if (count == 2) {
            return "1";
        } else if (count == 3) {
            return "2";
        } else if (count == 4) {
            return "3";
        }
        if (count != 5) {
            throw null;
        }
        return "4";
    }

    public static String indexKey(int count) {
        if (count == 1) {
            return "0";
        } else if (count == 2) {
            return "1";
        } else if (count == 3) {
            return "2";
        } else if (count == 4) {
            return "3";
        }
        if (count != 5) {
            throw null;
        }
        return "4";
    }


    /**
     * Codes 1 and 2 share one layout value, and 3, 4 and 5 each have their own. Anything else
     * throws. getRowLayout, getCardLayout and getPanelLayout follow the same pattern with their
     * own values.
     */
    public static int getItemLayout(int state) {
        if (state == 1) {
            return 2131492997;
        } else if (state == 2) {
            return 2131492997;
        } else if (state == 3) {
            return 2131492998;
        } else if (state == 4) {
            return 2131492999;
        } else if (state == 5) {
            return 2131492996;
        }
        throw null;
    }

    public static int getRowLayout(int state) {
        if (state == 1) {
            return 2131492959;
        } else if (state == 2) {
            return 2131492959;
        } else if (state == 3) {
            return 2131492960;
        } else if (state == 4) {
            return 2131492961;
        } else if (state == 5) {
            return 2131492958;
        }
        throw null;
    }

    public static int getCardLayout(int state) {
        if (state == 1) {
            return 2131492951;
        } else if (state == 2) {
            return 2131492951;
        } else if (state == 3) {
            return 2131492952;
        } else if (state == 4) {
            return 2131492953;
        } else if (state == 5) {
            return 2131492950;
        }
        throw null;
    }

    public static int getPanelLayout(int state) {
        if (state == 1) {
            return 2131492969;
        } else if (state == 2) {
            return 2131492969;
        } else if (state == 3) {
            return 2131492970;
        } else if (state == 4) {
            return 2131492971;
        } else if (state == 5) {
            return 2131492968;
        }
        throw null;
    }

    /**
     * Returns true only for 2, 3 and 5 among 1..8. Codes outside 1..8 throw.
     */
    public static boolean isFlagEnabled(int state) {
        if (state == 1) {
            return false;
        } else if (state == 2) {
            return true;
        } else if (state == 3) {
            return true;
        } else if (state == 4) {
            return false;
        } else if (state == 5) {
            return true;
        } else if (state == 6) {
            return false;
        } else if (state == 7) {
            return false;
        } else if (state == 8) {
            return false;
        }
        throw null;
    }

    /**
     * Returns 24-hour date patterns: 1 gives hours and minutes, and 2 adds seconds. parseState
     * matches names against these exact strings.
     */
    public static String getTimeFormat(int state) {
        if (state == 1) {
            return "HH:mm";
        } else if (state == 2) {
            return "HH:mm:ss";
        }
        throw null;
    }
}
