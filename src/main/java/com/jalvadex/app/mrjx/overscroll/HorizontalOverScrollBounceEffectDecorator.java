package com.jalvadex.app.mrjx.overscroll;

import com.jalvadex.app.mrjx.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Bounce effect at the left and right ends of a horizontally scrolling view.
 */
public class HorizontalOverScrollBounceEffectDecorator extends OverScrollBounceEffectDecorator {

    public HorizontalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        super(adapter, true);
    }
}
