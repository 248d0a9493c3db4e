/*
 * Holds app-wide shared state and server endpoint addresses, plus two helpers: one reads the Wi-Fi
 * MAC address and one registers a push alias through the push helper. Each endpoint is built once
 * at class load by appending a path to baseUrl.
 */
package com.base.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.base.jpush.TagAliasOperatorHelper;
import com.base.utils.SPUtils;
import com.base.utils.bean.CityJsonBean;

import java.util.ArrayList;

public class AppConstant {

    public static ArrayList<CityJsonBean> cityList = new ArrayList<>();

    /**
     * Read once from saved preferences when the class loads; later writes to storage do not update
     * it unless the field is assigned again.
     */
    public static String vehicleVin = SPUtils.getDefaultInstance().getString("vin");

    /**
     * A system property can replace the default server address. The endpoints below are
     * concatenated at class load, so reassigning baseUrl later leaves them pointing at the old
     * address.
     */
    public static String baseUrl = System.getProperty("com.base.baseUrl", "http://203.0.113.10:8089/moderapp/");

    public static String bannerListUrl = baseUrl + "common/banner/list";

    public static String showDataUrl = baseUrl + "option/showData";

    public static String carInfoUrl = baseUrl + "carinfo";

    public static String captchaUrl = baseUrl + "defaultKaptcha";

    public static String smsCodeUrl = baseUrl + "getMDSms";

    public static String registerUrl = baseUrl + "register";

    public static String loginUrl = baseUrl + "login";

    public static String findPasswordUrl = baseUrl + "findPassword";

    public static String passwordUpdateUrl = baseUrl + "passwordUpdate";

    public static String smsLoginUrl = baseUrl + "smsLogin";

    public static String tokenLoginUrl = baseUrl + "tokenLogin";

    public static String updateBindUrl = baseUrl + "updateBind";

    public static String feedbackUrl = baseUrl + "feedback";

    public static String vehicleSeekUrl = baseUrl + "vehicleSeek";

    public static String centralLockUrl = baseUrl + "centralLock";

    public static String airConditionUrl = baseUrl + "airCondition";

    public static String vehicleWindowUrl = baseUrl + "vehicleWindow";

    public static String getWifiMacAddress() {
        WifiManager wifi = (WifiManager) CApplication.getInstance()
            .getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
        // The connection info is taken before any toggling, and a missing Wi-Fi service yields
        // null.
        WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
        // 如果wifi没被打开，则先打开再关闭
        if (wifi != null && !wifi.isWifiEnabled()) {
            wifi.setWifiEnabled(true);
            wifi.setWifiEnabled(false);
        }
        return wifiInfo != null ? wifiInfo.getMacAddress() : null;
    }

    public static void setPushAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = alias; //别名
        tagAliasBean.isAliasAction = true;
        // The helper singleton receives the app context and its shared sequence value together
        // with the alias request.
        TagAliasOperatorHelper.getInstance().handleAction(CApplication.getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
