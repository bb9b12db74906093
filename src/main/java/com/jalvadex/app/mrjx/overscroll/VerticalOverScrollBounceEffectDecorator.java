package com.jalvadex.app.mrjx.overscroll;

import com.jalvadex.app.mrjx.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Bounce effect at the top and bottom of a vertically scrolling view.
 */
public class VerticalOverScrollBounceEffectDecorator extends OverScrollBounceEffectDecorator {

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        super(adapter, false);
    }
}
