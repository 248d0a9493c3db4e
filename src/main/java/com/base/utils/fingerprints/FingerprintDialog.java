/*
 * Fingerprint check shown as a dialog. onCreateView builds a tip and a cancel button in code,
 * onResume starts FingerprintManager authentication with a fresh CancellationSignal, and onPause
 * cancels it. Every outcome goes through report, which posts an Event with the result code on the
 * event bus and dismisses the dialog. A success also stores "haveFinger" as true. Because
 * authentication restarts on each resume, the signal field holds only the current attempt.
 */
package com.base.utils.fingerprints;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.base.utils.Event;
import com.base.utils.EventBusUtil;
import com.base.utils.SPUtils;

/**
 * 指纹验证弹窗；结果通过事件上报：1118480 验证通过，1118464 未通过或取消，1118481 没有录入指纹。
 */
public class FingerprintDialog extends DialogFragment {
    private CancellationSignal cancellationSignal;

    /**
     * 上报结果并关闭弹窗
     */
    private void report(int code) {
        EventBusUtil.postEvent(new Event(code));
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        TextView tip = new TextView(getContext());
        tip.setText("请验证指纹");
        layout.addView(tip);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(1118464);
            }
        });
        layout.addView(cancel);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager manager = (FingerprintManager) requireContext().getSystemService(Context.FINGERPRINT_SERVICE);
        // 没有指纹硬件或没有录入指纹
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            report(1118481);
            return;
        }
        // The final local copy lets the callback test its own signal even after onPause has set
        // the field to null.
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        // The call passes no CryptoObject, flags 0 and a null handler, so callbacks arrive on the
        // main thread.
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancelling in onPause also ends here; that is not a result to report.
                if (!signal.isCanceled()) {
                    report(1118464);
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // 验证通过即开启指纹登录
                SPUtils.getDefaultInstance().putBoolean("haveFinger", true);
                report(1118480);
            }

            @Override
            public void onAuthenticationFailed() {
                // A single unrecognised finger already reports failure and closes the dialog, so
                // there is no second try within one showing.
                report(1118464);
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 离开时停止监听，回来后 onResume 重新开始
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
