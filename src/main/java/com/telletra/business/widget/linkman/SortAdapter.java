/*
 * BaseAdapter over a list of SortModel that builds each row as a vertical LinearLayout. A row gets
 * a letter header when it is the first row with its letter, and then the name. Names found in
 * showList are marked selected and coloured blue. getPositionForSection finds that first row with
 * a linear scan.
 */
package com.telletra.business.widget.linkman;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter-indexed name list: a letter header above the first name of each letter; the names in
 * the show list are marked as chosen.
 */
public class SortAdapter extends BaseAdapter {
    private final Context context;
    private final List<SortModel> list;
    /**
     * Starts empty. setShowList may set null, which getView treats as no chosen names.
     */
    private List<String> showList = new ArrayList<>();

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setShowList(List<String> showList) {
        this.showList = showList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new row, so nothing carries over from convertView.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        SortModel model = list.get(position);
        // With letters A, A, B the header shows on positions 0 and 2 only.
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            TextView letter = new TextView(context);
            letter.setText(model.getSortLetters());
            letter.setBackgroundColor(Color.parseColor("#FFF4F4F4"));
            letter.setPadding(30, 5, 30, 5);
            row.addView(letter);
        }
        TextView name = new TextView(context);
        name.setText(model.getName());
        name.setPadding(30, 25, 30, 25);
        name.setSelected(showList != null && showList.contains(model.getName()));
        name.setTextColor(name.isSelected() ? Color.parseColor("#FF2F9FFE") : Color.parseColor("#FF333333"));
        row.addView(name);
        return row;
    }

    /**
     * The position of the first name filed under the letter, or -1.
     */
    public int getPositionForSection(int section) {
        // Compares the first char of the upper-cased letters with section; the first match wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
