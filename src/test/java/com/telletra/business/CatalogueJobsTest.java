/*
 * Robolectric tests that drive the catalogue screens (keyword search, search results and their
 * filters, the offers dialog of one product, category browsing in a hosted fragment, drug details
 * and flash-sale ordering) and check both the views and the fake server's stored data. Each test
 * seeds or edits the JSON in server.data, signs a customer in where prices and cart actions need
 * one, builds the screen through a helper, clicks or edits text, and calls settle() before
 * asserting on what the resulting requests changed. Cart checks read the server's carts back
 * through cartNumber, so a quantity on screen can be compared with the stored one. The row helper
 * forces a full layout, which also binds list footers and so triggers loading of further pages.
 */
package com.telletra.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.activity.OrderFinishActivity;
import com.telletra.business.activity.SearchActivity;
import com.telletra.business.activity.SearchDetailsActivity;
import com.telletra.business.activity.ShoppingCarActivity;
import com.telletra.business.adapter.GoodsMainAdapter;
import com.telletra.business.adapter.SearchDetailsAdapter;
import com.telletra.business.bean.SearchDetailsBean;
import com.telletra.business.fragment.AllGoodsFragment;
import com.telletra.business.utils.SPUtils;
import com.telletra.business.widget.FlowLayout;
import com.telletra.business.widget.linkman.SortModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Relies on AppTestBase for server (data is the JSON the app's requests are answered from, and
 * route replaces one endpoint's answer), for signIn, which returns the signed-in customer's JSON,
 * and for settle.
 */
public class CatalogueJobsTest extends AppTestBase {

    // ---- job 16: keyword search ----

    @Test
    public void typingSuggestsNamesAndImeSearchKeepsHistory() {
        // setup() takes the activity through create, start and resume, so the search box and its
        // listeners exist before text is set.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) a.findViewById(R.id.search_edittext);
        edit.setText("阿莫");
        // Setting the text starts the suggestion lookup, and settle lets it finish before the list
        // is read.
        settle();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.search_recycleview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("阿莫西林胶囊", text(row(list, 0), R.id.inflate_searchresult_changjia));

        // The keyboard's search action both saves the keyword to history and opens the results
        // screen with it.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // History is one string that uses the word search as separator; with no earlier history
        // the new keyword is saved as 阿莫search.
        assertEquals("阿莫search", SPUtils.getString(a, "search", "history", null));
        assertEquals("阿莫", started(a, SearchDetailsActivity.class).getStringExtra("searchname"));
    }

    @Test
    public void historyTagAndSuggestionOpenResultsAndNoSuggestionHidesTheList() {
        // The two entries separated by search are stored before the activity starts, so they
        // become the two tags counted below, and tag 1 is 维生素.
        SPUtils.saveString(RuntimeEnvironment.getApplication(), "search", "history", "布洛芬search维生素");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowLayout tags = (FlowLayout) a.findViewById(R.id.search_history_flow);
        assertEquals(2, tags.getChildCount());
        tags.getChildAt(1).performClick();
        assertEquals("维生素", started(a, SearchDetailsActivity.class).getStringExtra("searchname"));

        ((EditText) a.findViewById(R.id.search_edittext)).setText("布洛");
        settle();
        // Tapping the first suggestion opens results for the full suggested name, not the typed
        // prefix.
        row(list(a, R.id.search_recycleview), 0).performClick();
        assertEquals("布洛芬缓释胶囊", started(a, SearchDetailsActivity.class).getStringExtra("searchname"));

        ((EditText) a.findViewById(R.id.search_edittext)).setText("布洛xyz");
        settle();
        // A prefix with no match hides the suggestion list rather than showing it empty.
        assertEquals(View.GONE, a.findViewById(R.id.search_recycleview).getVisibility());
    }

    // ---- job 17: search results ----

    @Test
    public void resultsFilterBySupplierThroughTheLetterDialog() {
        signIn(0);
        SearchDetailsActivity a = details("阿莫西林");
        // Before any filter, the count label and the adapter agree on two matching offers.
        assertEquals("2", text(a, R.id.searchdetalis_zhiding_number2));
        assertEquals(2, list(a, R.id.searchdetails_main_recycleview).getAdapter().getItemCount());

        a.findViewById(R.id.searchdetails_gongyingshang).performClick();
        settle();
        // The supplier row opens a dialog, and getLatestDialog picks up the one just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView names = dialog.findViewById(R.id.dialog_changjia_list);
        assertEquals("全部供应商", ((TextView) dialog.findViewById(R.id.dialog_changjia_all_text)).getText().toString());
        // The wanted supplier's position depends on the letter sort, so the loop walks the list
        // until the name matches.
        int jiuzhou = 0;
        while (!"九州通医药".equals(((SortModel) names.getAdapter().getItem(jiuzhou)).getName())) jiuzhou++;
        // Each entry carries the letter it is sorted under, and this name is filed under J.
        assertEquals("J", ((SortModel) names.getAdapter().getItem(jiuzhou)).getSortLetters());
        names.performItemClick(null, jiuzhou, jiuzhou);
        // Confirming the dialog fills the supplier field. The search itself is run by the filter's
        // OK button next.
        dialog.findViewById(R.id.dialog_changjia_ok).performClick();
        assertEquals("九州通医药", text(a, R.id.searchdetails_gongyingshang_text1));

        a.findViewById(R.id.searchdetails_ok).performClick();
        settle();
        RecyclerView rows = list(a, R.id.searchdetails_main_recycleview);
        // With the supplier applied, only one of the two offers is left.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("九州通医药", text(row(rows, 0), R.id.inflate_searchdetials_computername));

        // the filter row opens the drawer; an edit there closed with × changes no later search
        a.findViewById(R.id.searchdetails_shuaixuan).performClick();
        // The drawer is fetched to check that the filter row slid it open from the right.
        DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.main_drawerlayout);
        // Advancing the main looper's clock by a second runs the drawer's queued animation steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the slide-in frame that a screen draw would run
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // The supplier is cleared and the drawer closed with ×, so the filter applied earlier
        // stays in force. The category pick below starts a new search and must still return that
        // one supplier's offer.
        a.findViewById(R.id.searchdetails_gongyingshang_text_clean1).performClick();
        a.findViewById(R.id.searchdetails_cha).performClick();
        a.findViewById(R.id.searchdetails_fenlei).performClick();
        row(list(a, R.id.searchdetails_fenleirecycleview), 0).performClick();
        settle();
        assertEquals(1, list(a, R.id.searchdetails_main_recycleview).getAdapter().getItemCount());
    }

    @Test
    public void specificationGridAndCategoryNarrowTheResults() {
        signIn(0);
        // An empty keyword is passed, so only the specification and category choices narrow the
        // rows below.
        SearchDetailsActivity a = details("");
        RecyclerView specs = list(a, R.id.searchdetails_guige_recycleview);
        // spec starts at -1 and the loop keeps the last matching index. If no cell matches,
        // row(specs, -1) finds no holder and the test fails there.
        int spec = -1;
        for (int i = 0; i < specs.getAdapter().getItemCount(); i++) {
            if ("0.3g*20粒".equals(text(row(specs, i), R.id.inflate_searchdetails_guige))) {
                spec = i;
            }
        }
        // The chosen specification takes effect through the OK press and settle that follow.
        row(specs, spec).performClick();
        a.findViewById(R.id.searchdetails_ok).performClick();
        settle();
        RecyclerView rows = list(a, R.id.searchdetails_main_recycleview);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(text(row(rows, 0), R.id.inflate_searchdetials_name).startsWith("布洛芬缓释胶囊"));

        // Reset comes first so the category check starts with no specification chosen.
        a.findViewById(R.id.searchdetails_reseat).performClick();
        settle();
        a.findViewById(R.id.searchdetails_fenlei).performClick();
        RecyclerView types = list(a, R.id.searchdetails_fenleirecycleview);
        // Row 0 of the category list is the catch-all entry. Row 2 is a real category whose name
        // replaces the button text.
        assertEquals("全部分类", text(row(types, 0), R.id.inflate_searchresult_changjia));
        row(types, 2).performClick();
        settle();
        assertEquals("营养保健", ((TextView) a.findViewById(R.id.searchdetails_fenlei)).getText().toString());
        assertEquals(1, list(a, R.id.searchdetails_main_recycleview).getAdapter().getItemCount());
    }

    @Test
    public void historyToggleShowsOnlyBoughtGoods() {
        // bought stores an order holding C004 for this customer, the one good the history view
        // should list.
        bought(signIn(0), "C004");
        SearchDetailsActivity a = details("");
        a.findViewById(R.id.tv_history).performClick();
        settle();
        RecyclerView rows = list(a, R.id.searchdetails_main_recycleview);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Rows in the history view show the history icon.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.img_history).getVisibility());

        // A second tap turns the toggle off, and the full list returns.
        a.findViewById(R.id.tv_history).performClick();
        settle();
        assertTrue(list(a, R.id.searchdetails_main_recycleview).getAdapter().getItemCount() > 1);
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        signIn(0);
        // The 21 test drugs fill the first page and leave one for page two.
        testDrugs();
        SearchDetailsActivity a = details("测试药");
        RecyclerView rows = list(a, R.id.searchdetails_main_recycleview);
        // 20 data rows plus the load-more footer give 21 adapter items.
        assertEquals(21, rows.getAdapter().getItemCount());
        // The first layout binds the footer, which fetches page two. The second layout binds the
        // footer again, and whatever that fetches must leave the data at 20 + 1 = 21.
        row(rows, 0);
        settle();
        row(rows, 0);
        settle();
        assertEquals(21, ((SearchDetailsAdapter) rows.getAdapter()).getData().size());
        // The last data row is the 21st drug, 测试药20, which came from page two.
        assertTrue(text(row(rows, 20), R.id.inflate_searchdetials_name).startsWith("测试药20"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAndTheHistoryToggleStartsAtPageOneAndHolds() {
        // T20 is the 21st test drug and lies on page two of the results, so the history view can
        // list it only if the toggle searches from page one.
        bought(signIn(0), "T20");
        JsonArray all = testDrugs();
        SearchDetailsActivity a = details("测试药");
        server.data.add("commodities", new JsonPrimitive("")); // the server fails once
        // onLoadMore is called directly rather than through the footer. The failed answer must
        // leave the page number unchanged, so the next call asks for page two again.
        a.onLoadMore();
        settle();
        server.data.add("commodities", all);
        a.onLoadMore();
        settle();
        // 21 rows means the retry fetched page two; asking for page three instead would have found
        // nothing and left 20.
        assertEquals(21, ((SearchDetailsAdapter) list(a, R.id.searchdetails_main_recycleview).getAdapter()).getData().size());

        a.findViewById(R.id.tv_history).performClick();
        settle();
        // With the toggle on, only T20 is listed, even though the result list had already reached
        // page two.
        assertEquals(1, ((SearchDetailsAdapter) list(a, R.id.searchdetails_main_recycleview).getAdapter()).getData().size());
        a.findViewById(R.id.searchdetails_fenlei).performClick();
        // A category pick while the toggle is on keeps showing only bought goods.
        row(list(a, R.id.searchdetails_fenleirecycleview), 0).performClick();
        settle();
        assertEquals(1, ((SearchDetailsAdapter) list(a, R.id.searchdetails_main_recycleview).getAdapter()).getData().size());
    }

    @Test
    public void recycledResultRowsShowOnlyTheirOwnPriceAndBadgesSignedOut() {
        // There is no signIn here, so a signed-out user sees the results and prices read as the
        // no-rights text.
        RecyclerView rows = list(details(""), R.id.searchdetails_main_recycleview);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        // One holder is created and bound to several positions in turn, as recycling would do, so
        // view state left by an earlier bind would show up in a later one.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        View v = holder.itemView;
        // Rows 2 (C005, flash sale), 3 (C006, special price), 1 (C004, neither).
        adapter.bindViewHolder(holder, 2);
        assertEquals("无采购权限", text(v, R.id.inflate_searchdetials_price1));
        adapter.bindViewHolder(holder, 3);
        // Row 3 is bound after row 2, so the flash-sale badge that row 2 showed must be gone.
        assertEquals(View.GONE, v.findViewById(R.id.inflate_searchdetials_kill).getVisibility());
        adapter.bindViewHolder(holder, 1);
        // Row 1 has neither offer, so both the special-price badge and the second price line must
        // be hidden.
        assertEquals(View.GONE, v.findViewById(R.id.inflate_searchdetials_spPrice).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.inflate_searchdetials_price2_linear).getVisibility());

        RecyclerView goods = (RecyclerView) allGoods().findViewById(R.id.rc_main);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> goodsAdapter = goods.getAdapter();
        holder = goodsAdapter.createViewHolder(goods, 0);
        // The same position is bound twice in the category list to check that a second bind does
        // not reveal the second price line.
        goodsAdapter.bindViewHolder(holder, 0);
        goodsAdapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.inflate_searchdetials_price2_linear).getVisibility());
    }

    @Test
    public void emptyResultShowsTheBlankViewAndCartButtonCounts() {
        // The cart holds one entry of 50 units and the badge is expected to read 1, so the badge
        // counts entries, not units.
        JsonObject customer = signIn(0);
        JsonArray cart = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("shoppingTrolleyId", 1);
        entry.addProperty("commodityId", "C004");
        entry.addProperty("commodityNumber", 50);
        cart.add(entry);
        // Carts are keyed by the customer id as a string, the same key cartNumber reads.
        server.data.getAsJsonObject("carts").add(customer.get("customerId").getAsString(), cart);

        // No commodity matches this name, so the result is empty.
        SearchDetailsActivity a = details("没有这种药");
        assertEquals(View.VISIBLE, a.findViewById(R.id.shoppingcar_kongbai).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.searchdetails_main_recycleview).getVisibility());
        assertEquals("1", text(a, R.id.searchdetails_gouwuche_text));
        a.findViewById(R.id.searchdetails_reseat).performClick(); // no specifications were listed
        settle();
        // After reset the result is still empty, so the blank view stays.
        assertEquals(View.VISIBLE, a.findViewById(R.id.shoppingcar_kongbai).getVisibility());
        a.findViewById(R.id.searchdetails_gouwuche_rela).performClick();
        started(a, ShoppingCarActivity.class);
    }

    // ---- job 18: offers of one product ----

    @Test
    public void severalOffersOpenTheDialogWithPlusMinusPerOffer() throws Exception {
        JsonObject customer = signIn(0);
        SearchDetailsActivity a = details("阿莫西林");
        // This supplier's row has several offers of the same product, so the tap opens the offers
        // dialog rather than details.
        clickRow(list(a, R.id.searchdetails_main_recycleview), "华东医药");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("共3个效期", ((TextView) dialog.findViewById(R.id.addgouwuche_total)).getText().toString());
        RecyclerView offers = dialog.findViewById(R.id.addgouwuche_recycleview);
        // The plus/minus block belongs to each offer separately: it is hidden on offer 0 and shown
        // on offer 1 before anything is added.
        assertEquals(View.GONE, row(offers, 0).findViewById(R.id.inflate_addgouwuche_dialog_pm).getVisibility());
        assertEquals(View.VISIBLE, row(offers, 1).findViewById(R.id.inflate_addgouwuche_dialog_pm).getVisibility());
        // The add button puts one package step, 10 units for C001, into the cart and reveals that
        // row's own quantity.
        row(offers, 0).findViewById(R.id.inflate_addgouwuche_dialog_add).performClick();
        settle();
        assertEquals("10", text(row(offers, 0), R.id.inflate_addgouwuche_dialog_number));
        assertEquals(10, cartNumber(customer, "C001"));

        // Adding a step and then removing one returns to 10, both on screen and on the server, so
        // plus and minus move by the same step.
        row(offers, 0).findViewById(R.id.inflate_addgouwuche_dialog_add).performClick();
        settle();
        row(offers, 0).findViewById(R.id.inflate_addgouwuche_dialog_delete).performClick();
        settle();
        assertEquals("10", text(row(offers, 0), R.id.inflate_addgouwuche_dialog_number));
        assertEquals(10, cartNumber(customer, "C001"));
    }

    @Test
    public void oneOfferOpensDrugDetails() throws Exception {
        signIn(0);
        SearchDetailsActivity a = details("阿莫西林");
        // This supplier's row has a single offer, C007, so the tap goes straight to the details
        // screen with that id.
        clickRow(list(a, R.id.searchdetails_main_recycleview), "九州通医药");
        settle();
        assertEquals("C007", started(a, DrugDetailsActivity.class).getStringExtra("commodityid"));
    }

    @Test
    public void offersGoneShowsNoOtherOffers() throws Exception {
        signIn(0);
        SearchDetailsActivity a = details("布洛芬");
        // Index 3 is removed after the results have loaded, so only the tap's offer lookup sees
        // the change.
        server.data.getAsJsonArray("commodities").remove(3);
        clickRow(list(a, R.id.searchdetails_main_recycleview), "九州通医药");
        settle();
        assertEquals("无其他效期产品!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortingOffersStartsAtPageOneAndPlusKeepsTheSortedOrder() throws Exception {
        JsonObject customer = signIn(0);
        JsonArray all = server.data.getAsJsonArray("commodities");
        // Nine copies of the first commodity, C010 to C018 and dated 2026-01-10 to 2026-01-18,
        // raise the product's offers to twelve, more than one dialog page.
        for (int i = 10; i < 19; i++) {
            JsonObject c = all.get(0).getAsJsonObject().deepCopy();
            c.addProperty("commodityId", "C0" + i);
            c.addProperty("dateExpiration", "2026-01-" + i);
            all.add(c);
        }
        SearchDetailsActivity a = details("阿莫西林");
        clickRow(list(a, R.id.searchdetails_main_recycleview), "华东医药");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView offers = dialog.findViewById(R.id.addgouwuche_recycleview);
        row(offers, 0); // binding the footer loads page 2
        settle();
        row(offers, 0); // and page 3, which is empty: no more pages
        settle();
        // Sorting by expiry reloads the dialog from page one, with the latest date first.
        dialog.findViewById(R.id.addgouwuche_xiaoqi_linear).performClick();
        settle();
        row(offers, 0).findViewById(R.id.inflate_addgouwuche_dialog_add).performClick();
        settle();
        // The add landed on C003, the offer at the top dated 2028-03-31, so a plus keeps the
        // sorted order instead of reverting to the old one.
        assertEquals("2028-03-31", text(row(offers, 0), R.id.inflate_addgouwuche_dialog_xiaoqi));
        assertEquals("10", text(row(offers, 0), R.id.inflate_addgouwuche_dialog_number));
        assertEquals(10, cartNumber(customer, "C003"));
        row(offers, 0); // the sorted list loads its own page 2, down to the last batch
        settle();
        assertTrue(offers.getAdapter().getItemCount() >= 12);
        // With all twelve offers loaded, the earliest copy, 2026-01-10, comes last at index 11.
        assertEquals("2026-01-10", text(row(offers, 11), R.id.inflate_addgouwuche_dialog_xiaoqi));
    }

    // ---- job 19: category browsing, and its offers dialog re-sorting by price ----

    @Test
    public void categoriesBrowseGoodsAndSortOffers() throws Exception {
        signIn(0);
        View v = allGoods();
        RecyclerView top = v.findViewById(R.id.rl_top), left = v.findViewById(R.id.rl_left);
        assertEquals("中西成药", text(row(top, 0), R.id.tv_name));
        assertEquals("感冒用药", text(row(left, 0), R.id.tv_name));
        RecyclerView goods = v.findViewById(R.id.rc_main);
        assertEquals(3, goods.getAdapter().getItemCount());

        // Choosing top category 1 reloads both the left-hand categories and the goods.
        row(top, 1).performClick();
        settle();
        assertEquals("维生素类", text(row(left, 0), R.id.tv_name));
        assertTrue(text(row(goods, 0), R.id.inflate_searchdetials_name).startsWith("维生素C片"));

        // The test returns to top category 0 so the row with several offers is listed again.
        row(top, 0).performClick();
        settle();
        clickRow(goods, "华东医药");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sorting by expiry puts the 2028-03-31 offer before the 2027-12-31 one.
        dialog.findViewById(R.id.addgouwuche_xiaoqi_linear).performClick();
        settle();
        RecyclerView offers = dialog.findViewById(R.id.addgouwuche_recycleview);
        assertEquals("2028-03-31", text(row(offers, 0), R.id.inflate_addgouwuche_dialog_xiaoqi));
        assertEquals("2027-12-31", text(row(offers, 1), R.id.inflate_addgouwuche_dialog_xiaoqi));
    }

    @Test
    public void categoryHistoryToggleShowsOnlyBoughtGoods() {
        signIn(0);
        View v = allGoods();
        // No order is added in this test, so the expected count of two rests on the orders already
        // in the server data.
        v.findViewById(R.id.tv_history).performClick();
        settle();
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.rc_main)).getAdapter().getItemCount());
    }

    @Test
    public void categoryHistoryToggleAfterLoadMoreStartsAtPageOne() {
        signIn(0);
        // 21 copies of commodity 5, T0 to T20, overflow the first page so a footer appears.
        copies(5, 21, 0);
        View v = allGoods();
        RecyclerView goods = v.findViewById(R.id.rc_main);
        row(goods, 20); // the footer loads page 2
        settle();
        v.findViewById(R.id.tv_history).performClick();
        settle();
        // The count is the same two rows as without load-more, so the toggle restarted at page one
        // instead of asking for page two.
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    @Test
    public void categoryFilterEditedWithoutConfirmingLeavesFurtherPagesFiltered() {
        signIn(0);
        copies(5, 21, 0); // 九州通医药
        copies(0, 4, 21); // 华东医药
        View v = allGoods();
        v.findViewById(R.id.searchdetails_gongyingshang).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView names = dialog.findViewById(R.id.dialog_changjia_list);
        int jiuzhou = 0;
        while (!"九州通医药".equals(((SortModel) names.getAdapter().getItem(jiuzhou)).getName())) jiuzhou++;
        names.performItemClick(null, jiuzhou, jiuzhou);
        dialog.findViewById(R.id.dialog_changjia_ok).performClick();
        // The filter's OK runs the search with the confirmed supplier.
        v.findViewById(R.id.searchdetails_ok).performClick();
        settle();
        // The field is cleared without pressing OK again, and this must not change the supplier
        // that page two is fetched for.
        v.findViewById(R.id.searchdetails_gongyingshang_text_clean1).performClick();
        RecyclerView goods = v.findViewById(R.id.rc_main);
        row(goods, 20); // the footer loads page 2
        settle();
        // Every row, including those from page two, must still come from the confirmed supplier.
        List<SearchDetailsBean.RowsBean> rows = ((GoodsMainAdapter) goods.getAdapter()).getData();
        assertEquals(23, rows.size());
        for (SearchDetailsBean.RowsBean r : rows) {
            assertEquals("九州通医药", r.getSupplierName());
        }
    }

    @Test
    public void categoryResetWithNoGoodsListedShowsTheBlankView() {
        signIn(0);
        // An empty commodities array leaves no goods and no specifications before reset is
        // pressed.
        server.data.add("commodities", new JsonArray());
        View v = allGoods();
        v.findViewById(R.id.searchdetails_reseat).performClick();
        settle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.shoppingcar_kongbai).getVisibility());
    }

    @Test
    public void categoryRowWithNoOffersLeftSaysSo() throws Exception {
        signIn(0);
        View v = allGoods();
        // searchPrice is overridden after the fragment has loaded, so only the offer lookup comes
        // back empty, with a total of 0.
        server.route("commodity/searchPrice", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("total", 0);
            data.add("rows", new JsonArray());
            return data;
        });
        clickRow(v.findViewById(R.id.rc_main), "华东医药");
        settle();
        assertEquals("无其他效期产品!", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 20: drug details ----

    @Test
    public void detailsShowInfoPriceAndOtherOffers() {
        signIn(0);
        DrugDetailsActivity a = drug("C001");
        assertEquals("阿莫西林胶囊 阿莫西林胶囊", text(a, R.id.drugdetails_name));
        assertEquals("￥12.50", text(a, R.id.drugdetails_price));
        assertEquals("华东医药", text(a, R.id.drugdetails_gongyingshang));
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_tong).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_entershopping).getVisibility());
    }

    @Test
    public void customerWithoutPurchaseRightsSeesNoPrice() {
        // Without signIn there is no customer, so the price and the quantity controls are
        // withheld.
        DrugDetailsActivity a = drug("C001");
        assertEquals("无采购权限", text(a, R.id.drugdetails_price));
        assertEquals(View.GONE, a.findViewById(R.id.drugdetails_update).getVisibility());
    }

    @Test
    public void soldOutOfferShowsItsStatus() {
        signIn(0);
        DrugDetailsActivity a = drug("C007");
        // C007 is sold out, and both the status button and the price field say so.
        assertEquals("已售空", ((TextView) a.findViewById(R.id.btn_type)).getText().toString());
        assertEquals("已售空", text(a, R.id.drugdetails_price));
    }

    @Test
    public void uncertifiedOrOutOfScopeCustomerSeesWhyItCannotBuy() {
        JsonObject customer = server.data.getAsJsonArray("customers").get(0).getAsJsonObject();
        // The customer record is edited before signIn so the app receives the changed audit
        // status.
        customer.addProperty("auditStatus", 0);
        signIn(0);
        assertEquals("未认证", ((TextView) drug("C001").findViewById(R.id.btn_type)).getText().toString());

        customer.addProperty("auditStatus", 1);
        JsonArray scope = new JsonArray();
        // A scope list holding only the code 02 is expected to leave C001 out of what the customer
        // may buy.
        scope.add("02");
        customer.add("businessScope", scope);
        // signIn runs again so the new scope is loaded.
        signIn(0);
        assertEquals("超出经营范围", ((TextView) drug("C001").findViewById(R.id.btn_type)).getText().toString());
    }

    @Test
    public void activityPricesAndFlashSaleShowOnlyToWhoMayBuy() {
        JsonObject customer = server.data.getAsJsonArray("customers").get(0).getAsJsonObject();
        JsonArray scope = new JsonArray();
        scope.add("02");
        customer.add("businessScope", scope);
        signIn(0);
        // Out of scope, even C006's activity price is replaced by the refusal text.
        assertEquals("超出经营范围", text(drug("C006"), R.id.drugdetails_price));

        // With audit status 0, C005's whole flash-sale panel is hidden, not just its price.
        customer.addProperty("auditStatus", 0);
        signIn(0);
        DrugDetailsActivity a = drug("C005");
        assertEquals("无采购权限", text(a, R.id.drugdetails_price));
        assertEquals(View.GONE, a.findViewById(R.id.drugdetails_update_kill).getVisibility());
    }

    @Test
    public void batchWithoutFlashSalePickedFromAFlashSaleBatchLooksAsOpenedDirectly() {
        signIn(0);
        JsonObject c001 = server.data.getAsJsonArray("commodities").get(0).getAsJsonObject();
        // Turning C001 into a flash-sale item makes the flash-sale panel show when the screen
        // opens.
        c001.addProperty("isKill", "1");
        c001.addProperty("killPrice", "8.80");
        DrugDetailsActivity a = drug("C001");
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_update_kill).getVisibility());
        // Batch row 1 has no flash sale. Picking it must hide the panel, show the normal add
        // button and leave no struck-through price, as if that batch had been opened directly.
        row(list(a, R.id.drugdetails_record_recycleview), 1).performClick();
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.drugdetails_update_kill).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_entershopping).getVisibility());
        assertEquals("", text(a, R.id.drugdetails_price_del));
    }

    @Test
    public void tappedOtherBatchIsTheOneShownAndAdded() {
        JsonObject customer = signIn(0);
        // C001 is marked as special price, so the spPrice check after switching shows that the
        // badge follows the picked batch.
        server.data.getAsJsonArray("commodities").get(0).getAsJsonObject().addProperty("isSpPrice", "1");
        DrugDetailsActivity a = drug("C001");
        RecyclerView batches = list(a, R.id.drugdetails_record_recycleview);
        assertEquals(4, batches.getAdapter().getItemCount());
        // Batch row 1 is dated 2027-12-31 and, once picked, shows a price of 13.00.
        assertEquals("2027-12-31", text(row(batches, 1), R.id.inflate_otherdrug_xiaoqi));
        row(batches, 1).performClick();
        settle();
        assertEquals("￥13.00", text(a, R.id.drugdetails_price));
        assertEquals(View.GONE, a.findViewById(R.id.drugdetails_spPrice).getVisibility());
        a.findViewById(R.id.drugdetails_entershopping).performClick();
        settle();
        ((EditText) a.findViewById(R.id.drugdetails_drugnumber)).setText("30");
        settle();
        assertEquals(30, cartNumber(customer, "C002"));
        assertEquals(0, cartNumber(customer, "C001"));

        // Picking row 3 and adding again must change that batch's entry and leave C002 at 30.
        row(batches, 3).performClick();
        settle();
        a.findViewById(R.id.drugdetails_entershopping).performClick();
        settle();
        assertEquals(30, cartNumber(customer, "C002"));
    }

    // ---- job 21: add to cart / change quantity on drug details ----

    @Test
    public void addAndChangeQuantityFollowThePackageStep() {
        JsonObject customer = signIn(0);
        DrugDetailsActivity a = drug("C004");
        a.findViewById(R.id.drugdetails_entershopping).performClick();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_update).getVisibility());
        // C004 moves in packages of 50, so the first add puts 50 units into the cart.
        assertEquals("50", text(a, R.id.drugdetails_drugnumber));
        assertEquals(50, cartNumber(customer, "C004"));
        assertEquals("1", text(a, R.id.drugdetails_number));

        // Plus adds one more package: 50 → 100.
        a.findViewById(R.id.drugdetails_add).performClick();
        settle();
        assertEquals(100, cartNumber(customer, "C004"));

        ((EditText) a.findViewById(R.id.drugdetails_drugnumber)).setText("137");
        settle();
        assertEquals(100, cartNumber(customer, "C004"));
        ((EditText) a.findViewById(R.id.drugdetails_drugnumber)).setText("160");
        settle();
        assertEquals(150, cartNumber(customer, "C004"));

        // Minus takes one package off: 150 → 100.
        a.findViewById(R.id.drugdetails_delete).performClick();
        settle();
        assertEquals(100, cartNumber(customer, "C004"));
    }

    @Test
    public void quantityDownToZeroShowsTheAddButtonAgain() {
        JsonObject customer = signIn(0);
        // C006 moves in steps of 2. One minus from 2 reaches 0, which removes the entry and swaps
        // the quantity panel back for the add button.
        DrugDetailsActivity a = drug("C006");
        a.findViewById(R.id.drugdetails_entershopping).performClick();
        settle();
        assertEquals("2", text(a, R.id.drugdetails_drugnumber));
        a.findViewById(R.id.drugdetails_delete).performClick();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_entershopping).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.drugdetails_update).getVisibility());
        assertEquals(0, cartNumber(customer, "C006"));
    }

    @Test
    public void quantityTypedDigitByDigitGoesToTheCartOnDone() {
        JsonObject customer = signIn(0);
        DrugDetailsActivity a = drug("C004");
        a.findViewById(R.id.drugdetails_entershopping).performClick();
        settle();
        EditText box = (EditText) a.findViewById(R.id.drugdetails_drugnumber);
        // The box is focused so that typing happens as a user's would. With 150 typed, the cart
        // stays at 50 until Done sends the amount.
        assertTrue(box.requestFocus());
        type(box, "150");
        assertEquals("150", box.getText().toString());
        assertEquals(50, cartNumber(customer, "C004"));
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals(150, cartNumber(customer, "C004"));

        // C005's flash-sale box takes a typed 20, which is exactly its limit, and keeps it after
        // Done.
        EditText kill = (EditText) drug("C005").findViewById(R.id.drugdetails_drugnumber_kill);
        assertTrue(kill.requestFocus());
        type(kill, "20");
        kill.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("20", kill.getText().toString());
    }

    @Test
    public void clearedQuantityBoxReadsAsZeroAndDoneKeepsOnePack() {
        JsonObject customer = signIn(0);
        DrugDetailsActivity a = drug("C005");
        EditText kill = (EditText) a.findViewById(R.id.drugdetails_drugnumber_kill);
        // An empty flash-sale box reads as 0, so plus gives 0 + 10 = 10.
        kill.setText("");
        a.findViewById(R.id.drugdetails_add_kill).performClick();
        assertEquals("10", kill.getText().toString());
        // Done and minus on an emptied box must not throw. No value is checked after them.
        kill.setText("");
        kill.onEditorAction(EditorInfo.IME_ACTION_DONE);
        kill.setText("");
        a.findViewById(R.id.drugdetails_delete_kill).performClick();

        a = drug("C004");
        a.findViewById(R.id.drugdetails_entershopping).performClick();
        settle();
        EditText box = (EditText) a.findViewById(R.id.drugdetails_drugnumber);
        assertTrue(box.requestFocus());
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        // an emptied box goes to the cart as one pack
        assertEquals("50", box.getText().toString());
        assertEquals(50, cartNumber(customer, "C004"));
        box.setText("");
        // Minus on an emptied box reads it as 0, so the quantity panel gives way to the add
        // button.
        a.findViewById(R.id.drugdetails_delete).performClick();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_entershopping).getVisibility());
    }

    // ---- job 22: flash sale ----

    @Test
    public void flashSaleOrdersOnceAndRefusesASecondTry() {
        JsonObject customer = signIn(0);
        DrugDetailsActivity a = drug("C005");
        assertEquals(View.VISIBLE, a.findViewById(R.id.drugdetails_update_kill).getVisibility());
        // The flash-sale price is shown without the currency sign that normal prices carry.
        assertEquals("3.50", text(a, R.id.drugdetails_price));
        // The flash-sale box starts at one step, 10.
        assertEquals("10", text(a, R.id.drugdetails_drugnumber_kill));
        // The two plusses ask for 10 → 20 → 30. 30 is above the limit of 20, so the second is
        // refused with a toast and the box stays at 20.
        a.findViewById(R.id.drugdetails_add_kill).performClick();
        a.findViewById(R.id.drugdetails_add_kill).performClick();
        assertEquals("抢购数量大于上限值：20", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(a, R.id.drugdetails_drugnumber_kill));

        // Entering the flash sale puts the 20 units into the cart and opens the order page.
        a.findViewById(R.id.drugdetails_entershopping_kill).performClick();
        settle();
        assertEquals(20, cartNumber(customer, "C005"));
        started(a, OrderFinishActivity.class);

        // Backing out of the confirm page leaves the retry open, for the same amount.
        a.findViewById(R.id.drugdetails_entershopping_kill).performClick();
        settle();
        // The cart holds 20, not 40, because the retry replaces the amount instead of adding to
        // it.
        assertEquals(20, cartNumber(customer, "C005"));
        // The confirm page is built from the intent the retry started, and its commit button
        // completes the order.
        OrderFinishActivity o = Robolectric.buildActivity(OrderFinishActivity.class, started(a, OrderFinishActivity.class)).setup().get();
        settle();
        o.findViewById(R.id.orderfinish_commit).performClick();
        settle();

        // After a committed order, a third try is refused and the cart holds nothing for C005.
        a.findViewById(R.id.drugdetails_entershopping_kill).performClick();
        settle();
        assertEquals("已参与过秒杀活动！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cartNumber(customer, "C005"));
    }

    @Test
    public void flashSaleAmountTypedAboveTheLimitIsRefused() {
        JsonObject customer = signIn(0);
        DrugDetailsActivity a = drug("C005");
        ((EditText) a.findViewById(R.id.drugdetails_drugnumber_kill)).setText("30");
        a.findViewById(R.id.drugdetails_entershopping_kill).performClick();
        settle();
        assertEquals("抢购数量大于上限值：20", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cartNumber(customer, "C005"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // ---- helpers ----

    private SearchDetailsActivity details(String name) {
        // The keyword goes in the searchname extra, the same extra the search screen sends.
        Intent i = new Intent().putExtra("searchname", name);
        SearchDetailsActivity a = Robolectric.buildActivity(SearchDetailsActivity.class, i).setup().get();
        // settle lets the first result request finish before the caller reads the list.
        settle();
        return a;
    }

    /** Adds 21 drugs named 测试药0..20, one more than a result page holds. */
    private JsonArray testDrugs() {
        JsonArray all = server.data.getAsJsonArray("commodities");
        JsonObject sample = all.get(0).getAsJsonObject();
        // Each copy keeps the first commodity's other fields, and only the id, SKU and name
        // change, so the keyword 测试药 matches exactly these 21.
        for (int i = 0; i < 21; i++) {
            JsonObject c = sample.deepCopy();
            c.addProperty("commodityId", "T" + i);
            c.addProperty("drugSkuId", "TS" + i);
            c.addProperty("drugName", "测试药" + i);
            all.add(c);
        }
        // The live array is returned, so a caller can put it back after temporarily replacing
        // commodities.
        return all;
    }

    /** Stores an order of the customer's that holds the commodity. */
    private void bought(JsonObject customer, String commodityId) {
        // Each call replaces the whole orders array, so only the commodity from the last call
        // counts as bought.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "O1");
        order.add("customerId", customer.get("customerId"));
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("commodityId", commodityId);
        items.add(item);
        order.add("list", items);
        JsonArray orders = new JsonArray();
        orders.add(order);
        server.data.add("orders", orders);
    }

    private View allGoods() {
        // A bare AppCompatActivity hosts the fragment. commitNow attaches it synchronously, so
        // getView is non-null on return.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AllGoodsFragment f = new AllGoodsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return f.getView();
    }

    /** Adds n copies of the commodity at the index, each its own drug, numbered from the first. */
    private void copies(int index, int n, int first) {
        JsonArray all = server.data.getAsJsonArray("commodities");
        // New entries go to the end of the array, so all.get(index) keeps pointing at the same
        // source while the loop appends. Example: copies(5, 21, 0) adds T0 to T20.
        for (int i = first; i < first + n; i++) {
            JsonObject c = all.get(index).getAsJsonObject().deepCopy();
            c.addProperty("commodityId", "T" + i);
            c.addProperty("drugSkuId", "TS" + i);
            all.add(c);
        }
    }

    private DrugDetailsActivity drug(String id) {
        // The id goes in the commodityid extra, the same one the results screen passes when a
        // product has a single offer.
        Intent i = new Intent().putExtra("commodityid", id);
        DrugDetailsActivity a = Robolectric.buildActivity(DrugDetailsActivity.class, i).setup().get();
        settle();
        return a;
    }

    /** Clears the box and types the digits one key at a time, letting each keystroke's requests finish. */
    private void type(EditText box, String digits) {
        // Emptying the box first makes the digits replace any amount already shown.
        box.setText("");
        for (char digit : digits.toCharArray()) {
            // append adds one character per text change, as a keyboard would, instead of setting
            // the whole number at once.
            box.append(String.valueOf(digit));
            settle();
        }
    }

    /** Clicks the result row of the supplier; rows ignore clicks within 2 s of the last one. */
    private void clickRow(RecyclerView rows, String supplier) throws InterruptedException {
        // 2.1 s of real time is just past the 2 s window, so the tap is not ignored as a repeat.
        Thread.sleep(2100);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (supplier.equals(text(row(rows, i), R.id.inflate_searchdetials_computername))) {
                row(rows, i).performClick();
                return;
            }
        }
        // If no row has the supplier, the test fails with the supplier's name.
        throw new AssertionError("no row of " + supplier);
    }

    private int cartNumber(JsonObject customer, String commodityId) {
        // The stored cart is read, not the screen. A result of 0 means the customer has no cart or
        // no entry for the commodity.
        JsonObject carts = server.data.getAsJsonObject("carts");
        String key = customer.get("customerId").getAsString();
        if (carts.has(key)) {
            for (JsonElement e : carts.getAsJsonArray(key)) {
                if (commodityId.equals(e.getAsJsonObject().get("commodityId").getAsString())) {
                    return e.getAsJsonObject().get("commodityNumber").getAsInt();
                }
            }
        }
        return 0;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 × 20000 px leaves room for every row in these lists, so
        // each position gets a bound holder. List footers are bound too, and that binding is what
        // triggers load-more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // A position that was not laid out has no holder, and reading itemView from it throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity a, Class<?> target) {
        // getNextStartedActivity takes the next started intent off the shadow's queue, so
        // successive calls see successive starts. If another screen opened, the class check fails
        // the test.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

}
