/*
 * Callback passing an integer type and a boolean flag when a choice is made.
 */
package com.jalvadex.app.mrjx.callback.main;

public interface IMItemClickListener {
    void onChoose(int type, boolean flag);
}
