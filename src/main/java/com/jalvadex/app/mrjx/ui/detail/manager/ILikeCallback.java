/*
 * Reports a like request's result with its content kind, list position, id and server response.
 */
package com.jalvadex.app.mrjx.ui.detail.manager;

import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.basebean.BaseRespose;

public interface ILikeCallback {

    void like(PublishCommentEnum pce, int position, Long id, BaseRespose stringBaseRespose);

}
