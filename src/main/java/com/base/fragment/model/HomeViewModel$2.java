package com.base.fragment.model;

import com.base.BaseActivity;
import com.base.utils.ResponseCallBack;
import com.base.utils.ToastUtils;
import com.base.utils.bean.OptionBean;
import com.base.utils.bean.ResultData;

import okhttp3.Call;

/**
 * Callback for the option request; viewModel.optionData must exist before a success response
 * arrives.
 */
class HomeViewModel$2 extends ResponseCallBack<ResultData<OptionBean>> {
    BaseActivity activity;

    HomeViewModel viewModel;

    @Override
    public void handleError(Call call, Exception e, int i) {
        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
    }

    @Override
    public void onResponse(ResultData<OptionBean> resultData, int i) {
        // On a failure code nothing is shown and optionData stays unchanged; only network errors
        // show a toast.
        if ("0000".equals(resultData.code)) {
            viewModel.optionData.a(resultData.getInfo());
        }
    }

    protected HomeViewModel$2() {
        super(null, false);
    }
}
