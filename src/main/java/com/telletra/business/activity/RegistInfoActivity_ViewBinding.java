/*
 * Binds the six views of RegistInfoActivity (three EditTexts, one TextView and two Buttons) by
 * resource id when it is constructed, after super() has run the parent binding, and clears them
 * again in unbind().
 */
package com.telletra.business.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telletra.business.R;

public class RegistInfoActivity_ViewBinding<T extends RegistInfoActivity> extends TitleBarActivity_ViewBinding<T> {
    public RegistInfoActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Each lookup is required: Butter Knife throws if the id is missing from source or the
        // view is not of the given class, and the quoted string only names the field in that
        // error.
        target.mingchengEdit = finder.findRequiredViewAsType(source, R.id.registinfo_danweimingcheng, "field 'mingchengEdit'", EditText.class);
        target.dizhiEdit = finder.findRequiredViewAsType(source, R.id.registinfo_danweidizhi, "field 'dizhiEdit'", EditText.class);
        target.lianxirenEdit = finder.findRequiredViewAsType(source, R.id.registinfo_lianxiren, "field 'lianxirenEdit'", EditText.class);
        target.quyuText = finder.findRequiredViewAsType(source, R.id.registinfo_quyu, "field 'quyuText'", TextView.class);
        target.registButton = finder.findRequiredViewAsType(source, R.id.registinfo_regist, "field 'registButton'", Button.class);
        target.quyuButton = finder.findRequiredViewAsType(source, R.id.registinfo_quyu_button, "field 'quyuButton'", Button.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind() so the fields below can still be nulled
        // afterwards.
        T target = this.target;
        super.unbind();
        target.mingchengEdit = null;
        target.dizhiEdit = null;
        target.lianxirenEdit = null;
        target.quyuText = null;
        target.registButton = null;
        target.quyuButton = null;
    }
}
