/*
 * Shows car status read from CarInfoBean: a bar sized from eleQuantity, range and total mileage
 * text, and normal or unnormal drawables for four tai images, four doors and four windows.
 * initView obtains HomeViewModel, asks it to query car info for the value stored under the "vin"
 * key in SPUtils, and observes the result with one observer that redraws all of these views on
 * every change. Pull-to-refresh, onResume and an event with code 18 only issue the same query
 * again, so every update reaches the screen through that single observer.
 */
package com.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.base.LazyLoadFragment;
import com.base.R;
import com.base.fragment.model.HomeViewModel;
import com.base.utils.Event;
import com.base.utils.SPUtils;
import com.base.utils.bean.BannerBean;
import com.base.utils.bean.CarInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNewFragment  extends LazyLoadFragment {

    @BindView(R.id.rl_elec)
    RelativeLayout rl_elec;
    @BindView(R.id.tv_elec)
    TextView tv_elec;
    @BindView(R.id.tv_sunMi)
    TextView tv_sunMi;
    @BindView(R.id.tv_miLeage)
    TextView tv_miLeage;


    @BindView(R.id.tv_left_up_window)
    TextView tv_left_up_window;
    @BindView(R.id.tv_precent)
    TextView tv_precent;
    @BindView(R.id.tv_right_up_window)
    TextView tv_right_up_window;
    @BindView(R.id.tv_left_down_window)
    TextView tv_left_down_window;
    @BindView(R.id.tv_right_down_window)
    TextView tv_right_down_window;
    @BindView(R.id.tv_left_up_door)
    TextView tv_left_up_door;
    @BindView(R.id.tv_right_up_door)
    TextView tv_right_up_door;
    @BindView(R.id.tv_left_down_door)
    TextView tv_left_down_door;
    @BindView(R.id.tv_right_down_door)
    TextView tv_right_down_door;

    @BindView(R.id.iv_left_up_tai)
    ImageView iv_left_up_tai;
    @BindView(R.id.iv_right_up_tai)
    ImageView iv_right_up_tai;
    @BindView(R.id.iv_left_down_tai)
    ImageView iv_left_down_tai;
    @BindView(R.id.iv_right_down_tai)
    ImageView iv_right_down_tai;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set only in initView; onResume, the refresh listener and handleEvent all dereference it, so
     * initView must run before any of them or they throw NullPointerException.
     */
    private HomeViewModel homeViewModel;

    private List<BannerBean> bannerList = new ArrayList<>();
    @Override
    public void initView() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated lookups
        // return the same instance while the fragment lives.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        homeViewModel.queryCarInfo(SPUtils.getDefaultInstance().getString("vin"), getBaseActivity());
        // The fragment is passed as lifecycle owner, so the observer is bound to its lifecycle and
        // is not removed by hand anywhere here.
        homeViewModel.getCarInfo(getBaseActivity()).observe(this, new Observer<CarInfoBean>() {
            @Override
            public void onChanged(CarInfoBean carInfo) {
                // Both sizes come from the container's current layout; before it has been measured
                // they are 0, which makes the bar 0 by 0.
                int eleW = rl_elec.getWidth();
                int h = rl_elec.getHeight();
                // Multiplying before dividing keeps integer precision: eleQuantity 60 in a 333 px
                // container gives 60*333/100 = 199 px, whereas 333/100*60 would give 180; a value
                // above 100 makes the bar wider than the container.
                int w =carInfo.getEleQuantity()*eleW/100;
                // Bar height is six sevenths of the container height, integer division; e.g. 350
                // px gives 300 px.
                int barHeight = h*6/7;
                RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams(w, barHeight);
                  // Margins are in pixels, ordered left, top, right, bottom.
                  lp.setMargins(16,16,25,16);
                 tv_elec.setLayoutParams(lp);

                 // Only a state of exactly 1 shows tv_precent; any other value uses GONE, which
                 // also removes its space from the layout.
                 if (carInfo.getVehicleEleState()==1){
                     tv_precent.setVisibility(View.VISIBLE);
                 }else {
                     tv_precent.setVisibility(View.GONE);
                 }
                // Concatenating with an empty string turns the value into text before it is set.
                tv_miLeage.setText(""+carInfo.getMileageRange());
                tv_sunMi.setText("总计里程："+carInfo.getSumMileage());
                // Each tai image gets conner_tai_normal only for state 0 and conner_tai_unnormal
                // for any other value, including negatives.
                if (carInfo.getLeftFrontPressureState()==0){
                    iv_left_up_tai.setImageResource(R.drawable.conner_tai_normal);
                }else {
                    iv_left_up_tai.setImageResource(R.drawable.conner_tai_unnormal);
                }
                if (carInfo.getRightFrontPressureState()==0){
                    iv_right_up_tai.setImageResource(R.drawable.conner_tai_normal);
                }else {
                    iv_right_up_tai.setImageResource(R.drawable.conner_tai_unnormal);
                }
                if (carInfo.getLeftEndPressureState()==0){
                    iv_left_down_tai.setImageResource(R.drawable.conner_tai_normal);
                }else {
                    iv_left_down_tai.setImageResource(R.drawable.conner_tai_unnormal);
                }
                if (carInfo.getRightEndPressureState()==0){
                    iv_right_down_tai.setImageResource(R.drawable.conner_tai_normal);
                }else {
                    iv_right_down_tai.setImageResource(R.drawable.conner_tai_unnormal);
                }


                // Doors and windows follow the same 0-means-normal rule but switch a TextView
                // background between circle_normal and circle_unnormal.
                if (carInfo.getLeftFrontDoorState()==0){
                    tv_left_up_door.setBackgroundResource(R.drawable.circle_normal);
                }else {
                    tv_left_up_door.setBackgroundResource(R.drawable.circle_unnormal);
                }
                if (carInfo.getRightFrontDoorState()==0){
                    tv_right_up_door.setBackgroundResource(R.drawable.circle_normal);
                }else {
                    tv_right_up_door.setBackgroundResource(R.drawable.circle_unnormal);
                }

                if (carInfo.getLeftEndDoorState()==0){
                    tv_left_down_door.setBackgroundResource(R.drawable.circle_normal);
                }else {
                    tv_left_down_door.setBackgroundResource(R.drawable.circle_unnormal);
                }
                if (carInfo.getRightEndDoorState()==0){
                    tv_right_down_door.setBackgroundResource(R.drawable.circle_normal);}
                else{
                    tv_right_down_door.setBackgroundResource(R.drawable.circle_unnormal);
                }

                if (carInfo.getLeftFrontWindowState()==0){
                    tv_left_up_window.setBackgroundResource(R.drawable.circle_normal);
                }else{
                    tv_left_up_window.setBackgroundResource(R.drawable.circle_unnormal);
                }
                if (carInfo.getRightFrontWindowState()==0){
                    tv_right_up_window.setBackgroundResource(R.drawable.circle_normal);
                }else{
                    tv_right_up_window.setBackgroundResource(R.drawable.circle_unnormal);
                }
                if (carInfo.getLeftEndWindowState()==0){
                    tv_left_down_window.setBackgroundResource(R.drawable.circle_normal);
                }else{
                    tv_left_down_window.setBackgroundResource(R.drawable.circle_unnormal);
                }
                if (carInfo.getRightEndWindowState()==0){
                    tv_right_down_window.setBackgroundResource(R.drawable.circle_normal);
                }else{
                    tv_right_down_window.setBackgroundResource(R.drawable.circle_unnormal);
                }
            }
        });
    }
    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        // Pull-to-refresh repeats the initView query with the stored "vin" value.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                homeViewModel.queryCarInfo(SPUtils.getDefaultInstance().getString("vin"), getBaseActivity());
                // The indicator stops as soon as queryCarInfo returns; the values themselves are
                // applied by the observer registered in initView.
                layout.finishRefresh();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Queries again on every resume, so coming back to the fragment shows fresh values through
        // the same observer.
        homeViewModel.queryCarInfo(SPUtils.getDefaultInstance().getString("vin"), getBaseActivity());
    }
    @Override
    public int getLayoutId() {
        // The layout must contain every id bound by the binding class, because that class throws
        // on any missing view.
        return R.layout.fragment_home;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected boolean alwaysReload() {
        return false;
    }


    @Override
    protected void handleEvent(Event event) {
        // Only event code 18 triggers a new query; every other code is ignored.
        if (event.getCode() == 18){
            homeViewModel.queryCarInfo(SPUtils.getDefaultInstance().getString("vin"), getBaseActivity());
        }
    }

}
