/*
 * Holds an in-memory list of string pairs that the paged list reads by size and by index.
 */
package com.example.raccoon.dialogwidget.app.activity;

import java.util.ArrayList;
import java.util.List;

public class ManifestHolder {
    public final List<NamePair> names = new ArrayList<>();

    public static class NamePair {
        public String first;
        public String second;

        public NamePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
