package com.base.fragment.model;

import com.base.BaseActivity;
import com.base.utils.BigDecimalUtil;
import com.base.utils.ResponseCallBack;
import com.base.utils.ToastUtils;
import com.base.utils.bean.BannerBean;
import com.base.utils.bean.ResultListData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * Callback for the banner request; activity and viewModel must be assigned before it runs, since
 * it is constructed with neither.
 */
class HomeViewModel$1 extends ResponseCallBack<ResultListData<BannerBean>> {
    BaseActivity activity;

    HomeViewModel viewModel;

    @Override
    public void handleError(Call call, Exception e, int i) {
        ToastUtils.showCenterToast(activity, "请求超时，请重试", -1, 1000);
    }

    @Override
    public void onResponse(ResultListData<BannerBean> resultData, int i) {
        if ("0000".equals(resultData.code)) {

            List<BannerBean> list = resultData.getData();

            // Positions are compared as decimal strings, so a null position becomes the text
            // "null" and is passed on to BigDecimalUtil.compare.
            Collections.sort(list, new Comparator<BannerBean>() {

                @Override
                public int compare(BannerBean b1, BannerBean b2) {
                    String left = "" + b1.getPosition(), right = "" + b2.getPosition();
                    return BigDecimalUtil.compare(left, right);
                }
            });

            // Null beans and beans without an app image URL are skipped, so the published list can
            // be shorter than the response, or empty.
            for (BannerBean bean : list) {
                if (bean != null) {
                    String imgurl = bean.getAppImgUrl();
                    if (imgurl != null && !"".equals(imgurl)) {
                        viewModel.bannerList.add(bean);
                    }
                }

            }
            // The shared bannerList is posted, not the sorted response list, so earlier entries
            // come first.
            viewModel.bannerData.a(viewModel.bannerList);
        }
    }

    protected HomeViewModel$1() {
        super(null, false);
    }
}
