/*
 * Callback that receives a clicked item's position and its JdNewbie data.
 */
package com.jalvadex.app.mrjx.callback.guide;

import com.jalvadex.app.mrjx.bean.svo.JdNewbie;

public interface OnClickNewBieItemListener {
    void onClick(int position, JdNewbie data);
}
