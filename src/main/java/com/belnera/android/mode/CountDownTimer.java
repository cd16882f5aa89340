/*
 * Extends the platform count-down timer with two static fields shared by every instance.
 * timerStart can stamp curMillis with wall-clock time and always clears FLAG_FIRST_IN before
 * starting; tick and finish do nothing here.
 */
package com.belnera.android.mode;

public class CountDownTimer extends android.os.CountDownTimer {

    public static boolean FLAG_FIRST_IN = true;

    public static long curMillis;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void timerStart(boolean bUpdate){
        if (bUpdate) {
            curMillis = System.currentTimeMillis();
        }
        FLAG_FIRST_IN=false;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }
}
