/*
 * Drives the app's cart, checkout, confirm-order, invoice, order-status and payment screens under
 * Robolectric by clicking real views, then reads back both the screen and the JSON held in
 * server.data. Each test first seeds that JSON, for example by signing in, adding cart rows
 * through inCart, or editing customers and commodities. It then builds an activity or hosts
 * ShoppingCarFragment, and calls settle after each action before asserting. The helpers chain:
 * confirmPage goes from a seeded cart through checkout into OrderFinishActivity, and statusPage
 * submits from there into CommitOrderActivity, each built from the intent the previous screen
 * started. Server-side results are checked through cart, order, customer and invoices.
 */
package com.telletra.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telletra.business.activity.CommitOrderActivity;
import com.telletra.business.activity.FapiaoActivity;
import com.telletra.business.activity.OrderDetailsActivity;
import com.telletra.business.activity.OrderFinishActivity;
import com.telletra.business.activity.ShoppingCarActivity;
import com.telletra.business.event.BuyEvent;
import com.telletra.business.fragment.ShoppingCarFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout, invoice, order status and payment, through the app's own screens. */
public class CartJobsTest extends AppTestBase {
    /**
     * Counter for the shoppingTrolleyId values handed out by inCart. JUnit builds a fresh instance
     * for each test, so ids restart at 1 and the first two rows added get ids 1 and 2, which the
     * checkout test relies on.
     */
    private int trolleyIds;

    // ---- #26 view cart

    @Test
    public void cartShowsValidAndInvalidItemsDeliveryLineAndSelectedTotal() {
        // Three rows are seeded. C001 and C004 end up in the main list and C007 in the
        // failed-goods list, as the counts below and the later two-row tests show.
        signIn(0);
        inCart("C001", 10);
        inCart("C004", 5);
        inCart("C007", 10);
        ShoppingCarActivity a = openCart();

        // The header counts only the two valid rows; the rejected row is counted separately in the
        // invalid-goods header and its own list.
        assertEquals("购物车（2）", text(a, R.id.shoppingcar_shoppingcat_number));
        assertEquals("满100起送，500包邮", text(a, R.id.shoppingcar_peizhi));
        assertEquals("未通过商品（1）", text(a, R.id.shoppingcar_allinval_number));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.shoppingcar_weitongguo)).getAdapter().getItemCount());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.shoppingcar_druglist);
        assertEquals(2, list.getAdapter().getItemCount());

        // Select-all ticks both valid rows for 200.00 in total. Unticking the first row then
        // leaves 75.00, so that row is worth 125.00 and the second 75.00.
        a.findViewById(R.id.shoppingcar_check_rela).performClick();
        assertEquals("200.00", text(a, R.id.shoppingcar_allprice));
        assertEquals("已选(2)", text(a, R.id.shoppingcar_number));
        row(list, 0).findViewById(R.id.inflate_manjian_child_check_rela).performClick();
        assertEquals("75.00", text(a, R.id.shoppingcar_allprice));
        assertEquals("已选(1)", text(a, R.id.shoppingcar_number));
    }

    @Test
    public void cartTabShowsBlankPageAndAsksForGoodsWhenEmpty() {
        signIn(0);
        // The fragment is hosted in a bare AppCompatActivity and added to the content frame.
        // commitNow makes its view exist synchronously, so getView is non-null before settle.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = new ShoppingCarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();

        // With no rows the blank placeholder shows, the back control is hidden, and checkout is
        // refused with a toast asking to add goods.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.shoppingcar_kongbai).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.shoppingcar_back).getVisibility());
        tab.getView().findViewById(R.id.shoppingcar_commit).performClick();
        assertEquals("请添加商品至购物车", ShadowToast.getTextOfLatestToast());
        // The fragment is registered on the default EventBus, which outlives the test, so it is
        // unregistered here to keep it from receiving events in later tests.
        EventBus.getDefault().unregister(tab);
    }

    @Test
    public void cartTabFooterEmptiesWhenTheLastItemIsRemoved() {
        signIn(0);
        inCart("C001", 10);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = new ShoppingCarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        View v = tab.getView();
        // Selects all first so the footer has something to reset. After the only row is deleted,
        // the footer must return to the select-all label and 0.00 rather than keep the deleted
        // row's price.
        v.findViewById(R.id.shoppingcar_check_rela).performClick();
        // A long press on the row opens the delete confirmation; confirm checks its message and
        // presses the positive button.
        row(v.findViewById(R.id.shoppingcar_druglist), 0).performLongClick();
        confirm("确定删除该药品？");
        settle();

        assertEquals(View.VISIBLE, v.findViewById(R.id.shoppingcar_kongbai).getVisibility());
        assertEquals("全选", ((TextView) v.findViewById(R.id.shoppingcar_number)).getText().toString());
        assertEquals("0.00", ((TextView) v.findViewById(R.id.shoppingcar_allprice)).getText().toString());
        v.findViewById(R.id.shoppingcar_commit).performClick();
        assertEquals("请添加商品至购物车", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().unregister(tab);
    }

    @Test
    public void cartTabLeavesTheEventBusWhenItsScreenIsDestroyed() {
        signIn(0);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment tab = new ShoppingCarFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        // Tearing the host down through pause, stop and destroy must unregister the fragment from
        // the default bus, unlike the other fragment tests, which unregister it by hand.
        host.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void cartTabTypedZeroOrEmptyQuantityKeepsOnePack() {
        signIn(0);
        inCart("C001", 20);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = new ShoppingCarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        // Both an entered 0 and an empty box fall back to one pack of 10 units. The row is looked
        // up again on each pass because the list may rebind after settle.
        for (String typed : new String[] {"0", ""}) {
            EditText box = row(tab.getView().findViewById(R.id.shoppingcar_druglist), 0).findViewById(R.id.inflate_manjian_child_number);
            box.setText(typed);
            // The typed value is committed through the editor's done action, and the cart JSON is
            // read only after settle.
            box.onEditorAction(EditorInfo.IME_ACTION_DONE);
            settle();
            assertEquals(10, number(0));
        }
        EventBus.getDefault().unregister(tab);
    }

    // ---- #27 change quantity

    @Test
    public void plusMinusAndTypedQuantityChangeTheCartInPackageSteps() {
        signIn(0);
        inCart("C001", 10);
        ShoppingCarActivity a = openCart();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.shoppingcar_druglist);

        // Quantities move in packs of 10: plus gives 20, minus returns to 10, and a typed 37 is
        // rounded down to 30, a whole number of packs.
        row(list, 0).findViewById(R.id.inflate_manjian_child_add).performClick();
        settle();
        assertEquals(20, number(0));
        // The row's box must show the new count, as well as the cart JSON holding it.
        assertEquals("20", ((EditText) row(list, 0).findViewById(R.id.inflate_manjian_child_number)).getText().toString());
        row(list, 0).findViewById(R.id.inflate_manjian_child_delete).performClick();
        settle();
        assertEquals(10, number(0));

        EditText typed = row(list, 0).findViewById(R.id.inflate_manjian_child_number);
        typed.setText("37");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals(30, number(0));
    }

    @Test
    public void typedZeroOrEmptyQuantityKeepsOnePackAndNoPackSizeKeepsTheTypedNumber() {
        signIn(0);
        inCart("C001", 20);
        ShoppingCarActivity a = openCart();
        for (String typed : new String[] {"0", ""}) {
            EditText box = row(a.findViewById(R.id.shoppingcar_druglist), 0).findViewById(R.id.inflate_manjian_child_number);
            box.setText(typed);
            box.onEditorAction(EditorInfo.IME_ACTION_DONE);
            settle();
            assertEquals(10, number(0));
        }
        // Setting mediumPackage to 0 on the first commodity makes a typed number be kept as is, 37
        // rather than 30. The cart is reopened so the page loads the changed commodity.
        server.data.getAsJsonArray("commodities").get(0).getAsJsonObject().addProperty("mediumPackage", 0);
        a = openCart();
        EditText box = row(a.findViewById(R.id.shoppingcar_druglist), 0).findViewById(R.id.inflate_manjian_child_number);
        box.setText("37");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals(37, number(0));
    }

    // ---- #28 remove items / clear invalid ones

    @Test
    public void removeItemsAndClearInvalidOnesAfterConfirming() {
        signIn(0);
        inCart("C001", 10);
        inCart("C004", 5);
        inCart("C007", 10);
        ShoppingCarActivity a = openCart();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.shoppingcar_druglist);

        // Removing with nothing selected only shows a toast asking to choose goods.
        a.findViewById(R.id.shoppingcar_delete_button).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // The second row is deleted by long press. The first row, at 10 units, is then deleted by
        // its minus button, which asks for the same confirmation instead of lowering the count.
        row(list, 1).performLongClick();
        confirm("确定删除该药品？");
        settle();
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cart().size());

        row(list, 0).findViewById(R.id.inflate_manjian_child_delete).performClick();
        confirm("确定删除该药品？");
        settle();
        assertEquals(1, cart().size());

        // Clearing the invalid list removes the last cart entry, the rejected row, and hides the
        // invalid-goods section.
        a.findViewById(R.id.shoppingcar_allinval_clean).performClick();
        settle();
        assertEquals("已清空!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart().size());
        assertEquals(View.GONE, a.findViewById(R.id.shoppingcar_allinval_rela).getVisibility());
    }

    @Test
    public void footerFollowsDeletedRowsDownToAnEmptyCart() {
        signIn(0);
        inCart("C001", 10);
        inCart("C004", 5);
        ShoppingCarActivity a = openCart();
        // Both rows are selected, then the first (125.00) is removed, so the footer shows one
        // selected at 75.00. The delete button then removes the remaining selected row without a
        // confirmation, leaving the empty-cart footer.
        a.findViewById(R.id.shoppingcar_check_rela).performClick();
        row(a.findViewById(R.id.shoppingcar_druglist), 0).performLongClick();
        confirm("确定删除该药品？");
        settle();
        assertEquals("已选(1)", text(a, R.id.shoppingcar_number));
        assertEquals("75.00", text(a, R.id.shoppingcar_allprice));

        a.findViewById(R.id.shoppingcar_delete_button).performClick();
        settle();
        assertEquals(0, cart().size());
        assertEquals("全选", text(a, R.id.shoppingcar_number));
        assertEquals("0.00", text(a, R.id.shoppingcar_allprice));
        a.findViewById(R.id.shoppingcar_commit).performClick();
        assertEquals("请添加商品至购物车", ShadowToast.getTextOfLatestToast());
    }

    // ---- #29 check out

    @Test
    public void checkoutChecksSelectionAndThresholdThenOpensConfirmPage() {
        signIn(0);
        inCart("C001", 10);
        inCart("C004", 5);
        ShoppingCarActivity a = openCart();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.shoppingcar_druglist);

        // Checkout with nothing ticked shows a toast asking to choose goods.
        a.findViewById(R.id.shoppingcar_commit).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Only the second row is ticked: 75.00 against the 100 minimum in the delivery line leaves
        // 25.00 short, so checkout is refused with that amount.
        row(list, 1).findViewById(R.id.inflate_manjian_child_check_rela).performClick();
        a.findViewById(R.id.shoppingcar_commit).performClick();
        assertEquals("还差25.00元起送", ShadowToast.getTextOfLatestToast());

        // With both rows ticked, checkout opens the confirm page. The ids 1 and 2 come from inCart
        // and are joined with a trailing comma, and the total of 210.00 is 200.00 for goods plus
        // 10.00 carriage.
        row(list, 0).findViewById(R.id.inflate_manjian_child_check_rela).performClick();
        a.findViewById(R.id.shoppingcar_commit).performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1,2,", next.getStringExtra("shoppingTrolleyIdList"));
        assertTrue(next.getStringExtra("alldata").contains("\"totalPrice\":\"210.00\""));
    }

    @Test
    public void checkoutRefusedForUnauditedCustomer() {
        // auditStatus 0 is set before signIn so the signed-in customer carries it. Checkout is
        // then refused with the same toast as an empty cart and never reaches order/affirm.
        customer().addProperty("auditStatus", 0);
        signIn(0);
        inCart("C001", 10);
        ShoppingCarActivity a = openCart();
        a.findViewById(R.id.shoppingcar_check_rela).performClick();
        a.findViewById(R.id.shoppingcar_commit).performClick();
        assertEquals("请添加商品至购物车", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("order/affirm"));
    }

    @Test
    public void checkoutOfAnItemGoneOffShelfShowsServerMessageAndReloadsCart() {
        signIn(0);
        inCart("C001", 10);
        ShoppingCarActivity a = openCart();
        a.findViewById(R.id.shoppingcar_check_rela).performClick();
        // The commodity gets status "2" only after the cart has loaded, so only the checkout
        // request sees the change. The server's message is shown as a toast, the cart reloads with
        // the row moved to the invalid list, and no page opens.
        server.data.getAsJsonArray("commodities").get(0).getAsJsonObject().addProperty("commodityStatus", "2");
        a.findViewById(R.id.shoppingcar_commit).performClick();
        settle();
        assertEquals("阿莫西林胶囊已下架", ShadowToast.getTextOfLatestToast());
        assertEquals("未通过商品（1）", text(a, R.id.shoppingcar_allinval_number));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void checkoutAnsweredWithoutDataClosesTheWaitDialog() {
        signIn(0);
        inCart("C001", 10);
        ShoppingCarActivity a = openCart();
        // The affirm route answers with no data; the wait dialog must still be dismissed and no
        // confirm page opened.
        server.route("order/affirm", req -> null);
        a.findViewById(R.id.shoppingcar_check_rela).performClick();
        a.findViewById(R.id.shoppingcar_commit).performClick();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---- #30 confirm and submit

    @Test
    public void submitSendsChosenPaymentTypeCouponInvoiceAndNote() {
        // The page starts at 210.00; choosing the second payment type and the first coupon takes
        // 10.00 off, giving 200.00.
        OrderFinishActivity o = confirmPage();
        assertEquals("￥210.00", text(o, R.id.orderfinish_heji));

        row(o.findViewById(R.id.orderfinish_payrecycleview), 1).findViewById(R.id.inflate_pay_button).performClick();
        row(o.findViewById(R.id.orderfinish_couponrecycleview), 0).findViewById(R.id.inflate_coupon_button).performClick();
        settle();
        assertEquals("-￥10.00", text(o, R.id.orderfinish_coupon_value));
        assertEquals("￥200.00", text(o, R.id.orderfinish_heji));

        // The invoice page opens in choice mode. Its result, code 294 with id 12 and index 2, is
        // fed back directly, and the page then shows the special-invoice label.
        o.findViewById(R.id.orderfinish_fapiao).performClick();
        Intent fapiao = shadowOf(o).getNextStartedActivity();
        assertEquals(FapiaoActivity.class.getName(), fapiao.getComponent().getClassName());
        assertTrue(fapiao.getBooleanExtra("ischoice", false));
        shadowOf(o).receiveResult(fapiao, 294, new Intent().putExtra("fileid", "12").putExtra("fileindex", "2"));
        assertEquals("专用发票", text(o, R.id.orderfinish_choice));

        ((EditText) o.findViewById(R.id.orderfinish_edittext)).setText("周五前送达");
        // The note counter reads 5 for the five-character note.
        assertEquals("5", text(o, R.id.orderfinish_shengyu1));
        // Submitting opens the status page with the new order id. The stored order carries payType
        // 2 for the second row, the coupon's 10.00, invoice id 12 and the note, and the cart is
        // emptied.
        o.findViewById(R.id.orderfinish_commit).performClick();
        settle();

        Intent next = shadowOf(o).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = order(next.getStringExtra("orderid"));
        assertEquals(2, order.get("payType").getAsInt());
        assertEquals("10.00", order.get("couponDiscountsPrice").getAsString());
        assertEquals("12", order.get("ciId").getAsString());
        assertEquals("周五前送达", order.get("remark").getAsString());
        assertEquals(0, cart().size());
    }

    @Test
    public void confirmPageOpensWhenNoPaymentTypeIsOffered() {
        // An empty payTypes list must still let the page open with the full 210.00 and an empty
        // payment list.
        server.data.add("payTypes", new JsonArray());
        OrderFinishActivity o = confirmPage();
        assertEquals("￥210.00", text(o, R.id.orderfinish_heji));
        assertEquals(0, ((RecyclerView) o.findViewById(R.id.orderfinish_payrecycleview)).getAdapter().getItemCount());
    }

    @Test
    public void balanceDeductionRefusedForOfflinePaymentElseLowersPayableAmountAndIsSent() {
        OrderFinishActivity o = confirmPage();
        // The second payment type is offline wire transfer, and ticking the balance deduction with
        // it is refused with a toast.
        row(o.findViewById(R.id.orderfinish_payrecycleview), 1).findViewById(R.id.inflate_pay_button).performClick();
        o.findViewById(R.id.orderfinish_check_dikou).performClick();
        assertEquals("支付方式为线下电汇，不可选中余额抵扣！", ShadowToast.getTextOfLatestToast());

        // With the first type, the deduction covers all 210.00, so 0.00 is left to pay. The order
        // records balancePay 210.00, and the customer's balance reads 140.00 afterwards.
        row(o.findViewById(R.id.orderfinish_payrecycleview), 0).findViewById(R.id.inflate_pay_button).performClick();
        o.findViewById(R.id.orderfinish_check_dikou).performClick();
        assertEquals("0.00", text(o, R.id.orderfinish_commitprice));
        o.findViewById(R.id.orderfinish_commit).performClick();
        settle();

        JsonObject order = order(shadowOf(o).getNextStartedActivity().getStringExtra("orderid"));
        assertEquals("210.00", order.get("balancePay").getAsString());
        assertEquals("140.00", customer().get("balance").getAsString());
    }

    @Test
    public void storeWideDiscountShowsOnTheConfirmPageAndIsTakenOffTheOrder() {
        // C006 is added before confirmPage adds C001 and C004, so three rows go to checkout. The
        // store-wide discount line shows 15.00 off, the total is 343.00, and the order stores the
        // same two figures.
        inCart("C006", 10);
        OrderFinishActivity o = confirmPage();
        assertEquals(View.VISIBLE, o.findViewById(R.id.orderfinish_ll_all).getVisibility());
        assertEquals("-￥15.00", text(o, R.id.orderfinish_allAmount));
        assertEquals("￥343.00", text(o, R.id.orderfinish_heji));
        o.findViewById(R.id.orderfinish_commit).performClick();
        settle();

        JsonObject order = order(shadowOf(o).getNextStartedActivity().getStringExtra("orderid"));
        assertEquals("15.00", order.get("allDiscountsPrice").getAsString());
        assertEquals("343.00", order.get("payPrice").getAsString());
    }

    @Test
    public void deductionShownIsWhatTheOrderTakesAndStaysTickedWhenACouponIsChosen() {
        // With the balance lowered to 80.00, the deduction is capped at 80.00. It must stay ticked
        // when a coupon is chosen afterwards, and the payable amount shown must equal the order's
        // payPrice.
        customer().addProperty("balance", "80.00");
        inCart("C006", 10);
        OrderFinishActivity o = confirmPage();
        assertEquals("-￥15.00", text(o, R.id.orderfinish_allAmount));
        o.findViewById(R.id.orderfinish_check_dikou).performClick();
        row(o.findViewById(R.id.orderfinish_couponrecycleview), 0).findViewById(R.id.inflate_coupon_button).performClick();
        settle();
        assertEquals("已使用并抵扣80.00元", text(o, R.id.orderfinish_check_dikou_text));
        String shown = text(o, R.id.orderfinish_commitprice);
        o.findViewById(R.id.orderfinish_commit).performClick();
        settle();

        JsonObject order = order(shadowOf(o).getNextStartedActivity().getStringExtra("orderid"));
        assertEquals("80.00", order.get("balancePay").getAsString());
        assertEquals(order.get("payPrice").getAsString(), shown);
    }

    @Test
    public void paymentTypeChangeUnticksTheDeductionOnThePageAsInTheOrder() {
        OrderFinishActivity o = confirmPage();
        // Ticking the deduction and then switching to the third payment type unticks it. The label
        // goes back to offering 210.00, the full amount is payable, and the order carries
        // balancePay 0.00.
        o.findViewById(R.id.orderfinish_check_dikou).performClick();
        row(o.findViewById(R.id.orderfinish_payrecycleview), 2).findViewById(R.id.inflate_pay_button).performClick();
        assertEquals("可以使用并抵扣210.00元", text(o, R.id.orderfinish_check_dikou_text));
        assertEquals("210.00", text(o, R.id.orderfinish_commitprice));
        o.findViewById(R.id.orderfinish_commit).performClick();
        settle();

        JsonObject order = order(shadowOf(o).getNextStartedActivity().getStringExtra("orderid"));
        assertEquals("0.00", order.get("balancePay").getAsString());
        assertEquals("210.00", order.get("payPrice").getAsString());
    }

    @Test
    public void chargedCarriageShowsTheFreightTip() {
        // Goods at 200.00 are below the 500 free-carriage amount in the delivery line, so 10.00
        // carriage is charged and the tip shows.
        OrderFinishActivity o = confirmPage();
        assertEquals("￥10.00", text(o, R.id.orderfinish_yunfei));
        assertEquals(View.VISIBLE, o.findViewById(R.id.orderfinish_yunfei_tip).getVisibility());
        assertEquals("未满包邮金额，需支付运费", text(o, R.id.orderfinish_youhui));
    }

    // ---- #34 QR payment on the confirm page

    @Test
    public void longPressOnPaymentQrOpensItsAlipayLinkOrToastsWhenUnreadable() throws Exception {
        OrderFinishActivity o = confirmPage();
        // The third payment type shows the QR payment area.
        row(o.findViewById(R.id.orderfinish_payrecycleview), 2).findViewById(R.id.inflate_pay_button).performClick();
        View qr = o.findViewById(R.id.orderfinish_check_barcode);
        assertEquals(View.VISIBLE, o.findViewById(R.id.orderfinish_pay).getVisibility());

        // With no readable code on the view, the long press shows a toast with a null parse
        // result.
        qr.performLongClick();
        assertEquals("解析结果：null", ShadowToast.getTextOfLatestToast());

        // A QR code for an Alipay payment link is drawn pixel by pixel into a 200 by 200 bitmap,
        // black for set modules and white otherwise. It is set as the view's background, which is
        // what the long press reads.
        String link = "https://qr.alipay.com/fkx012345";
        BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                code.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        qr.setBackground(new BitmapDrawable(o.getResources(), code));
        qr.performLongClick();
        // The decoded link is passed to the Alipay scheme, URL-encoded, as the qrcode parameter of
        // an ACTION_VIEW intent.
        Intent view = shadowOf(o).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(link, "utf-8"),
                view.getData().toString());
    }

    // ---- #31 invoice info

    @Test
    public void invoiceInfoSavedFromMineTabWithItsChecks() {
        signIn(0);
        // The page opens with ischoice false, and the company name is already filled in after
        // loading.
        FapiaoActivity f = Robolectric.buildActivity(FapiaoActivity.class, new Intent().putExtra("ischoice", false)).setup().get();
        settle();
        assertEquals("康宁大药房", text(f, R.id.fapiao_computername));

        // Saving without an address shows a toast asking for one. With an address, the page saves,
        // shows a success toast and finishes, and the ordinary invoice stored for customer 1 holds
        // the address.
        f.findViewById(R.id.fapiao_ok).performClick();
        assertEquals("请输入公司地址", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.fapiao_address)).setText("北京市东城区健康路1号");
        f.findViewById(R.id.fapiao_ok).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
        assertEquals("北京市东城区健康路1号", invoices().getAsJsonObject("ordinaryInvoice").get("address").getAsString());
    }

    @Test
    public void specialInvoiceNeedsAnUploadedImage() {
        signIn(0);
        FapiaoActivity f = Robolectric.buildActivity(FapiaoActivity.class).setup().get();
        settle();
        // The special-invoice tab refuses to save until an invoice-info image is uploaded.
        f.findViewById(R.id.fapiao_top_zhuanyong).performClick();
        f.findViewById(R.id.fapiao_ok).performClick();
        assertEquals("请上传开票信息", ShadowToast.getTextOfLatestToast());

        // Tapping the image opens a dialog, from which an ACTION_PICK is started. The pick result
        // carries a 40 by 40 bitmap under data, and after saving, the stored invoiceInfo is the
        // uploaded file's address under the server's upload path.
        f.findViewById(R.id.fapiao_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.x).performClick();
        Intent pick = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle();
        f.findViewById(R.id.fapiao_ok).performClick();
        settle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(server.url() + "upload/F1", invoices().getAsJsonObject("specialInvoice").get("invoiceInfo").getAsString());
    }

    @Test
    public void invoiceScreenOpensForACustomerWithOnlyTheOrdinaryInvoice() {
        signIn(0);
        // The customer's invoices hold only an ordinaryInvoice and no specialInvoice entry; the
        // screen must still open and show the stored address.
        JsonObject ordinary = new JsonObject();
        ordinary.addProperty("ciId", "11");
        ordinary.addProperty("address", "北京市东城区健康路1号");
        JsonObject mine = new JsonObject();
        mine.add("ordinaryInvoice", ordinary);
        server.data.getAsJsonObject("invoices").add("1", mine);
        FapiaoActivity f = Robolectric.buildActivity(FapiaoActivity.class).setup().get();
        settle();
        assertEquals("北京市东城区健康路1号", text(f, R.id.fapiao_address));
    }

    @Test
    public void invoiceScreenRecreatedWhileTheAlbumIsOpenStaysOpen() {
        signIn(0);
        // The page is recreated after the album pick was started. It then gets a permission
        // callback with empty arrays and an OK activity result with an empty intent, and must
        // still show the company name.
        ActivityController<FapiaoActivity> c = Robolectric.buildActivity(FapiaoActivity.class).setup();
        settle();
        c.get().findViewById(R.id.fapiao_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.x).performClick();
        FapiaoActivity f = c.recreate().get();
        f.onRequestPermissionsResult(104, new String[0], new int[0]);
        shadowOf(f).callOnActivityResult(102, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("康宁大药房", text(f, R.id.fapiao_computername));
    }

    @Test
    public void invoiceChoiceReturnsNoInvoiceOrTheSavedOne() {
        signIn(0);
        // In choice mode, choosing no invoice returns code 294 with index 3, while saving an
        // ordinary invoice returns its id 11 with index 1.
        FapiaoActivity none = Robolectric.buildActivity(FapiaoActivity.class, new Intent().putExtra("ischoice", true)).setup().get();
        settle();
        none.findViewById(R.id.fapiao_top_buxuyao).performClick();
        none.findViewById(R.id.fapiao_ok).performClick();
        assertEquals(294, shadowOf(none).getResultCode());
        assertEquals("3", shadowOf(none).getResultIntent().getStringExtra("fileindex"));

        FapiaoActivity ordinary = Robolectric.buildActivity(FapiaoActivity.class, new Intent().putExtra("ischoice", true)).setup().get();
        settle();
        ((EditText) ordinary.findViewById(R.id.fapiao_address)).setText("北京市东城区健康路1号");
        ordinary.findViewById(R.id.fapiao_ok).performClick();
        settle();
        assertEquals(294, shadowOf(ordinary).getResultCode());
        assertEquals("11", shadowOf(ordinary).getResultIntent().getStringExtra("fileid"));
        assertEquals("1", shadowOf(ordinary).getResultIntent().getStringExtra("fileindex"));
    }

    // ---- #32 order status after submission

    @Test
    public void submittedOnlineOrderShowsUnpaidStatusWithPayButton() {
        // An online order (first payment type) shows the submitted status, a pay button carrying
        // 210.00, the unpaid tip and a remaining-time countdown. Pressing back returns result code
        // 291.
        CommitOrderActivity c = statusPage(0);
        assertEquals("提交成功", text(c, R.id.commitorder_status_text));
        assertEquals("去支付 ￥210.00", text(c, R.id.commitorder_pay));
        assertEquals("在线支付", text(c, R.id.commitorder_pay_way));
        assertEquals("未支付", text(c, R.id.commitorder_tips));
        assertTrue(text(c, R.id.commitorder_shengyutime).startsWith("支付剩余时间"));

        c.onBackPressed();
        assertEquals(291, shadowOf(c).getResultCode());
    }

    @Test
    public void submittedOfflineOrderOffersOrderDetailsAndHome() {
        // For an offline order, the pay button instead opens the order details for the same order
        // id, and the shopping button goes to MainActivity.
        CommitOrderActivity c = statusPage(1);
        assertEquals("线下结算", text(c, R.id.commitorder_pay_way));
        assertEquals("等待上传电汇凭证", text(c, R.id.commitorder_tips));
        c.findViewById(R.id.commitorder_pay).performClick();
        Intent details = shadowOf(c).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(c.getIntent().getStringExtra("orderid"), details.getStringExtra("orderid"));
        c.findViewById(R.id.commitorder_goshopping).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedStatusRequestStopsTheSpinner() {
        signIn(0);
        // The status route throws a failure with code 500 and a message. The message is shown as a
        // toast, and the progress view is hidden rather than left spinning.
        server.route("order/statusInfo", req -> {
            throw new StandIn.Fail(500, "订单不存在");
        });
        CommitOrderActivity c = Robolectric.buildActivity(CommitOrderActivity.class, new Intent().putExtra("orderid", "O900")).setup().get();
        settle();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, c.findViewById(R.id.commitorder_pro).getVisibility());
    }

    @Test
    public void cancelOnTheStatusPageCancelsTheOrderAndOrderAgainRefillsTheCart() {
        CommitOrderActivity c = statusPage(0);
        String orderId = c.getIntent().getStringExtra("orderid");
        // Cancel sets the stored order's status to 10 and opens a page for the same order id.
        c.findViewById(R.id.commitorder_cansel).performClick();
        settle();
        assertEquals(10, order(orderId).get("status").getAsInt());
        assertEquals(orderId, shadowOf(c).getNextStartedActivity().getStringExtra("orderid"));

        // The status page is rebuilt from the same intent so it sees the cancelled order.
        // Order-again puts its two rows back into the cart, which was emptied on submit, and opens
        // the cart.
        CommitOrderActivity failed = Robolectric.buildActivity(CommitOrderActivity.class, c.getIntent()).setup().get();
        settle();
        failed.findViewById(R.id.commitorder_agin).performClick();
        settle();
        assertEquals(2, cart().size());
        assertEquals(ShoppingCarActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- #33 pay an order

    @Test
    public void alipayWithoutTheAlipayAppLeavesOrderUnpaid() {
        CommitOrderActivity c = statusPage(0);
        // Buys collects BuyEvent results from the default bus. It is unregistered in finally so
        // that a failed assertion does not leave it subscribed.
        Buys buys = new Buys();
        EventBus.getDefault().register(buys);
        try {
            c.findViewById(R.id.commitorder_pay).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_ok).performClick();
            // Waits up to 20 seconds for a result event, idling the main looper and yielding the
            // thread on each pass so that work posted from elsewhere can land.
            long end = System.currentTimeMillis() + 20000;
            while (buys.got.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            // Without the Alipay app, the single event reports failure and the order keeps status
            // 2.
            assertTrue(server.calls.contains("orderPay/appPayByOrderInfo"));
            assertEquals(1, buys.got.size());
            assertFalse(buys.got.get(0));
            assertEquals(2, order(c.getIntent().getStringExtra("orderid")).get("status").getAsInt());
        } finally {
            EventBus.getDefault().unregister(buys);
        }
    }

    @Test
    public void wechatChosenInThePayDialogAsksForAWechatPayment() {
        CommitOrderActivity c = statusPage(0);
        List<String> payTypes = new ArrayList<>();
        // Records the payType of each pay request and answers with a prepay value. The test thus
        // sees exactly one request, with payType 2, and the order still at status 2.
        server.route("orderPay/appPayByOrderInfo", req -> {
            payTypes.add(req.param("payType"));
            return "wx-prepay-1";
        });
        c.findViewById(R.id.commitorder_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_wechat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_ok).performClick();
        settle();
        assertEquals("[2]", payTypes.toString());
        assertEquals(2, order(c.getIntent().getStringExtra("orderid")).get("status").getAsInt());
    }

    /**
     * EventBus subscriber that keeps each BuyEvent's isSuccese flag in arrival order. The class
     * and method are public so the bus can find and call them.
     */
    public static class Buys {
        public final List<Boolean> got = new ArrayList<>();

        @Subscribe
        public void on(BuyEvent event) {
            got.add(event.isSuccese);
        }
    }

    // ---- helpers

    /** Signs in, fills the cart (goods 200.00 + carriage 10.00), claims coupon Q01 and checks out all. */
    private OrderFinishActivity confirmPage() {
        // The coupon claim for customer 1 (coupon Q01 from activity A01, status "0") is stored
        // before the cart opens, so the confirm page finds one coupon to offer.
        signIn(0);
        inCart("C001", 10);
        inCart("C004", 5);
        JsonArray claims = new JsonArray();
        JsonObject claim = new JsonObject();
        claim.addProperty("couponId", "Q01");
        claim.addProperty("activityId", "A01");
        claim.addProperty("status", "0");
        claims.add(claim);
        server.data.getAsJsonObject("customerCoupons").add("1", claims);
        ShoppingCarActivity cart = openCart();
        // Selects all, then checks out. The confirm page is built from the intent the cart
        // started, since Robolectric does not launch started activities itself.
        cart.findViewById(R.id.shoppingcar_check_rela).performClick();
        cart.findViewById(R.id.shoppingcar_commit).performClick();
        settle();
        OrderFinishActivity o = Robolectric.buildActivity(OrderFinishActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        settle();
        return o;
    }

    /** Submits an order paid with the payment type at the position and opens its status page. */
    private CommitOrderActivity statusPage(int payType) {
        OrderFinishActivity o = confirmPage();
        // payType is a row position in the payment list, not the stored code; for example,
        // position 1 is stored as payType 2, as the submit test shows.
        row(o.findViewById(R.id.orderfinish_payrecycleview), payType).findViewById(R.id.inflate_pay_button).performClick();
        o.findViewById(R.id.orderfinish_commit).performClick();
        settle();
        // Same hand-off as in confirmPage: the status page is built from the intent
        // OrderFinishActivity started.
        CommitOrderActivity c = Robolectric.buildActivity(CommitOrderActivity.class, shadowOf(o).getNextStartedActivity()).setup().get();
        settle();
        return c;
    }

    private ShoppingCarActivity openCart() {
        ShoppingCarActivity a = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * Appends a row to customer 1's cart in server.data, creating the array on first use, with the
     * next trolley id and the given unit count.
     */
    private void inCart(String commodityId, int number) {
        JsonObject carts = server.data.getAsJsonObject("carts");
        if (!carts.has("1")) {
            carts.add("1", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("shoppingTrolleyId", ++trolleyIds);
        entry.addProperty("commodityId", commodityId);
        entry.addProperty("commodityNumber", number);
        carts.getAsJsonArray("1").add(entry);
    }

    /**
     * Returns customer 1's live cart array, so its size and counts reflect changes the screens
     * made on the server.
     */
    private JsonArray cart() {
        return server.data.getAsJsonObject("carts").getAsJsonArray("1");
    }

    /**
     * Unit count of the cart row at this index in server order, which is not necessarily list
     * order.
     */
    private int number(int index) {
        return cart().get(index).getAsJsonObject().get("commodityNumber").getAsInt();
    }

    private JsonObject customer() {
        return server.data.getAsJsonArray("customers").get(0).getAsJsonObject();
    }

    /**
     * Linear search of the stored orders by orderId; an unknown id fails the test with that id as
     * the message.
     */
    private JsonObject order(String orderId) {
        for (int i = 0; i < server.data.getAsJsonArray("orders").size(); i++) {
            JsonObject o = server.data.getAsJsonArray("orders").get(i).getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId)) {
                return o;
            }
        }
        throw new AssertionError(orderId);
    }

    private JsonObject invoices() {
        return server.data.getAsJsonObject("invoices").getAsJsonObject("1");
    }

    /**
     * Reads the current text of the view with this id, which must be a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out in full and returns the row at the position. */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // The width is fixed at 1080 and the height left unspecified so the layout manager lays
        // out every row, not just one screen's worth. findViewByPosition returns only laid-out
        // rows, so without this, deeper rows would come back null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void confirm(String message) {
        // Takes the latest alert dialog, fails if its message differs from the expected one, then
        // presses the positive button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
