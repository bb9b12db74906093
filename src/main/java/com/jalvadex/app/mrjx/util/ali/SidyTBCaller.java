/*
 * Lazily created singleton that holds subsidy amounts and the last fetched frame info, and runs
 * the flow for opening an item with a subsidy. openTB registers an IBindCallback with LoginManager
 * and, once the user is bound or BindTBKDialog reports "login", calls openTBImpl, which fetches
 * frame info from the server. checkFrame then chooses a dialog from the subsidy info, the
 * remaining times and the remaining amount compared with the goods' amount; otherwise it requests
 * a permission and shows the use dialog. Confirming that dialog calls createTlj, whose result goes
 * to the caller's callback or opens the returned URL. onDestory clears all state and drops the
 * instance.
 */
package com.jalvadex.app.mrjx.util.ali;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Tlj;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.callback.lj.ITLJCallback;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.phone.PermissionManager;
import com.jalvadex.app.mrjx.ui.phone.PhonePermissionSidy;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.dialog.DialogManager;
import com.jalvadex.app.mrjx.widget.jtdialog.BindTBKDialog;
import com.jalvadex.app.mrjx.widget.sidy.SidyErrorFragment;
import com.jalvadex.app.mrjx.widget.sidy.SidyNotEnoughFragment;
import com.jalvadex.app.mrjx.widget.sidy.SidyRemainNullFragment;
import com.jalvadex.app.mrjx.widget.sidy.SidyRemainReceiveFragment;
import com.jalvadex.app.mrjx.widget.sidy.SidyRemainUseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class SidyTBCaller {

    private static SidyTBCaller mInstance;

    /**
     * mRemainAmount is read by estimatePoint, mMaxAmount by maxAmount, and mAmount only by
     * hasAmount; each stays 0 until its setter is called.
     */
    private double mRemainAmount, mMaxAmount, mAmount;

    private SidyTBCaller() {
    }

    /**
     * The instance is created on first call; after onDestory the next call builds a new one with
     * zeroed amounts and no frame info.
     */
    public static SidyTBCaller getInstance() {
        if (mInstance == null) {
            synchronized (SidyTBCaller.class) {
                if (mInstance == null) {
                    mInstance = new SidyTBCaller();
                }
            }
        }
        return mInstance;
    }

    public void setRemainAmount(double amount) {
        mRemainAmount = amount;
    }

    public double remainAmount() {
        return mRemainAmount;
    }

    public void setMaxAmount(double amount) {
        mMaxAmount = amount;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    /**
     * Returns the same value as maxAmount, including its 299 fallback.
     */
    public double shareAmount() {
        return maxAmount();
    }

    public double maxAmount() {
        if (mMaxAmount > 0) return mMaxAmount;
        // A max amount that is unset, zero or negative falls back to 299, so after onDestory this
        // returns 299.
        return 299;
    }

    public boolean hasAmount() {
        return mAmount > 0;
    }

    public void openTB(FragmentActivity activity, TBGoods goods) {
        openTB(activity, goods, null);
    }

    public void openTB(FragmentActivity activity, TBGoods goods, ITLJCallback iCallback) {
        if (activity == null) return;
        // onFailed is empty, so if binding fails the flow stops without any message.
        LoginManager.setBindTBCallback(activity, null, new IBindCallback() {
            @Override
            public void onSucess() {
                // An already bound account goes straight on; otherwise the bind dialog is shown
                // and only a "login" status continues the flow, while any other status ends it.
                if (UserConstant.isBindTbk()) {
                    openTBImpl(activity, goods, iCallback);
                } else {
                    DialogManager.getInstance().show(activity, BindTBKDialog.class, new IClipBoardLoginCallback() {
                        @Override
                        public void status(String status) {
                            if (TextUtils.equals("login", status)) {
                                openTBImpl(activity, goods, iCallback);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Clamps the given value between 0 and the remaining amount.
     */
    public double estimatePoint(double point) {
        // With a remaining amount of 50, a point of 80 gives 50 and -5 gives 0; a negative
        // remaining amount always gives 0.
        point = Math.max(0, Math.min(SidyTBCaller.getInstance().remainAmount(), point));
        return point;
    }

    /**
     * frame info
     */
    private FrameInfo mFrameInfo;

    public void setFrameInfo(FrameInfo frameInfo) {
        mFrameInfo = frameInfo;
    }

    private void openTBImpl(FragmentActivity activity, TBGoods goods, ITLJCallback iCallback) {
        // Clearing the cached frame info first means every open fetches fresh frame info before
        // checkFrame runs.
        mFrameInfo = null;
        if (mFrameInfo == null) {
            frameInfo(activity, goods, iCallback);
        } else {
            checkFrame(activity, goods, iCallback);
        }
    }

    private void checkFrame(FragmentActivity activity, TBGoods goods, ITLJCallback iCallback) {
        if (mFrameInfo == null) return;
        // Without subsidy info the user gets a dialog based only on remaining times: zero or fewer
        // shows the remain-null dialog, anything else the receive dialog, and the flow stops.
        if (mFrameInfo.subsidyInfo == null) {
            if (mFrameInfo.subsidyRemainTimes <= 0) {
                DialogFragmentManager.getInstance().show(activity, SidyRemainNullFragment.class, null, null);
            } else {
                DialogFragmentManager.getInstance().show(activity, SidyRemainReceiveFragment.class, null, null);
            }
            return;
        }
        // 299 is used when no goods are given. For example, a remaining amount of 100 against a
        // goods amount of 150 shows the not-enough dialog; equal amounts pass because the check is
        // strictly less.
        double lijinAmount = 299;
        if (goods != null) {
            lijinAmount = goods.lijinAmount();
        }
        if (mFrameInfo.remainAmount() < lijinAmount) {
            DialogFragmentManager.getInstance().show(activity, SidyNotEnoughFragment.class, null, null);
            return;
        }
        try {
            if (activity != null) {
                // An AppCompatActivity first goes through the phone permission request and
                // continues only on button type 1; other FragmentActivity instances go straight to
                // the use dialog.
                if (activity instanceof AppCompatActivity) {
                    PermissionManager.getInstance().reqPermission((AppCompatActivity) activity, new PhonePermissionSidy(), new IDClickCallback() {
                        @Override
                        public void onClick(int btnType) {
                            if (1 == btnType) {
                                createTljDialog(activity, goods, iCallback);
                            }
                        }
                    });
                } else {
                    createTljDialog(activity, goods, iCallback);
                }
            }
        } catch (Exception e) {
            // Exceptions from the permission request or dialog display are printed and the flow
            // ends there.
            e.printStackTrace();
        }
    }

    private void createTljDialog(FragmentActivity activity, TBGoods goods, ITLJCallback iCallback) {
        DialogFragmentManager.getInstance().show(activity, SidyRemainUseFragment.class, goods, new IDClickCallback() {
            @Override
            public void onClick(int btnType) {
                // Only button type 0 in the use dialog creates the subsidy; other buttons just
                // close the flow.
                if (btnType == 0) {
                    createTlj(activity, goods, iCallback);
                }
            }
        });
    }

    public void frameInfo(FragmentActivity activity, TBGoods goods, ITLJCallback iCallback) {
        String sessionId = UserConstant.getSessionIdNull();
        // AutoDispose ties the subscription to ON_DESTROY, so a destroyed activity receives no
        // result and checkFrame does not run on it.
        frameInfoNet(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<FrameInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<FrameInfo> respose) {
                        // Only code "0" stores the frame info and continues; other codes, a null
                        // response and network errors end the flow silently.
                        if (respose != null && TextUtils.equals(respose.code, "0")) {
                            mFrameInfo = respose.data;
                            checkFrame(activity, goods, iCallback);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                    }
                });
    }

    private Observable<BaseRespose<FrameInfo>> frameInfoNet(String sessionId) {
        return Api.getDefault(1).frameInfo(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<FrameInfo>>() {
                    @Override
                    public BaseRespose<FrameInfo> action(ResponseBody responseBody) {
                        // The body is read as a JSON string; an empty string leaves the response
                        // null before it is passed to RxBaseRespose.checkNull.
                        String res = RspJson2Bean.getJson(responseBody);
                        BaseRespose<FrameInfo> respose = null;
                        if (!TextUtils.isEmpty(res)) {
                            // The TypeToken keeps the generic FrameInfo type so Gson builds the
                            // nested data object rather than a generic map.
                            respose = new Gson().fromJson(res, new TypeToken<BaseRespose<FrameInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    public void createTlj(FragmentActivity activity, TBGoods goods, ITLJCallback iCallback) {
        // A null goods sends no request, because the item id and sign come from it.
        if (goods == null) return;
        createTljNet(activity, goods.itemId, goods.tbItemSign)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Tlj>>() {
                    @Override
                    protected void _onNext(BaseRespose<Tlj> respose) {
                        if (respose != null) {
                            // On code "0" a callback receives the Tlj data, possibly null; with no
                            // callback the returned sendUrl is opened through AliTradeCaller when
                            // data is present.
                            if (TextUtils.equals(respose.code, "0")) {
                                if (iCallback != null) {
                                    iCallback.status(respose.data);
                                } else {
                                    if (respose.data != null) {
                                        AliTradeCaller.getInstance().openByUrl(activity, respose.data.sendUrl);
                                    }
                                }
                            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                                // A failure code with a message shows a toast and the error
                                // dialog; a failure code with an empty message shows nothing.
                                JTToast.showShort(respose.errmsg);
                                DialogFragmentManager.getInstance().show(activity, SidyErrorFragment.class, null, null);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // Network or parsing errors show the error dialog.
                        DialogFragmentManager.getInstance().show(activity, SidyErrorFragment.class, null, null);
                    }
                });
    }

    private Observable<BaseRespose<Tlj>> createTljNet(FragmentActivity activity, String itemId, String itemSign) {
        // Uses the same parsing steps as frameInfoNet, sending the session id with the item id and
        // sign.
        return Api.getDefault(1).createTlj(UserConstant.getSessionIdNull(), itemId, itemSign)
                .map(new RxFunc<ResponseBody, BaseRespose<Tlj>>() {
                    @Override
                    public BaseRespose<Tlj> action(ResponseBody responseBody) {
                        String res = RspJson2Bean.getJson(responseBody);
                        BaseRespose<Tlj> respose = null;
                        if (!TextUtils.isEmpty(res)) {
                            respose = new Gson().fromJson(res, new TypeToken<BaseRespose<Tlj>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    public static void onDestory() {
        if (mInstance != null) {
            // Amounts and frame info are reset before the instance is dropped, so anyone still
            // holding the old instance also sees cleared state.
            mInstance.mRemainAmount = 0;
            mInstance.mMaxAmount = 0;
            mInstance.mAmount = 0;
            mInstance.mFrameInfo = null;
            mInstance = null;
        }
    }
}
