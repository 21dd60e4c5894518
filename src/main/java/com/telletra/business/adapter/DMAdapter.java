package com.telletra.business.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Store (店面) choices of the login screen's spinner, one text row per item of R.layout.myspinner.
 */
public class DMAdapter<T> extends ArrayAdapter<T> {

    /**
     * resource is the row layout; each row shows the item's toString() text.
     */
    public DMAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
}
