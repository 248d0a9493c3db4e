/*
 * Carries an integer code, fixed at construction, as the payload posted through EventBusUtil.
 */
package com.base.utils;

public class Event<T> {
    private int code;

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
