package com.jalvadex.app.mrjx.ui.main.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.CouponType;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.LastPointChange;
import com.jalvadex.app.mrjx.bean.vo.Mime;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.ui.free.act.FreeActivity;
import com.jalvadex.app.mrjx.ui.luck.act.LuckEnterActivity;
import com.jalvadex.app.mrjx.ui.luck.act.MimeLuckActivity;
import com.jalvadex.app.mrjx.ui.main.contract.MimeContact;
import com.jalvadex.app.mrjx.ui.mime.act.ClickSKUActivity;
import com.jalvadex.app.mrjx.ui.mime.act.CollectActivity;
import com.jalvadex.app.mrjx.ui.mime.act.CommentActivity;
import com.jalvadex.app.mrjx.ui.mime.act.MimeZhmActivity;
import com.jalvadex.app.mrjx.ui.setting.act.SettingActivity;
import com.jalvadex.app.mrjx.ui.setting.adapter.SettingAdapter;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class MimePresenter extends MimeContact.Presenter {

    /**
     * Loads the menu entries for edit or normal mode and binds them to rv; a failed load is
     * ignored, so the grid keeps whatever it showed before.
     */
    public void more(RecyclerView rv, boolean isEdit, SettingAdapter.OnItemClickListener listener) {
        mModel.more(isEdit).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<Mime>>() {
                    @Override
                    protected void _onNext(List<Mime> mimes) {
                        // The first result builds a 4-column vertical grid and a new
                        // SettingAdapter; later results reuse that adapter through replaceAll, so
                        // scroll position and the click listener stay as they were.
                        if (rv.getAdapter() == null) {
                            GridLayoutManager manager = new GridLayoutManager(UIUtils.getContext(), 4,
                                    GridLayoutManager.VERTICAL, false);
                            manager.setSmoothScrollbarEnabled(true);
                            manager.setAutoMeasureEnabled(true);
                            rv.setLayoutManager(manager);
                            rv.setAdapter(new SettingAdapter(UIUtils.getContext(), mimes, listener));
                            rv.setHasFixedSize(true);
                        } else {
                            // This cast needs any adapter already set on rv to be a
                            // SettingAdapter, otherwise a ClassCastException is thrown.
                            SettingAdapter adapter = (SettingAdapter) rv.getAdapter();
                            if (adapter != null) {
                                adapter.replaceAll(mimes);
                            }
                        }
                        // The view is told only after the grid has its data, and it is
                        // null-checked because it may already be detached.
                        if (getView() != null) {
                            getView().nomalList();
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                    }
                });
    }

    /**
     * A "0" code stores revenue and points; "-9998" calls loginFailed and returns, so the view
     * never gets this response; any other code shows errmsg as a toast when it is not empty.
     */
    @Override
    public void userInfo(String sessionId) {
        mModel.userInfo(sessionId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<User>>() {
                    @Override
                    protected void _onNext(BaseRespose<User> user) {
                        if (user != null) {
                            if (TextUtils.equals("0", user.code)) {
                                if (user.data != null) {
                                    UserConstant.setTotalRevenue(user.data.totalRevenue);
                                    UserConstant.setPoint(user.data.point);
                                }
                            } else if (TextUtils.equals("-9998", user.code)) {
                                //重新登录
                                getView().loginFailed();
                                return;
                            } else {
                                if (!TextUtils.isEmpty(user.errmsg)) {
                                    ToastUtil.showShort(user.errmsg);
                                }
                            }
                        }
                        // A null response also reaches this call, so the view must handle null as
                        // well as error codes.
                        getView().userInfo(user);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // A transport failure becomes a response with code "-9999" and the error
                        // text, so the view sees one shape for both outcomes.
                        getView().userInfo(new BaseRespose("-9999", error));
                    }
                });
    }

    /**
     * Works the same way as userInfo, but reads ExtInfo, whose revenue and points are number
     * objects turned into floats before they are stored.
     */
    @Override
    public void extInfo(String sessionId) {
        mModel.extInfo(sessionId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ExtInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<ExtInfo> respose) {
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null) {
                                    UserConstant.setTotalRevenue(respose.data.totalRevenue.floatValue());
                                    UserConstant.setPoint(respose.data.point.floatValue());
                                }
                            } else if (TextUtils.equals("-9998", respose.code)) {
                                //重新登录
                                getView().loginFailed();
                                return;
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    ToastUtil.showShort(respose.errmsg);
                                }
                            }
                        }
                        getView().extInfo(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        getView().extInfo(new BaseRespose("-9999", error));
                    }
                });
    }

    @Override
    public void couponList(String sessionId) {
        if (mModel == null) return;
        // Asks only for coupons of type VALID_USE and passes null as the last filter argument.
        mModel.couponList(sessionId, CouponType.VALID_USE.getValue(), null)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<UserCoupon>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<UserCoupon>> respose) {
                        getView().couponList(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        getView().couponList(new BaseRespose("-9999", error));
                    }
                });
    }

    /**
     * Passes the latest points change, or a "-9999" response on failure, straight to the view
     * without checking the code.
     */
    @Override
    public void viewLastPointChange(String sessionId) {
        if (mModel == null) return;
        mModel.viewLastPointChange(sessionId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<LastPointChange>>() {
                    @Override
                    protected void _onNext(BaseRespose<LastPointChange> respose) {
                        getView().viewLastPointChange(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        getView().viewLastPointChange(new BaseRespose("-9999", error));
                    }
                });
    }

    /**
     * Type, page number and page size go to the model unchanged; the view receives the page, or a
     * "-9999" response if the request fails.
     */
    @Override
    public void listOrder(String sessionId, Integer type, Integer pageNo, Integer pageSize) {
        if (mModel == null) return;
        mModel.listOrder(sessionId, type, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<OrderInfo>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<OrderInfo>> respose) {
                        getView().listOrder(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        getView().listOrder(new BaseRespose("-9999", error));
                    }
                });
    }

    /**
     * Uploads a new avatar value; both outcomes call view.update with the same value, so the view
     * can tell which field the response belongs to.
     */
    private void avator(String sessionId, String avator) {
        if (mModel == null) return;
        mModel.avator(sessionId, avator).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<User>>() {
                    @Override
                    protected void _onNext(BaseRespose<User> respose) {
                        if (getView() != null) getView().update(respose, avator);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            // The failure response is filled field by field here, unlike the
                            // two-argument constructor used elsewhere, but it ends up with the
                            // same "-9999" code and message.
                            BaseRespose respose = new BaseRespose<User>();
                            respose.code = "-9999";
                            respose.errmsg = error;
                            getView().update(respose, avator);
                        }
                    }
                });
    }

    /**
     * Same flow as avator but for the nickname; the nickname itself goes back to the view with the
     * response.
     */
    private void name(String sessionId, String nickName) {
        if (mModel == null) return;
        mModel.name(sessionId, nickName).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<User>>() {
                    @Override
                    protected void _onNext(BaseRespose<User> respose) {
                        if (getView() != null) getView().update(respose, nickName);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            BaseRespose respose = new BaseRespose<User>();
                            respose.code = "-9999";
                            respose.errmsg = error;
                            getView().update(respose, nickName);
                        }
                    }
                });
    }

    /**
     * Type 1 sends an avatar update and type 2 a nickname update; any other type does nothing and
     * the view gets no callback.
     */
    @Override
    public void update(String sessionId, String value, int type) {
        if (type == 1) {//更新头像
            avator(sessionId, value);
        } else if (type == 2) {//更新昵称
            name(sessionId, value);
        }
    }

    /**
     * Writes the value into the cached user so it matches the server; if no user is cached nothing
     * is saved, and with any other type the cached user is saved back unchanged.
     */
    public void storeUser(String value, int type) {
        User user = UserConstant.getUserInfo();
        if (user == null) return;
        if (type == 1) {//更新头像
            user.avatar = value;
        } else if (type == 2) {//更新昵称
            user.nickname = value;
        }
        UserConstant.setUserInfo(user);
    }

    /**
     * Compares title with localized string resources in order, and the first match opens its
     * screen; a null activity or an unmatched title does nothing.
     */
    @Override
    public void startAct(FragmentActivity act, String title, boolean isclose) {
        if (act == null) return;
        if (UIUtils.getString(R.string.mime_tab_luck).equals(title)) {
            MimeLuckActivity.startAction(act);
        } else if (UIUtils.getString(R.string.mime_tab_free).equals(title)) {
            FreeActivity.startAction(act);
        } else if (UIUtils.getString(R.string.mime_tab_comment).equals(title)) {
            CommentActivity.startAction(act);
        } else if (UIUtils.getString(R.string.mime_tab_collect).equals(title)) {
            CollectActivity.startAction(act);
        } else if (UIUtils.getString(R.string.mime_tab_visit).equals(title)) {
            ClickSKUActivity.startAction(act);
        } else if (UIUtils.getString(R.string.mime_tab_pub).equals(title)) {
            MimeZhmActivity.startAction(act, 1);
        } else if (UIUtils.getString(R.string.mime_tab_cs).equals(title)) {
            // The customer-service entry opens the in-app browser with the contact_us string and
            // false instead of starting its own activity.
            BrowserActivity.startAction(act, UIUtils.getString(R.string.contact_us), false);
        } else if (UIUtils.getString(R.string.mime_tab_sett).equals(title)) {
            SettingActivity.startAction(act);
        } else if (UIUtils.getString(R.string.mime_luck_active).equals(title)) {
            LuckEnterActivity.startAction(act);
        }
    }

    public void initAppLayout(AppBarLayout appbar) {
        if (appbar == null) return;
        // Posting delays the setup until after layout, when getTotalScrollRange reports the real
        // collapse distance.
        appbar.post(new Runnable() {
            @Override
            public void run() {
                if (appbar == null) return;
                final int dx = UIUtils.getDimenPixel(R.dimen.qb_px_200);
                appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // The divisor is the smaller of the scroll range and dx; for example, with
                        // a range of 500 px and dx resolving to 300 px, the divisor is 300.
                        float normalY = MathUtils.division(Math.abs(offset), Math.min(appBarLayout.getTotalScrollRange(), dx));
                        // The value is capped at 1, so scrolling beyond the divisor distance
                        // leaves the view at its fully collapsed state.
                        normalY = Math.min(1f, normalY);
                        if (getView() != null) getView().initAppLayout(normalY);
                    }
                });
            }
        });
    }

    /**
     * 状态栏设置 确保toolbar和状态栏无缝链接
     *
     * @param view
     */
    public void adjustToolbar(View view, int orignTop, int statusBarHeight, int toolbarHeight) {
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds the status bar height to the original top, for example 0 + 72 gives a top margin of
        // 72 px, so the toolbar starts just below the status bar; the bottom margin is set to the
        // toolbar height.
        m.topMargin = orignTop + statusBarHeight;
        m.bottomMargin = toolbarHeight;
        view.setLayoutParams(m);
        view.requestLayout();
    }
}
