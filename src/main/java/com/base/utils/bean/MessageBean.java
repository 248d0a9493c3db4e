/*
 * System-message record. The constructor sets the read flag, title, content and time, and only
 * getters follow, so instances never change after creation. It is Serializable, so it can be
 * placed in a Bundle or Intent, and time is a String that is not parsed here.
 */
package com.base.utils.bean;

import java.io.Serializable;

/**
 * 系统消息
 */
public class MessageBean implements Serializable {
    private boolean read;//是否已读
    private String title;
    private String content;
    private String time;

    public MessageBean(boolean read, String title, String content, String time) {
        this.read = read;
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
