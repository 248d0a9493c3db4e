/*
 * Carries a message and a code as public String fields, with no accessors.
 */
package com.base.utils.bean;

public class BaseBean {
    public String msg;
    public String code;

}
