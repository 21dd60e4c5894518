/*
 * Connects DrugDetailsActivity's fields to the views of its layout and disconnects them later. The
 * constructor lets TitleBarActivity_ViewBinding bind the inherited fields, then resolves each id
 * under source with Finder.findRequiredViewAsType and assigns the result straight to the target's
 * field. unbind() runs the parent's cleanup and then nulls the same fields. The constructor binds
 * 72 fields and unbind() clears those same 72, one to one, so adding a view means adding a line in
 * both places.
 */
package com.telletra.business.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;
import com.telletra.business.widget.BadgeView;
import com.telletra.business.widget.ObservableScrollView;
import com.stx.xhb.xbanner.XBanner;

/**
 * T lets a subclass of DrugDetailsActivity reuse this binding; writes go through target, so the
 * fields must be visible from this package (not private) in the activity.
 */
public class DrugDetailsActivity_ViewBinding<T extends DrugDetailsActivity> extends TitleBarActivity_ViewBinding<T> {
  /**
   * Every id below has to exist under source when this runs, so the layout must be in place first.
   * Lookups run top to bottom; the first missing id or wrong view class throws
   * IllegalStateException with the quoted field description, and nothing after it is bound.
   */
  public DrugDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    // The parent runs first, so the inherited title-bar fields are set before any of this class's.
    super(target, finder, source);

    // The Class argument must be the view's class in the layout or one of its supertypes;
    // ObservableScrollView and XBanner are exact widget classes, so a layout using a plain
    // ScrollView for this id would fail the cast.
    target.observableScrollView = finder.findRequiredViewAsType(source, R.id.drugdetails_scrollview, "field 'observableScrollView'", ObservableScrollView.class);
    target.xBanner = finder.findRequiredViewAsType(source, R.id.drugdetails_banner, "field 'xBanner'", XBanner.class);
    target.btn_type = finder.findRequiredViewAsType(source, R.id.btn_type, "field 'btn_type'", Button.class);
    // Field names don't always follow the ids: kongbaiImage is looked up by
    // R.id.drugdetails_image_null and kongImage by R.id.drugdetails_kong, so renaming an id means
    // editing the R.id constant, not the field.
    target.kongImage = finder.findRequiredViewAsType(source, R.id.drugdetails_kong, "field 'kongImage'", ImageView.class);
    target.xiajiaImage = finder.findRequiredViewAsType(source, R.id.drugdetails_xiajia, "field 'xiajiaImage'", ImageView.class);
    target.kongbaiImage = finder.findRequiredViewAsType(source, R.id.drugdetails_image_null, "field 'kongbaiImage'", ImageView.class);
    target.guanzhuImage = finder.findRequiredViewAsType(source, R.id.drugdetails_guanzhu_image, "field 'guanzhuImage'", ImageView.class);
    target.guanzhuText = finder.findRequiredViewAsType(source, R.id.drugdetails_guanzhu_text, "field 'guanzhuText'", TextView.class);
    target.priceText = finder.findRequiredViewAsType(source, R.id.drugdetails_price, "field 'priceText'", TextView.class);
    target.priceDelText = finder.findRequiredViewAsType(source, R.id.drugdetails_price_del, "field 'priceDelText'", TextView.class);
    target.priceUnit = finder.findRequiredViewAsType(source, R.id.drugdetails_price_unit, "field 'priceUnit'", TextView.class);
    target.manjian1 = finder.findRequiredViewAsType(source, R.id.drugdetails_manjian1, "field 'manjian1'", TextView.class);
    target.manjian2 = finder.findRequiredViewAsType(source, R.id.drugdetails_manjian2, "field 'manjian2'", TextView.class);
    // These two, along with kefuLinear, gouwucheLinear, LLSpsms, llSpcs and llhdxq, are declared
    // as LinearLayout, so the layout must use that class or a subclass for each id.
    target.lingquanLinear = finder.findRequiredViewAsType(source, R.id.drugdetails_lingquan, "field 'lingquanLinear'", LinearLayout.class);
    target.tongLinear = finder.findRequiredViewAsType(source, R.id.drugdetails_tong, "field 'tongLinear'", LinearLayout.class);
    target.drugNameText = finder.findRequiredViewAsType(source, R.id.drugdetails_name, "field 'drugNameText'", TextView.class);
    target.OTCText = finder.findRequiredViewAsType(source, R.id.drugdetails_otc, "field 'OTCText'", TextView.class);
    target.kucunText = finder.findRequiredViewAsType(source, R.id.drugdetails_kucun, "field 'kucunText'", TextView.class);
    target.guigeText = finder.findRequiredViewAsType(source, R.id.drugdetails_guige, "field 'guigeText'", TextView.class);
    target.xiaoqiText = finder.findRequiredViewAsType(source, R.id.drugdetails_xiaoqi, "field 'xiaoqiText'", TextView.class);
    target.lingshoujiaText = finder.findRequiredViewAsType(source, R.id.drugdetails_lingshoujia, "field 'lingshoujiaText'", TextView.class);
    target.maolilvText = finder.findRequiredViewAsType(source, R.id.drugdetails_maolilv, "field 'maolilvText'", TextView.class);
    target.zhongbaozhuangText = finder.findRequiredViewAsType(source, R.id.drugdetails_zhongbaozhuang, "field 'zhongbaozhuangText'", TextView.class);
    target.kechailingText = finder.findRequiredViewAsType(source, R.id.drugdetails_kechailing, "field 'kechailingText'", TextView.class);
    target.jianzhuangText = finder.findRequiredViewAsType(source, R.id.drugdetails_jianzhuang, "field 'jianzhuangText'", TextView.class);
    target.gongyingshangText = finder.findRequiredViewAsType(source, R.id.drugdetails_gongyingshang, "field 'gongyingshangText'", TextView.class);
    // The id spells recycleview while the field is recyclerView; it is the id constant here that
    // has to match the XML.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.drugdetails_record_recycleview, "field 'recyclerView'", RecyclerView.class);
    // BadgeView is the app's own widget class, not a stock Android view, so the layout element for
    // drugdetails_number must be that class.
    target.badgeView = finder.findRequiredViewAsType(source, R.id.drugdetails_number, "field 'badgeView'", BadgeView.class);
    target.kefuLinear = finder.findRequiredViewAsType(source, R.id.drugdetails_kefu, "field 'kefuLinear'", LinearLayout.class);
    // canshuRela and updateNumberRela are the only RelativeLayout fields; changing either
    // container in XML means changing its class here and in the activity.
    target.canshuRela = finder.findRequiredViewAsType(source, R.id.drugdetails_canshu, "field 'canshuRela'", RelativeLayout.class);
    // The tv_ and ll_ ids lack the drugdetails_ prefix; these three TextViews share their suffixes
    // with the LinearLayouts bound further down (tv_spcs with ll_spcs, and so on).
    target.tvSpcs = finder.findRequiredViewAsType(source, R.id.tv_spcs, "field 'tvSpcs'", TextView.class);
    target.tvSpsms = finder.findRequiredViewAsType(source, R.id.tv_spsms, "field 'tvSpsms'", TextView.class);
    target.tvHdxq = finder.findRequiredViewAsType(source, R.id.tv_hdxq, "field 'tvHdxq'", TextView.class);
    // name0 to name16 plus name6_1 make 18 TextViews, each with its own id; name6_1 is bound
    // before name6, and the order has no effect because each lookup is independent.
    target.name0 = finder.findRequiredViewAsType(source, R.id.drugdetails_name0, "field 'name0'", TextView.class);
    target.name1 = finder.findRequiredViewAsType(source, R.id.drugdetails_name1, "field 'name1'", TextView.class);
    target.name2 = finder.findRequiredViewAsType(source, R.id.drugdetails_name2, "field 'name2'", TextView.class);
    target.name3 = finder.findRequiredViewAsType(source, R.id.drugdetails_name3, "field 'name3'", TextView.class);
    target.name4 = finder.findRequiredViewAsType(source, R.id.drugdetails_name4, "field 'name4'", TextView.class);
    target.name5 = finder.findRequiredViewAsType(source, R.id.drugdetails_name5, "field 'name5'", TextView.class);
    target.name6_1 = finder.findRequiredViewAsType(source, R.id.drugdetails_name6_1, "field 'name6_1'", TextView.class);
    target.name6 = finder.findRequiredViewAsType(source, R.id.drugdetails_name6, "field 'name6'", TextView.class);
    target.name7 = finder.findRequiredViewAsType(source, R.id.drugdetails_name7, "field 'name7'", TextView.class);
    target.name8 = finder.findRequiredViewAsType(source, R.id.drugdetails_name8, "field 'name8'", TextView.class);
    target.name9 = finder.findRequiredViewAsType(source, R.id.drugdetails_name9, "field 'name9'", TextView.class);
    target.name10 = finder.findRequiredViewAsType(source, R.id.drugdetails_name10, "field 'name10'", TextView.class);
    target.name11 = finder.findRequiredViewAsType(source, R.id.drugdetails_name11, "field 'name11'", TextView.class);
    target.name12 = finder.findRequiredViewAsType(source, R.id.drugdetails_name12, "field 'name12'", TextView.class);
    target.name13 = finder.findRequiredViewAsType(source, R.id.drugdetails_name13, "field 'name13'", TextView.class);
    target.name14 = finder.findRequiredViewAsType(source, R.id.drugdetails_name14, "field 'name14'", TextView.class);
    target.name15 = finder.findRequiredViewAsType(source, R.id.drugdetails_name15, "field 'name15'", TextView.class);
    target.name16 = finder.findRequiredViewAsType(source, R.id.drugdetails_name16, "field 'name16'", TextView.class);
    target.gouwucheLinear = finder.findRequiredViewAsType(source, R.id.drugdetails_gouwuche, "field 'gouwucheLinear'", LinearLayout.class);
    // Case matters: the activity declares LLSpsms with capitals beside llSpcs and llhdxq, and
    // these assignments must spell each one exactly as declared.
    target.LLSpsms = finder.findRequiredViewAsType(source, R.id.ll_spsms, "field 'LLSpsms'", LinearLayout.class);
    target.llSpcs = finder.findRequiredViewAsType(source, R.id.ll_spcs, "field 'llSpcs'", LinearLayout.class);
    target.llhdxq = finder.findRequiredViewAsType(source, R.id.ll_hdxq, "field 'llhdxq'", LinearLayout.class);
    // Two parallel sets follow, on the plain ids and on the _kill ids; each is a container, two
    // ImageButtons and an EditText, but the first container is a RelativeLayout and the _kill one
    // a LinearLayout, so their declared types differ.
    target.updateNumberRela = finder.findRequiredViewAsType(source, R.id.drugdetails_update, "field 'updateNumberRela'", RelativeLayout.class);
    target.deletebutton = finder.findRequiredViewAsType(source, R.id.drugdetails_delete, "field 'deletebutton'", ImageButton.class);
    target.addButton = finder.findRequiredViewAsType(source, R.id.drugdetails_add, "field 'addButton'", ImageButton.class);
    target.drugnumber = finder.findRequiredViewAsType(source, R.id.drugdetails_drugnumber, "field 'drugnumber'", EditText.class);
    target.updateNumberRelaKill = finder.findRequiredViewAsType(source, R.id.drugdetails_update_kill, "field 'updateNumberRelaKill'", LinearLayout.class);
    target.deletebuttonKill = finder.findRequiredViewAsType(source, R.id.drugdetails_delete_kill, "field 'deletebuttonKill'", ImageButton.class);
    target.addButtonKill = finder.findRequiredViewAsType(source, R.id.drugdetails_add_kill, "field 'addButtonKill'", ImageButton.class);
    target.drugnumberKill = finder.findRequiredViewAsType(source, R.id.drugdetails_drugnumber_kill, "field 'drugnumberKill'", EditText.class);
    target.enterShopping = finder.findRequiredViewAsType(source, R.id.drugdetails_entershopping, "field 'enterShopping'", Button.class);
    target.enterShoppingKill = finder.findRequiredViewAsType(source, R.id.drugdetails_entershopping_kill, "field 'enterShoppingKill'", Button.class);
    // From here on the field names equal the id names, drugdetails_ prefix included.
    target.drugdetails_spPrice = finder.findRequiredViewAsType(source, R.id.drugdetails_spPrice, "field 'drugdetails_spPrice'", TextView.class);
    target.drugdetails_kill = finder.findRequiredViewAsType(source, R.id.drugdetails_kill, "field 'drugdetails_kill'", TextView.class);
    target.drugdetails_gift = finder.findRequiredViewAsType(source, R.id.drugdetails_gift, "field 'drugdetails_gift'", TextView.class);
    target.drugdetails_with_count = finder.findRequiredViewAsType(source, R.id.drugdetails_with_count, "field 'drugdetails_with_count'", TextView.class);
    target.drugdetails_with_quto = finder.findRequiredViewAsType(source, R.id.drugdetails_with_quto, "field 'drugdetails_with_quto'", TextView.class);
    target.drugdetails_gift_rule = finder.findRequiredViewAsType(source, R.id.drugdetails_gift_rule, "field 'drugdetails_gift_rule'", TextView.class);
    target.drugdetails_with_rule = finder.findRequiredViewAsType(source, R.id.drugdetails_with_rule, "field 'drugdetails_with_rule'", TextView.class);
  }

  /**
   * After this returns, every field bound above is null, so activity code that runs afterwards
   * must check for that or avoid them.
   */
  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the fields below can still be nulled whatever
    // the parent does with its target reference.
    T target = this.target;

    // Parent cleanup runs first, mirroring the constructor, where the parent binds first.
    super.unbind();

    // Dropping each reference lets the views, and the context they hold, be collected even while
    // the activity object is still referenced; a field bound above but left out here would keep
    // its view alive.
    target.observableScrollView = null;
    target.xBanner = null;
    target.btn_type = null;
    target.kongImage = null;
    target.xiajiaImage = null;
    target.kongbaiImage = null;
    target.guanzhuImage = null;
    target.guanzhuText = null;
    target.priceText = null;
    target.priceDelText = null;
    target.priceUnit = null;
    target.manjian1 = null;
    target.manjian2 = null;
    target.lingquanLinear = null;
    target.tongLinear = null;
    target.drugNameText = null;
    target.OTCText = null;
    target.kucunText = null;
    target.guigeText = null;
    target.xiaoqiText = null;
    target.lingshoujiaText = null;
    target.maolilvText = null;
    target.zhongbaozhuangText = null;
    target.kechailingText = null;
    target.jianzhuangText = null;
    target.gongyingshangText = null;
    target.recyclerView = null;
    target.badgeView = null;
    target.kefuLinear = null;
    target.canshuRela = null;
    target.tvSpcs = null;
    target.tvSpsms = null;
    target.tvHdxq = null;
    // The 18 name fields are cleared as a block, name6_1 before name6, matching the bind order.
    target.name0 = null;
    target.name1 = null;
    target.name2 = null;
    target.name3 = null;
    target.name4 = null;
    target.name5 = null;
    target.name6_1 = null;
    target.name6 = null;
    target.name7 = null;
    target.name8 = null;
    target.name9 = null;
    target.name10 = null;
    target.name11 = null;
    target.name12 = null;
    target.name13 = null;
    target.name14 = null;
    target.name15 = null;
    target.name16 = null;
    target.gouwucheLinear = null;
    target.LLSpsms = null;
    target.llSpcs = null;
    target.llhdxq = null;
    target.updateNumberRela = null;
    target.deletebutton = null;
    target.addButton = null;
    target.drugnumber = null;
    // The _kill set is cleared separately from the plain set above; both must be listed because
    // they are distinct fields.
    target.updateNumberRelaKill = null;
    target.deletebuttonKill = null;
    target.addButtonKill = null;
    target.drugnumberKill = null;
    target.enterShopping = null;
    target.enterShoppingKill = null;
    target.drugdetails_spPrice = null;
    target.drugdetails_kill = null;
    target.drugdetails_gift = null;
    target.drugdetails_with_count = null;
    target.drugdetails_with_quto = null;
    target.drugdetails_gift_rule = null;
    // This is the last of the 72; a new binding added to the constructor needs its matching null
    // line here.
    target.drugdetails_with_rule = null;
  }
}
