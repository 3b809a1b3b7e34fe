package com.tmall.wireless.navigation.views;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavigationEntry;

/**
 * Stand-in for the host navigation layout's entry bar: it keeps the page's entries.
 */
public class NavigationBar {
    final List<NavigationEntry> entries = new ArrayList<>();
    private int entryCount;

    public void setEntryCount(int count) {
        entryCount = count;
    }

    public NavigationBar addEntry(NavigationEntry entry) {
        entries.add(entry);
        return this;
    }

    public void buildUI() {
    }
}
