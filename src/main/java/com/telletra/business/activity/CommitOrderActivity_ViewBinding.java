/*
 * Binds CommitOrderActivity's 21 view fields. The constructor lets TitleBarActivity_ViewBinding
 * bind the inherited views first, then looks up each field by its id in source. unbind clears the
 * same 21 fields after the superclass unbinds.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class CommitOrderActivity_ViewBinding<T extends CommitOrderActivity> extends TitleBarActivity_ViewBinding<T> {
  public CommitOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted string names the field in that error. A layout change that drops or
    // retypes one of these ids therefore fails at bind time rather than later.
    target.progressImage = finder.findRequiredViewAsType(source, R.id.commitorder_pro, "field 'progressImage'", ImageView.class);
    target.waitLinear = finder.findRequiredViewAsType(source, R.id.commitorder_wait, "field 'waitLinear'", LinearLayout.class);
    target.statusLinear = finder.findRequiredViewAsType(source, R.id.commitorder_status, "field 'statusLinear'", LinearLayout.class);
    target.statueImage = finder.findRequiredViewAsType(source, R.id.commitorder_status_image, "field 'statueImage'", ImageView.class);
    target.statueText = finder.findRequiredViewAsType(source, R.id.commitorder_status_text, "field 'statueText'", TextView.class);
    target.success = finder.findRequiredViewAsType(source, R.id.commitorder_status_success, "field 'success'", ImageView.class);
    target.orderNumberLinear = finder.findRequiredViewAsType(source, R.id.commitorder_order_linear, "field 'orderNumberLinear'", LinearLayout.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.commitorder_order, "field 'orderNumber'", TextView.class);
    target.moneyLinear = finder.findRequiredViewAsType(source, R.id.commitorder_money_linear, "field 'moneyLinear'", LinearLayout.class);
    target.moneyText = finder.findRequiredViewAsType(source, R.id.commitorder_money, "field 'moneyText'", TextView.class);
    target.payLinear = finder.findRequiredViewAsType(source, R.id.commitorder_pay_way_linear, "field 'payLinear'", LinearLayout.class);
    target.payText = finder.findRequiredViewAsType(source, R.id.commitorder_pay_way, "field 'payText'", TextView.class);
    target.tips = finder.findRequiredViewAsType(source, R.id.commitorder_tips, "field 'tips'", TextView.class);
    target.tipsImage = finder.findRequiredViewAsType(source, R.id.commitorder_tips_image, "field 'tipsImage'", ImageView.class);
    // Field names differ from their ids in places: payButton is commitorder_pay and waitTime is
    // commitorder_shengyutime. These lines write the activity's package-private fields directly,
    // so renaming a field there means renaming it here too.
    target.payButton = finder.findRequiredViewAsType(source, R.id.commitorder_pay, "field 'payButton'", Button.class);
    target.goShoppingButton = finder.findRequiredViewAsType(source, R.id.commitorder_goshopping, "field 'goShoppingButton'", Button.class);
    target.waitTime = finder.findRequiredViewAsType(source, R.id.commitorder_shengyutime, "field 'waitTime'", TextView.class);
    target.cansel = finder.findRequiredViewAsType(source, R.id.commitorder_cansel, "field 'cansel'", TextView.class);
    target.agin = finder.findRequiredViewAsType(source, R.id.commitorder_agin, "field 'agin'", TextView.class);
    target.reson = finder.findRequiredViewAsType(source, R.id.commitorder_reson, "field 'reson'", TextView.class);
    target.resonText = finder.findRequiredViewAsType(source, R.id.commitorder_reson_text, "field 'resonText'", TextView.class);
  }

  @Override public void unbind() {
    // target is held in a local before super.unbind() runs, so the fields can still be cleared
    // whatever the superclass does with this.target.
    T target = this.target;
    super.unbind();

    // Nulling each field releases the views; activity code run after unbind sees null in these
    // fields.
    target.progressImage = null;
    target.waitLinear = null;
    target.statusLinear = null;
    target.statueImage = null;
    target.statueText = null;
    target.success = null;
    target.orderNumberLinear = null;
    target.orderNumber = null;
    target.moneyLinear = null;
    target.moneyText = null;
    target.payLinear = null;
    target.payText = null;
    target.tips = null;
    target.tipsImage = null;
    target.payButton = null;
    target.goShoppingButton = null;
    target.waitTime = null;
    target.cansel = null;
    target.agin = null;
    target.reson = null;
    target.resonText = null;
  }
}
