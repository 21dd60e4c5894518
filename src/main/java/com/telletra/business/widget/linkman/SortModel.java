package com.telletra.business.widget.linkman;

/**
 * One name of the letter-indexed list, with the letter it is filed under.
 */
public class SortModel {
    private String name;
    /**
     * The adapter and comparator read this value; "#" files the name after all letters.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
