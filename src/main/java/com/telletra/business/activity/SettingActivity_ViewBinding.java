/*
 * Binds SettingActivity's ten views by id on top of the title bar views that
 * TitleBarActivity_ViewBinding fills: five rows, three labels, the logout button and a check box.
 * Every lookup fails if its view is absent or of another type, so the layout must contain each id.
 * unbind clears these fields after the parent, which throws if the bindings were already cleared.
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends TitleBarActivity_ViewBinding<T> {
  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Field names follow the activity's own spelling. The quoted text appears only in the error
    // raised for a missing view.
    target.change_data = finder.findRequiredViewAsType(source, R.id.setting_change_data, "field 'change_data'", RelativeLayout.class);
    target.changepassword = finder.findRequiredViewAsType(source, R.id.setting_changepassword, "field 'changepassword'", RelativeLayout.class);
    target.logoutButton = finder.findRequiredViewAsType(source, R.id.setting_button, "field 'logoutButton'", Button.class);
    target.verssionText = finder.findRequiredViewAsType(source, R.id.setting_verssion_text, "field 'verssionText'", TextView.class);
    target.clean = finder.findRequiredViewAsType(source, R.id.setting_clean, "field 'clean'", RelativeLayout.class);
    target.verssion = finder.findRequiredViewAsType(source, R.id.setting_verssion, "field 'verssion'", RelativeLayout.class);
    target.write_off = finder.findRequiredViewAsType(source, R.id.setting_write_off, "field 'write_off'", RelativeLayout.class);
    target.xieyiText = finder.findRequiredViewAsType(source, R.id.setting_xieyi, "field 'xieyiText'", TextView.class);
    target.yinsiText = finder.findRequiredViewAsType(source, R.id.setting_yinsi, "field 'yinsiText'", TextView.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which sets this.target to null.
    T target = this.target;

    super.unbind();

    target.change_data = null;
    target.changepassword = null;
    target.logoutButton = null;
    target.verssionText = null;
    target.clean = null;
    target.verssion = null;
    target.write_off = null;
    target.xieyiText = null;
    target.yinsiText = null;
    target.checkBox = null;
  }
}
