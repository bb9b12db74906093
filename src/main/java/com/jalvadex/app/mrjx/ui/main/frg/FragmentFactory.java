/*
 * Creates fragments by position for three pagers: classification items, the main tabs and the mime
 * tabs. Each call returns a new instance, and a position without a case gives null.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.support.v4.app.Fragment;

import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.ui.base.BaseFragment;
import com.jalvadex.app.mrjx.ui.base.CommonBaseFragment;
import com.jalvadex.app.mrjx.ui.classification.frg.ClassificationItemFragment;
import com.jalvadex.app.mrjx.ui.mime.frg.CollectedFragment;
import com.jalvadex.app.mrjx.ui.mime.frg.SwipeFragment;

public class FragmentFactory {
    /**
     * position is not used; the result always carries the given classification.
     */
    public static Fragment createFragment(int position, RspClassification classification) {

        Fragment fragment = new ClassificationItemFragment();
        ((ClassificationItemFragment) fragment).setClassification(classification);

        return fragment;
    }
    public static Fragment createMainFragment(int position){
        CommonBaseFragment fragment = null;
        // 0, 1 and 2 give the featured, DialyNewP and Wechat fragments.
        switch (position) {
            case 0:
                fragment = new FeaturedFragment();
                break;
            case 1:
                fragment = new DialyNewPFragment();
                break;
            case 2:
                fragment = new WechatFragment();
                break;
        }
        return fragment;
    }
    public static Fragment createMimeFragment(int position){
        BaseFragment fragment = null;
        // Only 0 and 1 are mapped.
        switch (position) {
            case 0:
                fragment = new SwipeFragment();
                break;
            case 1:
                fragment = new CollectedFragment();
                break;
        }
        return fragment;
    }
}
