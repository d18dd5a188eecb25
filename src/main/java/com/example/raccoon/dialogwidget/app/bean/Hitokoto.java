/*
 * Keeps only the sentence text from the answer.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * A sentence as the sentence server sends it.
 */
public class Hitokoto {

    private String hitokoto;

    public String getHitokoto() {
        return hitokoto;
    }
}
