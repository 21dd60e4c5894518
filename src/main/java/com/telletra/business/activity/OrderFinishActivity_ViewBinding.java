/*
 * Fills thirty-nine view fields of an OrderFinishActivity from its layout and sets the same fields
 * back to null on unbind. The constructor first lets TitleBarActivity_ViewBinding do its part,
 * then looks up each id in source through the finder. Unbind runs in the same order: parent first,
 * then the null assignments. The two lists must stay in step. A field added to only one of them is
 * either never set or still holds its view after unbind.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

/**
 * T is bounded by OrderFinishActivity so the constructor can write the activity's fields directly,
 * and a subclass of the activity can be passed as the target.
 */
public class OrderFinishActivity_ViewBinding<T extends OrderFinishActivity> extends TitleBarActivity_ViewBinding<T> {
  public OrderFinishActivity_ViewBinding(T target, Finder finder, Object source) {
    // Java requires super to come first, so whatever the parent binds is in place before any
    // lookup below.
    super(target, finder, source);

    // Each lookup throws an IllegalStateException if the id is missing from the layout or the view
    // is not of the given class; the quoted field text only goes into that error message. So every
    // id below must exist in the inflated layout, and the XML class of each view must match its
    // field type.
    target.computerName = finder.findRequiredViewAsType(source, R.id.orderfinish_computername, "field 'computerName'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.orderfinish_name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.orderfinish_phone, "field 'phone'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.orderfinish_location, "field 'location'", TextView.class);
    // The field recyclerView is bound to the orderfinish_payrecycleview id, and its name does not
    // follow that id, so search by id when changing the layout.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.orderfinish_payrecycleview, "field 'recyclerView'", RecyclerView.class);
    target.couponRecyclerView = finder.findRequiredViewAsType(source, R.id.orderfinish_couponrecycleview, "field 'couponRecyclerView'", RecyclerView.class);
    target.orderFinishPay = finder.findRequiredViewAsType(source, R.id.orderfinish_pay, "field 'orderFinishPay'", LinearLayout.class);
    target.orderFinishCheckBarcode = finder.findRequiredViewAsType(source, R.id.orderfinish_check_barcode, "field 'orderFinishCheckBarcode'", ImageView.class);
    target.drugLinear = finder.findRequiredViewAsType(source, R.id.orderfinish_drug_linear, "field 'drugLinear'", LinearLayout.class);
    // The drug slots are fixed at three, each a RelativeLayout paired with its own ImageView. A
    // fourth slot would need a field, a lookup here and a null line in unbind.
    target.drug1Rela = finder.findRequiredViewAsType(source, R.id.orderfinish_drug1, "field 'drug1Rela'", RelativeLayout.class);
    target.drug1Image = finder.findRequiredViewAsType(source, R.id.orderfinish_drug1_image, "field 'drug1Image'", ImageView.class);
    target.drug2Rela = finder.findRequiredViewAsType(source, R.id.orderfinish_drug2, "field 'drug2Rela'", RelativeLayout.class);
    target.drug2Image = finder.findRequiredViewAsType(source, R.id.orderfinish_drug2_image, "field 'drug2Image'", ImageView.class);
    target.drug3Rela = finder.findRequiredViewAsType(source, R.id.orderfinish_drug3, "field 'drug3Rela'", RelativeLayout.class);
    target.drug3Image = finder.findRequiredViewAsType(source, R.id.orderfinish_drug3_image, "field 'drug3Image'", ImageView.class);
    target.point = finder.findRequiredViewAsType(source, R.id.orderfinish_point, "field 'point'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.orderfinish_totalprice, "field 'totalPrice'", TextView.class);
    target.number1 = finder.findRequiredViewAsType(source, R.id.orderfinish_number1, "field 'number1'", TextView.class);
    target.number2 = finder.findRequiredViewAsType(source, R.id.orderfinish_number2, "field 'number2'", TextView.class);
    // yunfeiTipLinear is a LinearLayout container, while yunfei, youhui and heji are TextViews, so
    // visibility and text go to different fields.
    target.yunfeiTipLinear = finder.findRequiredViewAsType(source, R.id.orderfinish_yunfei_tip, "field 'yunfeiTipLinear'", LinearLayout.class);
    target.yunfei = finder.findRequiredViewAsType(source, R.id.orderfinish_yunfei, "field 'yunfei'", TextView.class);
    target.youhui = finder.findRequiredViewAsType(source, R.id.orderfinish_youhui, "field 'youhui'", TextView.class);
    target.heji = finder.findRequiredViewAsType(source, R.id.orderfinish_heji, "field 'heji'", TextView.class);
    target.fapiaoLinear = finder.findRequiredViewAsType(source, R.id.orderfinish_fapiao, "field 'fapiaoLinear'", LinearLayout.class);
    target.yueText = finder.findRequiredViewAsType(source, R.id.orderfinish_yue, "field 'yueText'", TextView.class);
    // The three dikou fields bind ids ending in check_dikou, check_dikou_linear and
    // check_dikou_text, and their types differ: ImageView, LinearLayout and TextView.
    target.dikouImage = finder.findRequiredViewAsType(source, R.id.orderfinish_check_dikou, "field 'dikouImage'", ImageView.class);
    target.dikouLinear = finder.findRequiredViewAsType(source, R.id.orderfinish_check_dikou_linear, "field 'dikouLinear'", LinearLayout.class);
    target.dikouText = finder.findRequiredViewAsType(source, R.id.orderfinish_check_dikou_text, "field 'dikouText'", TextView.class);
    target.choiceFapiaoText = finder.findRequiredViewAsType(source, R.id.orderfinish_choice, "field 'choiceFapiaoText'", TextView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.orderfinish_edittext, "field 'editText'", EditText.class);
    target.shengyu1 = finder.findRequiredViewAsType(source, R.id.orderfinish_shengyu1, "field 'shengyu1'", TextView.class);
    target.shengyu2 = finder.findRequiredViewAsType(source, R.id.orderfinish_shengyu2, "field 'shengyu2'", TextView.class);
    target.commitprice = finder.findRequiredViewAsType(source, R.id.orderfinish_commitprice, "field 'commitprice'", TextView.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.orderfinish_commit, "field 'commit'", Button.class);
    // Field names such as ll_all and ll_coupon are the ones the activity declares. Renaming one
    // there means renaming it here and in unbind as well.
    target.orderFinishCoupon = finder.findRequiredViewAsType(source, R.id.orderfinish_coupon, "field 'orderFinishCoupon'", LinearLayout.class);
    target.allAmount = finder.findRequiredViewAsType(source, R.id.orderfinish_allAmount, "field 'allAmount'", TextView.class);
    target.ll_all = finder.findRequiredViewAsType(source, R.id.orderfinish_ll_all, "field 'll_all'", LinearLayout.class);
    target.couponValue = finder.findRequiredViewAsType(source, R.id.orderfinish_coupon_value, "field 'couponValue'", TextView.class);
    target.ll_coupon = finder.findRequiredViewAsType(source, R.id.orderfinish_ll_coupon, "field 'll_coupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() so the fields below can still be cleared
    // through it, even if the parent sets this.target to null.
    T target = this.target;
    super.unbind();

    // After these assignments any activity code that reads a view field gets null.
    target.computerName = null;
    target.name = null;
    target.phone = null;
    target.location = null;
    target.recyclerView = null;
    target.couponRecyclerView = null;
    target.orderFinishPay = null;
    target.orderFinishCheckBarcode = null;
    target.drugLinear = null;
    target.drug1Rela = null;
    target.drug1Image = null;
    target.drug2Rela = null;
    target.drug2Image = null;
    target.drug3Rela = null;
    target.drug3Image = null;
    target.point = null;
    target.totalPrice = null;
    target.number1 = null;
    target.number2 = null;
    target.yunfeiTipLinear = null;
    target.yunfei = null;
    target.youhui = null;
    target.heji = null;
    target.fapiaoLinear = null;
    target.yueText = null;
    target.dikouImage = null;
    target.dikouLinear = null;
    target.dikouText = null;
    target.choiceFapiaoText = null;
    target.editText = null;
    target.shengyu1 = null;
    target.shengyu2 = null;
    target.commitprice = null;
    target.commit = null;
    target.orderFinishCoupon = null;
    target.allAmount = null;
    target.ll_all = null;
    target.couponValue = null;
    target.ll_coupon = null;
  }
}
