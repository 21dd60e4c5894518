/*
 * Looks up every view SearchDetailsActivity uses by id, storing each in a field of the target, and
 * sets those fields back to null on unbind. Every lookup is required, so building the binding
 * fails if the inflated layout lacks any of these ids or holds a view of another class under one;
 * the whole list has to match the layout at once. The fields set in the constructor and those
 * cleared in unbind must stay in step, or a view either stays referenced after unbind or is never
 * bound.
 */
package com.telletra.business.activity;

import android.support.v4.widget.DrawerLayout;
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
import com.telletra.business.widget.BadgeView;

public class SearchDetailsActivity_ViewBinding<T extends SearchDetailsActivity> implements Unbinder {
  /**
   * Holds the activity being bound until unbind clears it; the type parameter lets a subclass of
   * SearchDetailsActivity reuse this binding.
   */
  protected T target;

  /**
   * The finder decides how source is searched; this class only passes it along with each id, field
   * name and expected class.
   */
  public SearchDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The drawer is found under a main_ id rather than a searchdetails_ one, so that id must also
    // exist in this screen's layout.
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.main_drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rootView = finder.findRequiredViewAsType(source, R.id.searchdetails_root, "field 'rootView'", LinearLayout.class);
    target.backRela = finder.findRequiredViewAsType(source, R.id.searchdetails_main_back, "field 'backRela'", RelativeLayout.class);
    // The view under this id is checked only as a TextView, so the layout may hold a plain
    // TextView despite the field name.
    target.editText = finder.findRequiredViewAsType(source, R.id.searchdetails_search_edittext, "field 'editText'", TextView.class);
    target.cleanImageButton = finder.findRequiredViewAsType(source, R.id.searchdetails_search_clean, "field 'cleanImageButton'", ImageButton.class);
    target.fenleiButton = finder.findRequiredViewAsType(source, R.id.searchdetails_fenlei, "field 'fenleiButton'", Button.class);
    target.huodongLinear = finder.findRequiredViewAsType(source, R.id.searchdetails_huodong, "field 'huodongLinear'", LinearLayout.class);
    target.lishiLinear = finder.findRequiredViewAsType(source, R.id.searchdetails_lishi, "field 'lishiLinear'", LinearLayout.class);
    target.shuaixuanLinear = finder.findRequiredViewAsType(source, R.id.searchdetails_shuaixuan, "field 'shuaixuanLinear'", LinearLayout.class);
    target.detailsRecycleview = finder.findRequiredViewAsType(source, R.id.searchdetails_main_recycleview, "field 'detailsRecycleview'", RecyclerView.class);
    target.gouwucheRela = finder.findRequiredViewAsType(source, R.id.searchdetails_gouwuche_rela, "field 'gouwucheRela'", RelativeLayout.class);
    // The view here is checked as the custom BadgeView class, so a plain TextView at this id would
    // fail the lookup.
    target.badgeView = finder.findRequiredViewAsType(source, R.id.searchdetails_gouwuche_text, "field 'badgeView'", BadgeView.class);
    target.chaImageButton = finder.findRequiredViewAsType(source, R.id.searchdetails_cha, "field 'chaImageButton'", ImageButton.class);
    target.changjiaRela = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia, "field 'changjiaRela'", RelativeLayout.class);
    // In each of the two row groups, the first and second rows bind a container, its text and its
    // clear button, while the third binds only its container.
    target.changjia1Linear = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia_linear1, "field 'changjia1Linear'", LinearLayout.class);
    target.changjia1Text = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia_text1, "field 'changjia1Text'", TextView.class);
    target.changjia1Clean = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia_text_clean1, "field 'changjia1Clean'", ImageButton.class);
    target.changjia2Linear = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia_linear2, "field 'changjia2Linear'", LinearLayout.class);
    target.changjia2Text = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia_text2, "field 'changjia2Text'", TextView.class);
    target.changjia2Clean = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia_text_clean2, "field 'changjia2Clean'", ImageButton.class);
    target.changjia3Linear = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia_linear3, "field 'changjia3Linear'", LinearLayout.class);
    target.gongyingshangRela = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang, "field 'gongyingshangRela'", RelativeLayout.class);
    target.gongyingshang1Linear = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang_linear1, "field 'gongyingshang1Linear'", LinearLayout.class);
    target.gongyingshang1Text = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang_text1, "field 'gongyingshang1Text'", TextView.class);
    target.gongyingshang1Clean = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang_text_clean1, "field 'gongyingshang1Clean'", ImageButton.class);
    target.gongyingshang2Linear = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang_linear2, "field 'gongyingshang2Linear'", LinearLayout.class);
    target.gongyingshang2Text = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang_text2, "field 'gongyingshang2Text'", TextView.class);
    target.gongyingshang2Clean = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang_text_clean2, "field 'gongyingshang2Clean'", ImageButton.class);
    target.gongyingshang3Linear = finder.findRequiredViewAsType(source, R.id.searchdetails_gongyingshang_linear3, "field 'gongyingshang3Linear'", LinearLayout.class);
    target.guigeImage = finder.findRequiredViewAsType(source, R.id.searchdetails_guige_image, "field 'guigeImage'", ImageView.class);
    // guigeImageButton is checked as a Button, not an ImageButton.
    target.guigeImageButton = finder.findRequiredViewAsType(source, R.id.searchdetails_guige_button, "field 'guigeImageButton'", Button.class);
    target.guigeTips = finder.findRequiredViewAsType(source, R.id.searchdetails_guige_tips, "field 'guigeTips'", TextView.class);
    target.guigeRecycleview = finder.findRequiredViewAsType(source, R.id.searchdetails_guige_recycleview, "field 'guigeRecycleview'", RecyclerView.class);
    target.reseatText = finder.findRequiredViewAsType(source, R.id.searchdetails_reseat, "field 'reseatText'", TextView.class);
    target.okText = finder.findRequiredViewAsType(source, R.id.searchdetails_ok, "field 'okText'", TextView.class);
    // kongbaiImage is bound to a LinearLayout under a shoppingcar_ id, so it must be used as a
    // layout, and that id must also appear in this screen's layout.
    target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_kongbai, "field 'kongbaiImage'", LinearLayout.class);
    target.fenleiRecycleview = finder.findRequiredViewAsType(source, R.id.searchdetails_fenleirecycleview, "field 'fenleiRecycleview'", RecyclerView.class);
    target.fenleiRela = finder.findRequiredViewAsType(source, R.id.searchdetails_fenleirecycleview_rela, "field 'fenleiRela'", RelativeLayout.class);
    // These ids are spelled with searchdetalis_, so the layout must use that spelling, not
    // searchdetails_.
    target.zhidingRela = finder.findRequiredViewAsType(source, R.id.searchdetalis_zhiding, "field 'zhidingRela'", RelativeLayout.class);
    target.zhidingButton = finder.findRequiredViewAsType(source, R.id.searchdetalis_zhiding_button, "field 'zhidingButton'", Button.class);
    target.zhidingImage = finder.findRequiredViewAsType(source, R.id.searchdetalis_zhiding_image, "field 'zhidingImage'", ImageView.class);
    // zhidingNumber is a LinearLayout container, and zhidingNumber1 and zhidingNumber2 are the two
    // TextViews bound next to it.
    target.zhidingNumber = finder.findRequiredViewAsType(source, R.id.searchdetalis_zhiding_number, "field 'zhidingNumber'", LinearLayout.class);
    target.zhidingNumber1 = finder.findRequiredViewAsType(source, R.id.searchdetalis_zhiding_number1, "field 'zhidingNumber1'", TextView.class);
    target.zhidingNumber2 = finder.findRequiredViewAsType(source, R.id.searchdetalis_zhiding_number2, "field 'zhidingNumber2'", TextView.class);
    target.tv_history = finder.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
  }

  /**
   * Sets each bound field to null, so code in the activity that runs after unbind finds null in
   * all of them.
   */
  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.rootView = null;
    target.backRela = null;
    target.editText = null;
    target.cleanImageButton = null;
    target.fenleiButton = null;
    target.huodongLinear = null;
    target.lishiLinear = null;
    target.shuaixuanLinear = null;
    target.detailsRecycleview = null;
    target.gouwucheRela = null;
    target.badgeView = null;
    target.chaImageButton = null;
    target.changjiaRela = null;
    target.changjia1Linear = null;
    target.changjia1Text = null;
    target.changjia1Clean = null;
    target.changjia2Linear = null;
    target.changjia2Text = null;
    target.changjia2Clean = null;
    target.changjia3Linear = null;
    target.gongyingshangRela = null;
    target.gongyingshang1Linear = null;
    target.gongyingshang1Text = null;
    target.gongyingshang1Clean = null;
    target.gongyingshang2Linear = null;
    target.gongyingshang2Text = null;
    target.gongyingshang2Clean = null;
    target.gongyingshang3Linear = null;
    target.guigeImage = null;
    target.guigeImageButton = null;
    target.guigeTips = null;
    target.guigeRecycleview = null;
    target.reseatText = null;
    target.okText = null;
    target.kongbaiImage = null;
    target.fenleiRecycleview = null;
    target.fenleiRela = null;
    target.zhidingRela = null;
    target.zhidingButton = null;
    target.zhidingImage = null;
    target.zhidingNumber = null;
    target.zhidingNumber1 = null;
    target.zhidingNumber2 = null;
    target.tv_history = null;

    // Clearing the field is what makes the check above trip on a repeat call.
    this.target = null;
  }
}
