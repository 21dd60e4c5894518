/*
 * Drives MainActivity and its HomeFragment against the server's seeded data. It covers the cart
 * badge, switching tabs, the home template's sections and where their taps lead, pull-to-refresh
 * that succeeds or fails, and hiding empty sections. Changes to server.data are made before the
 * activity is built, or before a refresh, so the next request returns them. The static helpers
 * fragment() and row() find a fragment by type and lay a list out to reach one of its rows;
 * HomePromoJobsTest reuses row().
 */
package com.telletra.business;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletra.business.activity.CouponActivity;
import com.telletra.business.activity.DrugDetailsActivity;
import com.telletra.business.activity.KillActivity;
import com.telletra.business.activity.WebActivity;
import com.telletra.business.activity.YaoToutiaoActivity;
import com.telletra.business.event.UpdateShoppingCarEvent;
import com.telletra.business.fragment.AllGoodsFragment;
import com.telletra.business.fragment.HomeFragment;
import com.telletra.business.fragment.MineFragment;
import com.telletra.business.fragment.ShoppingCarFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIn;

import static com.telletra.business.HomePromoJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs and cart badge, and the home page. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void tabsSwitchAndTheCartBadgeFollowsTheCart() {
        signIn(0);
        // Writes straight into the server's cart before MainActivity exists, so the first count
        // request already sees one line.
        addToCart("C001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // badgeNumber is read by reflection. It counts cart lines (1), not the commodityNumber of
        // 10 on that line.
        assertEquals(1, (int) ReflectionHelpers.getField(main.mShoppingCarRadioButton, "badgeNumber"));

        addToCart("C004");
        // The badge reloads only when this event is posted. Adding C004 without the event would
        // leave it at 1.
        EventBus.getDefault().post(new UpdateShoppingCarEvent());
        settle();
        assertEquals(2, (int) ReflectionHelpers.getField(main.mShoppingCarRadioButton, "badgeNumber"));

        Class<?>[] tabs = {AllGoodsFragment.class, ShoppingCarFragment.class, MineFragment.class};
        // Radio group child 0 is the home tab, so tabs[i] is reached by clicking child i + 1.
        for (int i = 0; i < tabs.length; i++) {
            main.radioGroup.getChildAt(i + 1).performClick();
            settle();
            assertTrue(fragment(main, (Class<? extends Fragment>) tabs[i]).isVisible());
        }
        // Switching tabs hides HomeFragment rather than removing it, so fragment() can still find
        // it.
        assertTrue(fragment(main, HomeFragment.class).isHidden());
    }

    @Test
    public void homeShowsTheTemplateAndRoutesTaps() {
        signIn(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View home = fragment(main, HomeFragment.class).getView();
        RecyclerView icons = home.findViewById(R.id.home_recycleview_record);
        RecyclerView floors = home.findViewById(R.id.home_recycleview);
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_banner).getVisibility());
        // The seeded template has 5 icons and 3 floors.
        assertEquals(5, icons.getAdapter().getItemCount());
        assertEquals(3, floors.getAdapter().getItemCount());
        assertEquals("国家医保药品目录调整结果公布", ((TextView) home.findViewById(R.id.home_scrolltextview)).getText().toString());

        // Icon 3 links to drug C004. Icon 2 opens the topic web page, whose URL carries the
        // signed-in customer's id 1.
        row(icons, 3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C004", next.getStringExtra("commodityid"));
        row(icons, 2).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("专题页", next.getStringExtra("webview_name"));
        assertEquals("https://www.shop.example/topic/index.html?topicId=2&customerId=1", next.getStringExtra("webview_url"));
        row(floors, 0).performClick();
        assertEquals(CouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(floors, 1).performClick();
        assertEquals(KillActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_scrolltextview).performClick();
        assertEquals(YaoToutiaoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Drops the fifth icon from the server's template. After the refresh the count of 4 shows
        // that the template was fetched again rather than reused.
        server.data.getAsJsonObject("homeTemplate").getAsJsonArray("iconData").remove(4);
        SwipeRefreshLayout swipe = home.findViewById(R.id.home_swipe);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settle();
        assertEquals(4, icons.getAdapter().getItemCount());
        // A successful refresh also turns the spinner off.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedPullToRefreshStopsTheSpinner() {
        signIn(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The first load has already succeeded, so only the refresh meets the 500.
        server.route("appCms/getCurTemplate", req -> {
            throw new StandIn.Fail(500, "服务繁忙");
        });
        SwipeRefreshLayout swipe = fragment(main, HomeFragment.class).getView().findViewById(R.id.home_swipe);
        // onRefresh is called directly below, not through a pull gesture, so the spinner has to be
        // switched on by hand for the assertion to mean anything.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void emptySectionsOfTheHomePageAreHidden() {
        // All four sections are emptied before the activity is built, and no one is signed in.
        JsonObject template = server.data.getAsJsonObject("homeTemplate");
        for (String section : new String[]{"bannerData", "iconData", "settingDataList"}) {
            template.add(section, new JsonArray());
        }
        server.data.add("headlines", new JsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View home = fragment(main, HomeFragment.class).getView();
        // The headlines strip is checked through its container, home_scrolltextview_linear, which
        // is what gets hidden.
        for (int id : new int[]{R.id.home_banner, R.id.home_recycleview_record, R.id.home_recycleview, R.id.home_scrolltextview_linear}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void recycledFloorDrugShowsOnlyItsOwnTagsAndNoPriceSignedOut() {
        // Signed out, so prices are replaced by a no-purchase-permission text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Floor 2 is the one holding drugs; its inner list is bound by hand below.
        RecyclerView floor = row(fragment(main, HomeFragment.class).getView().findViewById(R.id.home_recycleview), 2)
                .findViewById(R.id.inflate_home_list_recycleview);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = floor.getAdapter();
        // One holder is bound to positions 2, 3 and then 0, as recycling does while scrolling.
        // C005 and C006 fill the flash-sale, special-price and gift views. Binding C001 afterwards
        // must clear those views, or C001 would show another drug's tags.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(floor, 0);
        // The floor's drugs: C001, C004, C005 (flash sale), C006 (special price and gift).
        for (int position : new int[]{2, 3}) {
            adapter.bindViewHolder(holder, position);
            assertEquals("无采购权限", text(holder.itemView, R.id.inflate_home_yaopin_price1));
        }
        adapter.bindViewHolder(holder, 0);
        for (int id : new int[]{R.id.inflate_home_yaopin_killPrice, R.id.inflate_home_yaopin_spPrice, R.id.inflate_home_yaopin_with_gift}) {
            assertEquals("", text(holder.itemView, id));
        }
    }

    /**
     * Creates cart "1" on first use. shoppingTrolleyId is size + 1, so ids run 1, 2, … and stay
     * unique as long as nothing is removed. Every line gets 10 units.
     */
    private void addToCart(String commodityId) {
        JsonObject carts = server.data.getAsJsonObject("carts");
        if (!carts.has("1")) {
            carts.add("1", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("shoppingTrolleyId", carts.getAsJsonArray("1").size() + 1);
        entry.addProperty("commodityId", commodityId);
        entry.addProperty("commodityNumber", 10);
        carts.getAsJsonArray("1").add(entry);
    }

    /**
     * Returns the first fragment that is an instance of type, so a subclass also matches. Throws
     * AssertionError when none is attached.
     */
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row's view, after laying the list out at full height. */
    static View row(RecyclerView list, int position) {
        // Measuring at exactly 1080×5000 lays out every row that fits in 5000 px.
        // findViewHolderForAdapterPosition returns null for a row past that height, and .itemView
        // then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
