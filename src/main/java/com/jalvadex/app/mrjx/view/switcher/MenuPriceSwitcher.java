/*
 * Swaps between two HMenuPriceView children with a fade each time a new SKU arrives. setFactory in
 * initSwitcher builds both children at construction. setSKU loads the SKU into the hidden child
 * and then calls showNext, so the two views take turns being shown.
 */
package com.jalvadex.app.mrjx.view.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.menu.HMenuPriceView;

public class MenuPriceSwitcher extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    public MenuPriceSwitcher(Context context) {
        super(context);
        initSwitcher();
    }

    public MenuPriceSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitcher();
    }

    /**
     * Runs from both constructors, so the two children exist before setSKU calls getNextView.
     */
    private void initSwitcher() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
    }

    @Override
    public View makeView() {
        HMenuPriceView priceView = new HMenuPriceView(getContext());
        // Both axes are MATCH_PARENT, so the two children overlap during the fade.
        priceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return priceView;
    }

    /**
     * The SKU is handed to initSKU unchanged. The cast works because makeView only ever returns
     * HMenuPriceView.
     */
    public <T> void setSKU(T sku) {
        ((HMenuPriceView)this.getNextView()).initSKU(sku);
        this.showNext();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return MenuPriceSwitcher.class.getName();
    }
}
