/*
 * Front-window screen. Each button reads the stored state of its window ("leftWindow" or
 * "rightWindow"; 0 is closed, any other value open), asks HomeViewModel.setWindows for the
 * opposite state, and keeps the pending key and value in lastKey and lastValue. The result
 * observer registered in initParams writes that pair to preferences only when the request
 * succeeded, then showWindows redraws both labels and buttons from preferences. The stored state
 * therefore changes only through successful results.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.R;
import com.base.fragment.model.HomeViewModel;
import com.base.utils.SPUtils;
import com.base.views.TopBarView;

/**
 * 车窗控制：主驾和副驾车窗各由一个按钮打开或关闭。
 */
public class Fragment_Window_Control extends BaseFragment {
    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.tv_left_window)
    TextView tv_left_window;
    @BindView(R.id.tv_right_window)
    TextView tv_right_window;
    @BindView(R.id.tv_left_btn)
    TextView tv_left_btn;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    private HomeViewModel viewModel;
    /**
     * The preference ("leftWindow" or "rightWindow") and value (1 open, 0 closed) of the last
     * request, stored once its result reports success.
     */
    private String lastKey;
    private int lastValue;

    @OnClick({R.id.tv_left_btn, R.id.tv_right_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_btn:
                lastKey = "leftWindow";
                // 0 关闭，其它为打开；关着就打开，否则关闭
                lastValue = SPUtils.getDefaultInstance().getInt("leftWindow", 0) == 0 ? 1 : 0;
                // 1 打开  2 关闭  0 不动
                viewModel.setWindows(lastValue == 1 ? 1 : 2, 0, 0, 0, 0,
                        SPUtils.getDefaultInstance().getString("vin"), getBaseActivity());
                break;
            case R.id.tv_right_btn:
                lastKey = "rightWindow";
                lastValue = SPUtils.getDefaultInstance().getInt("rightWindow", 0) == 0 ? 1 : 0;
                viewModel.setWindows(0, lastValue == 1 ? 1 : 2, 0, 0, 0,
                        SPUtils.getDefaultInstance().getString("vin"), getBaseActivity());
                break;
        }
    }

    /**
     * 显示两个前车窗的状态
     */
    private void showWindows() {
        if (SPUtils.getDefaultInstance().getInt("leftWindow", 0) == 0) {
            tv_left_window.setText("主驾车窗：已关闭");
            tv_left_btn.setText("打开");
        } else {
            tv_left_window.setText("主驾车窗：已打开");
            tv_left_btn.setText("关闭");
        }
        if (SPUtils.getDefaultInstance().getInt("rightWindow", 0) == 0) {
            tv_right_window.setText("副驾车窗：已关闭");
            tv_right_btn.setText("打开");
        } else {
            tv_right_window.setText("副驾车窗：已打开");
            tv_right_btn.setText("关闭");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_window_control;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        // Drawing from preferences before the observer exists shows the stored state as soon as
        // the screen opens.
        showWindows();
        // The result getter must run before the first setWindows request.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        viewModel.getWindowResult(getBaseActivity()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A failed result keeps the stored state and the display unchanged.
                if (result) {
                    // Only the latest click is remembered. If both buttons are pressed before a
                    // result arrives, that result is stored under the second button's key.
                    SPUtils.getDefaultInstance().putInt(lastKey, lastValue);
                    showWindows();
                }
            }
        });
    }
}
