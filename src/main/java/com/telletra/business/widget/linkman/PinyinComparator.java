/*
 * Comparator for SortModel that puts "#" after every letter and orders entries with equal letters
 * by name.
 */
package com.telletra.business.widget.linkman;

import java.util.Comparator;

/**
 * Orders by letter, with "#" (names that start with no letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Equal letters fall back to name order, so "#" entries are also sorted among themselves.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return o1.getName().compareTo(o2.getName());
        } else if ("#".equals(o1.getSortLetters())) {
            return 1;
        } else if ("#".equals(o2.getSortLetters())) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
