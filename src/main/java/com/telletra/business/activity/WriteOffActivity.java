package com.telletra.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telletra.business.R;
import com.telletra.business.utils.DialogUtils;
import com.telletra.business.utils.SPUtils;

/**
 * 注销账户: opened from the settings' write_off row. No server path for it is known: the account is
 * written off through customer service, which the title bar's 客服热线 calls.
 */
public class WriteOffActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writeoff);
        // The second text is the right button of the title bar; tapping it runs right(view).
        setTitle("注销账户", "客服热线");
    }

    @Override
    protected void right(View view) {
        // The parent handler runs first, before the dialog opens.
        super.right(view);
        // The hotline number comes from stored preferences; when none is stored the dialog gets
        // null.
        DialogUtils.showKfuDialog(this, 1, SPUtils.getString(this, "phone", "kefuphone", null), new DialogUtils.OnCallPhoneListener() {
            @Override
            public void onCall(String telePhone) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + telePhone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }
}
