/*
 * Connects AllGoodsFragment's view fields to the views in its layout, then disconnects them. The
 * constructor looks up each id in source through the Finder and stores the typed view straight
 * into the target's field. Those fields therefore must be visible to this class and typed so the
 * view can be cast to them. unbind nulls the same fields and then drops its own target reference,
 * so the fragment holds no views afterwards. Adding or removing a view means editing both the
 * constructor and unbind so the two lists stay matched.
 */
package com.telletra.business.fragment;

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

public class AllGoodsFragment_ViewBinding<T extends AllGoodsFragment> implements Unbinder {
  /**
   * Set by the constructor; unbind treats null here as already unbound.
   */
  protected T target;

  /**
   * A required lookup throws, naming the field, when the id is missing from source or the view is
   * not of the requested class, so dropping or retyping one of these ids breaks binding as soon as
   * it is created.
   */
  public AllGoodsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_top = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RecyclerView.class);
    target.rl_left = finder.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RecyclerView.class);
    target.rl_down = finder.findRequiredViewAsType(source, R.id.rl_down, "field 'rl_down'", RelativeLayout.class);
    target.rc_main = finder.findRequiredViewAsType(source, R.id.rc_main, "field 'rc_main'", RecyclerView.class);
    target.home_search_linear = finder.findRequiredViewAsType(source, R.id.home_search_linear, "field 'home_search_linear'", LinearLayout.class);
    // The id, not the field name, picks the view: kongbaiImage comes from R.id.shoppingcar_kongbai
    // and is typed LinearLayout, so that layout view must be a LinearLayout or subclass.
    target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.shoppingcar_kongbai, "field 'kongbaiImage'", LinearLayout.class);
    target.history = finder.findRequiredViewAsType(source, R.id.searchdetails_lishi, "field 'history'", LinearLayout.class);
    target.tv_history = finder.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.main_drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.shuaixuanLinear = finder.findRequiredViewAsType(source, R.id.searchdetails_shuaixuan, "field 'shuaixuanLinear'", LinearLayout.class);
    target.goods_search = finder.findRequiredViewAsType(source, R.id.goods_search, "field 'goods_search'", RelativeLayout.class);
    target.chaImageButton = finder.findRequiredViewAsType(source, R.id.searchdetails_cha, "field 'chaImageButton'", ImageButton.class);
    target.changjiaRela = finder.findRequiredViewAsType(source, R.id.searchdetails_changjia, "field 'changjiaRela'", RelativeLayout.class);
    // changjia and gongyingshang share one shape: rows 1 and 2 each bind a container, a TextView
    // and a clear ImageButton, while row 3 binds only its container.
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
    // guigeImageButton is bound as a Button, not an ImageButton, so the view with this id must be
    // a Button or subclass.
    target.guigeImageButton = finder.findRequiredViewAsType(source, R.id.searchdetails_guige_button, "field 'guigeImageButton'", Button.class);
    target.guigeTips = finder.findRequiredViewAsType(source, R.id.searchdetails_guige_tips, "field 'guigeTips'", TextView.class);
    target.guigeRecycleview = finder.findRequiredViewAsType(source, R.id.searchdetails_guige_recycleview, "field 'guigeRecycleview'", RecyclerView.class);
    target.reseatText = finder.findRequiredViewAsType(source, R.id.searchdetails_reseat, "field 'reseatText'", TextView.class);
    target.okText = finder.findRequiredViewAsType(source, R.id.searchdetails_ok, "field 'okText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the old views be collected while the fragment itself lives on;
    // reads of these fields after unbind see null.
    target.rl_top = null;
    target.rl_left = null;
    target.rl_down = null;
    target.rc_main = null;
    target.home_search_linear = null;
    target.kongbaiImage = null;
    target.history = null;
    target.tv_history = null;
    target.drawerLayout = null;
    target.shuaixuanLinear = null;
    target.goods_search = null;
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

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
