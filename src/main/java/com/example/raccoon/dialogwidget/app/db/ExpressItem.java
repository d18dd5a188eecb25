/*
 * A parcel entry whose setters return the item itself, so new ExpressItem().setNum(n).setRemark(r)
 * builds one in a single expression. Both strings default to empty rather than null.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.Model;

/**
 * A tracked parcel of the express list widget: its number and the user's remark.
 */
public class ExpressItem extends Model {

    private String remark = "";
    private String num = "";

    public String getRemark() {
        return remark;
    }

    public ExpressItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getNum() {
        return num;
    }

    public ExpressItem setNum(String num) {
        this.num = num;
        return this;
    }
}
