/*
 * Covers the headlines list, the flash-sale grid with its countdown, and the coupon centre with
 * the user's coupon tabs. Each activity is built with Robolectric over server.data. Several tests
 * bind one ViewHolder to two positions, to prove that a reused row shows only its own data. row()
 * comes from HomeJobsTest; text() is defined here and HomeJobsTest imports it.
 */
package com.telletra.business;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telletra.business.activity.CouponActivity;
import com.telletra.business.activity.CouponUseActivity;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.activity.KillActivity;
import com.telletra.business.activity.YaoToutiaoActivity;
import com.telletra.business.adapter.FragmentAdapter;
import com.telletra.business.adapter.YaotoutiaoAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.telletra.business.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Headlines, the flash-sale list and the coupon centre. */
public class HomePromoJobsTest extends AppTestBase {

    @Test
    public void headlinesOpenTheTappedOne() {
        YaoToutiaoActivity a = Robolectric.buildActivity(YaoToutiaoActivity.class).setup().get();
        settle();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.yaotoutiao_recycleview);
        // Three headlines are seeded. Row 1 has id 2, which ends up in the detail page URL.
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("http://www.shop.example/commonStatic/ytt/index.html?id=2", next.getStringExtra("webview_url"));
        assertEquals("详情", next.getStringExtra("webview_name"));
    }

    @Test
    public void noHeadlinesShowTheBlankImage() {
        server.data.add("headlines", new JsonArray());
        YaoToutiaoActivity a = Robolectric.buildActivity(YaoToutiaoActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.yaotoutiao_recycleview).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.shoppingcar_kongbai).getVisibility());
    }

    @Test
    public void aFailedLoadMoreOfHeadlinesAsksForTheSamePageAgain() {
        JsonArray headlines = server.data.getAsJsonArray("headlines");
        // Adds 22 copies with ids 10 to 31 to the 3 seeded headlines, 25 in all, so that more than
        // one page exists.
        for (int i = 10; i < 32; i++) {
            JsonObject h = headlines.get(0).getAsJsonObject().deepCopy();
            h.addProperty("id", i);
            headlines.add(h);
        }
        YaoToutiaoActivity a = Robolectric.buildActivity(YaoToutiaoActivity.class).setup().get();
        settle();
        // A string in place of the array makes the next headlines request fail.
        server.data.add("headlines", new JsonPrimitive("")); // the server fails once
        a.onLoadMore();
        settle();
        // Restores the real list before the retry.
        server.data.add("headlines", headlines);
        a.onLoadMore();
        settle();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.yaotoutiao_recycleview);
        // All 25 are present once each, so the retry asked again for the page that had failed
        // instead of moving on past it.
        assertEquals(25, ((YaotoutiaoAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void leavingTheFlashSaleStopsItsCountdown() throws Exception {
        ActivityController<KillActivity> c = Robolectric.buildActivity(KillActivity.class).setup();
        settle();
        TextView end = (TextView) c.get().findViewById(R.id.end_time);
        // Destroys the screen, then waits briefly and runs the main looper so that any tick
        // already posted lands before the text is cleared.
        c.pause().stop().destroy();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        end.setText("");
        // More than a second, the countdown's smallest unit, passes. Had the countdown kept
        // running it would have written end_time again.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", end.getText().toString());
    }

    @Test
    public void flashSaleCountsDownAndOpensTheDrug() {
        // An empty imgUrl extra: the screen must still load its list.
        KillActivity a = Robolectric.buildActivity(KillActivity.class, new Intent().putExtra("imgUrl", "")).setup().get();
        settle();
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recyclerViewInventory);
        // One flash-sale drug is seeded, C005.
        assertEquals(1, grid.getAdapter().getItemCount());
        View item = row(grid, 0);
        assertEquals("维生素C片", text(item, R.id.kill_item_drugCommonName));
        assertEquals("3.50", text(item, R.id.kill_item_killPrice));
        // Days may have any number of digits; hours, minutes and seconds always have two.
        assertTrue(text(a.findViewById(android.R.id.content), R.id.end_time).matches("\\d+天\\d\\d时\\d\\d分\\d\\d秒"));
        item.findViewById(R.id.kill_item_drugImg).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C005", next.getStringExtra("commodityid"));
    }

    @Test
    public void anEmptyFlashSaleLeavesTheGridAndCountdownEmpty() {
        server.data.add("killList", new JsonArray());
        KillActivity a = Robolectric.buildActivity(KillActivity.class).setup().get();
        settle();
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerViewInventory)).getAdapter().getItemCount());
        // With no drug in the sale, no countdown text is ever written.
        assertEquals("", text(a.findViewById(android.R.id.content), R.id.end_time));
    }

    @Test
    public void claimingACouponChangesBothCouponLists() {
        signIn(0);
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        settle();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerViewInventory);
        // Two coupons are seeded; the one at row 0 can be taken only once.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("开始领取", text(row(list, 0), R.id.tv_take_coupon));
        // Claiming changes the toast, the button label and the note to one taken, none left, and
        // adds one entry to customer 1's list on the server.
        row(list, 0).findViewById(R.id.tv_take_coupon).performClick();
        settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("领取完毕", text(row(list, 0), R.id.tv_take_coupon));
        assertEquals("您已领取1张，还可以领取0张", text(row(list, 0), R.id.tv_coupon_note));
        assertEquals(1, server.data.getAsJsonObject("customerCoupons").getAsJsonArray("1").size());

        // The title bar's right text opens CouponUseActivity, which is then built from that same
        // intent.
        a.findViewById(R.id.titlebar_right_text).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CouponUseActivity.class.getName(), next.getComponent().getClassName());
        CouponUseActivity use = Robolectric.buildActivity(CouponUseActivity.class, next).setup().get();
        settle();
        ViewPager pager = (ViewPager) use.findViewById(R.id.coupon_viewpager);
        View unused = ((FragmentAdapter) pager.getAdapter()).getItem(0).getView();
        // Tab 0 of the pager shows the claimed coupon with the same used-up label.
        assertEquals("领取完毕", text(row((RecyclerView) unused.findViewById(R.id.coupon_recycleview), 0), R.id.tv_take_coupon));
    }

    @Test
    public void couponTabLoadsTheNextPageOnceAndPullToRefreshStops() {
        signIn(0);
        JsonArray coupons = server.data.getAsJsonArray("coupons");
        // Twenty copies plus the seeded coupon make 21 on the server.
        for (int i = 0; i < 20; i++) {
            JsonObject c = coupons.get(0).getAsJsonObject().deepCopy();
            c.addProperty("couponId", "T" + i);
            coupons.add(c);
        }
        CouponUseActivity use = Robolectric.buildActivity(CouponUseActivity.class).setup().get();
        settle();
        View tab = ((FragmentAdapter) ((ViewPager) use.findViewById(R.id.coupon_viewpager)).getAdapter()).getItem(0).getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.coupon_recycleview);
        assertEquals(21, list.getAdapter().getItemCount());
        // Scrolls to the last row twice. The count grows by only one, so reaching the end after
        // the last page sends no further request.
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            row(list, list.getAdapter().getItemCount() - 1);
            settle();
        }
        assertEquals(22, list.getAdapter().getItemCount());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab.findViewById(R.id.swipe);
        // onRefresh is called directly, so the spinner is switched on by hand first.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
        // A refresh goes back to the first page, dropping what load-more added.
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void recycledMyCouponRowShowsItsOwnTakeLabel() {
        signIn(0);
        // Customer 1 holds one claim each of Q01 and Q02.
        JsonArray claims = new JsonArray();
        for (String id : new String[]{"Q01", "Q02"}) {
            JsonObject claim = new JsonObject();
            claim.addProperty("couponId", id);
            claims.add(claim);
        }
        server.data.getAsJsonObject("customerCoupons").add("1", claims);
        CouponUseActivity use = Robolectric.buildActivity(CouponUseActivity.class).setup().get();
        settle();
        View unused = ((FragmentAdapter) ((ViewPager) use.findViewById(R.id.coupon_viewpager)).getAdapter()).getItem(0).getView();
        RecyclerView list = (RecyclerView) unused.findViewById(R.id.coupon_recycleview);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Q01 (limit 1) is used up; one of Q02's two is taken.
        adapter.bindViewHolder(holder, 0);
        // Binding Q02 after Q01 on the same holder must replace Q01's used-up label with the
        // keep-claiming label.
        adapter.bindViewHolder(holder, 1);
        assertEquals("继续领取", text(holder.itemView, R.id.tv_take_coupon));
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
