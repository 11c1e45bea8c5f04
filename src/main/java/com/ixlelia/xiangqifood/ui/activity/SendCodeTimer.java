/*
 * Counts down for ForgetActivity's get-code button: every tick writes the remaining whole seconds
 * into its label, and onFinish restores the label and makes the button clickable again.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.CountDownTimer;

class SendCodeTimer extends CountDownTimer {
    final ForgetActivity activity;
    /**
     * CountDownTimer 的构造函数
     *
     * @param millisInFuture    总时长
     * @param countDownInterval 时间间隔
     */
    SendCodeTimer(ForgetActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the milliseconds, so 45999 ms left is shown as 45 seconds.
        activity.get_code.setText((millisUntilFinished / 1000L) + "秒后重新获取");

    }

    @Override
    public void onFinish() {
        activity.get_code.setText("获取验证码");
        // Undoes the setClickable(false) that ForgetActivity applies before it starts this timer.
        activity.get_code.setClickable(true);
    }
}
