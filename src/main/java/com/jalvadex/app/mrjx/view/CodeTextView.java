/*
 * A countdown button for requesting a verification code. start disables the view and runs
 * RxCountDown, which is disposed on the owner's ON_DESTROY, and shows the remaining seconds as
 * stroked text. At step 59 it calls reset, which restores the prompt text and the given click
 * listener. onDestory cancels a running countdown and clears the listener.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.util.RxCountDown;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.disposables.Disposable;

public class CodeTextView extends AppCompatTextView {

    private Disposable subscribe;

    public CodeTextView(Context context) {
        super(context);
    }

    public CodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void reset(View.OnClickListener l) {
        text("获取验证码");
        setEnabled(true);
        setClickable(true);
        setOnClickListener(l);
    }

    private void stop() {
        setClickable(false);
        setEnabled(false);
        setOnClickListener(null);
    }

    public void start(LifecycleOwner owner, View.OnClickListener l) {
        stop();
        // Disposes any earlier countdown, so repeated start calls never run two timers on the same
        // text.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }

        subscribe = RxCountDown.countdown(0, 60)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Integer>() {
                    @Override
                    protected void _onNext(Integer second) {
                        if (CodeTextView.this != null && subscribe != null && !subscribe.isDisposed()) {
                            // Second 0 shows "60" and second 58 shows "2"; at 59 the button resets
                            // instead of showing "1".
                            if (second == 59) {
                                reset(l);
                            } else {
                                text(Integer.toString(Math.max(60 - second, 0)));
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errorMsg) {

                    }
                });
    }

    private void text(String str) {
        // Empty strings are ignored, and the current text stays.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        // FILL_AND_STROKE with the FontType.BLOD stroke width thickens the glyphs. The paint
        // change stays on the view's paint for later text.
        tp.setStrokeWidth(FontType.BLOD.getValue());
        setText(str);
    }

    /**
     * Stops the timer so no more updates reach the view, and removes the click handler.
     */
    public void onDestory() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
        setOnClickListener(null);
    }

}
