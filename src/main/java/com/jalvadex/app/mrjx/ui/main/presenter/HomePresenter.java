/*
 * Runs the home screen's data loads (common config, first-coupon detail, banners, menu tabs and
 * channels, a user feed and categories) through mModel and hands each result to getView() or to a
 * view passed in, with every Rx chain tied to mLifecycle through AutoDispose so it is disposed at
 * ON_DESTROY. commonConfig writes shared static state into LJManager and ImgConstant and then
 * calls couponDetail, which reads LJManager.couponId back, so the coupon detail is only requested
 * after a config that carried a positive couponId. cateMenu and menusV2 both split menu items by
 * devMark into tabs and channels, fall back to four built-in tabs when no tab arrives, and deliver
 * both lists through initMenu. The remaining methods set margins, gravity or size on a view's
 * existing LayoutParams, or turn AppBarLayout scroll offsets into a 0-to-1 alpha for the view.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.SafeUser;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.main.contract.HomeContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.damu.base.DMBaseParentView;
import com.jalvadex.app.mrjx.view.home.CategoryTxtScrollView;
import com.jalvadex.app.mrjx.view.home.HActBannerView;
import com.jalvadex.app.mrjx.view.menu.HBlockView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void commonConfig() {
        // The view's commonConfig is reached on every outcome: on success with the response as
        // received, which may be null or carry a non-"0" code, and on error with null. This chain
        // and couponDetail's are also added to mRxManage, besides the AutoDispose binding.
        mRxManage.add(mModel.commonConfig()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<CommonConfig>>() {
                    @Override
                    protected void _onNext(BaseRespose<CommonConfig> respose) {
                        if (null != respose) {
                            // All four conditions must hold: code "0", non-null data, non-null
                            // coupon object and couponId above 0. A couponId of 0 leaves
                            // LJManager.couponId as it was and skips the coupon flow entirely.
                            if (TextUtils.equals(respose.code, "0") &&
                                    null != respose.data &&
                                    null != respose.data.USER_FIRST_COUPON_GIFT_COUPON &&
                                    respose.data.USER_FIRST_COUPON_GIFT_COUPON.couponId > 0
                            ) {
                                LJManager.couponId = respose.data.USER_FIRST_COUPON_GIFT_COUPON.couponId;

                                // The stored image is replaced only by a non-null one, so a config
                                // without an image keeps the image from an earlier response.
                                if (respose.data.USER_FIRST_COUPON_GIFT_COUPON.image != null) {
                                    LJManager.image = respose.data.USER_FIRST_COUPON_GIFT_COUPON.image;
                                }
                                // Logged-in users are told about the coupon only after
                                // couponDetail has fetched the detail; guests are told at once,
                                // with no detail request.
                                if (UserConstant.isLogIn()) {
                                    couponDetail(UserConstant.getSessionIdNull());
                                } else {
                                    getView().couponDetail(true);
                                }
                            }
                            // Set whenever data exists, independent of the response code and of
                            // the coupon condition; if CUSTOM_QR_CODE is null, the stored value
                            // becomes null.
                            if (null != respose.data) {
                                ImgConstant.QRCODE = respose.data.CUSTOM_QR_CODE;
                            }
                        }
                        // The response passed here can be null, and the error path also passes
                        // null, so the view's commonConfig must handle a null argument.
                        if (null != getView()) {
                            getView().commonConfig(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (null != getView()) {
                            getView().commonConfig(null);
                        }
                    }
                })
        );
    }

    /**
     * Requests the detail for the coupon id that commonConfig stored in LJManager; a null or
     * non-positive id sends no request. On a response the detail is stored through
     * LJManager.setDetail before the view is told, so the view can read it from there. Errors are
     * dropped and the view is not notified.
     */
    private void couponDetail(String sessionId) {
        if (null != LJManager.couponId && LJManager.couponId > 0) {
            mRxManage.add(mModel.couponDetail(sessionId, LJManager.couponId)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespose<LJCouponDetail>>() {
                                   @Override
                                   protected void _onNext(BaseRespose<LJCouponDetail> respose) {
                                       if (null != getView() && null != respose) {
                                           LJManager.setDetail(respose);
                                           // The detail is stored first and the view still gets
                                           // couponDetail(true) afterwards, so a "-9998" code only
                                           // adds the logout in between.
                                           if (TextUtils.equals(respose.code, "-9998")) {
                                               UserConstant.loginOut();
                                           }
                                           getView().couponDetail(true);
                                       }
                                   }
                               },
                            new RxThrowable() {
                                @Override
                                public void _onError(String msg) {

                                }
                            })
            );
        }
    }

    /**
     * With no model the banner view is hidden and nothing is requested. This chain is disposed
     * only through AutoDispose, not through mRxManage.
     */
    @Override
    public void bannerAct(HActBannerView v_act_banner, int position, int platform) {
        if (null == mModel) {
            ViewUtils.visibleStatus(v_act_banner, View.GONE);
            return;
        }
        mModel.listBanner(position, platform)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Banner>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<Banner>> listBaseRespose) {
                                   if (null != v_act_banner) {
                                       // Data goes to init without checking the response code,
                                       // together with the same position that was used for the
                                       // request.
                                       v_act_banner.init(listBaseRespose.data, position);
                                   }
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String msg) {
                                ViewUtils.visibleStatus(v_act_banner, View.GONE);
                            }
                        }
                );
    }

    /**
     * zip emits only after both menusV2 and category have each produced a value; if either one
     * fails, the error handler shows the default tabs with no channels. The UI is updated inside
     * the combiner, which is why _onNext is empty and the combiner returns only a placeholder "".
     */
    public void cateMenu(HBlockView v_block) {
        if (null == mModel) {
            initMenu(v_block, createDefaultTab(), null, null);
            return;
        }

        Observable.zip(mModel.menusV2(),
                mModel.category(UserConstant.getSessionIdNull(), true),
                new BiFunction<List<ListMenu>, List<ListCategorys>, Object>() {
                    @Override
                    public Object apply(List<ListMenu> menu, List<ListCategorys> category) throws Throwable {
                        if (category != null) {
                            // Inserts a first category with id 0; this modifies the list returned
                            // by the model, so that list must be mutable.
                            category.add(0, ListCategorys.create(0, "京选"));
                        }

                        List<ListMenu> tab = new ArrayList<>();
                        List<ListMenu> chal = new ArrayList<>();
                        // Items are sorted by devMark: for menu [A homeTab, B homeChannel, C
                        // other], tab gets A, chal gets B and C is dropped; null items are
                        // skipped.
                        if (null != menu && menu.size() > 0) {
                            for (int i = 0; i < menu.size(); i++) {
                                ListMenu item = menu.get(i);
                                if (item != null) {
                                    if (TextUtils.equals("homeTab", item.getDevMark())) {
                                        // The "sku" tab (京东) gets the category list for its
                                        // category tabs (JDCategorysFragment).
                                        if (TextUtils.equals("sku", item.getDataType())) {
                                            // If the category request yielded null, the "sku" tab
                                            // receives null as well.
                                            item.setCategorys(category);
                                        }
                                        tab.add(item);
                                    } else if (TextUtils.equals("homeChannel", item.getDevMark())) {
                                        chal.add(item);
                                    }
                                }
                            }
                        }
                        // Example: a menu made only of homeChannel items yields the four default
                        // tabs plus those channels.
                        if (tab.isEmpty()) {
                            tab.addAll(createDefaultTab());
                        }
                        // No per-block banners are passed on this path.
                        initMenu(v_block, tab, chal, null);
                        return "";
                    }
                }).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object user) {

                    }
                },
                new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // On failure channels are null rather than empty, so v_block.initMenu must
                        // accept null.
                        initMenu(v_block, createDefaultTab(), null, null);
                    }
                });
    }

    /**
     * Same split as cateMenu, but the "sku" tab is not given a category list.
     */
    @Override
    public void menusV2(HBlockView v_block) {
        // Without a model the default tabs are shown at once and no request is made.
        if (null == mModel) {
            initMenu(v_block, createDefaultTab(), null, null);
            return;
        }

        mModel.menusV2()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<ListMenu>>() {
                               @Override
                               protected void _onNext(List<ListMenu> listBaseRespose) {
                                   List<ListMenu> tab = new ArrayList<>();
                                   List<ListMenu> chal = new ArrayList<>();
                                   if (null != listBaseRespose && listBaseRespose.size() > 0) {
                                       for (int i = 0; i < listBaseRespose.size(); i++) {
                                           ListMenu item = listBaseRespose.get(i);
                                           if (item != null) {
                                               if (TextUtils.equals("homeTab", item.getDevMark())) {
                                                   tab.add(item);
                                               } else if (TextUtils.equals("homeChannel", item.getDevMark())) {
                                                   chal.add(item);
                                               }
                                           }
                                       }
                                   }
                                   // Same fallback as cateMenu: channels still come from the
                                   // response even when the tabs are the defaults.
                                   if (tab.isEmpty()) {
                                       tab.addAll(createDefaultTab());
                                   }
                                   initMenu(v_block, tab, chal, null);
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String msg) {
                                initMenu(v_block, createDefaultTab(), null, null);
                            }
                        }
                );
    }


    /**
     * 模块化首页
     *
     * @param v_block 首页block
     * @param menu    menu
     * @param chal    首页channel
     * @param banner  每个板块banner
     */
    private void initMenu(HBlockView v_block, List<ListMenu> menu, List<ListMenu> chal, List<Banner> banner) {
        // Each target is guarded on its own, so an exception thrown by the view's menuUI is
        // printed and does not prevent v_block from receiving the channels.
        if (null != getView()) {
            try {
                getView().menuUI(menu);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != v_block) {
            try {
                v_block.initMenu(chal, banner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new list is built on each call, so callers may add to it, as cateMenu does with addAll.
     * All four entries have devMark "homeTab" and dataTypes "recommend", "sku", "skuTB" and
     * "skuPDD", and none carries categories.
     */
    private List<ListMenu> createDefaultTab() {
        List<ListMenu> tab = new ArrayList<>();
        tab.add(ListMenu.createHomeTab("推荐", "属你最会买", "recommend", "qwqee", "homeTab", null));
        tab.add(ListMenu.createHomeTab("京东", "年货好礼", "sku", "home", "homeTab", null));
        tab.add(ListMenu.createHomeTab("淘宝", "猜你喜欢", "skuTB", "home", "homeTab", null));
        tab.add(ListMenu.createHomeTab("拼多多", "百亿补贴", "skuPDD", "home", "homeTab", null));
        return tab;
    }

    /**
     * Calls MainActivity's declared no-argument method "config" by reflection; setAccessible lets
     * it reach a non-public method. The activity must be a MainActivity, otherwise invoke throws
     * IllegalArgumentException, which none of these catches handles; the three checked failures
     * are printed and swallowed.
     */
    public void commonConfig(Activity activity) {
        Method method;
        try {
            method = MainActivity.class.getDeclaredMethod("config");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * The feed reaches dmView only when the code is "0" and the list is non-empty; any other
     * response, and any error, leaves dmView with what it already had.
     */
    @Override
    public void safeFlow(DMBaseParentView dmView) {
        mModel.safeFlow(UserConstant.getSessionId())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<SafeUser>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<SafeUser>> respose) {
                                   if (null != respose && TextUtils.equals("0", respose.code)) {
                                       if (null != respose.data && respose.data.size() > 0) {
                                           dmView.setData(respose.data);
                                       }
                                   }
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String msg) {

                            }
                        });
    }

    /**
     * Categories go to cateView as received, without the id-0 entry that cateMenu adds in front; a
     * failed request hides cateView.
     */
    @Override
    public void category(CategoryTxtScrollView cateView) {
        mModel.category(UserConstant.getSessionId(), true)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<ListCategorys>>() {
                               @Override
                               protected void _onNext(List<ListCategorys> category) {
                                   if (null != cateView) {
                                       cateView.init(category);
                                   }
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String msg) {
                                if (null != cateView) {
                                    cateView.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    @Override
    public void initAppLayout(AppBarLayout v) {
        if (null == v) return;
        // The listener is registered later, when the posted Runnable runs on the view's message
        // queue, not during this call.
        v.post(new Runnable() {
            @Override
            public void run() {
                if (null == v) return;
                v.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    //最大偏移量
                    private int mMaxOffset = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());

                    //标题栏高度
                    private int mAppBarHeight = 0;

                    @Override
                    public void onOffsetChanged(AppBarLayout layout, int offset) {
                        float finalOffset = 0;

                        // mAppBarHeight starts at 0, so the first callback with a measured height
                        // replaces mMaxOffset with the total scroll range minus the status bar
                        // height and the qb_px_86 dimension; it is recalculated only when the bar
                        // has grown taller since.
                        if (mAppBarHeight < layout.getMeasuredHeight()) {
                            mAppBarHeight = layout.getMeasuredHeight();
                            mMaxOffset = layout.getTotalScrollRange() - QMUIDisplayHelper
                                    .getStatusBarHeight(UIUtils.getContext()) - UIUtils.getDimenPixel(R.dimen.qb_px_86);
                        }

                        //当前偏移量
                        int abVerticalOffset = Math.abs(offset);

                        // Example: mMaxOffset 300 and offset -150 give 0.5; offset -450 gives 1.5,
                        // capped to 1 below. The abs keeps the ratio positive even when the
                        // subtractions above make mMaxOffset negative.
                        float offsetAlpha = MathUtils.division(abVerticalOffset, Math.abs(mMaxOffset));
                        //透明度不超过1，如果超过1设为1
                        offsetAlpha = Math.min(1.0f, offsetAlpha);
                        finalOffset = offsetAlpha;

                        if (null != getView()) {
                            // The view gets both the capped alpha and the raw offset, which is 0
                            // or negative.
                            getView().initAppLayout(finalOffset, offset);
                        }
                    }
                });
            }
        });
    }

    /**
     * The view's LayoutParams must be MarginLayoutParams or the cast throws ClassCastException.
     * The top margin is the sum of the two top values; side margins are left untouched.
     */
    public void adjustToolbar(View view, int marginTop, int marginTopDataBinding, int marginBottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop + marginTopDataBinding;
        layoutParams.bottomMargin = marginBottom;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    /**
     * Only valid for a child of a FrameLayout, since the cast needs FrameLayout.LayoutParams;
     * other margins keep their values.
     */
    public void initFrameLayout(View view, int marginTop) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }

    /**
     * width and height may be pixel sizes or the LayoutParams MATCH_PARENT and WRAP_CONTENT
     * constants; the view must already have LayoutParams.
     */
    public void initWHLayout(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
