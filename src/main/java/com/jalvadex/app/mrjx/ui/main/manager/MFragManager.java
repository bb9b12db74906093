/*
 * Keeps the five main tab fragments in one container, creating each lazily, showing the chosen one
 * while hiding the rest, and forwarding data and refresh calls to whichever fragments exist.
 * create reuses a previous manager, and init reattaches fragments the FragmentManager restored,
 * adding only the home fragment up front. Every fragment is tagged and saved under its class
 * simple name, so add, findFragmentByTag, putFragment and getFragment all agree on keys.
 * Per-fragment hooks (initImmersionBar, onRefresh, smoothToTop) are called by reflection by name.
 * The last unread count is cached so a notice fragment created later still receives it.
 */
package com.jalvadex.app.mrjx.ui.main.manager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.MainType;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.ui.main.frg.main.HomeFragment;
import com.jalvadex.app.mrjx.ui.main.frg.main.MimeFragment;
import com.jalvadex.app.mrjx.ui.main.frg.main.NoticeFragment;
import com.jalvadex.app.mrjx.ui.main.frg.main.ZCQFragment;
import com.jalvadex.app.mrjx.ui.main.frg.main.ZHMFragment;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.basebean.BaseRespose;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MFragManager {
    /**
     * Passing the previous manager keeps its fragment references; init runs on every call either
     * way.
     */
    public static MFragManager create(FragmentActivity activity, Bundle savedInstanceState, MFragManager previous) {
        if (previous == null) {
            previous = new MFragManager();
        }
        previous.init(activity, savedInstanceState);
        return previous;
    }

    /**
     * After a restore the FragmentManager has already recreated the fragments, so they are looked
     * up by tag instead of creating duplicates; the commit allows state loss so it still succeeds
     * if state was already saved.
     */
    private void init(FragmentActivity activity, Bundle savedInstanceState) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (savedInstanceState != null) {
            mHomeFG = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getSimpleName());
            mZhmFG = (ZHMFragment) fm.findFragmentByTag(ZHMFragment.class.getSimpleName());
            mZCQFG = (ZCQFragment) fm.findFragmentByTag(ZCQFragment.class.getSimpleName());
            mNoticeFG = (NoticeFragment) fm.findFragmentByTag(NoticeFragment.class.getSimpleName());
            mMimeFG = (MimeFragment) fm.findFragmentByTag(MimeFragment.class.getSimpleName());
        }
        if (mHomeFG == null) {
            mHomeFG = new HomeFragment();
        }
        // Stops a restored home fragment from being added to the container a second time.
        if (!mHomeFG.isAdded()) {
            transaction.add(R.id.fl_container, mHomeFG, HomeFragment.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The type is compared against MainType values; anything matching none of the first four,
     * including unknown numbers, shows the MimeFragment.
     */
    public void select(FragmentActivity activity, int type) {
        if (activity == null)
            return;
        FragmentManager mFragMgr = activity.getSupportFragmentManager();
        if (mFragMgr == null)
            return;
        FragmentTransaction mFragTn = mFragMgr.beginTransaction();
        if (type == MainType.HOME.getType()) {
            // A fragment is created and added only on its first selection; later selections just
            // show the existing instance.
            if (mHomeFG == null) {
                mHomeFG = new HomeFragment();
                if (!mHomeFG.isAdded()) {
                    mFragTn.add(R.id.fl_container, mHomeFG, HomeFragment.class.getSimpleName());
                }
            }
            // Only fragments created so far are hidden, which leaves exactly one fragment visible
            // in the container.
            mFragTn.show(mHomeFG);
            if (mZhmFG != null) {
                mFragTn.hide(mZhmFG);
            }
            if (mZCQFG != null) {
                mFragTn.hide(mZCQFG);
            }
            if (mNoticeFG != null) {
                mFragTn.hide(mNoticeFG);
            }
            if (mMimeFG != null) {
                mFragTn.hide(mMimeFG);
            }
            // Re-runs the selected fragment's own initImmersionBar on every switch, through the
            // reflective helper below.
            initImmersionBar(mHomeFG);
        } else if (type == MainType.ZHM.getType()) {
            if (mZhmFG == null) {
                mZhmFG = new ZHMFragment();
                if (!mZhmFG.isAdded()) {
                    mFragTn.add(R.id.fl_container, mZhmFG, ZHMFragment.class.getSimpleName());
                }
            }
            mFragTn.show(mZhmFG);
            if (mHomeFG != null) {
                mFragTn.hide(mHomeFG);
            }
            if (mZCQFG != null) {
                mFragTn.hide(mZCQFG);
            }
            if (mNoticeFG != null) {
                mFragTn.hide(mNoticeFG);
            }
            if (mMimeFG != null) {
                mFragTn.hide(mMimeFG);
            }
            initImmersionBar(mZhmFG);
        } else if (type == MainType.ZCQ.getType()) {
            if (mZCQFG == null) {
                mZCQFG = new ZCQFragment();
                if (!mZCQFG.isAdded()) {
                    mFragTn.add(R.id.fl_container, mZCQFG, ZCQFragment.class.getSimpleName());
                }
            }
            mFragTn.show(mZCQFG);
            if (mHomeFG != null) {
                mFragTn.hide(mHomeFG);
            }
            if (mZhmFG != null) {
                mFragTn.hide(mZhmFG);
            }
            if (mNoticeFG != null) {
                mFragTn.hide(mNoticeFG);
            }
            if (mMimeFG != null) {
                mFragTn.hide(mMimeFG);
            }
            initImmersionBar(mZCQFG);
        } else if (type == MainType.MSG.getType()) {
            // overFG marks a notice fragment created in this call; it then receives the cached
            // count, because any unReadCount() before this point had no fragment to reach.
            boolean overFG = false;
            if (mNoticeFG == null) {
                mNoticeFG = new NoticeFragment();
                if (!mNoticeFG.isAdded()) {
                    mFragTn.add(R.id.fl_container, mNoticeFG, NoticeFragment.class.getSimpleName());
                }
                overFG = true;
            }
            mFragTn.show(mNoticeFG);
            if (mHomeFG != null) {
                mFragTn.hide(mHomeFG);
            }
            if (mZhmFG != null) {
                mFragTn.hide(mZhmFG);
            }
            if (mZCQFG != null) {
                mFragTn.hide(mZCQFG);
            }
            if (mMimeFG != null) {
                mFragTn.hide(mMimeFG);
            }
            if (overFG) {
                mNoticeFG.unReadCount(mUnReadCount);
            }
            initImmersionBar(mNoticeFG);
        } else {
            if (mMimeFG == null) {
                mMimeFG = new MimeFragment();
                if (!mMimeFG.isAdded()) {
                    mFragTn.add(R.id.fl_container, mMimeFG, MimeFragment.class.getSimpleName());
                }
            }
            mFragTn.show(mMimeFG);
            if (mHomeFG != null) {
                mFragTn.hide(mHomeFG);
            }
            if (mZhmFG != null) {
                mFragTn.hide(mZhmFG);
            }
            if (mZCQFG != null) {
                mFragTn.hide(mZCQFG);
            }
            if (mNoticeFG != null) {
                mFragTn.hide(mNoticeFG);
            }
            initImmersionBar(mMimeFG);
        }
        try {
            // commitNow applies the switch synchronously; if it throws, such as with
            // IllegalStateException once state has been saved, the same transaction is committed
            // allowing state loss instead.
            mFragTn.commitNow();
        } catch (Exception e) {
            mFragTn.commitAllowingStateLoss();
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredMethod searches only the fragment's runtime class, not its superclasses, so a
     * fragment that merely inherits initImmersionBar raises NoSuchMethodException, which is
     * logged. Exceptions thrown by the method itself arrive wrapped in InvocationTargetException
     * and are also just logged.
     */
    private void initImmersionBar(BaseToolbarFragment baseToolbarFragment) {
        if (baseToolbarFragment == null) {
            return;
        }
        @SuppressWarnings("rawtypes")
        Class mFragClazz = baseToolbarFragment.getClass();
        try {
            Method declaredMethod = mFragClazz.getDeclaredMethod("initImmersionBar");
            // Makes a private or protected method invocable.
            declaredMethod.setAccessible(true); // 设置访问权限
            declaredMethod.invoke(baseToolbarFragment);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each reference stays null until the fragment is created in select or init, or restored;
     * mUnReadCount holds the last value passed to unReadCount().
     */
    HomeFragment mHomeFG;
    ZHMFragment mZhmFG;
    ZCQFragment mZCQFG;
    NoticeFragment mNoticeFG;
    MimeFragment mMimeFG;
    UnReadCount mUnReadCount;

    /**
     * Reaches the home fragment only if it exists; unlike the unread count, the config is not
     * cached, so a call made before home exists is lost.
     */
    public void initConfig(BaseRespose<CommonConfig> bo) {
        if (mHomeFG != null) {
            mHomeFG.commonConfig(bo);
        }
    }

    /**
     * The count is stored first so that select can replay it when the notice fragment is created
     * later.
     */
    public void unReadCount(UnReadCount mUnReadCount) {
        this.mUnReadCount = mUnReadCount;
        if (mNoticeFG != null) {
            mNoticeFG.unReadCount(mUnReadCount);
        }
    }

    public void couponDetail(boolean firstLogin) {
        if (mHomeFG != null) {
            mHomeFG.couponDetail(firstLogin);
        }
    }

    public void receiveLJ() {
        if (mHomeFG != null) {
            mHomeFG.receiveLJ();
        }
    }

    public void onDestory() {

    }

    /**
     * Maps the tab type to a fragment and a method name, with ZCQ using "smoothToTop"; unmatched
     * types do nothing here, unlike select, and a fragment not yet created is skipped.
     */
    public void onRefresh(int type) {
        if (type == MainType.HOME.getType()) {
            onRefresh(mHomeFG, "onRefresh");
        } else if (type == MainType.ZHM.getType()) {
            onRefresh(mZhmFG, "onRefresh");
        } else if (type == MainType.ZCQ.getType()) {
            onRefresh(mZCQFG, "smoothToTop");
        } else if (type == MainType.MSG.getType()) {
            onRefresh(mNoticeFG, "onRefresh");
        } else if (type == MainType.MIME.getType()) {
            onRefresh(mMimeFG, "onRefresh");
        }
    }

    /**
     * The name must match a no-argument method declared on the fragment's own class; failures are
     * logged and never rethrown.
     */
    private void onRefresh(BaseToolbarFragment baseToolbarFragment, String methodName) {
        if (baseToolbarFragment == null) {
            return;
        }
        @SuppressWarnings("rawtypes")
        Class mFragClazz = baseToolbarFragment.getClass();
        try {
            Method declaredMethod = mFragClazz.getDeclaredMethod(methodName);
            declaredMethod.setAccessible(true); // 设置访问权限
            declaredMethod.invoke(baseToolbarFragment);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores each created fragment under its class-simple-name key; each put has its own try, so
     * one failure does not skip the rest.
     */
    public void onSaveInstanceState(AppCompatActivity activity, Bundle outState) {
        if (activity == null)
            return;
        FragmentManager mFragMgr = activity.getSupportFragmentManager();
        if (mFragMgr == null)
            return;
        if (outState != null) {
            try {
                if (mHomeFG != null)
                    mFragMgr.putFragment(outState, HomeFragment.class.getSimpleName(), mHomeFG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (mZhmFG != null)
                    mFragMgr.putFragment(outState, ZHMFragment.class.getSimpleName(), mZhmFG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (mZCQFG != null)
                    mFragMgr.putFragment(outState, ZCQFragment.class.getSimpleName(), mZCQFG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (mNoticeFG != null)
                    mFragMgr.putFragment(outState, NoticeFragment.class.getSimpleName(), mNoticeFG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (mMimeFG != null)
                    mFragMgr.putFragment(outState, MimeFragment.class.getSimpleName(), mMimeFG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the same keys back; getFragment returns null for a missing key, so a fragment that was
     * never saved leaves its field reset to null.
     */
    public void onRestoreInstanceState(AppCompatActivity activity, Bundle savedInstanceState) {
        if (activity == null)
            return;
        FragmentManager mFragMgr = activity.getSupportFragmentManager();
        if (mFragMgr == null)
            return;
        if (savedInstanceState != null) {
            try {
                mHomeFG = (HomeFragment) mFragMgr.getFragment(savedInstanceState, HomeFragment.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mZhmFG = (ZHMFragment) mFragMgr.getFragment(savedInstanceState, ZHMFragment.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mZCQFG = (ZCQFragment) mFragMgr.getFragment(savedInstanceState, ZCQFragment.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mNoticeFG = (NoticeFragment) mFragMgr.getFragment(savedInstanceState, NoticeFragment.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mMimeFG = (MimeFragment) mFragMgr.getFragment(savedInstanceState, MimeFragment.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * The avatar update is forwarded only once the MimeFragment has been created; earlier calls
     * are dropped.
     */
    public void updateAvator(String avatar) {
        if (mMimeFG != null) {
            mMimeFG.updateAvator(avatar);
        }
    }
}
