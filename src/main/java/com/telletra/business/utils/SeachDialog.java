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
    public  OnSearchListener onSearchListener;
    private List<String> manufacturer;

    private CharacterParser characterParser;
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private Map<String, String> callRecords;

    private Activity context;
    private SortAdapter adapter;
    private ListView listView;
    private List<String> showList = new ArrayList<>();

    // 显示厂家/供应商多选搜索Dialog
    public void showCaptureDialog(Activity context,String name, final List<String> manufacturer, List<String> showLists, OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
        this.context = context;
        this.manufacturer = manufacturer;
        showList = showLists;
        View captureView = context.getLayoutInflater().inflate(R.layout.dialog_changjia, null);
        final Dialog captureDialog = DialogUtils.showSearchDialog(context, captureView);
        final RelativeLayout allRela;
        final Button okButton;
        final TextView allText;
        final ImageView view1;
        final SideBar sideBar;
        final TextView dialogText;
        final ImageButton back;
        final TextView textView;
        final RelativeLayout rootView;

        allRela = (RelativeLayout) captureDialog.findViewById(R.id.dialog_changjia_all_rela);
        okButton = (Button) captureDialog.findViewById(R.id.dialog_changjia_ok);
        allText = (TextView) captureDialog.findViewById(R.id.dialog_changjia_all_text);
        view1 = (ImageView) captureDialog.findViewById(R.id.dialog_changjia_all_icon);
        listView = (ListView) captureDialog.findViewById(R.id.dialog_changjia_list);
        dialogText = (TextView) captureDialog.findViewById(R.id.dialog_changjia_dialog);
        sideBar = (SideBar) captureDialog.findViewById(R.id.dialog_changjia_sidrbar);
        back = (ImageButton) captureDialog.findViewById(R.id.dialog_changjia_back);
        textView = (TextView) captureDialog.findViewById(R.id.dialog_changjia_text);
        rootView = (RelativeLayout) captureDialog.findViewById(R.id.dialog_rootview);

        if (name.contains("厂家")) {
            allText.setText("全部厂家");
        }else {
            allText.setText("全部供应商");
        }
        textView.setText(name);
        allRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                captureDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchListener.onSearch(showList);
                captureDialog.dismiss();
            }
        });

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialogText);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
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

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureDialog.dismiss();
            }
        });
        new ConstactAsyncTask().execute(0);
        captureDialog.show();
    }

    private class ConstactAsyncTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(Integer... params) {
            callRecords = getData();
            int a = 1;
            return a;
        }

        @Override
        protected void onPostExecute(Integer s) {
            super.onPostExecute(s);
            if (s == 1) {

                List<String> constact = new ArrayList<String>();
                Iterator<String> iterator = callRecords.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    constact.add(key);
                }
                String[] date = new String[]{};
                date = constact.toArray(date);

                SourceDateList = filledData(date);
                Collections.sort(SourceDateList, pinyinComparator);
                adapter = new SortAdapter(context, SourceDateList);
                adapter.setShowList(showList);
                listView.setAdapter(adapter);
            }
        }


    }

    private List<SortModel> filledData(String[] date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            String pinyin = characterParser.getSelling(date[i]);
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
