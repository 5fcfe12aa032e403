package com.quadeno.wende.app.main_in_home.model.immodel;

/**
 * 监听事件类型
 */
public enum  EventType{
    //创建会话
    createConversation,
    //删除会话
    deleteConversation,
    /**
     * Draft change of a conversation.
     */
    draft,
    //添加好友
    addFriend,
}
