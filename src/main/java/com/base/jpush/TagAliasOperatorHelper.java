/*
 * Lazy singleton that turns an alias request into a JPushInterface.setAlias call. A bean reaches
 * the push SDK only when action is 2 and isAliasAction is true. The number sent with it is the
 * sequence argument, not the static field.
 */
package com.base.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名设置
 */
public class TagAliasOperatorHelper {
    /**
     * 请求序号，原样传给 JPushInterface.setAlias
     */
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // 2 为设置别名，其它动作不处理
        if (tagAliasBean.action == 2 && tagAliasBean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }
}
