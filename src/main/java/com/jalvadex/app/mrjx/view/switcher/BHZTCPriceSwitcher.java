/*
 * Cross-fades between two BHZTCPriceView children to show a new SKU's price. setFactory in
 * initSwitcher builds both children at construction. setSKU then fills whichever child is hidden
 * before swapping it in, so the old price fades out while the new one fades in.
 */
package com.jalvadex.app.mrjx.view.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.ztc.BHZTCPriceView;

public class BHZTCPriceSwitcher extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    public BHZTCPriceSwitcher(Context context) {
        super(context);
        initSwitcher();
    }

    public BHZTCPriceSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitcher();
    }

    /**
     * Both constructors route here. setFactory must run first so that the two children exist
     * before any setSKU call reaches getNextView.
     */
    private void initSwitcher() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
    }

    @Override
    public View makeView() {
        BHZTCPriceView priceView = new BHZTCPriceView(getContext());
        // Both axes are MATCH_PARENT, so the two children stack and overlap during the fade.
        priceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return priceView;
    }

    /**
     * Each call alternates the two children: the hidden view gets the SKU, then showNext plays the
     * alpha in and out pair. The cast holds because makeView only ever returns BHZTCPriceView.
     */
    public <T> void setSKU(T sku) {
        ((BHZTCPriceView)this.getNextView()).initSKU(sku);
        this.showNext();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return BHZTCPriceSwitcher.class.getName();
    }
}
