/*
 * Pairs an EventType with the IM library Conversation it concerns. Both are set once in the
 * constructor and only read afterwards, since there are no setters.
 */
package com.quadeno.wende.app.main_in_home.model.immodel;

import cn.jpush.im.android.api.model.Conversation;

/**
 * Conversation change posted on EventBus for the chat list.
 */
public class Event {

    private EventType type;
    private Conversation conversation;

    public Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
