/*
 * Posts a SKU id on the "COLLECT_UNSUBSCRIBE" event through an RxManager. The RxManager and the
 * instance live only for the duration of one unSubscribe call.
 */
package com.jalvadex.app.mrjx.utils.action;

import com.jalvadex.baserx.RxManager;

public class SubscribeAction {
    private SubscribeAction() {
    }

    private static SubscribeAction intstance;
    private RxManager mRxManager;

    private RxManager create() {
        if (mRxManager == null) {
            synchronized (RxManager.class) {
                mRxManager = new RxManager();
            }
        }
        return mRxManager;
    }

    public static SubscribeAction getInstance() {
        if (intstance == null) {
            synchronized (SubscribeAction.class) {
                intstance = new SubscribeAction();
            }
        }
        return intstance;
    }

    public static final void onDestory() {
        if (intstance != null) {
            intstance.mRxManager = null;
            intstance = null;
        }
    }

    /**
     * create() makes a fresh RxManager, because onDestory cleared the previous one. The manager is
     * discarded right after posting, along with the instance.
     */
    public void unSubscribe(int skuId) {
        create();
        mRxManager.post("COLLECT_UNSUBSCRIBE", skuId);
        onDestory();
    }

}
