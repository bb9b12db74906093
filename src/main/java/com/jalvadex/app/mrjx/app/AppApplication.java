/*
 * Application subclass whose base-class create hook pre-initialises the Umeng SDK, installs
 * swipe-back gestures on most activities, loads a native library, registers a permission
 * interceptor and initialises Tiny. A static teardown method releases the router and saves the
 * user info.
 */
package com.jalvadex.app.mrjx.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SmartSwipeBack;
import com.hjq.permissions.XXPermissions;
import com.umeng.commonsdk.UMConfigure;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderZanActionActivity;
import com.jalvadex.app.mrjx.ui.search.act.ClipBoardActivity;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.util.ChannelUtils;
import com.jalvadex.app.mrjx.util.permission.PermissionInterceptor;
import com.jalvadex.baseapp.BaseApplication;
import com.jalvadex.commonutils.UIUtils;
import com.zxy.tiny.Tiny;

public class AppApplication extends BaseApplication {
    /**
     * The listed activity types get no swipe-back; every other activity does.
     */
    private final SmartSwipeBack.ActivitySwipeBackFilter activitySwipeBackFilter=new SmartSwipeBack.ActivitySwipeBackFilter() {
        @Override
        public boolean onFilter(Activity activity) {
            // Returning false leaves an activity without swipe-back. The checks run in order, and
            // any activity matching none of them falls through to true.
            if(activity instanceof MainActivity){
                return false;
            }
            if(activity instanceof SearchActivity){
                return false;
            }
            if(activity instanceof ClipBoardActivity){
                return false;
            }
            if(activity instanceof JTLoginActivity){
                return false;
            }
            if(activity instanceof OrderZanActionActivity){
                return false;
            }
            return true;
        }
    };



    @Override
    protected void onBaseCreate(String processName) {
        // Only pre-initialisation happens here, using the app key from resources and the current
        // channel name.
        UMConfigure.preInit(UIUtils.getContext(),UIUtils.getString(R.string.umeng_appkey), ChannelUtils.channelName());
        // Below API 21 a bezier-style back gesture is installed, and from 21 up a sliding one;
        // both use the same filter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SmartSwipeBack.activityBezierBack(this, activitySwipeBackFilter);
        }else {
            SmartSwipeBack.activitySlidingBack(this,activitySwipeBackFilter);
        }
        msaLib();

        XXPermissions.setInterceptor(new PermissionInterceptor());

        Tiny.getInstance().init(this);
    }

    /**
     * 加载 msaoaidsec so 文件
     *
     */
    private void msaLib(){
        try {
            // Catching UnsatisfiedLinkError keeps a missing or incompatible native library from
            // stopping startup; the error is only printed.
            System.loadLibrary("msaoaidsec");
        }catch (Exception | UnsatisfiedLinkError e){
            e.printStackTrace();
        }
    }

    /**
     * Returns whatever OAID DeviceManager holds statically at the time of the call.
     */
    public static String getOaid(){
        return DeviceManager.OAID;
    }

    @Override
    protected void onBaseTerminate(Context context) {

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void reCreate() {

    }

    /**
     * Destroys the ARouter instance, saves the current user info and then calls the base class's
     * release, in that order.
     */
    public static void onDestory(){
        ARouter.getInstance().destroy();
        UserConstant.saveLocalUserInfo();
        onRelease();
    }


}
