package com.base.utils.bean;

/**
 * 接口返回: msg, code 加一个 info 对象
 */
public class ResultData<T> extends BaseBean {
    /**
     * No setter; null unless something writes the field itself.
     */
    private T info;

    public T getInfo() {
        return info;
    }
}
