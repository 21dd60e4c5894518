/*
 * Shows a full-screen multi-select picker for manufacturer or supplier names. showSearchDialog
 * stores the caller's lists and listener in fields, wires the view clicks, and then starts
 * SortNamesTask. That task collapses the names into a map in the background. Back on the UI
 * thread, it builds SortModel items, sorts them with PinyinComparator and installs the
 * SortAdapter. The selection lives in showList, which is the caller's own list object and is
 * edited in place; the OK button hands it to the listener.
 */
package com.telletra.business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.widget.linkman.CharacterParser;
import com.telletra.business.widget.linkman.PinyinComparator;
import com.telletra.business.widget.linkman.SideBar;
import com.telletra.business.widget.linkman.SortAdapter;
import com.telletra.business.widget.linkman.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SeachDialog {
    /**
     * Overwritten on every showSearchDialog call, so only the most recent caller's listener is
     * used.
     */
    public  OnSearchListener onSearchListener;
    private List<String> manufacturer;

    private CharacterParser characterParser;
    private List<SortModel> sourceDataList;
    private PinyinComparator pinyinComparator;
    private Map<String, String> callRecords;

    private Activity context;
    private SortAdapter adapter;
    private ListView listView;
    /**
     * Replaced by the caller's list on each showSearchDialog call, so this initial empty list only
     * lasts until then.
     */
    private List<String> showList = new ArrayList<>();

    // 显示厂家/供应商多选搜索Dialog
    public void showSearchDialog(Activity context,String name, final List<String> manufacturer, List<String> showLists, OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
        this.context = context;
        this.manufacturer = manufacturer;
        // The caller's list is kept by reference. Adding or removing names here also changes the
        // list the caller holds, even if the dialog is closed with back rather than OK.
        showList = showLists;
        View searchView = context.getLayoutInflater().inflate(R.layout.dialog_changjia, null);
        final Dialog searchDialog = DialogUtils.showSearchDialog(context, searchView);
        final RelativeLayout allRela;
        final Button okButton;
        final TextView allText;
        final ImageView allIcon;
        final SideBar sideBar;
        final TextView dialogText;
        final ImageButton back;
        final TextView textView;
        final RelativeLayout rootView;

        allRela = (RelativeLayout) searchDialog.findViewById(R.id.dialog_changjia_all_rela);
        okButton = (Button) searchDialog.findViewById(R.id.dialog_changjia_ok);
        allText = (TextView) searchDialog.findViewById(R.id.dialog_changjia_all_text);
        allIcon = (ImageView) searchDialog.findViewById(R.id.dialog_changjia_all_icon);
        listView = (ListView) searchDialog.findViewById(R.id.dialog_changjia_list);
        dialogText = (TextView) searchDialog.findViewById(R.id.dialog_changjia_dialog);
        sideBar = (SideBar) searchDialog.findViewById(R.id.dialog_changjia_sidrbar);
        back = (ImageButton) searchDialog.findViewById(R.id.dialog_changjia_back);
        textView = (TextView) searchDialog.findViewById(R.id.dialog_changjia_text);
        rootView = (RelativeLayout) searchDialog.findViewById(R.id.dialog_rootview);

        // Any title containing 厂家 labels the select-all row for manufacturers; every other title
        // is treated as suppliers.
        if (name.contains("厂家")) {
            allText.setText("全部厂家");
        }else {
            allText.setText("全部供应商");
        }
        textView.setText(name);
        allRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The all row empties the selection instead of adding every name.
                if (showList != null) {
                    showList.clear();
                }
                adapter.setShowList(showList);
                adapter.notifyDataSetChanged();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the live selection list. It is null if the caller passed null and no item
                // was tapped.
                onSearchListener.onSearch(showList);
                searchDialog.dismiss();
            }
        });

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialogText);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A position of -1 means
                // no entry matches, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SortModel sortModel = (SortModel) adapter.getItem(i);
                String listValue = sortModel.getName();
                // A tap toggles the name: a present name is removed and an absent one is added. A
                // null list is replaced with a new one holding the tapped name, which no longer
                // shares state with the caller.
                if (showList != null) {
                    if (showList.contains(listValue)) {
                        showList.remove(listValue);
                    }else {
                        showList.add(listValue);
                    }
                }else {
                    showList = new ArrayList<>();
                    showList.add(listValue);
                }
                adapter.setShowList(showList);
                adapter.notifyDataSetChanged();
            }
        });

        // A tap on the root layout that no child view handles closes the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDialog.dismiss();
            }
        });
        // The list adapter only exists once this task's onPostExecute has run.
        new SortNamesTask().execute(0);
        searchDialog.show();
    }

    private class SortNamesTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // getData runs off the UI thread and only reads manufacturer. Its result reaches
            // onPostExecute through the callRecords field.
            callRecords = getData();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // doInBackground always returns 1, so this branch always runs.
            if (result == 1) {

                List<String> names = new ArrayList<String>();
                // The map keys are the unique names in HashMap order, which has no meaning, so the
                // list is sorted below.
                Iterator<String> iterator = callRecords.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    names.add(key);
                }
                String[] nameArray = new String[]{};
                nameArray = names.toArray(nameArray);

                sourceDataList = filledData(nameArray);
                // Sorted by PinyinComparator before the adapter receives the list.
                Collections.sort(sourceDataList, pinyinComparator);
                adapter = new SortAdapter(context, sourceDataList);
                // The adapter receives the current selection before it is attached to the list
                // view.
                adapter.setShowList(showList);
                listView.setAdapter(adapter);
            }
        }


    }

    /**
     * Builds one SortModel per name, with its section letter taken from the first character of the
     * name's pinyin, upper-cased. A name whose pinyin starts with b goes under B, and a first
     * character outside A–Z, such as a digit, goes under #.
     */
    private List<SortModel> filledData(String[] names) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < names.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(names[i]);
            String pinyin = characterParser.getSelling(names[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 获取厂家列表数据
     */
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        for(String data: manufacturer){
            map.put(data,data);
        }
        return map;
    }

    public interface OnSearchListener {
        void onSearch(List<String> list);
    }
}
