/*
 * Runs third-party SDK setup as one background task posted by init() on a lazily created
 * singleton. The steps run in a fixed order: storage, routing, push, device registration, the JD
 * SDK and analytics, and finally a positive policy-grant result is passed to MobSDK. Web-kernel
 * setup runs only when a stored flag is already positive, and it is queued as a second background
 * task. Most steps catch their own exceptions so that later ones still run. initUM has no catch,
 * so a failure there lands in the outer catch and skips the MobSDK grant.
 */
package com.jalvadex.app.mrjx.app;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.alibctriver.AlibcImageCenter;
import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.util.ChannelUtils;
import com.jalvadex.app.mrjx.util.ali.ImageImpl;
import com.jalvadex.app.mrjx.util.ali.ShareImpl;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.MMKVUtil;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;

/**
 * T: 各种三方初始化
 */
public class AppPolicyInit {

    /**
     * Private, so the only instance is the one created by Holder.
     */
    private AppPolicyInit() {
    }

    public static AppPolicyInit getInstance() {
        return Holder.mInstance;
    }

    public void init() {
        // All setup runs off the calling thread. init() returns before any SDK is ready.
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            @Override
            public void run() {
                try {
                    initMMKV();
                    initARouter();
                    initJPush();
                    preRegistrationID();

                    initJD();
                    resetAliStatus();
                    // X5 setup runs only when the stored flag is already above zero. The flag is
                    // then rewritten as exactly 1, so any positive value is normalised.
                    if (isAgent() > 0) {
                        SPUtils.setSharedIntData("AGENT_AGENT","AGENT_AGENT",1);
                        initTBS();
                    }
                    initUM();

                    // Reached only if nothing before it threw out to the outer catch, which in
                    // practice means initUM succeeded.
                    MobSDK.submitPolicyGrantResult(true, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the int stored under "AGENT_AGENT", used as both file and key. init() treats any value
     * above zero as enabled.
     */
    public int isAgent(){
        return SPUtils.getSharedIntData("AGENT_AGENT","AGENT_AGENT");
    }

    public void initMMKV() {
        try {
            MMKVUtil.init(UIUtils.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initARouter() {
        try {
            ARouter.init(UIUtils.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initJPush() {
        try {
            //关闭极光推送调试模式
            JPushInterface.setDebugMode(false);
            JPushInterface.init(UIUtils.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are swallowed without logging, so init carries on to the JD step.
     */
    private void preRegistrationID() {
        try {
            DeviceManager.init(UIUtils.getContext());
        } catch (Exception e) {
        }
    }

    /**
     * Queued as its own work item rather than run inline. The TBS settings map is applied before
     * initWebView, so it is in place when the X5 environment starts.
     */
    private void initTBS() {
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("use_speedy_classloader", true);
                    map.put("use_dexloader_service", true);
                    QbSdk.initTbsSettings(map);
                    initWebView();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Both callbacks are empty, so the load result is not observed. Per the note below, a failed
     * X5 load falls back to the system kernel.
     */
    private void initWebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(UIUtils.getContext(), cb);
        QbSdk.setDownloadWithoutWifi(true);// tbs内核下载(全网通用)
    }

    /*
    京东初始化
         */
    private void initJD() {
        try {
            // Key and secret come from string resources. Both listener methods are empty, so a
            // failed async init leaves no trace and init continues regardless.
            KeplerApiManager.asyncInitSdk(UIUtils.getContext(), UIUtils.getString(R.string.ydd_jd_key),
                    UIUtils.getString(R.string.ydd_jd_scret),
                    new AsyncInitListener() {
                        @Override
                        public void onSuccess() {
                            //sdk初始化成功

                        }

                        @Override
                        public void onFailure() {
                            //sdk初始化失败
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * No try here, so an exception propagates to init's outer catch and skips the MobSDK call.
     */
    private void initUM() {
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        //1.渠道
        //2.设备类型
        //3.Push推送业务的secret
        UMConfigure.init(UIUtils.getContext(), UIUtils.getString(R.string.umeng_appkey), ChannelUtils.channelName(), UMConfigure.DEVICE_TYPE_PHONE, "");

        // 40000 ms, so returning within 40 seconds continues the same session.
        MobclickAgent.setSessionContinueMillis(40000);
        //设置页面统计模式
        // 如果有普通的Activity，也有继承FragmentActivity的Activity，只需要启用MobclickAgent.PageMode.AUTO模式，SDK会自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //关闭日志输出
        UMConfigure.setLogEnabled(false);
        //统计SDK是否支持采集在子进程中打点的自定义事件，默认不支持。
        UMConfigure.setProcessEvent(true);

        MobclickAgent.setDebugMode(false);
    }

    private void initAli() {
        initAli15();
    }

    public synchronized void resetAliStatus() {
    }

    /**
     * Registers the navigation and image handlers and sets the trade context before asyncInit, so
     * the SDK has them when it starts. It is synchronized on the singleton, so concurrent calls
     * run one at a time.
     */
    public synchronized void initAli15() {
        AlibcNavigateCenter.registerNavigateUrl(new ShareImpl());
        AlibcImageCenter.registerImage(new ImageImpl());
        AlibcTradeCommon.context = UIUtils.getContext();
        // Empty extra-parameter map. The 16 is only its initial capacity.
        HashMap<String, Object> exParams = new HashMap<>(16);
        AlibcTradeSDK.asyncInit(UIUtils.getContext(), exParams, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void initPdd() {

    }

    private void onX5WebViewCrashHandleStart() {

    }

    public void onDestory() {

    }

    /**
     * Holder idiom: the instance is created when getInstance first touches Holder, and class
     * loading makes that creation happen once.
     */
    private static class Holder {
        private static final AppPolicyInit mInstance = new AppPolicyInit();
    }
}
