package com.base.fragment.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.base.BaseActivity;
import com.base.common.AppConstant;
import com.base.utils.BigDecimalUtil;
import com.base.utils.Event;
import com.base.utils.EventBusUtil;
import com.base.utils.ResponseCallBack;
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;
import com.base.utils.bean.BannerBean;
import com.base.utils.bean.CarCallBackBean;
import com.base.utils.bean.CarInfoBean;
import com.base.utils.bean.OptionBean;
import com.base.utils.bean.ResultData;
import com.base.utils.bean.ResultListData;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Each request method builds a JSON body from its own arguments plus the phone, token, phone id
 * and sign fields, posts it with OkHttpUtils, and reports the result through one of the LiveData
 * fields below. Each of those fields is created lazily by its matching getter, so an observer
 * calls the getter first and then triggers the request.
 */
public class HomeViewModel extends ViewModel {
    /**
     * Written only by requestBannerList on a "0000" response and created on the first call to
     * getBannerData.
     */
    public MutableLiveData<List<BannerBean>> bannerData;
    /**
     * Set by requestOptionData from the info of a successful response; error codes and transport
     * failures leave it unchanged.
     */
    public MutableLiveData<OptionBean> optionData;
    /**
     * Holds the latest vehicle status from queryCarInfo; only success codes update it, so
     * observers keep the previous value after a failed query.
     */
    public MutableLiveData<CarInfoBean> carInfoData;
    /**
     * Each flag reports one command request: true on code "0000", false on any other code or on a
     * transport error, so every finished request produces a value.
     */
    public MutableLiveData<Boolean> foundVehicleResult, airSetResult, middleLockResult, windowResult;

    /**
     * Collects the banners that pass the null and image URL checks; this same list object is what
     * gets posted to bannerData.
     */
    List<BannerBean> bannerList = new ArrayList<>();

    //请求找车接口
    public void requestFindVehicle(final String vin, final int foundVehicle, final BaseActivity activity) {
        // The try block only wraps the put calls; if one throws, the stack trace is printed and
        // the request still goes out with whatever keys were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            // Phone and token are read from the default SPUtils store on every call, so changes to
            // those stored values apply on the next request.
            jsonObject.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            jsonObject.put("vin", vin);
            jsonObject.put("foundVehicle", foundVehicle);
            jsonObject.put("token", SPUtils.getDefaultInstance().getString("token"));
            jsonObject.put("phoneId", AppConstant.getWifiMacAddress());
            jsonObject.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is sent as a raw JSON string with the Call-Source header; the false passed to
        // ResponseCallBack here differs from queryCarInfo and setWindows, which pass true, and
        // setAirConditioner, which passes its isProgress argument.
        OkHttpUtils
                .postString()
                .url(AppConstant.vehicleSeekUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<CarInfoBean>>(activity, false) {
                    @Override
                    public void onResponse(ResultData<CarInfoBean> resultData, int id) {
                        // Putting the literal first keeps the check from throwing when code is
                        // null; such a response takes the failure branch.
                        if ("0000".equals(resultData.code)) {
                            // Event 18 goes out through EventBusUtil after a successful find, air
                            // or window command; the lock command does not post it.
                            EventBusUtil.postEvent(new Event(18));
                            // The getter must already have created foundVehicleResult.
                            foundVehicleResult.setValue(true);
                        } else {
                            // The server's message is shown centred for 1000 ms before false is
                            // posted.
                            ToastUtils.showCenterToast(activity, resultData.msg, -1, 1000);
                            foundVehicleResult.setValue(false);
                        }
                    }

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        // Every transport failure shows the same fixed toast, whatever the
                        // exception was.
                        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
                        foundVehicleResult.setValue(false);
                    }
                });
    }

    /**
     * The activity argument is unused; the field is created once and the same instance is returned
     * on later calls, so all observers share it.
     */
    public LiveData<Boolean> getFoundVehicleResult(BaseActivity activity) {
        if (foundVehicleResult == null) {
            foundVehicleResult = new MutableLiveData<>();
        }
        return foundVehicleResult;
    }

    /**
     * setMiddleLock's callback writes middleLockResult without a null check, so this has to run
     * before that callback.
     */
    public LiveData<Boolean> getMiddleLockResult(BaseActivity activity) {
        if (middleLockResult == null) {
            middleLockResult = new MutableLiveData<>();
        }
        return middleLockResult;
    }

    /**
     * Pairs with setWindows the same way: its callback writes windowResult directly.
     */
    public LiveData<Boolean> getWindowResult(BaseActivity activity) {
        if (windowResult == null) {
            windowResult = new MutableLiveData<>();
        }
        return windowResult;
    }

    //获取车辆状态接口
    public LiveData<CarInfoBean> getCarInfo(BaseActivity activity) {
        // queryCarInfo's success branch calls setValue on carInfoData, so this getter must have
        // run first.
        if (carInfoData == null) {
            carInfoData = new MutableLiveData<>();
        }
        return carInfoData;
    }

    /**
     * Sends the same fields as requestFindVehicle except foundVehicle.
     */
    public void queryCarInfo(final String vin, final BaseActivity activity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            jsonObject.put("vin", vin);
            jsonObject.put("token", SPUtils.getDefaultInstance().getString("token"));
            jsonObject.put("phoneId", AppConstant.getWifiMacAddress());
            jsonObject.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postString()
                .url(AppConstant.carInfoUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<CarInfoBean>>(activity, true) {
                    @Override
                    public void onResponse(ResultData<CarInfoBean> resultData, int id) {
                        // On a non-success code nothing is cached, nothing is posted and no toast
                        // appears, unlike the command requests.
                        if ("0000".equals(resultData.code)) {
                            // Each state is written to SPUtils before carInfoData is set, so
                            // observers reading these keys in their callback already see the new
                            // values.
                            SPUtils.getDefaultInstance().putInt("airControl", resultData.getInfo().getAirConditionState());//空调状态
                            // The stored temperature is half the reported target value, for
                            // example 44 becomes 22.0f. The target is a float, so 45 becomes
                            // 22.5f rather than 22.
                            SPUtils.getDefaultInstance().putFloat("temperature", resultData.getInfo().getAirTargetTemperature() / 2);//空调温度值
                            SPUtils.getDefaultInstance().putInt("lock", resultData.getInfo().getMidLockState());//车锁状态
                            SPUtils.getDefaultInstance().putInt("leftWindow", resultData.getInfo().getLeftFrontWindowState());//主驾车窗
                            SPUtils.getDefaultInstance().putInt("rightWindow", resultData.getInfo().getRightFrontWindowState());//副驾车窗

                            // The whole info object is posted, including fields that are not
                            // cached above.
                            carInfoData.setValue(resultData.getInfo());
                        }
                    }

                    // No LiveData value is set here, so carInfoData observers get nothing for a
                    // failed query.
                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
                    }
                });
    }

    /**
     * setAirConditioner's callback writes airSetResult directly, so this must be called before
     * that request completes.
     */
    public LiveData<Boolean> getAirSetResult(BaseActivity activity) {
        if (airSetResult == null) {
            airSetResult = new MutableLiveData<>();
        }
        return airSetResult;
    }

    //设置温度、空调强度、制冷的接口
    public void setAirConditioner(int airSet, int modelSet, float temperatureSet, int airVolumeSet, int windSet,
                                  int airRuntime, int cycleSet, int mainSeatHeat, int extraSeatHeat,
                                  final String vin, final boolean isProgress, final BaseActivity activity) {
        // All nine climate settings are sent as given, with no range checks here; temperatureSet
        // goes in as a float, the others as ints.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("airSet", airSet);
            jsonObject.put("modelSet", modelSet);
            jsonObject.put("temperatureSet", temperatureSet);
            jsonObject.put("airVolumeSet", airVolumeSet);
            jsonObject.put("windSet", windSet);
            jsonObject.put("airRuntime", airRuntime);
            jsonObject.put("cycleSet", cycleSet);
            jsonObject.put("mainSeatHeat", mainSeatHeat);
            jsonObject.put("extraSeatHeat", extraSeatHeat);
            jsonObject.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            jsonObject.put("vin", vin);
            jsonObject.put("token", SPUtils.getDefaultInstance().getString("token"));
            jsonObject.put("phoneId", AppConstant.getWifiMacAddress());
            jsonObject.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passing isProgress to ResponseCallBack lets each caller choose that flag per call, while
        // the other requests fix it.
        OkHttpUtils
                .postString()
                .url(AppConstant.airConditionUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<CarCallBackBean>>(activity, isProgress) {
                    @Override
                    public void onResponse(ResultData<CarCallBackBean> resultData, int id) {
                        if ("0000".equals(resultData.code)) {
                            // Uses the same event id 18 as the find and window requests, so one
                            // subscriber handles all three.
                            EventBusUtil.postEvent(new Event(18));
                            airSetResult.setValue(true);
                        } else {
                            ToastUtils.showCenterToast(activity, resultData.msg, -1, 1000);
                            airSetResult.setValue(false);
                        }
                    }

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
                        airSetResult.setValue(false);
                    }
                });
    }

    //中控锁的接口
    public void setMiddleLock(final String vin, int middleLock, final BaseActivity activity) {
        // Adds middleLock to the shared identity and vin fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            jsonObject.put("vin", vin);
            jsonObject.put("middleLock", middleLock);
            jsonObject.put("token", SPUtils.getDefaultInstance().getString("token"));
            jsonObject.put("phoneId", AppConstant.getWifiMacAddress());
            jsonObject.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postString()
                .url(AppConstant.centralLockUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<CarInfoBean>>(activity, false) {
                    // Success posts true without sending event 18 and without touching the cached
                    // lock state in SPUtils.
                    @Override
                    public void onResponse(ResultData<CarInfoBean> resultData, int id) {
                        if ("0000".equals(resultData.code)) {
                            middleLockResult.setValue(true);
                        } else {
                            ToastUtils.showCenterToast(activity, resultData.msg, -1, 1000);
                            middleLockResult.setValue(false);
                        }
                    }

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
                        middleLockResult.setValue(false);
                    }
                });
    }

    //设置车窗
    public void setWindows(int leftFrontWindow, int rightFrontWindow, int leftEndWindow,
                           int rightEndWindow, int skyWindow, final String vin, final BaseActivity activity) {
        // Sends five window values; this method caches nothing, and the stored window keys change
        // only when queryCarInfo runs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leftFrontWindow", leftFrontWindow);
            jsonObject.put("rightFrontWindow", rightFrontWindow);
            jsonObject.put("leftEndWindow", leftEndWindow);
            jsonObject.put("rightEndWindow", rightEndWindow);
            jsonObject.put("skyWindow", skyWindow);
            jsonObject.put("vin", vin);
            jsonObject.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            jsonObject.put("token", SPUtils.getDefaultInstance().getString("token"));
            jsonObject.put("phoneId", AppConstant.getWifiMacAddress());
            jsonObject.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postString()
                .url(AppConstant.vehicleWindowUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<CarInfoBean>>(activity, true) {
                    // Success posts event 18 first and then true, so event subscribers run before
                    // windowResult observers.
                    @Override
                    public void onResponse(ResultData<CarInfoBean> resultData, int id) {
                        if ("0000".equals(resultData.code)) {
                            EventBusUtil.postEvent(new Event(18));
                            windowResult.setValue(true);
                        } else {
                            ToastUtils.showCenterToast(activity, resultData.msg, -1, 1000);
                            windowResult.setValue(false);
                        }
                    }

                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
                        windowResult.setValue(false);
                    }
                });
    }

    /**
     * Has to run before requestBannerList succeeds, because that callback writes bannerData
     * directly.
     */
    public LiveData<List<BannerBean>> getBannerData(BaseActivity activity) {
        if (bannerData == null) {
            bannerData = new MutableLiveData<>();
        }
        return bannerData;
    }

    //获取轮播图接口
    public void requestBannerList(final BaseActivity activity) {
        // Only identity fields are sent; the banner list does not depend on a vin.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            jsonObject.put("token", SPUtils.getDefaultInstance().getString("token"));
            jsonObject.put("phoneId", AppConstant.getWifiMacAddress());
            jsonObject.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postString()
                .url(AppConstant.bannerListUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultListData<BannerBean>>(activity, false) {
                    // A failure only shows the toast; bannerData keeps whatever it held before.
                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultListData<BannerBean> resultData, int id) {
                        if ("0000".equals(resultData.code)) {

                            // The sort below reorders this list in place before filtering.
                            List<BannerBean> list = resultData.getData();

                            // Positions are compared as decimal strings; a null bean compares as 0 and is
                            // skipped below.
                            Collections.sort(list, new Comparator<BannerBean>() {

                                @Override
                                public int compare(BannerBean b1, BannerBean b2) {
                                    // Concatenating with "" turns each position into a string, the
                                    // form BigDecimalUtil.compare takes.
                                    String left = b1 == null ? null : "" + b1.getPosition(), right = b2 == null ? null : "" + b2.getPosition();
                                    return BigDecimalUtil.compare(left, right);
                                }
                });

                        // Keeps beans in sorted order, dropping nulls and entries with a null or
                        // empty app image URL; for example positions 1, 2 and 3 where 2 has an
                        // empty URL leave 1 then 3.
                        for (BannerBean bean : list) {
                            if (bean != null) {
                                String imgurl = bean.getAppImgUrl();
                                if (imgurl != null && !"".equals(imgurl)) {
                                    bannerList.add(bean);
                                }
                            }

                        }
                        // The field list itself is posted, so bannerData and bannerList refer to
                        // the same object.
                        bannerData.setValue(bannerList);
                    }
                }
                });
    }

    /**
     * Must run before requestOptionData succeeds, since that callback sets optionData without a
     * null check.
     */
    public LiveData<OptionBean> getOptionData(BaseActivity activity) {
        if (optionData == null) {
            optionData = new MutableLiveData<>();
        }
        return optionData;
    }

    //获取配置数据接口
    public void requestOptionData(final BaseActivity activity) {
        // Sends the same four identity fields as requestBannerList, with no vin.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", SPUtils.getDefaultInstance().getString("phone"));
            jsonObject.put("token", SPUtils.getDefaultInstance().getString("token"));
            jsonObject.put("phoneId", AppConstant.getWifiMacAddress());
            jsonObject.put("sign", "modernapp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postString()
                .url(AppConstant.showDataUrl)
                .addHeader("Call-Source", "ANDROID")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallBack<ResultData<OptionBean>>(activity, false) {
                    @Override
                    public void handleError(Call call, Exception e, int id) {
                        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
                    }

                    @Override
                    public void onResponse(ResultData<OptionBean> resultData, int id) {
                        // Other codes set nothing and show no toast; only the transport failure
                        // above reports an error.
                        if ("0000".equals(resultData.code)) {
                            optionData.setValue(resultData.getInfo());
                        }
                    }
                });
    }
}
