/*
 * Routes a parsed push message to a screen from inside a running activity. openActivity branches
 * on type, and for active messages on page, and starts the matching activity or asynchronous
 * lookup. It reports with its boolean whether it acted. Some branches also switch MainActivity's
 * bottom tab by reflection through chooseBottom. The zan branch reposts the fetched order on this
 * class's own RxManager under ORDER_ZAN.
 */
package com.jalvadex.app.mrjx.jpush;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MainType;
import com.jalvadex.app.mrjx.bean.enums.NotifyPage;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.shaidan.IDetailCallback;
import com.jalvadex.app.mrjx.callback.zhm.IZhmCallback;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckEnterActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.order.OrderDetailManager;
import com.jalvadex.app.mrjx.util.order.ShaiDanManager;
import com.jalvadex.app.mrjx.util.zhm.ZhmManager;
import com.jalvadex.baserx.RxManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JPushOpener {

    /**
     * Bus for the ORDER_ZAN post; checkRxManager recreates it if it is null.
     */
    private RxManager mRxmanager = new RxManager();

    private void checkRxManager() {
        if (mRxmanager == null) {
            mRxmanager = new RxManager();
        }
    }

    /**
     * Returns false for a null message, for any type or page without a branch, and for branches
     * that start nothing, such as the free, brand, cats and shop pages or an estimatePoint message
     * without a nonzero mappingId.
     */
    public boolean openActivity(AppCompatActivity activity, JDJPushMSG msg) {
        if (msg == null) return false;
        if (msg.type == NotifyType.active.getValue()) {
            //推荐
            if (TextUtils.equals(msg.page, NotifyPage.free.getValue())) {
                //sku-id
            } else if (TextUtils.equals(msg.page, NotifyPage.sku.getValue())) {
                //自营商品
                GoodDetailActivity.startAction(activity, msg);
                return true;
            } else if (TextUtils.equals(msg.page, NotifyPage.lottery.getValue())) {
                //点券
                LuckEnterActivity.startAction(activity);
                // The result comes from the tab switch in chooseBottom, not from starting the
                // lottery screen.
                return chooseBottom(activity, MainType.MIME);
            } else if (TextUtils.equals(msg.page, NotifyPage.h5.getValue())
                    || TextUtils.equals(msg.page, NotifyPage.web.getValue())) {
                //h5
                JTAliBrowserActivity.startAction(activity, msg.url);
                return true;
            } else if (TextUtils.equals(msg.page, NotifyPage.brand.getValue())) {
                //品牌好货

            } else if (TextUtils.equals(msg.page, NotifyPage.cats.getValue())) {
                //分类商品

            } else if (TextUtils.equals(msg.page, NotifyPage.shop.getValue())) {
                //店铺

            } else if (TextUtils.equals(msg.page, NotifyPage.shop.getValue())) {
                //店铺

            } else if (TextUtils.equals(msg.page, NotifyPage.zhm.getValue())
                    || TextUtils.equals(msg.page, NotifyPage.article.getValue())) {
                //种草社区
                if (msg.articleId != null && msg.articleId > 0) {
                    // The article is fetched first, and the detail screen opens only if the
                    // callback receives a non-null article. True is returned at once, even when
                    // articleId is missing or the fetch yields nothing.
                    ZhmManager.getInstance().articleDatail(activity, UserConstant.getSessionIdNull(),
                            String.valueOf(msg.articleId),
                            new IZhmCallback() {
                                @Override
                                public void detail(Zhm zhm) {
                                    if (zhm != null) {
                                        ArticleDetailActivity.startAction(activity, zhm);
                                    }
                                }
                            });
                }
                return true;
            }
        } else if (msg.type == NotifyType.onsale.getValue()) {//上架提醒
            GoodDetailActivity.startAction(activity, msg);
            return true;
        } else if (msg.type == NotifyType.estimatePoint.getValue()) {//购买日志ID返利
            // A missing id reaches here as 0 from extraLong, so such a message falls through to
            // false.
            if (msg.mappingId != null && msg.mappingId != 0) {
                OrderDetailActivity.startAction(activity, msg.mappingId);
                return true;
            }
        } else if (msg.type == NotifyType.zan.getValue()) {//今日赞
            // Fetches the order for mappingId; the callback reposts any non-null result under
            // ORDER_ZAN, while the MIME tab is switched right away.
            OrderDetailManager.getInstance().start(activity, UserConstant.getSessionIdNull(),
                    msg.mappingId, new IDetailCallback<OrderInfo>() {
                        @Override
                        public void detail(OrderInfo entity) {
                            if (entity != null) {
                                checkRxManager();
                                mRxmanager.post("ORDER_ZAN", entity);
                            }

                        }
                    });
            return chooseBottom(activity, MainType.MIME);
        } else if (msg.type == NotifyType.luckPurchase.getValue()) {//购买中奖
            LuckDetailActivity.startAction(activity, msg.lotteryId);
            return true;
        } else if (msg.type == NotifyType.shaidan.getValue()) {//晒单
            // Only auditStatus 3 opens the editor; any other value, or none, returns false.
            if (msg.auditStatus != null && msg.auditStatus == 3) {
                ShaiDanManager.getInstance().startEdit(activity, UserConstant.getSessionIdNull(),
                        msg.mappingId, true);
                return true;
            }
        } else if (TextUtils.equals(msg.page, "meituan")) {//外卖
            goToWM(activity, WMEnum.MTWM.getId());
            return true;
        } else if (TextUtils.equals(msg.page, "elm")) {//外卖
            goToWM(activity, WMEnum.ELMWM.getId());
            return true;
        } else if (TextUtils.equals(msg.page, "tbActive")) {//淘宝活动
            // Empty content returns false without opening anything.
            if (!TextUtils.isEmpty(msg.content)) {
                AliTradeCaller.getInstance().openByActId(activity, msg.content);
                return true;
            }
        } else if (TextUtils.equals(msg.page, "pddActive")) {//拼多多活动
            if (!TextUtils.isEmpty(msg.content)) {
                JTAliBrowserActivity.startAction(activity, msg.content);
                return true;
            }
        }
        return false;
    }

    //================================================================================
    // private
    //================================================================================

    private boolean chooseBottom(AppCompatActivity activity, MainType type) {
        // Calls MainActivity's chooseBottomItem(int) by reflection, passing type.getType();
        // setAccessible lets the call reach a non-public method. Missing method, access and
        // invocation failures are logged and give false.
        if (type == null) return false;
        try {
            Method method = MainActivity.class.getDeclaredMethod(
                    "chooseBottomItem", int.class);
            method.setAccessible(true);
            method.invoke(activity, type.getType());
            return true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void goToWM(AppCompatActivity activity, int type) {
        // Start failures are only logged, so the callers return true whether or not the screen
        // opened.
        try {
            WMActivity.startAction(activity, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
