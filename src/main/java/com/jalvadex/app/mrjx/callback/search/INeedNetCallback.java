package com.jalvadex.app.mrjx.callback.search;

/**
 * Implementers do the paged network load for the given page and pageSize.
 */
public interface INeedNetCallback {
    /**
     * if net work need loading
     * @param page
     * @param pageSize
     */
    void loadImpl(int page, int pageSize);
}
