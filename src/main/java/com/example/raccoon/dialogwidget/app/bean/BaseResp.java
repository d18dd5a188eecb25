/*
 * A read-only holder: code and msg are only read through getters, and nothing in this class sets
 * them.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * The account server's answer: code 0 for success, else a message.
 */
public class BaseResp {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
