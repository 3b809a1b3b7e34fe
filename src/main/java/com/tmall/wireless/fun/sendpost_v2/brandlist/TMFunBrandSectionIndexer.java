/*
 * Maps a list of tags to 27 sections, "#" and A–Z, by the first letter of each tag's sort key. The
 * lookups rely on the list being grouped in that section order. initPositions records each
 * section's first list position once, and the SectionIndexer lookups and isFirstItemInSection then
 * search that table, so it must be rebuilt whenever the list changes.
 */
package com.tmall.wireless.fun.sendpost_v2.brandlist;

import android.widget.SectionIndexer;

import java.util.Arrays;
import java.util.List;

import unnamed.Tag;


public class TMFunBrandSectionIndexer implements SectionIndexer {

    private static final String OTHER = "#";
    /**
     * Never assigned, so it keeps the default 0, the "#" section, where unmatched sort keys fall.
     */
    private static int OTHER_INDEX;

    private int[] mPositions;
    private int mCount;
    private String[] mSections = {
            OTHER, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z"
    };

    public TMFunBrandSectionIndexer(List<Tag> contactsInfoList) {
        initPositions(contactsInfoList);
    }

    public void initPositions(List<Tag> list) {
        if(list == null) {
            mCount = 0;
            return;
        }

        mCount = list.size();
        int sectionCount = mSections.length;
        mPositions = new int[sectionCount];
        Arrays.fill(mPositions, -1);

        for (int i = 0; i < list.size(); i++) {
            Tag info = list.get(i);
            int sectionIndex = getSectionIndex(info);

            // Only the first position of each section is kept; later items of the same section
            // leave it unchanged.
            if (mPositions[sectionIndex] == -1)
                mPositions[sectionIndex] = i;
        }

        // Empty sections take the previous section's first position, which keeps the table
        // ascending for binary search, e.g. keys "apple", "avocado", "banana" give [-1, 0, 2, 2,
        // ...], with "#" left at -1.
        int lastIndex = -1;
        for (int i = 0; i < sectionCount; i++) {
            if (mPositions[i] == -1)
                mPositions[i] = lastIndex;
            lastIndex = mPositions[i];
        }
    }

    public int getSectionIndex(Tag info) {
        String item = info.sortKey;

        if(item == null) {
            return OTHER_INDEX;
        }
        item = item.trim();
        if(item.length() <= 0) {
            return OTHER_INDEX;
        }
        // Only the first trimmed character counts, upper-cased, so "apple" and "Apple" both go to
        // A, while digits and other characters fall to "#".
        String firstItem = String.valueOf(item.charAt(0)).toUpperCase();
        int count = mSections.length;
        for (int i = 0; i < count; i++) {
            if (mSections[i].equals(firstItem))
                return i;
        }

        return OTHER_INDEX;
    }

    public String getSectionTitle(Tag info) {
        int sectionIndex = getSectionIndex(info);
        return mSections[sectionIndex];
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    @Override
    public int getPositionForSection(int section) {
        if(section < 0) {
            return 0;
        } else if (section >= mSections.length) {
            return mPositions[mSections.length - 1];
        }
        return mPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if(position < 0) {
            return 0;
        } else if (position >= mCount) {
            return mCount - 1;
        }
        int index = Arrays.binarySearch(mPositions, position);
        // A miss returns -(insertion point) - 1, so this gives the last slot at or below the
        // position, e.g. position 1 in [-1, 0, 2, ...] has insertion point 2, giving index 1,
        // section A.
        index = (index < 0) ? -index - 2 : index;
        // Equal entries mark empty sections that share a start, so stepping back finds the section
        // that owns the position, e.g. position 2 above lands on B at index 2.
        while (index > 0 && mPositions[index - 1] == mPositions[index])
            index--;
        return index;
    }

    public boolean isFirstItemInSection(int position) {
        // True only when the position starts some section, which is where the adapter draws a
        // header.
        return Arrays.binarySearch(mPositions, position) > -1;
    }
}
