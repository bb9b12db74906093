/*
 * Caches the last guess-list response in one static field behind a getter and setter. isShow and
 * topSku both look only at the first entry, which counts only if it is non-null and has a positive
 * guessId. So isShow is true exactly when topSku would return non-null, and null data, an empty
 * list or a null first entry all give false and null.
 */
package com.jalvadex.app.mrjx.app;

import com.jalvadex.app.mrjx.bean.svo.TBSuspected;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

/**
 * T: 淘宝猜你喜欢
 */
public class TBSuspectedConstant {

    private static BaseRespose<List<TBSuspected>> TBSuspected;

    public static BaseRespose<List<TBSuspected>> getTBSuspected() {
        return TBSuspected;
    }

    public static void setTBSuspected(BaseRespose<List<TBSuspected>> TBSuspected) {
        TBSuspectedConstant.TBSuspected = TBSuspected;
    }

    public static boolean isShow() {
        boolean isShow = false;
        if (TBSuspected != null && TBSuspected.data != null && TBSuspected.data.size() > 0) {
            TBSuspected s = TBSuspected.data.get(0);
            if (s != null && s.guessId() > 0) {
                isShow = true;
            }
        }
        return isShow;
    }

    public static TBSuspected topSku() {
        TBSuspected sku = null;
        if (TBSuspected != null && TBSuspected.data != null && TBSuspected.data.size() > 0) {
            TBSuspected s = TBSuspected.data.get(0);
            if (s != null && s.guessId() > 0) {
                sku =  s;
            }
        }
        return sku;
    }
}
