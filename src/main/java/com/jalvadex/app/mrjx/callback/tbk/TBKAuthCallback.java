/*
 * Extends IDCallback with success and error hooks, both carrying the same groupId and cateId
 * strings.
 */
package com.jalvadex.app.mrjx.callback.tbk;

import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface TBKAuthCallback extends IDCallback {
    void onSuccess(String groupId, String cateId);

    void onError(String groupId, String cateId);
}
