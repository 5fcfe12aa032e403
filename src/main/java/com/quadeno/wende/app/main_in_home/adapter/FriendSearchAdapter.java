/*
 * Binds each friend-search result to a row with its nickname and a circular avatar, using the same
 * row ids as the friend list so both can share one item layout.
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
import com.quadeno.wende.app.main_in_home.model.FriendSearch;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<FriendSearch.DataBean.ListBean, BaseViewHolder> {
    public FriendSearchAdapter(int layoutResId, @Nullable List<FriendSearch.DataBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendSearch.DataBean.ListBean item) {
        helper.setText(R.id.ly_friend_tv, item.getNick_name());
        // A null or empty avatar url loads the bundled default image instead, and either image is
        // cropped to a circle before going into the row.
        Glide.with(helper.itemView)
                .load(TextUtils.isEmpty(item.getHead_images()) ? R.drawable.user_default : item.getHead_images())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.ly_friend_iv));
    }
}
