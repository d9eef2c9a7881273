/*
 * A text view used as a send-code button. Taps go to the CountDownListener. startTimer() disables
 * the view and runs a once-per-second countdown that shows the seconds left until onFinish enables
 * it again. The end moment is kept in stopAt as elapsedRealtime, so detaching cancels the ticking
 * and re-attaching builds a new timer for only the time that remains. resetTimer() ends a run
 * early. A new CountDownTimer is built for each run because its length is fixed when it is
 * constructed.
 */
package com.jalnedor.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnedor.common.R;

public class CountDownTextView extends androidx.appcompat.widget.AppCompatTextView {


    public Context mContext;

    /**
     * Replaced on every initCountDownTimer call; onDetachedFromWindow and resetTimer cancel
     * whichever instance is current.
     */
    public CountDownTimer timer;
    private CountDownListener countDownListener;

    /**
     * Countdown length in seconds, read in init() and on each startTimer().
     */
    private long time = 120;
    /**
     * True from startTimer until onFinish or resetTimer; it blocks a second start and tells
     * onAttachedToWindow whether to resume.
     */
    private boolean isStarted = false;
    /**
     * elapsedRealtime millisecond at which the run ends, e.g. a start at 50000 with time 120 gives
     * 170000; this clock is monotonic, so wall-clock changes do not shift it.
     */
    private long stopAt;


    public CountDownTextView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds an unstarted timer so that timer is never null when onDetachedFromWindow or
     * resetTimer cancels it.
     */
    private void init(Context context) {
        mContext = context;
        setText(context.getString(R.string.string_get_verification_code));

        setTextColor(mContext.getColor(R.color.color_send_sms_code));
        initCountDownTimer(time * 1000, context);
        setOnClickListener(v ->{
            if (countDownListener != null) {
                countDownListener.onClick();
            }
        });
    }


    private void initCountDownTimer(long millis, Context context) {
        // A tick every second; the default runs 120 s.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 119400 ms left shows as 119s.
                setText(mContext.getString(R.string.re_send1) + "(" + millisUntilFinished / 1000 + "s)");

                setTextColor(mContext.getColor(R.color.color_content_text));
            }


            @Override
            public void onFinish() {
                isStarted = false;
                setEnabled(true);
                setText(mContext.getString(R.string.re_send));

                setTextColor(mContext.getColor(R.color.color_send_sms_code));
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStarted) {
            // Goes on with the time left when the view was detached, e.g. a popup shown again.
            initCountDownTimer(stopAt - SystemClock.elapsedRealtime(), mContext);
            timer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // isStarted stays true here, so the next attach resumes the countdown instead of leaving
        // the view disabled.
        timer.cancel();
        super.onDetachedFromWindow();
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);

    }


    /**
     * Restores the resend label and colour at once, without waiting for onFinish.
     */
    public void resetTimer() {
        isStarted = false;
        setEnabled(true);
        setText(mContext.getString(R.string.re_send));

        setTextColor(mContext.getColor(R.color.color_send_sms_code));
        timer.cancel();
    }

    public void startTimer() {
        // Calls made while a run is active are ignored, so the end time is not pushed back.
        if (!isStarted) {
            isStarted = true;
            setEnabled(false);
            stopAt = SystemClock.elapsedRealtime() + time * 1000;
            initCountDownTimer(time * 1000, mContext);
            timer.start();
        }
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public interface CountDownListener {
         void onClick();
    }


    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


}
