/*
 * Connects one order-details screen's layout to its activity: the constructor first lets the
 * parent binding fill the title-bar views, then looks up each required view by resource id and
 * stores it, cast to the declared widget type, in a field of the target activity. unbind reverses
 * this by releasing the parent's bindings and then setting every field bound here back to null.
 * The constructor must run before the activity touches these fields, and unbind should run once
 * the views are no longer needed, so the activity stops holding them.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

/**
 * The type parameter lets subclasses of OrderDetailsActivity reuse this binding, and it lets the
 * parent binding bind the title-bar fields on the same target.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> extends TitleBarActivity_ViewBinding<T> {
  public OrderDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    // The parent runs first, so the title-bar fields are set before any field below and are
    // cleared by the parent's unbind, not by this class.
    super(target, finder, source);

    // Each lookup searches the source by id and casts the result to the given class; the quoted
    // text names the field in Butter Knife's error when a required view is absent or has another
    // type, so one bad id makes the whole bind fail.
    target.orderDetailsLinear = finder.findRequiredViewAsType(source, R.id.orderdetails_backgroud, "field 'orderDetailsLinear'", LinearLayout.class);
    target.orderStatus = finder.findRequiredViewAsType(source, R.id.orderdetails_status, "field 'orderStatus'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.orderdetails_time, "field 'orderTime'", TextView.class);
    target.orderResonRela = finder.findRequiredViewAsType(source, R.id.orderdetails_reson_rela, "field 'orderResonRela'", RelativeLayout.class);
    target.orderReson = finder.findRequiredViewAsType(source, R.id.orderdetails_reson_text, "field 'orderReson'", TextView.class);
    target.tuikuanLinear = finder.findRequiredViewAsType(source, R.id.orderdetails_tuikuan_linear, "field 'tuikuanLinear'", LinearLayout.class);
    target.tuikuanText = finder.findRequiredViewAsType(source, R.id.orderdetails_tuikuan_text, "field 'tuikuanText'", TextView.class);
    target.shangjiaLinear = finder.findRequiredViewAsType(source, R.id.orderdetails_shangjia, "field 'shangjiaLinear'", LinearLayout.class);
    target.shangjiaText = finder.findRequiredViewAsType(source, R.id.orderdetails_shangjia_text, "field 'shangjiaText'", TextView.class);
    // Only the list widget is bound here; its adapter and layout manager must be set up by the
    // activity.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.orderdetails_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.yunfei = finder.findRequiredViewAsType(source, R.id.orderdetails_yunfei, "field 'yunfei'", TextView.class);
    target.yunfeiAll = finder.findRequiredViewAsType(source, R.id.orderdetails_price_yunfei, "field 'yunfeiAll'", TextView.class);
    target.dikouPriceLinear = finder.findRequiredViewAsType(source, R.id.orderdetails_dikouprice_linear, "field 'dikouPriceLinear'", LinearLayout.class);
    target.allprice = finder.findRequiredViewAsType(source, R.id.orderdetails_allprice, "field 'allprice'", TextView.class);
    target.dikouPrice = finder.findRequiredViewAsType(source, R.id.orderdetails_dikouprice, "field 'dikouPrice'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.orderdetails_price, "field 'price'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.orderdetails_order_number, "field 'orderNumber'", TextView.class);
    // The two ids under orderdetails_order_number map to a text view and a button; keep the
    // declared classes in step with the layout, since a widget type that differs fails the cast at
    // bind time.
    target.orderNumberCopy = finder.findRequiredViewAsType(source, R.id.orderdetails_order_number_copy, "field 'orderNumberCopy'", Button.class);
    target.orderDownTime = finder.findRequiredViewAsType(source, R.id.orderdetails_order_time, "field 'orderDownTime'", TextView.class);
    target.orderPayway = finder.findRequiredViewAsType(source, R.id.orderdetails_order_payway, "field 'orderPayway'", TextView.class);
    target.lookPingzheng = finder.findRequiredViewAsType(source, R.id.orderdetails_order_payway_look, "field 'lookPingzheng'", Button.class);
    target.beizhu = finder.findRequiredViewAsType(source, R.id.orderdetails_order_beizhu, "field 'beizhu'", TextView.class);
    // This id is spelled differently from its neighbours; a lookup matches the R constant exactly,
    // so keep it equal to the layout's id.
    target.shenhe = finder.findRequiredViewAsType(source, R.id.orderdeteails_shenhe, "field 'shenhe'", Button.class);
    target.computername = finder.findRequiredViewAsType(source, R.id.orderdetails_addrees_computername, "field 'computername'", TextView.class);
    target.linkman = finder.findRequiredViewAsType(source, R.id.orderdetails_addrees_linkman, "field 'linkman'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.orderdetails_addrees_phone, "field 'phone'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.orderdetails_addrees_location, "field 'location'", TextView.class);
    target.button1 = finder.findRequiredViewAsType(source, R.id.orderdetails_button1, "field 'button1'", Button.class);
    target.button2 = finder.findRequiredViewAsType(source, R.id.orderdetails_button2, "field 'button2'", Button.class);
    target.couponLinear = finder.findRequiredViewAsType(source, R.id.orderdetails_coupon_linear, "field 'couponLinear'", LinearLayout.class);
    target.couponPrice = finder.findRequiredViewAsType(source, R.id.orderdetails_couponprice, "field 'couponPrice'", TextView.class);
    target.allLinear = finder.findRequiredViewAsType(source, R.id.orderdetails_all_linear, "field 'allLinear'", LinearLayout.class);
    target.allDisPrice = finder.findRequiredViewAsType(source, R.id.orderdetails_allDisPrice, "field 'allDisPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the nulling below does not
    // depend on what the parent does with its own reference.
    T target = this.target;

    super.unbind();
    // Every field bound in the constructor is cleared here; a field added above must also be
    // cleared in this list, or the activity keeps holding that view after unbinding.
    target.orderDetailsLinear = null;
    target.orderStatus = null;
    target.orderTime = null;
    target.orderResonRela = null;
    target.orderReson = null;
    target.tuikuanLinear = null;
    target.tuikuanText = null;
    target.shangjiaLinear = null;
    target.shangjiaText = null;
    target.recyclerView = null;
    target.yunfei = null;
    target.yunfeiAll = null;
    target.dikouPriceLinear = null;
    target.allprice = null;
    target.dikouPrice = null;
    target.price = null;
    target.orderNumber = null;
    target.orderNumberCopy = null;
    target.orderDownTime = null;
    target.orderPayway = null;
    target.lookPingzheng = null;
    target.beizhu = null;
    target.shenhe = null;
    target.computername = null;
    target.linkman = null;
    target.phone = null;
    target.location = null;
    target.button1 = null;
    target.button2 = null;
    target.couponLinear = null;
    target.couponPrice = null;
    target.allLinear = null;
    target.allDisPrice = null;
  }
}
