/*
 * Opens the one-to-one IM conversation named by the targetId extra, creating it when the IM client
 * has none yet, and lists its messages. initData finds or creates the conversation, clears its
 * unread count and fills the list. toSend builds a text message on that conversation and reloads
 * the list only when the send callback reports success. There is no presenter, so every call goes
 * straight to JMessageClient. The mConversation field is shared by initData, toSend and
 * showMessages.
 */
package com.quadeno.wende.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.model.immodel.Event;
import com.quadeno.wende.app.main_in_home.model.immodel.EventType;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天: the single conversation with the "targetId" user, and a field to send text messages.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Intent extra keys: CONV_TITLE is only shown as the screen title, and TARGET_ID names the IM
     * user to chat with.
     */
    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";

    @BindView(R.id.Chat_Title_Tv)
    TextView mTitleTv;
    @BindView(R.id.Chat_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Chat_Input_Et)
    EditText mInputEt;

    MessageAdapter mAdapter;
    // Null when the target is not an IM user or nobody is signed in; then nothing can be sent.
    Conversation mConversation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mAdapter = new MessageAdapter(R.layout.layout_message_item, new ArrayList<Message>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mTitleTv.setText(getIntent().getStringExtra(CONV_TITLE));
        String targetId = getIntent().getStringExtra(TARGET_ID);
        // Looks up a conversation the IM client already keeps for this user; it returns null when
        // there is none yet.
        mConversation = JMessageClient.getSingleConversation(targetId);
        if (mConversation == null) {
            mConversation = Conversation.createSingleConversation(targetId);
            // FriChatFragment adds the new conversation to its list.
            if (mConversation != null) {
                EventBus.getDefault().post(new Event(EventType.createConversation, mConversation));
            }
        }
        if (mConversation != null) {
            // Opening the chat counts as reading it, so the conversation's unread count drops to 0
            // before its messages are shown.
            mConversation.resetUnreadCount();
            showMessages();
        }
    }

    @OnClick(R.id.Chat_Top_BackBtn)
    void toBack() {
        finish();
    }

    @OnClick(R.id.Chat_Send_Btn)
    void toSend() {
        String text = mInputEt.getText().toString();
        // An empty field or a missing conversation ends here without sending, so no empty message
        // goes out.
        if (TextUtils.isEmpty(text) || mConversation == null) return;
        Message message = mConversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                // The message is in the conversation only once it has been sent.
                if (status == IMCode.Suc) showMessages();
            }
        });
        JMessageClient.sendMessage(message);
        // The field is cleared as soon as the message is handed to the client, without waiting for
        // the send result.
        mInputEt.setText("");
    }

    /**
     * Shows the conversation's messages, oldest first, scrolled to the newest.
     */
    private void showMessages() {
        // Replaces the adapter's rows with the conversation's full message list each time, so a
        // reload after a send also shows the new message.
        mAdapter.setNewData(mConversation.getAllMessage());
        // The count check avoids scrolling to -1 on an empty conversation; with 5 messages it
        // scrolls to position 4.
        if (mAdapter.getItemCount() > 0) mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * One row per message: the sender's name and the text.
     */
    static class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

        MessageAdapter(int layoutResId, List<Message> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Message item) {
            UserInfo from = item.getFromUser();
            // Falls back to the user name when the nickname is empty or null.
            String name = TextUtils.isEmpty(from.getNickname()) ? from.getUserName() : from.getNickname();
            // Only text messages are sent here; any other content shows no text.
            String text = item.getContent() instanceof TextContent ? ((TextContent) item.getContent()).getText() : "";
            helper.setText(R.id.ly_message_name_tv, name)
                    .setText(R.id.ly_message_text_tv, text);
        }
    }
}
