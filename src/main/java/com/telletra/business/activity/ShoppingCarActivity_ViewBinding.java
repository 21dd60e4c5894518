/*
 * Unlike the title bar screens, this binding does not extend TitleBarActivity_ViewBinding. It
 * implements Unbinder itself and holds the target directly, so no title bar fields are bound for
 * ShoppingCarActivity. The constructor looks up every view by id and type and fails at once on a
 * missing or mistyped one. unbind clears them all and works just once.
 */
package com.telletra.business.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telletra.business.R;

/**
 * Fills ShoppingCarActivity's nineteen view fields from activity_shoppingcar, the layout it shares
 * with ShoppingCarFragment. unbind clears them and drops the target.
 */
public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public ShoppingCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The refresh layout uses the plain id swipe, without the shoppingcar_ prefix that the other
    // ids carry.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.carNumber = finder.findRequiredViewAsType(source, R.id.shoppingcar_shoppingcat_number, "field 'carNumber'", TextView.class);
    target.backButton = finder.findRequiredViewAsType(source, R.id.shoppingcar_back, "field 'backButton'", ImageButton.class);
    target.updateButton = finder.findRequiredViewAsType(source, R.id.shoppingcar_update, "field 'updateButton'", Button.class);
    target.peizhi = finder.findRequiredViewAsType(source, R.id.shoppingcar_peizhi, "field 'peizhi'", TextView.class);
    target.drugRecyclerView = finder.findRequiredViewAsType(source, R.id.shoppingcar_druglist, "field 'drugRecyclerView'", RecyclerView.class);
    target.weitongguoRecyclerView = finder.findRequiredViewAsType(source, R.id.shoppingcar_weitongguo, "field 'weitongguoRecyclerView'", RecyclerView.class);
    // kongbaiImage is bound as a LinearLayout despite its name, so the activity's field must
    // accept a LinearLayout.
    target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_kongbai, "field 'kongbaiImage'", LinearLayout.class);
    target.allinvalRela = finder.findRequiredViewAsType(source, R.id.shoppingcar_allinval_rela, "field 'allinvalRela'", RelativeLayout.class);
    target.allInvalnumber = finder.findRequiredViewAsType(source, R.id.shoppingcar_allinval_number, "field 'allInvalnumber'", TextView.class);
    // cleanButton belongs to the allinval row; deleteButton further down is a separate view.
    target.cleanButton = finder.findRequiredViewAsType(source, R.id.shoppingcar_allinval_clean, "field 'cleanButton'", Button.class);
    target.checkNumber = finder.findRequiredViewAsType(source, R.id.shoppingcar_number, "field 'checkNumber'", TextView.class);
    target.allPriceText = finder.findRequiredViewAsType(source, R.id.shoppingcar_allprice, "field 'allPriceText'", TextView.class);
    target.priceLinear = finder.findRequiredViewAsType(source, R.id.shoppingcar_price_linear, "field 'priceLinear'", LinearLayout.class);
    // priceLinear and deleteLinear are only looked up here; which of them shows is left to
    // ShoppingCarActivity.
    target.deleteLinear = finder.findRequiredViewAsType(source, R.id.shoppingcar_delete_linear, "field 'deleteLinear'", LinearLayout.class);
    target.deleteButton = finder.findRequiredViewAsType(source, R.id.shoppingcar_delete_button, "field 'deleteButton'", Button.class);
    target.checkRela = finder.findRequiredViewAsType(source, R.id.shoppingcar_check_rela, "field 'checkRela'", RelativeLayout.class);
    target.checkImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_check_image, "field 'checkImage'", ImageView.class);
    // If any lookup throws, the fields assigned before it stay set on the target and no Unbinder
    // is returned.
    target.commit = finder.findRequiredViewAsType(source, R.id.shoppingcar_commit, "field 'commit'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws instead of nulling again, since this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.carNumber = null;
    target.backButton = null;
    target.updateButton = null;
    target.peizhi = null;
    target.drugRecyclerView = null;
    target.weitongguoRecyclerView = null;
    target.kongbaiImage = null;
    target.allinvalRela = null;
    target.allInvalnumber = null;
    target.cleanButton = null;
    target.checkNumber = null;
    target.allPriceText = null;
    target.priceLinear = null;
    target.deleteLinear = null;
    target.deleteButton = null;
    target.checkRela = null;
    target.checkImage = null;
    target.commit = null;

    // Drops this binding's reference to the activity, which is also what makes a later unbind
    // throw.
    this.target = null;
  }
}
