/*
 * Fills each row of a conversation list from an IM Conversation: title, unread badge, a preview of
 * the latest message, its time and the peer's avatar. The preview text depends on the message
 * content type. The time label comes from format, which turns a timestamp into a clock time for
 * today, a word for each of the previous two days, or a full date. The avatar arrives through an
 * asynchronous callback that loads it into the row once fetched.
 */
package com.quadeno.wende.app.main_in_home.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadeno.wende.R;
import com.quadeno.wende.im.IMCode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ChatAdapter(int layoutResId, @Nullable List<Conversation> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, Conversation item) {
        // The unread count is always written, but the badge is visible only when the count is
        // above zero.
        helper.setText(R.id.ly_chat_name_tv, item.getTitle())
                .setText(R.id.ly_chat_num_tv, "" + item.getUnReadMsgCnt()).setVisible(R.id.ly_chat_num_tv, item.getUnReadMsgCnt() > 0);
        Message msg = item.getLatestMessage();
        // A conversation with no messages shows an empty preview and time.
        if (null != msg) {
            // Starts empty, so custom, event-notification and unlisted types show no preview.
            String latestText = "";
            switch (msg.getContentType()) {
                case image:
                    latestText = mContext.getString(R.string.type_picture);
                    break;
                case voice:
                    latestText = mContext.getString(R.string.type_voice);
                    break;
                case file:
                    // File messages that carry a non-empty video extra are labelled as short
                    // videos; other files get the generic file label.
                    if (!TextUtils.isEmpty(item.getLatestMessage().getContent().getStringExtra("video"))) {
                        latestText = mContext.getString(R.string.type_smallvideo);
                    } else {
                        latestText = mContext.getString(R.string.type_file);
                    }
                    break;
                case location:
                    latestText = mContext.getString(R.string.type_location);
                    break;
                case custom:
                    break;
                case eventNotification:
                    break;
                case video:
                    latestText = mContext.getString(R.string.type_video);
                    break;
                case prompt:
                    // Prompt and text messages show their own text, and each cast matches the
                    // content type chosen by its case.
                    latestText = ((PromptContent) item.getLatestMessage().getContent()).getPromptText();
                    break;
                case text:
                    latestText = ((TextContent) item.getLatestMessage().getContent()).getText();
                    break;
                // A type not listed shows an empty preview.
            }
            helper.setText(R.id.ly_chat_data_tv, latestText);
            // The creation time in milliseconds goes through format below.
            helper.setText(R.id.ly_chat_time_tv, format(msg.getCreateTime()));
        } else {
            // Both fields are cleared explicitly because rows are reused, and an old preview or
            // time would otherwise remain.
            helper.setText(R.id.ly_chat_data_tv, "").setText(R.id.ly_chat_time_tv, "");
        }

        // The target info is cast to UserInfo; when it is absent, the default avatar is shown
        // directly.
        UserInfo info = (UserInfo) item.getTargetInfo();
        if (null != info)
            info.getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int i, String s, Bitmap bitmap) {
                    // IMCode.Suc is the success code compared with the callback status; any other
                    // code shows the default avatar.
                    if (IMCode.Suc == i) {
                        Glide.with(helper.itemView)
                                .load(bitmap)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .error(R.drawable.user_default)
                                .into((ImageView) helper.getView(R.id.ly_chat_iv));
                    } else {
                        Glide.with(helper.itemView)
                                .load(R.drawable.user_default)
                                .into((ImageView) helper.getView(R.id.ly_chat_iv));
                    }
                }
            });
        else {
            Glide.with(helper.itemView)
                    .load(R.drawable.user_default)
                    .into((ImageView) helper.getView(R.id.ly_chat_iv));
        }

    }

    /**
     * Returns H:mm for today, with the hour unpadded (9:05, 14:30), 昨天 for the previous day, 前天
     * for the day before that, and yyyy-MM-dd for anything older. For example, at 14:30:15 the
     * start of today is now minus 52,215 seconds. A message 20 hours earlier falls before that
     * point but after the point 86,400,000 ms further back, so it yields 昨天. Timestamps later than
     * now also count as today.
     */
    public static String format(long time) {
        long nowTime = System.currentTimeMillis();
        Date nowDate = new Date(nowTime);
        //返回当天时间 0点 0分 0秒数
        long startOfThisDay = nowTime - (nowDate.getHours() * 60 * 60 + nowDate.getMinutes() * 60 + nowDate.getSeconds()) * 1000;
        if (time >= startOfThisDay) {
            //当天，显示时间
            Date date = new Date(time);
            return date.getHours() + ":" + String.format("%02d", date.getMinutes());

        } else {
            // Each earlier day boundary is exactly 86,400,000 ms back, a value that fits in an
            // int.
            long startOfYesterday = startOfThisDay - 24 * 60 * 60 * 1000;
            //昨天
            if (time >= startOfYesterday) {
                return "昨天";
            }
            //前天
            else if (time >= (startOfYesterday - 24 * 60 * 60 * 1000)) {
                return "前天";
            }
            //其它日期，格式化为yyyy-MM-dd
            else {
                // Any time before the start of the day before yesterday, including zero or
                // negative timestamps, is printed as a full date.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                return simpleDateFormat.format(new Date(time));
            }

        }
    }
}
