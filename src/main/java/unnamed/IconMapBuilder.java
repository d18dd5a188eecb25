/*
 * Maps each listed app's package to a bitmap icon. It first reads the icon pack's appfilter XML
 * into a map from package name to drawable name. Each app then gets the pack's drawable when that
 * name resolves, and otherwise its own icon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Each app's icon: the one an installed icon pack gives it (its res/xml/appfilter.xml maps
 * "ComponentInfo{package/activity}" to a drawable), else the app's own.
 */
public class IconMapBuilder {

    public final Context context;

    public IconMapBuilder(Context context) {
        this.context = context;
    }

    /** An app's icon, drawn into a picture the image loader can scale. */
    public static class IconInfo {
        private final Bitmap icon;

        public IconInfo(Drawable drawable) {
            // Drawables with no intrinsic size, which report -1, still get a 1×1 bitmap.
            icon = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            // Bounds must be set before draw(), or nothing is drawn into the bitmap.
            drawable.setBounds(0, 0, icon.getWidth(), icon.getHeight());
            drawable.draw(new Canvas(icon));
        }

        public Bitmap getIcon() {
            return icon;
        }
    }

    public Map<String, IconInfo> buildIconMap(String iconPackName, Iterable<ResolveInfo> apps) {
        PackageManager pm = context.getPackageManager();
        Map<String, String> packDrawables = new HashMap<>();
        Resources pack = null;
        try {
            pack = pm.getResourcesForApplication(iconPackName);
            // An identifier of 0 when the pack has no appfilter makes getXml throw, which the
            // catch below absorbs.
            XmlPullParser parser = pack.getXml(pack.getIdentifier("appfilter", "xml", iconPackName));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags carry the component attribute.
                String component = event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "component") : null;
                if (component != null && component.startsWith("ComponentInfo{") && component.contains("/")) {
                    // "ComponentInfo{" is 14 characters, so "ComponentInfo{com.a/com.a.Main}"
                    // yields "com.a". A later entry for the same package replaces an earlier one.
                    packDrawables.put(component.substring(14, component.indexOf('/')), parser.getAttributeValue(null, "drawable"));
                }
            }
        } catch (Exception e) {
            // No icon pack, or one without a usable filter: the apps keep their own icons.
        }
        // Entries read before any parse failure are still used.
        Map<String, IconInfo> icons = new HashMap<>();
        for (ResolveInfo app : apps) {
            String packageName = app.activityInfo.applicationInfo.packageName;
            String drawable = packDrawables.get(packageName);
            // A drawable name exists only if the pack loaded, so pack is non-null here. A name the
            // pack can't resolve gives 0.
            int id = drawable == null ? 0 : pack.getIdentifier(drawable, "drawable", iconPackName);
            // Apps sharing a package name keep the last icon.
            icons.put(packageName, new IconInfo(id != 0 ? pack.getDrawable(id, null) : app.loadIcon(pm)));
        }
        return icons;
    }
}
