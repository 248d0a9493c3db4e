/*
 * Controls the air conditioning from a screen with a toggle and plus/minus temperature buttons.
 * initParams restores the temperature, clamped to 18–32, and the on/off mode from SPUtils, then
 * wires the view model result and the touch listeners. A toggle sends a command at once, and the
 * on/off look changes only when the view model reports success with lastAction still 0.
 * Temperature taps update the display at once but are sent only once, two seconds after the last
 * release, with the value doubled.
 */
package com.base.personinfo.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.R;
import com.base.fragment.model.HomeViewModel;
import com.base.utils.Event;
import com.base.utils.GlideUtils;
import com.base.utils.SPUtils;
import com.base.views.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Air_Control extends BaseFragment {
    @BindView(R.id.iv_minus)
    ImageView iv_minus;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.tv_temp)
    TextView tv_temp;
    @BindView(R.id.tv_auto)
    TextView tv_auto;
    @BindView(R.id.iv_air)
    ImageView iv_air;
    @BindView(R.id.iv_air_bg)
    ImageView iv_air_bg;
    /**
     * Read from the "airControl" preference in initParams: 0 means off, any other value means on.
     */
    private int airControlMode = 0;
    /**
     * Moved in whole-degree steps by the buttons; initParams clamps the stored value into 18 to 32
     * before it is shown.
     */
    private float temperature = SPUtils.getDefaultInstance().getFloat("temperature");  //当前逻辑温度
    private boolean isAirOn = false;  //空调是否打开
    /**
     * The result observer changes the on/off state only when this is 0, so a success report after
     * a temperature send leaves that state alone.
     */
    private int lastAction = 0;  //0 开关空调  1 +  2 -
    private HomeViewModel viewModel;
    private AnimatorSet animatorSet = new AnimatorSet(); //iv_air 的闪烁动画
    private Handler handler = new Handler();
    private long delayMillis = 2000; // 延迟时间为 2 秒
    /**
     * Reads temperature when it runs, not when it is posted, so it sends whatever value the
     * buttons left; for example 24.0 is sent as 48.0.
     */
    private Runnable sendTemperatureRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.setAirConditioner(2, 0, temperature * 2, 0, 0, 10, 0, 0, 0,
                    SPUtils.getDefaultInstance().getString("vin"), true, getBaseActivity());
        }
    };

    /**
     * Removing the pending runnable before posting again turns a run of taps into one send, 2000
     * ms after the last call. For example, three quick taps from 24 to 27 send 54 once.
     */
    private void scheduleTemperatureSend() {
        handler.removeCallbacks(sendTemperatureRunnable);
        handler.postDelayed(sendTemperatureRunnable, delayMillis);
    }


    @OnClick({R.id.iv_minus, R.id.iv_plus, R.id.tv_auto})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auto:
                lastAction = 0;
                // Sends command 1 when the air is on and 2 when it is off; the display and isAirOn
                // change only later, in the result observer.
                if (isAirOn) {
                    // A temperature send still pending would turn the air on again.
                    handler.removeCallbacks(sendTemperatureRunnable);
                    viewModel.setAirConditioner(1, 0, temperature * 2, 0, 0, 10, 0, 0, 0,
                            SPUtils.getDefaultInstance().getString("vin"), true, getBaseActivity());
                } else {
                    viewModel.setAirConditioner(2, 0, temperature * 2, 0, 0, 10, 0, 0, 0,
                            SPUtils.getDefaultInstance().getString("vin"), true, getBaseActivity());
                }
                break;
            case R.id.iv_plus:
                lastAction = 1;
                temperature += 1;
                tv_temp.setText(temperature + "℃");
                iv_minus.setEnabled(true);
                // Example: from 31 a tap gives 32, which disables plus and gives it the icon the
                // off state uses, while minus gets the active icon.
                if (temperature >= 32) {
                    iv_plus.setEnabled(false);
                    iv_plus.setImageResource(R.mipmap.right_arrow);
                    iv_minus.setImageResource(R.mipmap.c_arrow_left);
                }
                break;
            case R.id.iv_minus:
                lastAction = 2;
                temperature -= 1;
                tv_temp.setText(temperature + "℃");
                iv_plus.setEnabled(true);
                // Mirror of the plus case: from 19 a tap gives 18, which disables minus.
                if (temperature <= 18) {
                    iv_minus.setEnabled(false);
                    iv_minus.setImageResource(R.mipmap.left_arrow);
                    iv_plus.setImageResource(R.mipmap.c_arrow_right);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The pending send needs the activity, and the blink loop never ends by itself.
        handler.removeCallbacks(sendTemperatureRunnable);
        animatorSet.cancel();
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        event.getCode();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_air_control;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    /**
     * 空调关闭状态
     */
    private void setAirOffState() {
        // Sets only the toggle text, the buttons and iv_air; the caller sets isAirOn, the
        // temperature colour and the arrow icons.
        tv_auto.setText("打开空调");
        iv_plus.setEnabled(false);
        iv_minus.setEnabled(false);
        iv_air.setVisibility(View.GONE);
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * 空调打开状态
     */
    private void setAirOnState() {
        // Each temperature button is enabled only while its limit is not reached, so at 32 plus
        // stays disabled; iv_air is shown and its blink restarted.
        tv_auto.setText("关闭空调");
        iv_air.setVisibility(View.VISIBLE);
        iv_plus.setEnabled(temperature < 32);
        iv_minus.setEnabled(temperature > 18);
        startBlinkAnimation(iv_air);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initParams() {
        // A stored 35 shows as 32 and a stored 10 as 18, matching the limits the plus and minus
        // handlers check.
        if (temperature > 32) {
            temperature = 32;
        }
        if (temperature < 18) {
            temperature = 18;
        }
        tv_temp.setText(temperature + "℃");
        airControlMode = SPUtils.getDefaultInstance().getInt("airControl", 0);
        if (airControlMode == 0) {
            isAirOn = false;
            setAirOffState();
            tv_temp.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            iv_minus.setImageResource(R.mipmap.left_arrow);
            iv_plus.setImageResource(R.mipmap.right_arrow);
        } else {
            isAirOn = true;
            setAirOnState();
            tv_temp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            iv_minus.setImageResource(R.mipmap.c_arrow_left);
            iv_plus.setImageResource(R.mipmap.c_arrow_right);
        }
        GlideUtils.loadImage(getBaseActivity(), R.mipmap.air_control, iv_air_bg);
        // viewModel is assigned here, and both the click handler and the delayed runnable call it,
        // so neither may run before initParams.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Acts only on a true result with lastAction 0: it flips isAirOn and applies the off or on
        // look. A false result, or one that follows a temperature send, changes nothing.
        viewModel.getAirSetResult(getBaseActivity()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean resultAir) {
                if (resultAir) {
                    if (isAirOn) {
                        if (lastAction == 0) {
                            isAirOn = false;
                            setAirOffState();
                            tv_temp.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                            iv_minus.setImageResource(R.mipmap.left_arrow);
                            iv_plus.setImageResource(R.mipmap.right_arrow);
                        }
                    } else {
                        if (lastAction == 0) {
                            isAirOn = true;
                            setAirOnState();
                            tv_temp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                            // When switching on, each arrow gets the inactive icon if its limit is
                            // already reached, matching the enabled state setAirOnState just set.
                            if (temperature <= 18) {
                                iv_minus.setImageResource(R.mipmap.left_arrow);
                            } else {
                                iv_minus.setImageResource(R.mipmap.c_arrow_left);
                            }
                            if (temperature >= 32) {
                                iv_plus.setImageResource(R.mipmap.right_arrow);
                            } else {
                                iv_plus.setImageResource(R.mipmap.c_arrow_right);
                            }
                        }
                    }
                }
            }
        });

        // Pressing cancels any pending send and releasing schedules a new one, so nothing is sent
        // in the middle of a press.
        iv_minus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下按钮时，移除之前的 Runnable，避免多次发送数据
                        handler.removeCallbacks(sendTemperatureRunnable);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 抬起按钮时，重新开始计时，延迟发送数据
                        scheduleTemperatureSend();
                        break;
                }
                // Returning false leaves the event unconsumed, so the normal click still reaches
                // OnClick and changes the temperature.
                return false;
            }
        });
        // Same press and release handling as the minus button.
        iv_plus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下按钮时，移除之前的 Runnable，避免多次发送数据
                        handler.removeCallbacks(sendTemperatureRunnable);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 抬起按钮时，重新开始计时，延迟发送数据
                        scheduleTemperatureSend();
                        break;
                }
                return false;
            }
        });

    }


    /**
     * 实现两个动效同时进行
     */
    private void startBlinkAnimation(ImageView imageView) {
        // fadeIn takes alpha from 0 to 1 over 1500 ms, and blink cycles it 0.5–1–0.5 every 3000 ms
        // without end. Each animator is started on its own and also added to the shared
        // animatorSet that setAirOffState and onDestroy cancel.
        List<Animator> animList = new ArrayList<>();
        //淡入效果
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0.f, 1f);
        fadeIn.setDuration(1500);
        fadeIn.start();
        animList.add(fadeIn);
        //循环闪烁效果
        ObjectAnimator blink = ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 1.0f, 0.5f);
        blink.setDuration(3000);
        blink.setRepeatCount(ObjectAnimator.INFINITE);
        blink.start();
        animList.add(blink);
        // 将上面的动画都关联到animatorSet
        animatorSet.playTogether(animList);
        // 判断是否已经开始
        if (animatorSet.isStarted()) {
            return;
        } else {
            // 开始动画
            animatorSet.start();
        }

    }
}
