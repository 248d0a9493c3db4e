/*
 * Fields have only getters and no constructor sets them, so they keep their defaults (null or 0)
 * unless something writes them by reflection, as JSON parsers do.
 */
package com.base.utils.bean;

/**
 * 登录/注册返回的用户信息
 */
public class UserInfoBean {
    private String mobile;//手机号
    private String token;
    private String outColor;
    private String vin;//车架号
    private int vehicleState;//3 或 9 时登录后进入注册第二步

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getOutColor() {
        return outColor;
    }

    public String getVin() {
        return vin;
    }

    public int getVehicleState() {
        return vehicleState;
    }
}
