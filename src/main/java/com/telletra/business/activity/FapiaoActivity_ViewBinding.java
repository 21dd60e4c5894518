/*
 * Assigns FapiaoActivity's annotated view fields by looking up each id in the source and casting
 * it to the field's type, and clears them on unbind. The constructor lets
 * TitleBarActivity_ViewBinding bind the base views first, then looks up the nineteen ids listed.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted field
 * name appears in that message.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class FapiaoActivity_ViewBinding<T extends FapiaoActivity> extends TitleBarActivity_ViewBinding<T> {
  public FapiaoActivity_ViewBinding(T target, Finder finder, Object source) {
    // The base class binds its own views before these, so the title bar is ready whenever the
    // activity's views are.
    super(target, finder, source);

    target.fapiaoLinear = finder.findRequiredViewAsType(source, R.id.fapiao_fapiao, "field 'fapiaoLinear'", LinearLayout.class);
    target.noText = finder.findRequiredViewAsType(source, R.id.fapiao_no, "field 'noText'", TextView.class);
    target.putongButton = finder.findRequiredViewAsType(source, R.id.fapiao_top_putong, "field 'putongButton'", Button.class);
    target.zhuanyongButton = finder.findRequiredViewAsType(source, R.id.fapiao_top_zhuanyong, "field 'zhuanyongButton'", Button.class);
    target.buxuyaoButton = finder.findRequiredViewAsType(source, R.id.fapiao_top_buxuyao, "field 'buxuyaoButton'", Button.class);
    target.buxuyaoRela = finder.findRequiredViewAsType(source, R.id.fapiao_top_buxuyao_rela, "field 'buxuyaoRela'", RelativeLayout.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.fapiao_computername, "field 'companyName'", TextView.class);
    target.zhuanpiaoLinear = finder.findRequiredViewAsType(source, R.id.fapiao_zhuanpiao_linear, "field 'zhuanpiaoLinear'", LinearLayout.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.fapiao_image, "field 'imageView'", ImageView.class);
    target.addressTip = finder.findRequiredViewAsType(source, R.id.fapiao_address_tip, "field 'addressTip'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.fapiao_address, "field 'address'", EditText.class);
    target.shibiehao = finder.findRequiredViewAsType(source, R.id.fapiao_shibiehao, "field 'shibiehao'", EditText.class);
    target.kaihuhang = finder.findRequiredViewAsType(source, R.id.fapiao_kaihuhang, "field 'kaihuhang'", EditText.class);
    target.bankAccount = finder.findRequiredViewAsType(source, R.id.fapiao_count, "field 'bankAccount'", EditText.class);
    target.bitian1 = finder.findRequiredViewAsType(source, R.id.fapiao_bitian1, "field 'bitian1'", TextView.class);
    target.bitian2 = finder.findRequiredViewAsType(source, R.id.fapiao_bitian2, "field 'bitian2'", TextView.class);
    target.bitian3 = finder.findRequiredViewAsType(source, R.id.fapiao_bitian3, "field 'bitian3'", TextView.class);
    target.bitian4 = finder.findRequiredViewAsType(source, R.id.fapiao_bitian4, "field 'bitian4'", TextView.class);
    target.okButton = finder.findRequiredViewAsType(source, R.id.fapiao_ok, "field 'okButton'", Button.class);
  }

  /**
   * The target is copied to a local before super.unbind, so the fields below are cleared on that
   * same activity instance. Nulling them means the activity no longer refers to the views after
   * unbinding.
   */
  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.fapiaoLinear = null;
    target.noText = null;
    target.putongButton = null;
    target.zhuanyongButton = null;
    target.buxuyaoButton = null;
    target.buxuyaoRela = null;
    target.companyName = null;
    target.zhuanpiaoLinear = null;
    target.imageView = null;
    target.addressTip = null;
    target.address = null;
    target.shibiehao = null;
    target.kaihuhang = null;
    target.bankAccount = null;
    target.bitian1 = null;
    target.bitian2 = null;
    target.bitian3 = null;
    target.bitian4 = null;
    target.okButton = null;
  }
}
