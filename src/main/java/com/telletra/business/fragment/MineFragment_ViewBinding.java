/*
 * Binds and releases the view fields of MineFragment. The constructor looks up each required id in
 * the given source through the Finder, checks its type and assigns it to the matching fragment
 * field. unbind sets every one of those fields back to null and forgets the target. The target
 * reference is the only link between the two steps, so each instance can be unbound once and a
 * second call throws.
 */
package com.telletra.business.fragment;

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

/**
 * T is bounded by MineFragment, so the same binding also serves subclasses that inherit these
 * fields.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * source is what the Finder searches, such as the inflated view; each lookup carries the field
   * name, so a missing id or a wrong view type fails with a message naming that field.
   */
  public MineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids and types here must match the BindView annotations in MineFragment; a layout change
    // that removes or retypes one of these views fails at bind time instead of at first use.
    target.messageImageButton = finder.findRequiredViewAsType(source, R.id.mine_icon_message, "field 'messageImageButton'", ImageButton.class);
    target.setImageButton = finder.findRequiredViewAsType(source, R.id.mine_icon_set, "field 'setImageButton'", ImageButton.class);
    target.youhuiquanRela = finder.findRequiredViewAsType(source, R.id.mine_youhuiquan_rela, "field 'youhuiquanRela'", RelativeLayout.class);
    target.jifenRela = finder.findRequiredViewAsType(source, R.id.mine_jifen_rela, "field 'jifenRela'", RelativeLayout.class);
    target.yueRela = finder.findRequiredViewAsType(source, R.id.mine_yue_rela, "field 'yueRela'", RelativeLayout.class);
    target.linkLinear = finder.findRequiredViewAsType(source, R.id.mine_user_linkman_linear, "field 'linkLinear'", LinearLayout.class);
    target.linkMan = finder.findRequiredViewAsType(source, R.id.mine_user_linkman, "field 'linkMan'", TextView.class);
    target.linkManPhone = finder.findRequiredViewAsType(source, R.id.mine_user_phone, "field 'linkManPhone'", TextView.class);
    target.avableImageView = finder.findRequiredViewAsType(source, R.id.mine_user_avable, "field 'avableImageView'", ImageView.class);
    target.nameText = finder.findRequiredViewAsType(source, R.id.mine_user_name, "field 'nameText'", TextView.class);
    target.youhuiquanText = finder.findRequiredViewAsType(source, R.id.mine_youhuiquan, "field 'youhuiquanText'", TextView.class);
    target.jifenText = finder.findRequiredViewAsType(source, R.id.mine_jifen, "field 'jifenText'", TextView.class);
    target.yueText = finder.findRequiredViewAsType(source, R.id.mine_yue, "field 'yueText'", TextView.class);
    target.allOrderButon = finder.findRequiredViewAsType(source, R.id.mine_allorder, "field 'allOrderButon'", Button.class);
    target.daifukuanRela = finder.findRequiredViewAsType(source, R.id.mine_daifukuan_rela, "field 'daifukuanRela'", RelativeLayout.class);
    // The five badge ids are looked up as BadgeView, so the layout must use that widget for each
    // of them, not a plain TextView.
    target.daifukuanText = finder.findRequiredViewAsType(source, R.id.mine_daifukuan_text, "field 'daifukuanText'", BadgeView.class);
    target.yifukuanRela = finder.findRequiredViewAsType(source, R.id.mine_yifukuan_rela, "field 'yifukuanRela'", RelativeLayout.class);
    target.yifukuanText = finder.findRequiredViewAsType(source, R.id.mine_yifukuan_text, "field 'yifukuanText'", BadgeView.class);
    target.daichukuRela = finder.findRequiredViewAsType(source, R.id.mine_daichuku_rela, "field 'daichukuRela'", RelativeLayout.class);
    target.daichukuText = finder.findRequiredViewAsType(source, R.id.mine_daichuku_text, "field 'daichukuText'", BadgeView.class);
    target.peisongRela = finder.findRequiredViewAsType(source, R.id.mine_peisong_rela, "field 'peisongRela'", RelativeLayout.class);
    target.peisongText = finder.findRequiredViewAsType(source, R.id.mine_peisong_text, "field 'peisongText'", BadgeView.class);
    target.finishRela = finder.findRequiredViewAsType(source, R.id.mine_finish_rela, "field 'finishRela'", RelativeLayout.class);
    target.finishText = finder.findRequiredViewAsType(source, R.id.mine_finish_text, "field 'finishText'", BadgeView.class);
    target.yueButton = finder.findRequiredViewAsType(source, R.id.mine_mingxi, "field 'yueButton'", Button.class);
    target.fapiaoButton = finder.findRequiredViewAsType(source, R.id.mine_fapiao, "field 'fapiaoButton'", Button.class);
    target.quehuoButton = finder.findRequiredViewAsType(source, R.id.mine_quehuo, "field 'quehuoButton'", Button.class);
    target.guanzhuButton = finder.findRequiredViewAsType(source, R.id.mine_guanzhu, "field 'guanzhuButton'", Button.class);
    target.guanliButton = finder.findRequiredViewAsType(source, R.id.mine_guanli, "field 'guanliButton'", Button.class);
    target.jianyiButton = finder.findRequiredViewAsType(source, R.id.mine_jianyi, "field 'jianyiButton'", Button.class);
    target.daifukuanButton = finder.findRequiredViewAsType(source, R.id.mine_order1, "field 'daifukuanButton'", Button.class);
    target.yifukuanButton = finder.findRequiredViewAsType(source, R.id.mine_order2, "field 'yifukuanButton'", Button.class);
    target.daichukuButton = finder.findRequiredViewAsType(source, R.id.mine_order3, "field 'daichukuButton'", Button.class);
    target.peisongButton = finder.findRequiredViewAsType(source, R.id.mine_order4, "field 'peisongButton'", Button.class);
    target.finishButton = finder.findRequiredViewAsType(source, R.id.mine_order5, "field 'finishButton'", Button.class);
    // tv_state and the two service views are bound the same way even though their ids do not share
    // the mine_ prefix used elsewhere.
    target.tv_state = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.kefu = finder.findRequiredViewAsType(source, R.id.mine_kefu, "field 'kefu'", LinearLayout.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.mine_kefu_phone, "field 'phone'", TextView.class);
  }

  /**
   * Releases the view references held by the fragment; after this, every listed field in
   * MineFragment is null until a new binding is made.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind on the same instance fails here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is cleared here, so both lists must change together
    // whenever a view is added or removed.
    target.messageImageButton = null;
    target.setImageButton = null;
    target.youhuiquanRela = null;
    target.jifenRela = null;
    target.yueRela = null;
    target.linkLinear = null;
    target.linkMan = null;
    target.linkManPhone = null;
    target.avableImageView = null;
    target.nameText = null;
    target.youhuiquanText = null;
    target.jifenText = null;
    target.yueText = null;
    target.allOrderButon = null;
    target.daifukuanRela = null;
    target.daifukuanText = null;
    target.yifukuanRela = null;
    target.yifukuanText = null;
    target.daichukuRela = null;
    target.daichukuText = null;
    target.peisongRela = null;
    target.peisongText = null;
    target.finishRela = null;
    target.finishText = null;
    target.yueButton = null;
    target.fapiaoButton = null;
    target.quehuoButton = null;
    target.guanzhuButton = null;
    target.guanliButton = null;
    target.jianyiButton = null;
    target.daifukuanButton = null;
    target.yifukuanButton = null;
    target.daichukuButton = null;
    target.peisongButton = null;
    target.finishButton = null;
    target.tv_state = null;
    target.kefu = null;
    target.phone = null;

    // Clearing target last is what makes a repeated call reach the check above.
    this.target = null;
  }
}
