/*
 * Drives a mission banner shown while the user performs a task for a lottery. The mission id,
 * lottery id and page type live in static fields, so every instance shares one pending task set
 * through initGlobalParam. Becoming visible on a matching page starts either a countdown or an
 * immediate completion request, sent through accomplishedNet. The label text doubles as state:
 * "点击返回" means done, "错误点击重试" means retry, "下单得码" means the order page, and the click handler
 * branches on it. Clearing the statics on return resets the flow.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.vo.AccomplishedMission;
import com.jalvadex.app.mrjx.ui.luck.act.LuckDetailActivity;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.cdown.UICountDownTimer;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

public class LuckMissionView extends FrameLayout {


    /**
     * Pending task shared by all instances; isNULL is true only when all three are null.
     */
    public static Long LOTTERYID = null;
    public static Long MISSIONID = null;
    public static String TYPE = null;
    /**
     * Set true when the user leaves the banner to go back; initGlobalParam resets it only when all
     * three values are non-null.
     */
    public static boolean ISBACK = false;
    private UICountDownTimer mTimer;
    /**
     * True while a non-countdown completion request is in flight, which stops start() from sending
     * another.
     */
    private boolean mAccomplishing = false;

    private View fl_mission;
    private TextView tv_time;

    public LuckMissionView(Context context) {
        this(context, null);
    }

    public LuckMissionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckMissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luck_mission, this, true);
        fl_mission = findViewById(R.id.fl_mission);
        tv_time = findViewById(R.id.tv_time);
    }

    /**
     * Passing any null leaves ISBACK as it was; accomplishedHint passes (null, id, null), so the
     * lottery id survives for the later back click.
     */
    public static void initGlobalParam(Long missionId, Long lotteryId, String type) {
        MISSIONID = missionId;
        LOTTERYID = lotteryId;
        TYPE = type;
        if (MISSIONID != null && LOTTERYID != null && TYPE != null) {
            ISBACK = false;
        }
    }

    /**
     * destoryTime alone keeps mTimer non-null, and startCountDown only builds a timer when it is
     * null, so dropping it here is what allows a fresh countdown.
     */
    public void countDownInit() {
        destoryTime();
        mTimer = null;
    }

    public static boolean isNULL() {
        return (MISSIONID==null&&LOTTERYID==null&&TYPE==null);
    }
    /**
     * The order-page state is read purely from the label text.
     */
    public boolean isGoToJD() {
        return (tv_time != null && TextUtils.equals("下单得码",tv_time.getText().toString()));
    }

    /**
     * Hidden when the given type is empty, differs from TYPE, or no mission id is pending.
     */
    public void checkVisiableIndex(String type) {
        if (TextUtils.isEmpty(type) || !TextUtils.equals(type, TYPE)||MISSIONID==null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
    }

    /**
     * Android also calls this when an ancestor's visibility changes, so showing a parent can start
     * the task; only the types in showType start here.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && showType()) {
            start();
        }
    }

    public void prepare() {

    }

    /**
     * The list also admits invite and jdcopy, but the visibility callback never calls this for
     * them.
     */
    private void start() {
        if (!TextUtils.equals(TYPE, MissionPage.souye.getValue())
                && !TextUtils.equals(TYPE, MissionPage.zhm.getValue())
                && !TextUtils.equals(TYPE, MissionPage.miaosha.getValue())
                && !TextUtils.equals(TYPE, MissionPage.search.getValue())
                && !TextUtils.equals(TYPE, MissionPage.order.getValue())
                && !TextUtils.equals(TYPE, MissionPage.invite.getValue())
                && !TextUtils.equals(TYPE, MissionPage.jdcopy.getValue())) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        // For non-countdown types, a pending request or any label text already shown means the
        // task is under way, so showing the view again sends nothing; countdown types go on and
        // rely on the mTimer null check instead.
        if (!countDownType() && (mAccomplishing || !TextUtils.isEmpty(tv_time.getText().toString()))) {
            return;
        }
        startCountDown();
    }

    private void startCountDown() {
        if (countDownType()) {
            if (mTimer == null) {
                // The countdown runs 16000 ms with 1000 ms ticks; with l = 16000 the label reads
                // 15 seconds, since (16000 - 1) / 1000 is 15 in integer math, and with l = 1000 it
                // reads 0.
                mTimer = new UICountDownTimer(14 * 1000 + 2000, 1000) {
                    @Override
                    public void onTick(long l) {
                        try {
                            tv_time.setText("倒计时" + ((l-1) / 1000) + "秒");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // Completion is sent when the countdown ends; the timer is torn down but
                        // mTimer stays set, so another countdown needs countDownInit first.
                        LuckMissionView.this.accomplished(UserConstant.getSessionId(), MISSIONID, LOTTERYID);
                        LuckMissionView.this.destoryTime();
                    }
                };
                mTimer.start();
            }
        } else {
            readyToAccomplished();
        }
    }

    /**
     * The order page only shows the order hint and waits for a click; other types clear the label,
     * mark the request as in flight and post completion.
     */
    public void readyToAccomplished() {
        if (TextUtils.equals(MissionPage.order.getValue(), TYPE)) {
            tv_time.setText("下单得码");
            return;
        }
        tv_time.setText("");
        mAccomplishing = true;
        accomplished(UserConstant.getSessionId(), MISSIONID, LOTTERYID);
    }

    /**
     * Keeps only the lottery id, so the back click can still open its detail page, while the null
     * mission id hides the view on later checkVisiableIndex calls.
     */
    public void accomplishedHint() {
        tv_time.setText("点击返回");
        initGlobalParam(null, LOTTERYID, null);
    }

    /**
     * True only for a positive lottery id; null or 0 gives false.
     */
    public boolean canBackStatus() {
        if (LOTTERYID == null || LOTTERYID <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Same reset as the back click but without opening the detail page; it does nothing without a
     * positive lottery id.
     */
    public void setBackStatus() {
        if (LOTTERYID != null && LOTTERYID > 0) {
            setVisibility(GONE);
            tv_time.setText("");
            ISBACK = true;
            initGlobalParam(null, null, null);
        }
    }

    /**
     * The label text picks the action, so any code that changes the label also changes what a
     * click does.
     */
    public void setOnBackListener(OnClickListener onClickListener) {
        fl_mission.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(title(), "点击返回")) {//返回
                    setVisibility(GONE);
                    tv_time.setText("");
                    ISBACK = true;
                    // The detail page is opened before initGlobalParam, which nulls LOTTERYID.
                    Long lotteryId = LOTTERYID;
                    LuckDetailActivity.startAction(getContext(), lotteryId);
                    initGlobalParam(null, null, null);
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    return;
                } else if (TextUtils.equals(title(), "下单得码")) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    return;
                } else if (TextUtils.equals(title(), "错误点击重试")) {//重试
                    // Retry resends completion with whatever the statics hold now.
                    accomplished(UserConstant.getSessionId(), MISSIONID, LOTTERYID);
                }

            }
        });
    }

    /**
     * Null only when the label is missing; TextUtils.equals of null and a literal is false, so no
     * click branch runs.
     */
    private String title() {
        if (tv_time != null) {
            return tv_time.getText().toString().trim();
        }
        return null;
    }


    /**
     * Types that start automatically when the view becomes visible; invite and jdcopy are not
     * among them.
     */
    public boolean showType() {
        return (TextUtils.equals(TYPE, MissionPage.souye.getValue())
                || TextUtils.equals(TYPE, MissionPage.zhm.getValue()) ||
                TextUtils.equals(TYPE, MissionPage.miaosha.getValue()) ||
                TextUtils.equals(TYPE, MissionPage.order.getValue())
        ||TextUtils.equals(TYPE, MissionPage.search.getValue()));
    }

    /**
     * Types that wait through the countdown before completing; search and order complete at once.
     */
    private boolean countDownType() {
        return (TextUtils.equals(MissionPage.souye.getValue(), TYPE) ||
                TextUtils.equals(MissionPage.zhm.getValue(), TYPE) ||
                TextUtils.equals(MissionPage.miaosha.getValue(), TYPE));
    }

    /**
     * The context must be a LifecycleOwner and, for the hints, an Activity; the subscription is
     * disposed at ON_DESTROY. Success needs code "0" and non-null data, anything else shows the
     * error state.
     */
    public void accomplished(String sessionId, Long missionId, Long lotteryId) {//任务完成
        Observable<BaseRespose<AccomplishedMission>> observable = accomplishedNet(sessionId, missionId, lotteryId);

        observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getContext()), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<AccomplishedMission>>() {
                    @Override
                    protected void _onNext(BaseRespose<AccomplishedMission> accomplishedMissionBaseRespose) {
                        if (accomplishedMissionBaseRespose != null && TextUtils.equals("0", accomplishedMissionBaseRespose.code) && accomplishedMissionBaseRespose.data != null) {
                            showSuccessHint();
                        } else {
                            showErrorHint(accomplishedMissionBaseRespose != null ? accomplishedMissionBaseRespose.errmsg : null);
                        }

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        showErrorHint(msg);
                    }
                });
    }


    /**
     * Completion for the jdcopy page: a non-zero code with a message also toasts that message
     * before the error hint. On success it checks visibility for jdcopy first, while MISSIONID is
     * still set, and only then accomplishedHint clears it.
     */
    public void accomplishedJDCopy(String sessionId, Long missionId, Long lotteryId) {
        accomplishedNet(sessionId, missionId, lotteryId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<AccomplishedMission>>() {
                    @Override
                    protected void _onNext(BaseRespose<AccomplishedMission> accomplishedMissionBaseRespose) {
                        boolean isAccomplished = false;
                        if (accomplishedMissionBaseRespose != null) {
                            if (TextUtils.equals("0", accomplishedMissionBaseRespose.code)) {
                                isAccomplished = accomplishedMissionBaseRespose.data != null;
                            } else if (!TextUtils.isEmpty(accomplishedMissionBaseRespose.errmsg)) {
                                ToastUtil.showShort(accomplishedMissionBaseRespose.errmsg);
                            }
                        }
                        if(isAccomplished){
                            checkVisiableIndex(MissionPage.jdcopy.getValue());
                            accomplishedHint();
                        }else {
                            showErrorHint(accomplishedMissionBaseRespose != null ? accomplishedMissionBaseRespose.errmsg : null);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        showErrorHint(msg);
                    }
                });
    }

    /**
     * Clears the in-flight flag and sets the done label that the click handler treats as the
     * return action.
     */
    private void showSuccessHint() {
        mAccomplishing = false;
        showHint((Activity) getContext(), "恭喜你,任务完成");
        tv_time.setText("点击返回");
    }

    /**
     * A message "x" becomes "x-任务失败"; null or empty gives "任务失败". The label then switches to the
     * retry state.
     */
    private void showErrorHint(String errormsg) {
        String title = "";
        if (!TextUtils.isEmpty(errormsg)) {
            title = errormsg + "-任务失败";
        } else {
            title = "任务失败";
        }
        showHint((Activity) getContext(), title);
        mAccomplishing = false;
        tv_time.setText("错误点击重试");
    }

    /**
     * Every completion request goes through here: the raw response is turned into a bean by
     * RspJson2Bean and checked by RxBaseRespose.checkNull; onTerminateDetach drops upstream and
     * downstream references once the stream ends.
     */
    private Observable<BaseRespose<AccomplishedMission>> accomplishedNet(String sessionId, Long missionId, Long lotteryId) {
        return Api.getDefault(1).accomplished(sessionId, missionId, lotteryId)
                .onTerminateDetach()
                .map(new RxFunc<Response<BaseRespose<AccomplishedMission>>, BaseRespose<AccomplishedMission>>() {
                    @Override
                    public BaseRespose<AccomplishedMission> action(Response<BaseRespose<AccomplishedMission>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * An empty hint shows nothing.
     */
    public void showHint(Activity activity, String hint) {
        if (!TextUtils.isEmpty(hint)) {
            JTToast.showShort(hint);
        }
    }

    /**
     * Runs the timer's own teardown but keeps the reference.
     */
    private void destoryTime() {
        if (mTimer != null) {
            mTimer.onDestory();
        }
    }

    /**
     * Stops and drops the timer and clears the mission frame with ViewUtils.empty; meant for when
     * the host is destroyed.
     */
    public void onDestory() {
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        ViewUtils.empty(fl_mission);
    }

}
