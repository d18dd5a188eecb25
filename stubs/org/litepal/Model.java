/*
 * Stand-in for LitePal's model base class (see LitePal.java): a row of the table named after
 * the subclass.
 */
package org.litepal;

public class Model {

    long id;

    public long getId() {
        return id;
    }

    /**
     * Always inserts a new row, even for a model already saved, unlike LitePal, whose save then
     * updates that row.
     */
    public boolean save() {
        id = LitePal.insert(this);
        return id > 0;
    }

    public int update(long id) {
        return LitePal.update(this, id);
    }
}
