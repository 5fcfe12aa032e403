/*
 * Fills leaderboard rows with the nickname, score and avatar, then a rank marker. Places 1 to 3
 * get a medal image and every other rank shows its number as text.
 */
package com.quadeno.wende.app.main_in_home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.model.RankUser;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankUser.DataBean.RankListBean, BaseViewHolder> {
    public RankAdapter(int layoutResId, @Nullable List<RankUser.DataBean.RankListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankUser.DataBean.RankListBean item) {
        //设置可见 填充名字和积分
        helper.setVisible(R.id.ly_rank_user_iv, true)
                .setVisible(R.id.ly_rank_user_name_tv, true)
                .setText(R.id.ly_rank_user_name_tv, item.getNick_name())
                .setText(R.id.ly_rank_green_num_tv, (int) item.getSc() + "");

        //设置头像
        Glide.with(helper.itemView)
                .load(TextUtils.isEmpty(item.getHead_images()) ? R.drawable.user_default : item.getHead_images())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.ly_rank_user_iv));

        // Each branch sets the visibility of both the medal and the number view, because a reused
        // row may still carry the other state; for example rank 2 shows the rank_2 drawable and
        // hides the number.
        switch (item.getRank()) {
            case 1:
                helper.setVisible(R.id.ly_rank_num_iv, true)
                        .setVisible(R.id.ly_rank_num_tv, false)
                        .setBackgroundRes(R.id.ly_rank_num_iv, R.drawable.rank_1);
                break;

            case 2:
                helper.setVisible(R.id.ly_rank_num_iv, true)
                        .setVisible(R.id.ly_rank_num_tv, false)
                        .setBackgroundRes(R.id.ly_rank_num_iv, R.drawable.rank_2);
                break;

            case 3:
                helper.setVisible(R.id.ly_rank_num_iv, true)
                        .setVisible(R.id.ly_rank_num_tv, false)
                        .setBackgroundRes(R.id.ly_rank_num_iv, R.drawable.rank_3);
                break;

            default:
                // Rank 4, or any value outside 1 to 3 such as 0, shows the number text instead, so
                // 4 becomes "4".
                helper.setVisible(R.id.ly_rank_num_iv, false)
                        .setVisible(R.id.ly_rank_num_tv, true)
                        .setText(R.id.ly_rank_num_tv, item.getRank() + "");
                break;
        }
    }
}
