/*
 * Lets the user type a product query, shows server suggestions while they type, and keeps past
 * searches as tappable chips. The view fields are filled by SearchActivity_ViewBinding, and init()
 * wires listeners right after setContentView, so they must be bound by then. Typed text goes
 * through the TextWatcher to searchDrugByName, whose reply feeds initSearchResult. The search
 * button or keyboard action goes to searchDrug, which appends to the stored history and opens
 * SearchDetailsActivity. The history is one SPUtils string with the text of SEARCH between
 * entries, read back by initHistory on create and on every resume.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.SearchResultAdapter;
import com.telletra.business.base.BaseActivity;
import com.telletra.business.base.BaseRowsBean;
import com.telletra.business.bean.SearchResultBean;
import com.telletra.business.internet.ApiModel;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.widget.FlowLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchResultAdapter.OnSearchItemClickListner {
    /**
     * Key of the history string, passed as the second SPUtils argument next to SEARCH.
     */
    public static final String HISTORY = "history";

    /**
     * Used both as the first SPUtils argument and as the separator written between history
     * entries, so a query that itself contains this text is read back as the pieces around it.
     */
    public static final String SEARCH = "search";

    RelativeLayout backRela;

    Button search;

    EditText editText;

    ImageButton clearButton;

    FlowLayout historyFlow;

    RecyclerView recyclerView;


    /**
     * Rebuilt from the stored string on each initHistory call; the chips take their text from it.
     */
    private List<String> historyList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        init();
    }


    private void init() {
        initHistory();
        initListener();
    }

    /**
     * Builds a fresh adapter and layout manager on every reply, wrapping each suggestion in a
     * BaseRowsBean that carries only its name, and routes row taps back to onSearchItemClick.
     */
    private void initSearchResult(List<String> data) {
        List<BaseRowsBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            BaseRowsBean baseRowsBean=new BaseRowsBean();
            baseRowsBean.setName(data.get(i));
            list.add(baseRowsBean);
        }


        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(this);
        searchResultAdapter.setData(list);
        searchResultAdapter.setOnItemClickListner(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(searchResultAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already ran initHistory, so on first start it runs twice; clearing the list and
        // the chips first keeps entries from doubling, and a search saved from another screen
        // shows up on return.
        initHistory();
    }

    /**
     * Reads the history string, splits it on SEARCH and drops empty pieces, then makes one chip
     * per entry. Example: stored "aspirinsearchsearchibuprofen" splits to "aspirin", "",
     * "ibuprofen" and yields two chips. When nothing is stored, the flow layout keeps whatever
     * chips it already had.
     */
    private void initHistory() {
        historyList.clear();
        String history = SPUtils.getString(this, SEARCH, HISTORY, null);
        if (!TextUtils.isEmpty(history)) {
            String[] split = history.split(SEARCH);
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    historyList.add(split[i]);
                }
            }

            // One params object, with margins in pixels, is shared by every chip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 5, 10, 5);

            if (historyFlow != null) {
                historyFlow.removeAllViews();
            }

            for (int i = 0; i < historyList.size(); i++) {
                final TextView tv = new TextView(this);
                tv.setPadding(28, 10, 28, 10);
                tv.setGravity(Gravity.CENTER);
                tv.setText(historyList.get(i));
                // Long entries are cut to one line of 15 ems ending in an ellipsis.
                tv.setMaxEms(15);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine();
                tv.setBackgroundResource(R.drawable.flow);
                tv.setLayoutParams(params);
                historyFlow.addView(tv, params);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = tv.getText().toString();
                        // Setting the text fires the TextWatcher, so a suggestion request is sent
                        // before the details screen opens; the tapped entry is not saved again or
                        // moved in the history.
                        editText.setText(name);
                        startActivity(new Intent(SearchActivity.this, SearchDetailsActivity.class).putExtra("searchname", name));
                    }
                });
            }
        }
    }

    private void initListener() {
        backRela.setOnClickListener(this);
        search.setOnClickListener(this);
        clearButton.setOnClickListener(this);


        /**
         * 相应editext内容变化的事件
         */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while there is text. Every non-empty change sends a
                // new request with no delay between keystrokes; an empty field sends none and
                // leaves the last suggestions on screen.
                if (editText.getText().toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }

                //搜索结果
                String content = editText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    searchDrugByName(content);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //对键盘中的搜索按钮进行相应
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = editText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        searchDrug();
                    }
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

    }


    /**
     * 根据药品名称 获得联想词
     */
    private void searchDrugByName(String content) {
        // Only a reply with a non-empty data list replaces the suggestions; an empty or null list
        // hides them, and failed, gologin and error leave the view as it was.
        Map<String, String> map = ApiModel.getAssociate(content);
        new OkHttps().put("commodity/getAssociate", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String result) {
                SearchResultBean searchResultBean = new Gson().fromJson(result, SearchResultBean.class);
                if (searchResultBean.getData() != null && searchResultBean.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    initSearchResult(searchResultBean.getData());
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String result) {
            }

            @Override
            public void gologin() {
            }

            @Override
            public void error(String result) {
            }
        });
    }

    /**
     * 通过名称搜索药品
     */
    private void searchDrug() {
        // The button path reaches here without the empty check the keyboard path makes, so empty
        // text also opens the details screen.
        String content = editText.getText().toString();


        String history = SPUtils.getString(this, SEARCH, HISTORY, null);
        if (TextUtils.isEmpty(history)) {
            // The first entry is stored with a trailing separator, e.g. "aspirin" becomes
            // "aspirinsearch"; adding "ibuprofen" then gives "aspirinsearchsearchibuprofen", and
            // the empty piece between the two separators is skipped on read.
            SPUtils.saveString(this, SEARCH, HISTORY, content + SEARCH);
        } else {
            // The duplicate check compares whole entries, so a query that is part of an earlier
            // one is still saved. The history has no size limit.
            if (!Arrays.asList(history.split(SEARCH, -1)).contains(content)) {
                SPUtils.saveString(this, SEARCH, HISTORY, history + SEARCH + content);
            }
        }

        // Uses the same "searchname" extra as the chip and suggestion paths, so
        // SearchDetailsActivity receives the query one way.
        startActivity(new Intent(SearchActivity.this, SearchDetailsActivity.class).putExtra("searchname", content));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;

            case R.id.search_clean:
                // Clearing the text fires onTextChanged, which hides this button again.
                editText.setText("");
                break;

            case R.id.search_search:
                searchDrug();
                break;
        }
    }

    @Override
    public void onSearchItemClick(String drugName, String drugCode) {
        // Only drugName is passed on, under the same "searchname" extra as a typed search.
        startActivity(new Intent(this, SearchDetailsActivity.class).putExtra("searchname", drugName));
    }
}
