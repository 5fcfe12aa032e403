// Stand-in for the Tencent captcha SDK's TCaptchaDialog: a plain dialog with a prompt and two
// buttons. 确定 answers ret 0 with a random ticket; 取消 answers ret -1001 and closes.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

public class TCaptchaDialog extends Dialog {

    private final Random random = new Random();

    public TCaptchaDialog(Context context, final String appId, final TCaptchaVerifyListener listener,
                          String params) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView prompt = new TextView(context);
        prompt.setText("请点击确定完成安全验证");
        prompt.setGravity(Gravity.CENTER);
        root.addView(prompt);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject result = new JSONObject();
                try {
                    result.put("ret", 0);
                    result.put("appid", appId);
                    // A decimal number that also fits an int.
                    result.put("ticket", String.valueOf(random.nextInt(Integer.MAX_VALUE)));
                    result.put("randstr", Integer.toHexString(random.nextInt()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (listener != null) listener.onVerifyCallback(result);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject result = new JSONObject();
                try {
                    result.put("ret", -1001);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (listener != null) listener.onVerifyCallback(result);
                dismiss();
            }
        });

        setContentView(root);
    }
}
