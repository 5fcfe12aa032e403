/*
 * Shows the JMessageClient conversation list in a RecyclerView and keeps it current. mList is
 * filled in initView and refilled when the fragment becomes visible. It is then changed in place
 * by EventBus create and delete events, by long-click deletion and by setToTop, which the
 * background handler calls on a private HandlerThread. Incoming IM messages only trigger a redraw,
 * and tapping a row opens ChatActivity. The receivers and the thread are set up in onCreateView
 * and released in onDestroyView, so those two methods must stay paired.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.adapter.ChatAdapter;
import com.quadeno.wende.app.main_in_home.model.immodel.Event;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.base.IBasePresenter;
import com.quadeno.wende.im.ChatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天
 */
public class FriChatFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind; unbinding in onDestroyView sets mRecyclerView back to null.
     */
    private Unbinder unbinder;

    ChatAdapter mAdapter;
    /**
     * Conversations behind mAdapter; setToTop keeps it ordered by latest-message time, newest
     * first.
     */
    List<Conversation> mList = new ArrayList<>();

    @BindView(R.id.Fra_F_Chat_RecyclerView)
    RecyclerView mRecyclerView;

    private HandlerThread mThread;
    private BackgroundHandler mBackgroundHandler;
    //更新会话置顶
    private static final int REFRESH_CONVERSATION_LIST = 0x3000;
    /**
     * Message codes read by BackgroundHandler.handleMessage; only their distinctness matters here.
     */
    private static final int DISMISS_REFRESH_HEADER = 0x3001;

    private static final int ROAM_COMPLETED = 0x3002;
    private static final int ADAPTER_NOTIFY = 0x3003;

    /**
     * Intent extra keys; onItemClick fills CONV_TITLE and TARGET_ID.
     */
    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";
    public static final String DRAFT = "draft";
    public static final String TARGET_APP_KEY = "targetAppKey";
    private int Position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_f_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects a second register of the same subscriber, so the check keeps a
        // recreated view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
        // The background looper only runs setToTop and delayed adapter refreshes. The thread is
        // started here and quit in onDestroyView.
        mThread = new HandlerThread("MainActivity");
        mThread.start();
        mBackgroundHandler = new BackgroundHandler(mThread.getLooper());
        // From here JMessageClient delivers events to onEventMainThread; onDestroyView undoes it.
        JMessageClient.registerEventReceiver(this);


        // initView uses mRecyclerView, so it must run after ButterKnife.bind.
        initView();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This callback can arrive before onCreateView, while mAdapter is still null; initView
            // fills the list later in that case. The list is cleared and refilled rather than
            // reassigned, so mList stays the same object handed to ChatAdapter.
            if (mAdapter != null && mList != null) {
                mList.clear();
                mList.addAll(JMessageClient.getConversationList());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null)
            unbinder.unbind();
        // Queued delayed refreshes are dropped before the looper quits, so none fires after the
        // views are unbound.
        mBackgroundHandler.removeCallbacksAndMessages(null);
        mThread.quit();
        JMessageClient.unRegisterEventReceiver(this);

        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public static FriChatFragment newInstance() {
        FriChatFragment fragment = new FriChatFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // mList now points at the list returned by the client; later code only mutates this
        // object.
        mList = JMessageClient.getConversationList();
        mAdapter = new ChatAdapter(R.layout.layout_chat, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The whole conversation list is loaded at once, so any load-more request ends
                // paging immediately.
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Position = position;
                Intent intent = new Intent();
                if (position >= 0) {
                    Conversation conv = mList.get(position);
                    intent.putExtra(CONV_TITLE, conv.getTitle());
                    // Only single conversations get TARGET_ID, taken from the peer's UserInfo user
                    // name; other types open ChatActivity with the title alone.
                    if (conv.getType() == ConversationType.single) {
                        intent.putExtra(TARGET_ID, ((UserInfo) conv.getTargetInfo()).getUserName());
                    }
                    intent.setClass(getSelfActivity(), ChatActivity.class);

                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is kept in mSweetDialog so its confirm listener can dismiss it.
                mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.SUCCESS_TYPE)
                        .setContentText(getResources().getString(R.string.delete_convocation))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Deletes the conversation in the client by the target's user
                                // name, then removes the row at the position captured when the
                                // long click happened.
                                JMessageClient.deleteSingleConversation
                                        (((UserInfo) mList.get(position).getTargetInfo()).getUserName());

                                mList.remove(position);
                                mAdapter.notifyDataSetChanged();
                                mSweetDialog.dismiss();
                            }
                        });
                mSweetDialog.show();
                return true;
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.Fra_F_Chat_Layout)
    void toSearch() {
        startActivity(new Intent(getSelfActivity(), FriSearchActivity.class));
    }

    /**
     * Appends to the current contents without clearing them first.
     */
    private void showChatList(List<Conversation> conversationList) {
        mList.addAll(conversationList);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Called by JMessageClient for each MessageEvent once registered in onCreateView; it only
     * redraws rows and leaves mList unchanged.
     */
    public void onEventMainThread(MessageEvent event) {
        //刷新会话界面
        mAdapter.notifyDataSetChanged();
    }

    private SweetAlertDialog mSweetDialog;

    /**
     * Delivered on the main thread; an event whose conversation is null changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(Event event) {

        switch (event.getType()) {

            case createConversation:
                Conversation conversation = event.getConversation();
                if (null != conversation) {
                    addNewConversation(conversation);
                }
                break;
            case deleteConversation:
                Conversation con = event.getConversation();
                if (null != con) {
                    deleteConversation(con);
                }
            default:
                break;
        }
    }

    /**
     * Places the conversation by latest-message time, newest first, and schedules a redraw 200 ms
     * later on the background handler.
     */
    public void setToTop(Conversation conversation) {
        boolean ifHasDraft = false;
        for (Conversation conv : mList) {   //遍历当前session列表，看看该session有没有草稿
            if (conv.getId().equals(conversation.getId())) {
                if (!TextUtils.isEmpty(conversation.getExtra())) {
                    ifHasDraft = true;
                }
                break;
            }
        }
        // The incoming conversation's extra is only checked when its id is already in mList; a
        // non-empty extra, the draft noted above, leaves the order unchanged and only schedules
        // the redraw.
        if (ifHasDraft) {
            mBackgroundHandler.sendEmptyMessageDelayed(ADAPTER_NOTIFY, 200);
            return;
        }

        //已存在的会话：移除后按最新消息时间重新插入
        for (Conversation conv : mList) {
            if (conversation.getId().equals(conv.getId())) {
                // The return right after the re-insert ends the loop, so removing inside the
                // for-each never reaches another iterator step.
                mList.remove(conv);
                int index = 0;
                // Scans from the end toward the front: a stored entry with an equal or newer
                // create time stops the scan and puts the conversation right after it, and an
                // older one moves index to that entry's slot. Example: stored times 50, 30, 10 and
                // new 40 give index 2, then 1, then a stop at 1, so the list becomes 50, 40, 30,
                // 10. When either latest message is null, index is set to i and the scan goes on,
                // so a conversation with no latest message lands at index 1 in a non-empty list.
                for (int i = mList.size(); i > 0; i--) {
                    if (conversation.getLatestMessage() != null && mList.get(i - 1).getLatestMessage() != null) {
                        if (conversation.getLatestMessage().getCreateTime() <= mList.get(i - 1).getLatestMessage().getCreateTime()) {
                            index = i;
                            break;
                        }
                        index = i - 1;
                    } else {
                        index = i;
                    }
                }
                mList.add(index, conversation);
                mBackgroundHandler.sendEmptyMessageDelayed(ADAPTER_NOTIFY, 200);
                return;
            }
        }
        // A conversation not yet listed uses the same scan; an empty list simply takes it.
        if (mList.size() != 0) {
            int index = 0;
            for (int i = mList.size(); i > 0; i--) {
                if (conversation.getLatestMessage() != null && mList.get(i - 1).getLatestMessage() != null) {
                    if (conversation.getLatestMessage().getCreateTime() <= mList.get(i - 1).getLatestMessage().getCreateTime()) {
                        index = i;
                        break;
                    }
                    index = i - 1;
                } else {
                    index = i;
                }
            }
            mList.add(index, conversation);
        } else {
            mList.add(conversation);
        }
        mBackgroundHandler.sendEmptyMessageDelayed(ADAPTER_NOTIFY, 200);
    }


    /**
     * Prepends without a duplicate check and redraws at once on the calling thread.
     */
    public void addNewConversation(Conversation conv) {
        mList.add(0, conv);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removes by equals; a conversation not in mList leaves it unchanged, but the adapter is still
     * redrawn.
     */
    public void deleteConversation(Conversation conv) {
        mList.remove(conv);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on mThread's looper. REFRESH_CONVERSATION_LIST expects a Conversation in msg.obj and
     * skips chatroom conversations, while ADAPTER_NOTIFY redraws the adapter from this thread.
     */
    private class BackgroundHandler extends Handler {
        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_CONVERSATION_LIST:
                    Conversation conversation = (Conversation) msg.obj;
                    if (conversation.getType() != ConversationType.chatroom) {
                        setToTop(conversation);
                    }
                    break;
                case DISMISS_REFRESH_HEADER:
                    getSelfActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    break;
                case ADAPTER_NOTIFY:
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void initData() {

    }
}
