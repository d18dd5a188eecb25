/*
 * Describes one editor page by its context, id, optional title and Populator, and builds the
 * page's view on demand. createView makes a vertical LinearLayout, adds a header when a title
 * exists, then hands the layout and a new SectionImpl to the populator. The nested interfaces form
 * one chain, Container to Holder to Host to Section, and the concrete host class implements the
 * widest of them. So whichever interface a row's constructor asks for, the page's host object
 * fits.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One page of the design editor: its populator fills it with setting rows, given the page's one
 * host object, which every row reaches under one of the names below.
 */
public class ShapeSettingsHolder {

    /**
     * Package-private; rows reach it only through the host's getContext.
     */
    final Context context;
    /**
     * Stored only; createView does not use it.
     */
    public final int id;
    public final String title;
    public final Populator populator;

    ShapeSettingsHolder(Context context, int id, String title, Populator populator) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.populator = populator;
    }

    /**
     * Passes a null title, so createView adds no header for such a page.
     */
    public static ShapeSettingsHolder create(Context context, int id, Populator populator) {
        return createWithTitle(context, id, null, populator);
    }

    /**
     * Does exactly what createWithTitle does; both create the page the same way.
     */
    public static ShapeSettingsHolder createTitled(Context context, int id, String title, Populator populator) {
        return createWithTitle(context, id, title, populator);
    }

    public static ShapeSettingsHolder createWithTitle(Context context, int id, String title, Populator populator) {
        return new ShapeSettingsHolder(context, id, title, populator);
    }

    /**
     * The page: its title, if any, over its rows in the order the populator adds them.
     */
    public View createView() {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        // Only a null title skips the header; an empty title still adds an empty TextView above
        // the rows.
        if (title != null) {
            TextView header = new TextView(context);
            header.setText(title);
            page.addView(header);
        }
        // Each call makes a new SectionImpl, so rows in one view share a host, but calling
        // createView again gives a new host and a new layout.
        populator.populate(page, new SectionImpl(this));
        return page;
    }

    /**
     * The narrowest host type, which only supplies a Context; every wider host interface extends
     * it.
     */
    public interface Container {
        Context getContext();
    }

    public interface Holder extends Container {
    }

    /**
     * Host also extends SettingAdapter.SettingItem, so the same object can be given to
     * SettingPanel, SettingsPanel and the other row bases.
     */
    public interface Host extends Holder, SettingAdapter.SettingItem {
    }

    public interface Section extends Host {
    }

    /**
     * The host object of a page; outer is its holder.
     */
    public static class HostImpl implements Section {

        public final ShapeSettingsHolder outer;

        public HostImpl(ShapeSettingsHolder holder) {
            this.outer = holder;
        }

        @Override
        public Context getContext() {
            // Every row on a page gets the page's context through this method.
            return outer.context;
        }
    }

    /**
     * Adds nothing to HostImpl; it only sits between HostImpl and SectionImpl.
     */
    public static class ItemHolder extends HostImpl {
        ItemHolder(ShapeSettingsHolder holder) {
            super(holder);
        }
    }

    /**
     * The class createView instantiates; it adds nothing to its parents.
     */
    public static class SectionImpl extends ItemHolder {
        SectionImpl(ShapeSettingsHolder holder) {
            super(holder);
        }
    }

    /**
     * Fills a page; a page's populator overrides one of the three forms, which call each other.
     */
    public abstract static class Populator {

        /**
         * Called by createView; by default it passes on to render, so a page may override any of
         * the three forms.
         */
        public void populate(ViewGroup parent, Section owner) {
            render(parent, owner);
        }

        /**
         * Passes on to the Container overload; the cast makes that choice explicit.
         */
        public void render(ViewGroup root, Host host) {
            populate(root, (Container) host);
        }

        /**
         * End of the chain and empty, so a populator that overrides none of the three leaves the
         * page holding only its title.
         */
        public void populate(ViewGroup layout, Container accessor) {
        }
    }

    /**
     * Adds nothing to Populator; a page may extend either one.
     */
    public abstract static class Renderer extends Populator {
    }
}
