/*
 * Handles URLs from the Alibaba navigate center: links starting with the custom share scheme have
 * their "&id=" value extracted and passed to AliGoodsShare for sharing, and any other non-empty
 * URL is compared with the tb_bcguide string resource to choose the return value.
 */
package com.jalvadex.app.mrjx.util.ali;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class ShareImpl implements AlibcNavigateCenter.IUrlNavigate {

    private final static String SPLIT_ITEMID = "&id=";

    @Override
    public boolean openUrl(Context context, String url) {
        boolean isFinish = true;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("jingtao://share?")) {
                String id = subItemId(url, SPLIT_ITEMID);
                // subItemId returns the whole URL when it finds no id, so a shorter result means
                // an id was extracted; sharing also needs a FragmentActivity context.
                if (id.length() < url.length() && context instanceof FragmentActivity) {
                    AliGoodsShare.getInstance().onShare(((FragmentActivity) context), id, null);
                }
            } else {
                // Returns false only for a URL equal to the tb_bcguide resource; empty URLs and
                // share links return true.
                isFinish = !TextUtils.equals(url, UIUtils.getString(R.string.tb_bcguide));
            }
        }
        return isFinish;
    }

    private static String subItemId(String src, String item) {
        if (src == null || "".equals(src)) return src;
        String[] arr = src.split(item);
        if (arr == null || arr.length < 2 || arr[1] == null || arr[1].length() <= 0) return src;
        int end = arr[1].indexOf("&");
        // With no "&" the whole remainder is the id; a remainder that starts with "&" is also
        // returned unchanged.
        if (end <= 0) return arr[1];
        return arr[1].substring(0, end);
    }
}
