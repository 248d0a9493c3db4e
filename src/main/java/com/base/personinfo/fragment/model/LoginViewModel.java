/*
 * Runs the app's account requests and publishes their results through three LiveData holders. The
 * requests cover password-and-captcha login, SMS-code login, stored-token login, registration,
 * password reset and change, profile update, SMS sending, the captcha image and feedback. Each
 * method builds a JSON body, posts it with OkHttpUtils and handles the reply in a callback: a code
 * of "0000" pushes the decoded value into the matching LiveData, and most other codes show the
 * server's message as a toast. Seven methods write to the same userInfo holder, so an observer
 * sees the latest user record whichever request produced it. The holders are created lazily by
 * their getters while the callbacks write to the fields directly, so a screen must call the
 * matching getter before starting a request.
 */
package com.base.personinfo.fragment.model;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.BaseActivity;
import com.base.R;
import com.base.common.AppConstant;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.My_Person_Config;
import com.base.utils.RSAUtils;
import com.base.utils.ResponseCallBack;
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;
import com.base.utils.bean.BaseBean;
import com.base.utils.bean.ResultData;
import com.base.utils.bean.UserInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Every request method returns as soon as the request is queued; results arrive later through the
 * LiveData fields or as toasts. The BaseActivity argument is used for toasts and, where called,
 * for navigation or finish.
 */
public class LoginViewModel extends ViewModel {

    /**
     * Set to true when the server accepts an SMS send request, and to false on a rejected reply or
     * a network error, so an observer hears back in every case. Null until getSmsSendResult runs.
     */
    public MutableLiveData<Boolean> smsSendResult; // 验证码发送结果
    /**
     * Holds the most recent bitmap from loadCaptcha, and each load replaces it. Null until
     * getCaptchaImage runs.
     */
    public MutableLiveData<Bitmap> captchaImage; // 验证码图片
    /**
     * Shared result of the login, registration, password and profile requests. Only a "0000" reply
     * writes to it, so a failure leaves the previous value in place and observers are not
     * notified.
     */
    public MutableLiveData<UserInfoBean> userInfo;

    /**
     * Creates the holder on the first call and returns the same instance afterwards.
     * sendVerifyCode's callback dereferences the field, so this getter must have run before that
     * callback fires or it throws a NullPointerException.
     */
    public LiveData<Boolean> getSmsSendResult() {
        if (smsSendResult == null) {
            smsSendResult = new MutableLiveData<>();
        }
        return smsSendResult;
    }

    /**
     * Same lazy creation, and loadCaptcha's callback needs it to have run beforehand.
     */
    public LiveData<Bitmap> getCaptchaImage() {
        if (captchaImage == null) {
            captchaImage = new MutableLiveData<>();
        }
        return captchaImage;
    }

    /**
     * Same lazy creation, and it must run before any of the seven methods whose success path
     * writes userInfo.
     */
    public LiveData<UserInfoBean> getUserInfo() {
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
        }
        return userInfo;
    }

    // 更新用户信息，并获取更新后的用户信息
    public void updateUserInfo(String name, String city, String gender, String vin, final BaseActivity mActivity) {
        // Phone and token are read from the default SPUtils store rather than taken as parameters,
        // so they hold whatever an earlier login saved there.
        JSONObject object = new JSONObject();
        // If any put throws, the catch only logs it and the request still goes out with the fields
        // added before the failure. Every method built on JSONObject here follows the same
        // pattern.
        try {
            object.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            object.put("name", name);
            object.put("city", city);
            object.put("sex", gender);
            object.put("vin", vin);
            object.put("token", SPUtils.getDefaultInstance().getString("token"));
            object.put("phoneId", AppConstant.getWifiMacAddress());
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posts the JSON string with a JSON content type and the Call-Source header.
        // ResponseCallBack parses the reply into ResultData<UserInfoBean> before onResponse sees
        // it.
        OkHttpUtils.postString()
                .url(AppConstant.updateBindUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> userInfoBeanResultData, int id) {
                        // Comparing from the literal side keeps a null code from throwing. A null
                        // code gives false and falls to the toast branch, as does any other value
                        // such as "1001".
                        if ("0000".equals(userInfoBeanResultData.code)) {
                            // setValue is used rather than postValue, so this relies on the
                            // callback being delivered on the main thread.
                            userInfo.setValue(userInfoBeanResultData.getInfo());
                        } else {
                            ToastUtils.showCenterToast(mActivity, userInfoBeanResultData.msg, -1, 1000);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @param code  校验码
     */
    public void sendVerifyCode(String phone, String code, final BaseActivity mActivity) {
        // Sends the given code under the key vrifyCode, which is the same key loginWithCaptcha
        // uses for its captcha text.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("vrifyCode", code);
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other requests in this class, no Call-Source header is added here. The
        // callback is also built with false as its second argument instead of true.
        OkHttpUtils.postString()
                .url(AppConstant.smsCodeUrl)
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<BaseBean>>(mActivity, false) {
                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                        // Writes false on a network error as well, so whoever waits on
                        // smsSendResult always gets an answer.
                        smsSendResult.setValue(false);
                    }

                    @Override
                    public void onResponse(ResultData<BaseBean> response, int id) {
                        if ("0000".equals(response.code)) {
                            // Success shows a toast with an icon from R.mipmap. The failure branch
                            // ignores the server's msg and shows fixed text instead.
                            ToastUtils.showCenterToast(mActivity, "验证码已发送，请查收", R.mipmap.ver_success_ico, 1000);
                            smsSendResult.setValue(true);
                        } else {
                            ToastUtils.showCenterToast(mActivity, "验证码发送失败，请重试", -1, 1000);
                            smsSendResult.setValue(false);
                        }
                    }
                });
    }

    // 注册
    public void register(String phone, String smsCode, String pwd, String confirmPwd, final BaseActivity mActivity) {
        // Both passwords are encrypted with RSAUtils before going into the body. Nothing here
        // checks that they match, so that check is left to the caller or the server.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("smsCode", smsCode);
            object.put("logPwd", RSAUtils.encrypt(pwd));
            object.put("comPwd", RSAUtils.encrypt(confirmPwd));
            object.put("phoneId", AppConstant.getWifiMacAddress());
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .url(AppConstant.registerUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> userInfoBeanResultData, int id) {
                        if ("0000".equals(userInfoBeanResultData.code)) {
                            userInfo.setValue(userInfoBeanResultData.getInfo());
                        } else {
                            ToastUtils.showCenterToast(mActivity, userInfoBeanResultData.msg, -1, 1000);
                        }
                    }
                });
    }

    // 重置密码
    public void resetPassword(String phone, String smsCode, String pwd, String confirmPwd, final BaseActivity mActivity) {
        // Builds the same body with the same keys as register; only the endpoint differs. A
        // successful reply is handled like a login, by writing the returned record to userInfo.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("smsCode", smsCode);
            object.put("logPwd", RSAUtils.encrypt(pwd));
            object.put("comPwd", RSAUtils.encrypt(confirmPwd));
            object.put("phoneId", AppConstant.getWifiMacAddress());
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .url(AppConstant.findPasswordUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> userInfoBeanResultData, int id) {
                        if ("0000".equals(userInfoBeanResultData.code)) {
                            userInfo.setValue(userInfoBeanResultData.getInfo());
                        } else {
                            ToastUtils.showCenterToast(mActivity, userInfoBeanResultData.msg, -1, 1000);
                        }
                    }
                });
    }

    // 修改密码
    public void changePassword(String phone, String oldPassword, String password, String confirmPwd, final BaseActivity mActivity) {
        // The old, new and confirmation passwords are each encrypted on their own. The keys here
        // are oldpwd, newpwd and comPwd, unlike register's logPwd and comPwd.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("oldpwd", RSAUtils.encrypt(oldPassword));
            object.put("newpwd", RSAUtils.encrypt(password));
            object.put("comPwd", RSAUtils.encrypt(confirmPwd));
            object.put("phoneId", AppConstant.getWifiMacAddress());
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .url(AppConstant.passwordUpdateUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> userInfoBeanResultData, int id) {
                        if ("0000".equals(userInfoBeanResultData.code)) {
                            userInfo.setValue(userInfoBeanResultData.getInfo());
                        } else {
                            ToastUtils.showCenterToast(mActivity, userInfoBeanResultData.msg, -1, 1000);
                        }
                    }
                });
    }

    /**
     * 验证短信验证码，获取用户信息
     */
    public void verifySmsCode(String mobile, String code, final BaseActivity mActivity) {
        // Sends the SMS code as smsCode, whereas sendVerifyCode and loginWithCaptcha send their
        // code as vrifyCode. On a "0000" reply the returned user record goes into userInfo.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("smsCode", code);
            object.put("phoneId", AppConstant.getWifiMacAddress());
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .url(AppConstant.smsLoginUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> userInfoBeanResultData, int id) {
                        if ("0000".equals(userInfoBeanResultData.code)) {
                            userInfo.setValue(userInfoBeanResultData.getInfo());
                        } else {
                            ToastUtils.showCenterToast(mActivity, userInfoBeanResultData.msg, -1, 1000);
                        }
                    }
                });
    }

    /**
     * 用手机号/密码/验证码登录
     */
    public void loginWithCaptcha(String mobile, String pwd, String captcha, final BaseActivity mActivity) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            // Uppercasing makes the typed captcha case-insensitive, so "ab3x" is sent as "AB3X". A
            // null captcha throws inside the try, so logPwd, phoneId and sign are skipped and the
            // body carries only mobile.
            object.put("vrifyCode", captcha.toUpperCase());
            object.put("logPwd", RSAUtils.encrypt(pwd));
            object.put("phoneId", AppConstant.getWifiMacAddress());
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .url(AppConstant.loginUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> userInfoBeanResultData, int id) {
                        if ("0000".equals(userInfoBeanResultData.code)) {
                            userInfo.setValue(userInfoBeanResultData.getInfo());
                        } else {
                            ToastUtils.showCenterToast(mActivity, userInfoBeanResultData.msg, -1, 1000);
                        }
                    }
                });
    }

    /**
     * 请求验证码图片
     */
    public void loadCaptcha(final BaseActivity mActivity) {
        // A plain GET with no body. BitmapCallback decodes the response straight into a Bitmap, so
        // there is no "0000" check on this path.
        OkHttpUtils.get()
                .url(AppConstant.captchaUrl)
                .addHeader("Call-Source", "ANDROID")
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onResponse(Bitmap response, int id) {
                        // Each new image replaces the old one in captchaImage, so observers show
                        // the latest captcha after every refresh.
                        captchaImage.setValue(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }
                });
    }

    // 使用 token 获取用户信息
    public void fetchUserInfo(final BaseActivity mActivity) {
        // Logs in again with the phone and token saved in SPUtils; no password or code is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            object.put("token", SPUtils.getDefaultInstance().getString("token"));
            object.put("phoneId", AppConstant.getWifiMacAddress());
            object.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .url(AppConstant.tokenLoginUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> userInfoBeanResultData, int id) {
                        // On success userInfo is refreshed just as after a password login. The
                        // rejection branch below is the only place in this class that opens
                        // another screen.
                        if ("0000".equals(userInfoBeanResultData.code)) {
                            userInfo.setValue(userInfoBeanResultData.getInfo());
                        } else {
                            ToastUtils.showCenterToast(mActivity, userInfoBeanResultData.msg, -1, 1000);
                            // The empty Bundle and the value 1 are passed as they are to
                            // My_Person_Config.startPersonActivity.
                            // This runs only on a rejected reply, not on a network error.
                            // handleError just shows a toast and stays on the current screen.
                            My_Person_Config.startPersonActivity(mActivity, Activity_Person_View.class, 1, new Bundle());
                        }
                    }
                });
    }

    // 提交反馈
    public void submitOpinion(String userId, String description, String mobileNum, String mobileName
            , List<String> imgArr, final BaseActivity mActivity) {
        // Uses Gson's JsonObject instead of org.json, so there is no checked exception and no try
        // block. imgArr must not be null; an empty list sends "imgUrl": [].
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        object.addProperty("content", description);
        object.addProperty("opinionAccount", mobileNum);
        object.addProperty("creator", mobileName);
        object.addProperty("phoneId", AppConstant.getWifiMacAddress());
        object.addProperty("sign", "modernapp");
        // Copies each image URL into the JSON array, keeping the list order.
        JsonArray jsonArray = new JsonArray();
        for (String url : imgArr) {
            jsonArray.add(url);
        }
        object.add("imgUrl", jsonArray);
        OkHttpUtils.postString()
                .url(AppConstant.feedbackUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<UserInfoBean>>
                        (mActivity, true) {

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        // The feedback was not sent, so the screen stays open for another try.
                        ToastUtils.showCenterToast(mActivity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<UserInfoBean> response, int id) {
                        // The reply is parsed as ResultData<UserInfoBean>, but only code and msg
                        // are read.
                        if ("0000".equals(response.code)) {
                            ToastUtils.showCenterToast(mActivity, "提交成功", -1, 1000);
                        } else {
                            ToastUtils.showCenterToast(mActivity, response.msg, -1, 1000);
                        }
                        // Runs after both branches, so the screen closes on a rejected reply as
                        // well as on success.
                        mActivity.finish();
                    }
                });
    }

}
