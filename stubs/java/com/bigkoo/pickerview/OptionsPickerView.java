// Stand-in for Android-PickerView's OptionsPickerView: a dialog with one list per level (the second and third
// follow the first; items show their toString()), a cancel and a confirm that hands the picked indices over.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Builder b;
    private final Dialog dialog;
    private final ListView[] lists = new ListView[3];
    private final int[] picked = new int[3];
    private final LinearLayout row;
    private List<?> o1;
    private List<? extends List<?>> o2;
    private List<? extends List<? extends List<?>>> o3;

    private OptionsPickerView(Builder b) {
        this.b = b;
        Context c = b.context;
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = text(c, b.cancelText, b.subCalSize, b.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = text(c, b.titleText, b.titleSize, b.titleColor);
        TextView submit = text(c, b.submitText, b.subCalSize, b.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            b.listener.onOptionsSelect(picked[0], picked[1], picked[2], v);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        row = new LinearLayout(c);
        row.setBackgroundColor(b.bgColor);
        root.addView(bar);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (240 * c.getResources().getDisplayMetrics().density)));
        dialog.setContentView(root);
    }

    private static TextView text(Context c, String s, int size, int color) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(size);
        t.setTextColor(color);
        t.setPadding(24, 24, 24, 24);
        return t;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        o1 = options1;
        o2 = options2;
        o3 = options3;
        int levels = o3 != null ? 3 : o2 != null ? 2 : 1;
        row.removeAllViews();
        for (int i = 0; i < 3; i++) {
            lists[i] = null;
            picked[i] = 0;
        }
        for (int i = 0; i < levels; i++) {
            final int level = i;
            // Each level here is a ListView in a plain Dialog, where Android-PickerView draws
            // scrolling wheel views.
            lists[i] = new ListView(b.context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener((parent, view, position, id) -> pick(level, position));
            row.addView(lists[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        for (int i = 0; i < levels; i++) {
            List<?> items = items(i);
            picked[i] = b.select[i] < items.size() ? b.select[i] : 0;
            fill(i);
        }
    }

    private List<?> items(int level) {
        List<?> items = o1;
        if (level >= 1) items = picked[0] < o2.size() ? o2.get(picked[0]) : null;
        if (level == 2) items = picked[0] < o3.size() && picked[1] < o3.get(picked[0]).size()
                ? o3.get(picked[0]).get(picked[1]) : null;
        return items == null ? new ArrayList<>() : items;
    }

    private void fill(int level) {
        lists[level].setAdapter(new ArrayAdapter<Object>(b.context,
                android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(items(level))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView t = (TextView) super.getView(position, convertView, parent);
                t.setTextSize(b.contentTextSize);
                return t;
            }
        });
        lists[level].setItemChecked(picked[level], true);
        lists[level].setSelection(picked[level]);
    }

    private void pick(int level, int position) {
        picked[level] = position;
        for (int i = level + 1; i < 3 && lists[i] != null; i++) {
            picked[i] = 0;
            fill(i);
        }
    }

    public void show() {
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    // Linkage is always on and lists do not wrap around, so setLinkage and setCyclic change nothing.
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "", cancelText = "", titleText = "";
        private int subCalSize = 17, titleSize = 18, contentTextSize = 18;
        private int titleColor = 0xff000000, submitColor = 0xff000000, cancelColor = 0xff000000;
        private int titleBgColor = 0xffffffff, bgColor = 0xffffffff;
        private int[] select = new int[3];
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String s) { submitText = s; return this; }
        public Builder setCancelText(String s) { cancelText = s; return this; }
        public Builder setTitleText(String s) { titleText = s; return this; }
        public Builder setSubCalSize(int size) { subCalSize = size; return this; }
        public Builder setTitleSize(int size) { titleSize = size; return this; }
        public Builder setContentTextSize(int size) { contentTextSize = size; return this; }
        public Builder setTitleColor(int color) { titleColor = color; return this; }
        public Builder setSubmitColor(int color) { submitColor = color; return this; }
        public Builder setCancelColor(int color) { cancelColor = color; return this; }
        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }
        public Builder setBgColor(int color) { bgColor = color; return this; }
        public Builder setLinkage(boolean linkage) { return this; }
        public Builder setCyclic(boolean c1, boolean c2, boolean c3) { return this; }
        public Builder setSelectOptions(int s1, int s2, int s3) { select = new int[]{s1, s2, s3}; return this; }
        public Builder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
