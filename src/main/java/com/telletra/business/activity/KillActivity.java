/*
 * Flash-sale screen: loads items from coupon/getKillList into a two-column grid and counts down to
 * the end time of the first item. onCreate creates the empty list and adapter, loads the header
 * image from the imgUrl extra, then sends the request. When the reply has items they replace the
 * list, killTime is set and a Timer started; each second its task posts message 1 to timeHandler,
 * which recomputes days, hours, minutes and seconds left and writes them into endTime. onDestroy
 * cancels the Timer, and tapping an item's image opens its details.
 */
package com.telletra.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.adapter.KillItemAdapter;
import com.telletra.business.bean.KillBean;
import com.telletra.business.internet.OkHttps;
import com.telletra.business.utils.image.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;

/**
 * 秒杀活动
 */
public class KillActivity extends TitleBarActivity implements KillItemAdapter.OnImgClickListener {
    @BindView(R.id.killActivityImageView)
    ImageView killActivityImageView;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.refreshLayoutInventory)
    SmartRefreshLayout refreshLayoutInventory;
    @BindView(R.id.recyclerViewInventory)
    RecyclerView recyclerViewInventory;
    private KillItemAdapter killItemAdapter;
    /**
     * Shared with the adapter, so it is refilled in place with clear and addAll instead of being
     * replaced.
     */
    private List<KillBean.DataBean> mList;
    /**
     * End time of the first item in the last reply; the countdown always measures against this one
     * value.
     */
    private Date killTime;
    private String mDay = "";
    private String mHour = "";
    private String mMin = "";
    private String mSecond = "";//天，小时，分钟，秒
    /**
     * Created only after a reply with items, so it stays null when no load succeeds.
     */
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kill_activity);
        setTitle("秒杀活动");
        initData();
        showTitleImg();
        getKillCommoditySet();
    }

    private void initData() {
        mList = new ArrayList<>();
        killItemAdapter = new KillItemAdapter(this, mList);
        killItemAdapter.SetOnImgClickListener(this);
        // Two-column vertical staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewInventory.setLayoutManager(layoutManager);
        recyclerViewInventory.setAdapter(killItemAdapter);
        // Pull-to-refresh is off and the layout is marked as having no more data, so the list is
        // only ever filled by the single request from onCreate.
        refreshLayoutInventory.setEnableRefresh(false);
        refreshLayoutInventory.setNoMoreData(true);
    }

    private void showTitleImg() {
        // If the intent has no extras getExtras() returns null; the exception is swallowed and the
        // header simply stays empty.
        try {
            GlideUtils.glideLoader(this, getIntent().getExtras().getString("imgUrl"), 0, 0, killActivityImageView, 1, 0);
        } catch (Exception e) {
        }
    }

    /**
     * The countdown goes through this Handler because java.util.Timer runs its tasks on a
     * background thread; the Handler is created with the activity, on the main thread, so endTime
     * is updated there.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Date endDate;
                try {
                    endDate = killTime;
                } catch (Exception e) {
                    endDate = new Date(System.currentTimeMillis());
                }
                Date now = new Date(System.currentTimeMillis());
                // Whole seconds left, later split into parts. For 90061 seconds: day 1, hour 90061
                // / 3600 = 25, which % 24 gives 1, minute 1501 % 60 = 1, second 1, shown as
                // 1天01时01分01秒. Once the end time has passed, the value and every part turn
                // negative.
                long secondsLeft = (endDate.getTime() - now.getTime()) / 1000;
                long day = secondsLeft / (24 * 3600);
                long hour = secondsLeft / 3600 % 24;
                long minute = secondsLeft / 60 % 60;
                long second = secondsLeft % 60;
                mDay = String.valueOf(day);
                mHour = twoDigits(hour);
                mMin = twoDigits(minute);
                mSecond = twoDigits(second);
                String countdown = mDay + "天" + mHour + "时" + mMin + "分" + mSecond + "秒";
                endTime.setText(countdown);
            }
        }
    };

    private void startRun() {
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        // Delay 0 and period 1000 ms, so the first tick shows the countdown at once and the text
        // then refreshes about once a second.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Pads only to two characters for display: 7 gives "07", 12 gives "12". Days are not passed
     * through it.
     */
    private String twoDigits(long value) {
        if (value >= 10) {
            return value + "";
        } else {
            return "0" + value;
        }
    }

    private void getKillCommoditySet() {
        // The request is sent with no parameters.
        Map<String, String> map = new HashMap<>();
        OkHttps okHttps = new OkHttps();
        okHttps.put("coupon/getKillList", map, new OkHttps.OnNetCallBack() {
            @Override
            public void succeed(String response) {
                recyclerViewInventory.setVisibility(View.VISIBLE);
                // The date format must match how the server writes validEndTime, or Gson cannot
                // parse it into a Date.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                KillBean killBean = gson.fromJson(response, KillBean.class);
                // With an empty list nothing is replaced and no Timer starts, so the countdown
                // text is never set; the grid is made visible in both cases.
                if (killBean.getData().size() > 0) {
                    killTime = killBean.getData().get(0).getValidEndTime();
                    mList.clear();
                    mList.addAll(killBean.getData());
                    killItemAdapter.notifyDataSetChanged();
                    // A new Timer each time this succeeds; onDestroy cancels it.
                    mTimer = new Timer();
                    startRun();
                }
            }

            @Override
            public void failed(String error) {

            }

            @Override
            public void gologin() {

            }

            @Override
            public void error(String error) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no reply had items. Cancelling stops further ticks, so timeHandler no longer
        // writes into a destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void OnImgClickListener(KillBean.DataBean item) {
        // Opens the details screen with the tapped item's commodity id under the key commodityid.
        startActivity(new Intent(KillActivity.this, DrugDetailsActivity.class)
                .putExtra("commodityid", item.getCommodityId()));
    }
}
