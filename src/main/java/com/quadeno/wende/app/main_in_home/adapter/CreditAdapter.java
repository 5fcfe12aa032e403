/*
 * Shows each credit history entry as a row with its day, the credit change and the credit value
 * held at that point.
 */
package com.quadeno.wende.app.main_in_home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.model.CreditListData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CreditAdapter extends BaseQuickAdapter<CreditListData.DataBean.HistoryBean, BaseViewHolder> {
    public CreditAdapter(int layoutResId, @Nullable List<CreditListData.DataBean.HistoryBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CreditListData.DataBean.HistoryBean item) {
        // Parsing with the same day-only pattern ignores any text after the day, so a value with a
        // time part still shows just the date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = "";
        try {
            time = sdf.format(sdf.parse(item.getCreated_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.ly_credit_time_tv, time)
                .setText(R.id.ly_credit_change_tv, item.getCredit_reward() + "")
                .setText(R.id.ly_credit_current_tv, item.getAt_credit() + "");
    }
}
