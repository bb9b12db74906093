/*
 * Cross-fades between two BHZTCTitleView children when the title text changes. setFactory in
 * initSwitcher creates both children up front. setText writes into the hidden one and then shows
 * it, so the previous title fades out under the new one.
 */
package com.jalvadex.app.mrjx.view.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.ztc.BHZTCTitleView;

public class BHZTCTitleSwitcher extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    public BHZTCTitleSwitcher(Context context) {
        super(context);
        initSwitcher();
    }

    public BHZTCTitleSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitcher();
    }

    /**
     * Shared by both constructors. The factory has to be set before setText, since getNextView
     * relies on the two children it creates.
     */
    private void initSwitcher() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
    }

    @Override
    public View makeView() {
        BHZTCTitleView titleView = new BHZTCTitleView(getContext());
        // Both axes are MATCH_PARENT, so both children fill the switcher and stack while fading.
        titleView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return titleView;
    }

    /**
     * There is no check against the current text, so calling this twice with the same string still
     * plays a full fade.
     */
    public void setText(String txt) {
        ((BHZTCTitleView)this.getNextView()).setText(txt);
        this.showNext();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return BHZTCTitleSwitcher.class.getName();
    }
}
