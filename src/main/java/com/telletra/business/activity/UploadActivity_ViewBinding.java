/*
 * Binds the upload screen's widgets into the fields of an UploadActivity, after the parent binding
 * has bound the title bar views. The constructor looks up each view by resource id in the given
 * source and casts it to the widget type the field declares. unbind later nulls the same fields,
 * so the activity stops holding these views once the binding is released.
 */
package com.telletra.business.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class UploadActivity_ViewBinding<T extends UploadActivity> extends TitleBarActivity_ViewBinding<T> {
  public UploadActivity_ViewBinding(T target, Finder finder, Object source) {
    // The parent constructor runs first, so the title bar fields are set before these screen
    // fields; a required lookup that finds no view, or a view of another type, fails here at bind
    // time instead of at first use.
    super(target, finder, source);

    target.tv_bitian = finder.findRequiredViewAsType(source, R.id.tv_bitian, "field 'tv_bitian'", TextView.class);
    target.ll_sfz = finder.findRequiredViewAsType(source, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
    target.tv_fyj = finder.findRequiredViewAsType(source, R.id.tv_fyj, "field 'tv_fyj'", TextView.class);
    target.tv_yj = finder.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // ed_number is the one editable field in this set; every other bound view is a text label, a
    // layout, an image or the check_time checkbox.
    target.ed_number = finder.findRequiredViewAsType(source, R.id.ed_number, "field 'ed_number'", EditText.class);
    target.tv_start = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.check_time = finder.findRequiredViewAsType(source, R.id.check_time, "field 'check_time'", CheckBox.class);
    target.img_certificates = finder.findRequiredViewAsType(source, R.id.img_certificates, "field 'img_certificates'", ImageView.class);
    target.img_certificates1 = finder.findRequiredViewAsType(source, R.id.img_certificates1, "field 'img_certificates1'", ImageView.class);
    target.tv_name2 = finder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.img_certificates2 = finder.findRequiredViewAsType(source, R.id.img_certificates2, "field 'img_certificates2'", ImageView.class);
    target.ll_zzhm = finder.findRequiredViewAsType(source, R.id.ll_zzhm, "field 'll_zzhm'", LinearLayout.class);
    target.ll_yxq = finder.findRequiredViewAsType(source, R.id.ll_yxq, "field 'll_yxq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared even if the parent drops its own reference to the target.
    T target = this.target;

    super.unbind();

    // Every field bound in the constructor is nulled here, so a field added there needs a matching
    // line in this list.
    target.tv_bitian = null;
    target.ll_sfz = null;
    target.tv_fyj = null;
    target.tv_yj = null;
    target.tv_name = null;
    target.tv_1 = null;
    target.ed_number = null;
    target.tv_start = null;
    target.tv_end = null;
    target.check_time = null;
    target.img_certificates = null;
    target.img_certificates1 = null;
    target.tv_name2 = null;
    target.img_certificates2 = null;
    target.ll_zzhm = null;
    target.ll_yxq = null;
  }
}
