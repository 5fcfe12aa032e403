/*
 * The constructor runs from ButterKnife.bind in onCreate, before initView and initData, which is
 * why those methods can use mRecyclerView, mTitleTv and mInputEt directly.
 */
package com.quadeno.wende.im;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

/**
 * Binds the title, message list and input field, and routes the back and send clicks. unbind
 * clears them again.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View chatTopBackBtnView;
  private View chatSendBtnView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.Chat_Title_Tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Chat_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Each required lookup throws IllegalStateException naming the field when its id is missing or
    // the view has another type.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.Chat_Input_Et, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Chat_Top_BackBtn, "method 'toBack'");
    chatTopBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.Chat_Send_Btn, "method 'toSend'");
    chatSendBtnView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap
    // sends the text once. A later tap finds the field already cleared by toSend and sends
    // nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here rather than on the already-nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mInputEt = null;

    chatTopBackBtnView.setOnClickListener(null);
    chatTopBackBtnView = null;
    chatSendBtnView.setOnClickListener(null);
    chatSendBtnView = null;
  }
}
