/*
 * Checks that HomeViewModel turns the backend's banner list into one sorted by position, with
 * entries lacking appImgUrl removed, and that it passes the option data through, using a person
 * page as lifecycle host.
 */
package com.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.base.fragment.model.HomeViewModel;
import com.base.utils.bean.BannerBean;
import com.base.utils.bean.OptionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeViewModelTest extends AppTestCase {

    @Test
    public void bannersSortedByPositionWithoutImagelessOnesAndOptionDataDelivered() {
        BaseActivity host = (BaseActivity) openPerson(9);
        HomeViewModel model = new ViewModelProvider(host).get(HomeViewModel.class);
        // The LiveData handles are taken before the requests, so values set by the responses are
        // seen by the wait below.
        final LiveData<List<BannerBean>> banners = model.getBannerData(host);
        final LiveData<OptionBean> option = model.getOptionData(host);
        model.requestBannerList(host);
        model.requestOptionData(host);
        waitFor(() -> banners.getValue() != null && option.getValue() != null);
        // 替身按 2、1、3 给出，3 没有 appImgUrl
        List<String> titles = new ArrayList<>();
        for (BannerBean banner : banners.getValue()) {
            titles.add(banner.getPosition() + banner.getTitle());
        }
        // Each entry is its position followed by its title, so one list checks both order and
        // filtering: input 2, 1, 3 yields 1 and then 2.
        assertEquals(Arrays.asList("1新车上市", "2充电优惠"), titles);
        assertEquals("128", option.getValue().getOptionOnline());
        assertEquals("4096", option.getValue().getTradeTotal());
    }
}
