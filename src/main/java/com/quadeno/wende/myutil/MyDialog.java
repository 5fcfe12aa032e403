/*
 * Builds a bottom-sheet style dialog that lists string choices and reports the tapped one.
 * showBottomListDialog only forwards to ShowDialog, which inflates the dialog_radio layout, fills
 * its dialogLayout with one clickable row per item plus dividers, wires the cancel view, then
 * stretches the window to the screen width, pins it to the bottom and shows it. getScreenWidth
 * supplies that width and needs an Activity context. The caller gets back the already-showing
 * Dialog and can dismiss it.
 */
package com.quadeno.wende.myutil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadeno.wende.R;

public class MyDialog {

    public static Dialog showBottomListDialog(Context context, boolean canceledOnTouchOutside, String[] strings,DialogItemClickListener listener){
        return ShowDialog(context,canceledOnTouchOutside,strings,listener);
    }

    public interface DialogItemClickListener{
        void confirm(String selectItem);
    }

    /**
     * 显示底部弹窗
     * @param context
     * @param canceledOnTouchOutside
     * @param items
     * @param dialogClickListener
     */
    private static Dialog ShowDialog(Context context, boolean canceledOnTouchOutside, String[] items, final DialogItemClickListener dialogClickListener){
        final Dialog dialog = new Dialog(context,R.style.DialogStyle);
        // The same flag the caller names canceledOnTouchOutside is passed to setCancelable.
        dialog.setCancelable(canceledOnTouchOutside);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
        dialog.setContentView(view);

        LinearLayout dialogLayout = view.findViewById(R.id.dialogLayout);
        // The layout is cleared first, so any placeholder children from the XML are replaced by
        // the generated rows.
        dialogLayout.removeAllViews();
        int l = items.length;
        for(int i =0; i<items.length;i++){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView textView = new TextView(context);
            textView.setLayoutParams(lp);
            textView.setTextSize(18);
            textView.setText(items[i]);
            textView.setTextColor(context.getResources().getColor(R.color.colorBlue));
            int padding10 = context.getResources().getDimensionPixelSize(R.dimen.padding10);
            textView.setPadding(padding10,padding10,padding10,padding10);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.dialog_bottom_selector);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is dismissed before the listener runs, and the listener gets the
                    // row's displayed text rather than an index, so two equal items cannot be told
                    // apart.
                    dialogClickListener.confirm(textView.getText().toString());
                }
            });
            dialogLayout.addView(textView);
            // Dividers go only between rows: for 3 items, i takes 0, 1 and 2, a line is added
            // after rows 0 and 1 but not after row 2, giving 3 rows and 2 lines; an empty array
            // adds nothing.
            if (i != l-1) {
                //选项之间的分隔线
                View line = new View(context);
                // A 1-pixel-high, full-width view serves as the separator.
                line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                line.setBackgroundResource(R.color.colorGray);
                dialogLayout.addView(line);
            }
        }
        // The cancel view only dismisses; the listener is not called, so callers get no callback
        // on cancel.
        View bCanel = view.findViewById(R.id.cancel);
        bCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The window attributes are changed on the copy returned by getAttributes and only take
        // effect once setAttributes is called below.
        lp.width = getScreenWidth(context); // 宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);

        dialog.show();

        return dialog;
    }
    /**
     *  获取屏幕宽度
     */
    public static int getScreenWidth(Context context){

        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }
}
