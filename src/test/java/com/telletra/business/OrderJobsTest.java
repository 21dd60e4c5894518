/*
 * Exercises the order list, search, details, logistics, refund and balance screens, signed in as
 * customer 0 before each test. open() builds an activity through Robolectric, records its
 * controller and settles; closeScreens destroys every recorded screen after the test. order()
 * returns the live JsonObject held in server.data, so an edit changes what the next request
 * answers. fragment(), list() and row() reach into OrderActivity's pager, one tab at a time.
 */
package com.telletra.business;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telletra.business.activity.CommitOrderActivity;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.activity.OrderActivity;
import com.telletra.business.activity.OrderDetailsActivity;
import com.telletra.business.activity.OrderSearchActivity;
import com.telletra.business.activity.ShoppingCarActivity;
import com.telletra.business.activity.TuikuanDetailsActivity;
import com.telletra.business.activity.WuliuActivity;
import com.telletra.business.activity.YueActivity;
import com.telletra.business.adapter.FragmentAdapter;
import com.telletra.business.base.BaseAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screens against the stand-in: customer 0's seeded orders O900 (done, partly refunded),
 * O903 (shipped in two packages), O901 (unpaid wire transfer) and O902 (being verified). */
public class OrderJobsTest extends AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signInCustomer() {
        signIn(0);
    }

    /** Destroyed screens leave EventBus, so later tests do not reload stale lists. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            // pause, stop and destroy, in the order the lifecycle requires.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void listsOrdersByStatus() {
        // Index 1 selects the to-pay tab.
        OrderActivity a = open(OrderActivity.class, new Intent().putExtra(OrderActivity.ORDERINDEX, 1));
        TabLayout tabs = (TabLayout) a.findViewById(R.id.order_tab);
        assertEquals("待付款", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView rv = list(a, 1);
        // The to-pay tab holds O902 and O901, newest first, so O901 is row 1 and offers the
        // voucher upload.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("上传电汇凭证", text(row(rv, 1), R.id.inflate_order_pay));
        View verifying = row(rv, 0);
        assertEquals("验证中", text(verifying, R.id.inflate_order_status));

        // An order being verified only toasts; no screen is started.
        verifying.performClick();
        assertEquals("订单验证中", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // The 已付款 tab beside it has no order: blank view.
        assertEquals(View.VISIBLE, fragment(a, 2).findViewById(R.id.shoppingcar_kongbai).getVisibility());
    }

    /** 21 copies of O903 beside the seeded orders, shown on its tab (index 4): a full first page and more. */
    private OrderActivity openOrdersWithMoreThanOnePage() {
        // The copies are shipped like O903, so tab 4 holds 22 orders.
        JsonArray orders = server.data.getAsJsonArray("orders");
        for (int i = 0; i < 21; i++) {
            JsonObject copy = order("O903").deepCopy();
            copy.addProperty("orderId", "P" + i);
            orders.add(copy);
        }
        return open(OrderActivity.class, new Intent().putExtra(OrderActivity.ORDERINDEX, 4));
    }

    @Test
    public void listLoadsTheNextPageAtItsEnd() {
        OrderActivity a = openOrdersWithMoreThanOnePage();
        RecyclerView rv = list(a, 4);
        // Position 20 is the footer: a first page of 20 rows, then the load-more footer.
        assertEquals(BaseAdapter.VIEW_TYPE_FOOTER, rv.getAdapter().getItemViewType(20));

        // The first pass binds the footer and loads page 2; the second reaches the new end. That
        // leaves 22 rows and no footer at 21, so all shipped orders are loaded.
        for (int i = 0; i < 2; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            row(rv, rv.getAdapter().getItemCount() - 1);
            settle();
        }
        assertEquals(22, rv.getAdapter().getItemCount());
        assertEquals(0, rv.getAdapter().getItemViewType(21));
    }

    @Test
    public void failedLoadsStopTheSpinnerAndTheNextLoadAsksForTheSamePage() {
        OrderActivity a = openOrdersWithMoreThanOnePage();
        RecyclerView rv = list(a, 4);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment(a, 4).findViewById(R.id.swipe);
        JsonArray orders = server.data.getAsJsonArray("orders");
        server.data.remove("orders"); // order/list now answers 500
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settle();
        // A failed refresh must still turn the spinner off.
        assertFalse(swipe.isRefreshing());
        rv.scrollToPosition(20);
        row(rv, 20); // the footer asks for page 2, which fails
        settle();

        server.data.add("orders", orders);
        rv.getAdapter().notifyItemChanged(20); // the footer shows again, as scrolling back to it does
        row(rv, 20);
        settle();
        // 22 is every shipped order, so the retry fetched the page that had failed; skipping to a
        // later page would have found nothing.
        assertEquals(22, ((BaseAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    @Test
    public void searchesOrdersByKeyword() {
        // Only O903 matches this keyword.
        OrderSearchActivity s = search(open(OrderActivity.class, new Intent()), "连花");
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.search_recycleview);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("已出库", text(row(rv, 0), R.id.inflate_order_status));

        ((EditText) s.findViewById(R.id.search_edittext)).setText("没有这种药");
        // This button submits the keyword typed above.
        s.findViewById(R.id.search_cansel).performClick();
        settle();
        assertEquals(View.VISIBLE, s.findViewById(R.id.search_kongbai).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void failedSearchLoadMoreAsksForTheSamePageAgain() {
        JsonArray orders = server.data.getAsJsonArray("orders");
        // Loops over a copy so adding to orders does not disturb the loop. Each order gains 20
        // copies, giving 21 matches for the keyword.
        for (JsonElement o : orders.deepCopy()) {
            for (int i = 0; i < 20; i++) {
                orders.add(o.deepCopy());
            }
        }
        OrderSearchActivity s = search(open(OrderActivity.class, new Intent()), "连花");
        server.data.remove("orders"); // order/list now answers 500
        s.onLoadMore();
        settle();
        server.data.add("orders", orders);
        s.onLoadMore();
        settle();
        // 21 is every match, so the retry asked again for the page that had failed.
        assertEquals(21, ((BaseAdapter<?, ?>) ((RecyclerView) s.findViewById(R.id.search_recycleview)).getAdapter()).getData().size());
    }

    @Test
    public void orderScreensRecreatedWhileTheAlbumIsOpenStayOpen() {
        for (Activity a : new Activity[] {open(OrderActivity.class, new Intent()), details("O900")}) {
            // Delivers a permission result and an activity result with no data, as happens when
            // the screen is rebuilt while the album is open. The screen must not finish.
            a.onRequestPermissionsResult(104, new String[0], new int[0]);
            shadowOf(a).callOnActivityResult(102, Activity.RESULT_OK, new Intent());
            settle();
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void recycledRowShowsOnlyItsOwnOrdersState() {
        // An hour ahead keeps O901's countdown running. deliveryStatus 1 gives O903 its
        // partly-shipped tip.
        order("O901").addProperty("payDeadline", System.currentTimeMillis() + 3600000);
        order("O900").addProperty("isAllBack", "0");
        order("O903").addProperty("deliveryStatus", 1);
        RecyclerView rv = list(open(OrderActivity.class, new Intent()), 0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // One holder rebound across rows, as recycling does.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        // Rows, newest first: O902, O901 (to pay, counting down), O903 (shipped in part), O900 (done).
        adapter.bindViewHolder(holder, 1);
        // Lets O901's countdown post its first tick onto the holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(holder.itemView, R.id.inflate_order_tips).startsWith("还剩"));
        adapter.bindViewHolder(holder, 3);
        adapter.bindViewHolder(holder, 2);
        // Three seconds of ticks pass after the holder moved to O903. A countdown still aimed at
        // this holder would overwrite the tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("已出库", text(holder.itemView, R.id.inflate_order_status));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.inflate_order_tips).getVisibility());
        assertEquals("部分发货", text(holder.itemView, R.id.inflate_order_tips));
    }

    @Test
    public void recycledFullReturnRowOffersBuyAgainAndARejectionWithoutReasonOpens() {
        // isAllBack "2" marks O900 as returned in full. O901 gets a rejected voucher with no
        // failMsg.
        order("O900").addProperty("isAllBack", "2");
        order("O901").addProperty("ottId", "F1");
        order("O901").addProperty("ottStatus", "2");
        order("O901").remove("failMsg");
        RecyclerView rv = list(open(OrderActivity.class, new Intent()), 0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        // O901's voucher was rejected, O902 is being verified, O900 went back in full.
        adapter.bindViewHolder(holder, 1);
        // With the reason missing, the dialog still opens and shows only the label.
        holder.itemView.findViewById(R.id.inflate_order_shenhe).performClick();
        assertEquals("驳回原因：", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Binding O902 and then O900 must hide the review label that O901 left on the holder.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 3);

        assertEquals("整单退货", text(holder.itemView, R.id.inflate_order_status));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.inflate_order_buttom_linear).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.inflate_order_shenhe).getVisibility());
        assertEquals("再次购买", text(holder.itemView, R.id.inflate_order_pay));
    }

    @Test
    public void searchResultsReloadAfterConfirmingReceipt() {
        OrderSearchActivity s = search(open(OrderActivity.class, new Intent()), "连花");
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.search_recycleview);
        // The pay button on a shipped order confirms receipt. Status 9 and the reloaded row prove
        // the search list refetched.
        row(rv, 0).findViewById(R.id.inflate_order_pay).performClick();
        settle();
        assertEquals(9, order("O903").get("status").getAsInt());
        assertEquals("已完成", text(row(rv, 0), R.id.inflate_order_status));
        assertEquals("再次购买", text(row(rv, 0), R.id.inflate_order_pay));
    }

    @Test
    public void showsOrderDetails() {
        OrderDetailsActivity d = details("O903");
        assertEquals("已出库", text(d.getWindow().getDecorView(), R.id.orderdetails_status));

        // Copies the order number to the clipboard.
        d.findViewById(R.id.orderdetails_order_number_copy).performClick();
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("DD2026011001", ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // Package 1's name opens logistics for this order.
        View pack = row((RecyclerView) d.findViewById(R.id.orderdetails_recycleview), 0);
        pack.findViewById(R.id.inflate_orderdetails_baoguo_name_rela).performClick();
        Intent wuliu = shadowOf(d).getNextStartedActivity();
        assertEquals(WuliuActivity.class.getName(), wuliu.getComponent().getClassName());
        assertEquals("O903", wuliu.getStringExtra("orderid"));

        // A drug row inside the package opens its details.
        row((RecyclerView) pack.findViewById(R.id.inflate_orderdetails_baoguo_recycleview), 0).performClick();
        Intent drug = shadowOf(d).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), drug.getComponent().getClassName());
        assertEquals("C005", drug.getStringExtra("commodityid"));
    }

    @Test
    public void closedOrderScreensLeaveTheBus() {
        // Both screens are opened on O900 and must leave EventBus once destroyed.
        Intent o900 = new Intent().putExtra("orderid", "O900");
        for (Class<? extends Activity> type : new Class[] {OrderDetailsActivity.class, CommitOrderActivity.class}) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, o900).setup();
            settle();
            c.pause().stop().destroy();
            assertFalse(EventBus.getDefault().isRegistered(c.get()));
        }
        // an order still being checked is polled only while its status screen is open
        ActivityController<CommitOrderActivity> c = Robolectric.buildActivity(CommitOrderActivity.class,
                new Intent().putExtra("orderid", "O902")).setup();
        settle();
        c.pause().stop().destroy();
        // Counts server calls after the screen is gone. Thirty seconds later the count must be
        // unchanged, so polling stopped with the screen.
        int asked = server.calls.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertEquals(asked, server.calls.size());
    }

    @Test
    public void cancelsAnOrderAndTheListsReload() {
        // The order took 20.00 from the balance, so cancelling gives it back.
        order("O901").addProperty("balancePay", "20.00");
        OrderActivity a = open(OrderActivity.class, new Intent().putExtra(OrderActivity.ORDERINDEX, 1));
        OrderDetailsActivity d = details("O901");
        assertEquals("取消订单", text(d.getWindow().getDecorView(), R.id.orderdetails_button1));

        d.findViewById(R.id.orderdetails_button1).performClick();
        settle();
        assertEquals(10, order("O901").get("status").getAsInt());
        assertEquals("已取消", text(d.getWindow().getDecorView(), R.id.orderdetails_status));
        // The to-pay tab drops from 2 to 1 because the open list reloaded.
        assertEquals(1, list(a, 1).getAdapter().getItemCount());

        // What the order took from the balance comes back, with its line in 我的余额.
        YueActivity y = open(YueActivity.class, new Intent());
        // 370.00 is the balance with the 20.00 refund added back.
        assertEquals("370.00", text(y.getWindow().getDecorView(), R.id.yue_yue));
        View line = row((RecyclerView) y.findViewById(R.id.yue_recycleview), 0);
        assertEquals("退货/退款", text(line, R.id.inflate_yue_name));
        assertEquals("20.00", text(line, R.id.inflate_yue_number));
        assertEquals("订单号：DD2026011201", text(line, R.id.inflate_yue_order));
    }

    @Test
    public void confirmsReceiptFromTheList() {
        // The shipped tab holds only O903.
        OrderActivity a = open(OrderActivity.class, new Intent().putExtra(OrderActivity.ORDERINDEX, 4));
        View shipped = row(list(a, 4), 0);
        assertEquals("确认收货", text(shipped, R.id.inflate_order_pay));

        shipped.findViewById(R.id.inflate_order_pay).performClick();
        settle();
        assertEquals(9, order("O903").get("status").getAsInt());
        // Once O903 is confirmed, the shipped tab is empty.
        assertEquals(View.VISIBLE, fragment(a, 4).findViewById(R.id.shoppingcar_kongbai).getVisibility());
    }

    @Test
    public void buysAgainIntoTheCart() {
        OrderDetailsActivity d = details("O900");
        assertEquals("再次购买", text(d.getWindow().getDecorView(), R.id.orderdetails_button1));

        d.findViewById(R.id.orderdetails_button1).performClick();
        settle();
        JsonArray cart = server.data.getAsJsonObject("carts").getAsJsonArray("1");
        // O900's two drugs go into customer 1's cart with the quantities shown.
        assertEquals(2, cart.size());
        assertEquals(12, number(cart, "C001"));
        assertEquals(2, number(cart, "C004"));
        assertEquals(ShoppingCarActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadsTheWireTransferVoucher() throws Exception {
        OrderActivity a = open(OrderActivity.class, new Intent().putExtra(OrderActivity.ORDERINDEX, 1));
        // Row 1 is O901. Tapping pay opens the capture dialog, which pickImage then uses.
        row(list(a, 1), 1).findViewById(R.id.inflate_order_pay).performClick();
        pickImage(a);

        assertEquals("成功上传电汇凭证！", ShadowToast.getTextOfLatestToast());
        // A stored voucher sets ottStatus to "0" and is filed under the order's new ottId.
        assertEquals("0", order("O901").get("ottStatus").getAsString());
        assertTrue(server.data.getAsJsonObject("transferVouchers").has(order("O901").get("ottId").getAsString()));
        View row = row(list(a, 1), 1);
        assertEquals("更新电汇凭证", text(row, R.id.inflate_order_pay));
        assertEquals("审核中", text(row, R.id.inflate_order_shenhe));
    }

    @Test
    public void uploadsTheVoucherFromSearchResults() throws Exception {
        OrderActivity a = open(OrderActivity.class, new Intent());
        OrderSearchActivity s = search(a, "布洛芬");
        // From search the tap finishes the search screen, and the upload carries on in
        // OrderActivity, which is why pickImage is given a.
        row((RecyclerView) s.findViewById(R.id.search_recycleview), 0).findViewById(R.id.inflate_order_pay).performClick();
        assertTrue(s.isFinishing());
        pickImage(a);

        assertEquals("成功上传电汇凭证！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order("O901").get("ottStatus").getAsString());
    }

    @Test
    public void failedVoucherUploadClosesItsDialog() throws Exception {
        server.route("order/uploadTelegraphicTransferFile", req -> {
            throw new StandIn.Fail(500, "文件过大");
        });
        OrderActivity a = open(OrderActivity.class, new Intent().putExtra(OrderActivity.ORDERINDEX, 1));
        row(list(a, 1), 1).findViewById(R.id.inflate_order_pay).performClick();
        pickImage(a);

        assertEquals("文件过大", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed upload leaves ottId empty.
        assertEquals("", order("O901").get("ottId").getAsString());
    }

    @Test
    public void tracksEachPackage() {
        WuliuActivity w = open(WuliuActivity.class, new Intent().putExtra("orderid", "O903"));
        TabLayout tabs = (TabLayout) w.findViewById(R.id.wuliu_tab);
        // Two packages give two tabs.
        assertEquals(2, tabs.getTabCount());
        assertEquals("包裹2", tabs.getTabAt(1).getText().toString());
        View first = ((Fragment) ((FragmentAdapter) ((ViewPager) w.findViewById(R.id.wuliu_viewpager)).getAdapter()).getItem(0)).getView();
        assertEquals("顺丰速运SF1000000002", text(first, R.id.fragment_wuliu_baoguohao));
        RecyclerView trace = (RecyclerView) first.findViewById(R.id.fragment_wuliu_recycleview);
        assertEquals("快件已从北京分拨中心发出", text(row(trace, 0), R.id.inflate_wuliu_liuyan));

        WuliuActivity none = open(WuliuActivity.class, new Intent().putExtra("orderid", "O901"));
        // O901 has not shipped, so it has no tabs.
        assertEquals(0, ((TabLayout) none.findViewById(R.id.wuliu_tab)).getTabCount());
    }

    @Test
    public void showsRefundDetails() {
        OrderDetailsActivity d = details("O900");
        d.findViewById(R.id.orderdetails_tuikuan_linear).performClick();
        // The refund screen is built from the intent that the tap on the refund row started.
        TuikuanDetailsActivity t = open(TuikuanDetailsActivity.class, shadowOf(d).getNextStartedActivity());
        View v = t.getWindow().getDecorView();
        assertEquals("外包装破损", text(v, R.id.tuikuan_reson));
        assertEquals("30.00", text(v, R.id.tuikuan_money));
        assertEquals("共1种商品", text(v, R.id.tuikuan_total));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Builds the screen and records its controller so closeScreens destroys it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        settle();
        return c.get();
    }

    private OrderDetailsActivity details(String orderId) {
        return open(OrderDetailsActivity.class, new Intent().putExtra(OrderDetailsActivity.ORDERID, orderId));
    }

    private OrderSearchActivity search(OrderActivity a, String keyword) {
        // The title bar's right image opens the search screen.
        a.findViewById(R.id.titlebar_right_image).performClick();
        OrderSearchActivity s = open(OrderSearchActivity.class, shadowOf(a).getNextStartedActivity());
        ((EditText) s.findViewById(R.id.search_edittext)).setText(keyword);
        s.findViewById(R.id.search_cansel).performClick();
        settle();
        return s;
    }

    /** Picks a picture from the album in the capture dialog and lets the upload finish. */
    private void pickImage(OrderActivity a) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.x).performClick();
        // Registers PNG bytes under a content URI so the screen can read them through its
        // ContentResolver.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×40 bitmap encoded as PNG.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answers the pending startActivityForResult with the URI, as an album pick would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    private View fragment(OrderActivity a, int tab) {
        // getItem returns the adapter's fragment for that tab.
        return ((Fragment) ((FragmentAdapter) ((ViewPager) a.findViewById(R.id.order_viewpager)).getAdapter()).getItem(tab)).getView();
    }

    private RecyclerView list(OrderActivity a, int tab) {
        return (RecyclerView) fragment(a, tab).findViewById(R.id.order_recycleview);
    }

    /** Lays the list out and returns its row at the position. */
    private static View row(RecyclerView rv, int position) {
        // Only rows within 1920 px get laid out; a row past that returns a null holder, and
        // .itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the live object, so edits change the server's data. Throws AssertionError when the
     * order id is missing.
     */
    private JsonObject order(String orderId) {
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(orderId);
    }

    /**
     * Returns 0 when the commodity is not in the cart.
     */
    private static int number(JsonArray cart, String commodityId) {
        for (JsonElement e : cart) {
            if (commodityId.equals(e.getAsJsonObject().get("commodityId").getAsString())) {
                return e.getAsJsonObject().get("commodityNumber").getAsInt();
            }
        }
        return 0;
    }
}
