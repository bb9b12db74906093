/*
 * Inflates v_sidy_anim into this frame and sets up v_sidy_bg at construction. Taps on that view
 * call InvokeImpl with the name "openCalendar". The view is also made visible and starts the
 * anim_sidy_home tween. onDestory() clears that animation and passes the view to ViewUtils.empty.
 */
package com.jalvadex.app.mrjx.view.animview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class SidyAnimView extends FrameLayout{
    private View v_sidy_bg;
    public SidyAnimView(Context context) {
        this(context,null);
    }

    public SidyAnimView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SidyAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_anim, this, true);
        v_sidy_bg = findViewById(R.id.v_sidy_bg);
        v_sidy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context passed to the constructor, which is the same one given to
                // super.
                InvokeImpl.invokeAct(context,"openCalendar");
            }
        });
        if (v_sidy_bg!=null){
            ViewUtils.visibleStatus(v_sidy_bg,View.VISIBLE);
            // The tween is loaded and started each time a view is built, with no separate start
            // call.
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_sidy_home);
            v_sidy_bg.startAnimation(loadAnimation);
        }
    }
    public void onDestory(){
        if (v_sidy_bg!=null){
            // A failure while clearing the animation is caught and printed, so teardown still
            // reaches ViewUtils.empty.
            try {
                v_sidy_bg.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not v_sidy_bg is null.
        ViewUtils.empty(v_sidy_bg);
    }
}
