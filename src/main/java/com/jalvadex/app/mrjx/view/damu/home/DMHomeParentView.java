/*
 * Supplies the home-screen version of the generic parent view for SafeUser items. newDMView
 * creates DMHomeView children, and resetAnim and createAnim place and move each child along the X
 * axis. Both methods pass the same three values to DMAnimationHelper: the screen width, the
 * negative of DMHomeView.MAX_WIDTH and the qb_px_10 spacing. Because the values match, the reset
 * position and the animation agree.
 */
package com.jalvadex.app.mrjx.view.damu.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.SafeUser;
import com.jalvadex.app.mrjx.view.damu.DMAnimationHelper;
import com.jalvadex.app.mrjx.view.damu.base.DMBaseParentView;
import com.jalvadex.app.mrjx.view.damu.base.DMView;
import com.jalvadex.commonutils.UIUtils;

public class DMHomeParentView extends DMBaseParentView<SafeUser, DMHomeView> {

    public DMHomeParentView(Context context) {
        this(context, null);
    }

    public DMHomeParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMHomeParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void clickUser(SafeUser member) {
    }


    @Override
    protected DMView newDMView() {
        // Builds each child with the application context from UIUtils rather than this view's
        // context.
        return new DMHomeView(UIUtils.getContext());
    }

    @Override
    protected void resetAnim(View view) {
        // MAX_WIDTH is a static field read at each call, so a child measured wider earlier shifts
        // this end point further negative.
        DMAnimationHelper.resetX(view, UIUtils.getScreenWidth(), -DMHomeView.MAX_WIDTH,
                UIUtils.getDimenPixel(R.dimen.qb_px_10));
    }

    /**
     * 创建公用的动画
     */
    @Override
    protected ViewPropertyAnimator createAnim(View view) {
        // The values and order match resetAnim; DURATION comes from the base class.
        return DMAnimationHelper.createTranslateXAnim(view, UIUtils.getScreenWidth(),
                -DMHomeView.MAX_WIDTH,
                UIUtils.getDimenPixel(R.dimen.qb_px_10),
                DURATION);
    }
}
