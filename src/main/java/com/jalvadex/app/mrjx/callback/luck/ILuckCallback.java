/*
 * Extends IDCallback with two hooks: one takes a card id string, the other a MissionType.
 */
package com.jalvadex.app.mrjx.callback.luck;

import com.jalvadex.app.mrjx.bean.vo.MissionType;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface ILuckCallback extends IDCallback {
    void moreLuckCard(String id);
    void mission(MissionType type);
}
