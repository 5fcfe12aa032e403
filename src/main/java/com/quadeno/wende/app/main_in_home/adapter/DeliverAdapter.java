/*
 * Shows each delivery record as a row with its time to the minute, a weight line and a reward
 * line. Both lines are built from string resources with format placeholders.
 */
package com.quadeno.wende.app.main_in_home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.model.DeliverList;
import com.quadeno.wende.web.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DeliverAdapter extends BaseQuickAdapter<DeliverList.DataBean.ListBean, BaseViewHolder> {
    public DeliverAdapter(int layoutResId, @Nullable List<DeliverList.DataBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliverList.DataBean.ListBean item) {
        // Reformatting through the same minute pattern drops the seconds and anything after them;
        // on a parse failure the time stays empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = "";
        try {
            time = sdf.format(sdf.parse(item.getCreated_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.ly_deliver_time_tv, time)
                .setText(R.id.ly_deliver_num_tv, String.format(App.getInstance().getResources().getString(R.string.deliver_data_weight),
                        TextUtils.isEmpty(item.getGarbage_wet()) ? item.getGarbage_mix() : item.getGarbage_wet()))
                .setText(R.id.ly_deliver_green_tv, String.format(App.getInstance().getResources().getString(R.string.deliver_data_green), item.getReward_points()));
    }
}
