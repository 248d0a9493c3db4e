package com.base.utils.bean;

import java.util.List;

/**
 * 接口返回: msg, code 加一个 data 列表
 */
public class ResultListData<T> extends BaseBean {
    /**
     * No setter; getData returns null, not an empty list, when no list was written.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
