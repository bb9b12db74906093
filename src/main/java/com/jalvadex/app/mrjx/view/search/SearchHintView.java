/*
 * Places mission hints over the search page and decides, when initUI is called, whether to cover
 * the search field with a mask or to focus it and open the keyboard. The choice depends on the
 * static LuckMissionView.TYPE matching the search or jdcopy mission page, and for jdcopy also on
 * the host activity answering "isSKU" with true. It calls the host activity by method name through
 * InvokeImpl: invoke for calls whose result is ignored, and invokeBoolean for yes/no queries that
 * fall back to false. Tapping the mask removes it and restores focus and keyboard. Other methods
 * forward guide checks to SearchGuideHintView and drive the LuckMissionView's state.
 */
package com.jalvadex.app.mrjx.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.commonutils.UIUtils;

public class SearchHintView extends FrameLayout implements View.OnClickListener {
    private SearchGuideHintView v_guide_hint;
    private View mask;
    private View fl_mask_hint;
    private View fl_jdmask_hint;
    /**
     * luckmission is used without a null check in prePareLuck and the checkLuck methods, so the
     * layout must contain it.
     */
    private LuckMissionView luckmission;

    public SearchHintView(Context context) {
        this(context, null);
    }

    public SearchHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.v_search_hint, this, true);
        v_guide_hint = findViewById(R.id.v_guide_hint);
        mask = findViewById(R.id.mask);
        fl_mask_hint = findViewById(R.id.fl_mask_hint);
        fl_jdmask_hint = findViewById(R.id.fl_jdmask_hint);
        luckmission = findViewById(R.id.luckmission);
        init();
    }

    private void init() {
        mask.setOnClickListener(this);
    }

    public void initUI() {
        if (isLuckSearch()) {
            // gravity -1 keeps the existing gravity
            initLayout(fl_mask_hint, UIUtils.getDimenPixel(R.dimen.qb_px_40), QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_40), 0, 0, -1);
            fl_jdmask_hint.setVisibility(View.GONE);
            fl_mask_hint.setVisibility(View.VISIBLE);
            mask.setVisibility(View.VISIBLE);
            invoke("setEditFocus", false);
        } else if (isLuckJDCopy() && isSKU("isSKU")) {
            // The jdcopy hint has no side margins and is centred horizontally, qb_px_460 below the
            // status bar.
            initLayout(fl_jdmask_hint, 0, QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_460), 0, 0, Gravity.CENTER_HORIZONTAL);
            fl_jdmask_hint.setVisibility(View.VISIBLE);
            fl_mask_hint.setVisibility(View.GONE);
            mask.setVisibility(View.VISIBLE);
            invoke("setEditFocus", false);
        } else {
            // Without a matching mission, no mask is shown and the field is focused with the
            // keyboard opened at once.
            invoke("setEditFocus", true);
            invoke("showSoft");
        }
    }

    private void initLayout(View view, int l, int t, int r, int b, int gravity) {
        // The cast assumes the view sits in a FrameLayout parent. Gravity constants are
        // non-negative, so a negative value leaves the current gravity unchanged.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = l;
        layoutParams.topMargin = t;
        layoutParams.rightMargin = r;
        layoutParams.bottomMargin = b;
        if (gravity >= 0) {
            layoutParams.gravity = gravity;
        }
        view.setLayoutParams(layoutParams);
        view.invalidate();
    }

    public void goneJC() {
        if (v_guide_hint == null) {
            return;
        }
        ViewUtils.visibleStatus(v_guide_hint, View.GONE);
    }

    public void checkJC(SearchItem item) {
        if (v_guide_hint == null) {
            return;
        }
        v_guide_hint.checkJC(item);
    }

    public void reCheckJC(int position) {
        if (v_guide_hint == null) {
            return;
        }
        v_guide_hint.reCheckJC(position);
    }

    public void prePareLuck() {
        // The back listener is installed only for these two mission types; pressing back asks the
        // host to "finishWithResult" with 10.
        if (isLuckSearch() || isLuckJDCopy()) {
            luckmission.prepare();
            luckmission.setOnBackListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    invoke("finishWithResult", 10);
                }
            });
        }
    }

    public boolean isLuckJDCopy() {
        return TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue());
    }

    public boolean isLuckSearch() {
        return TextUtils.equals(LuckMissionView.TYPE, MissionPage.search.getValue());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mask:
                mask.setVisibility(View.GONE);
                invoke("setEditFocus", true);
                invoke("showSoft");
                break;
            default:
        }
    }

    private boolean isSKU(String methods, Object... obj) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // This only wraps invokeBoolean under a name for the SKU query; an absent context again
        // gives false.
        return invokeBoolean(methods, obj);
    }

    public boolean invokeBoolean(String methods, Object... obj) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            // Only a Boolean result is passed through. null, any other type, or an exception
            // thrown during the call all end in false.
            Object res = InvokeImpl.invokeImpl(context, methods, obj);
            if (res == null) {
                return false;
            }
            if (res instanceof Boolean) {
                return (Boolean) res;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Object invoke(String methods, Object... obj) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // Returns whatever the host call returns, or null when there is no context.
        return InvokeImpl.invokeAct(context, methods, obj);
    }

    public int luckVisibleStatus() {
        if (luckmission != null) {
            return luckmission.getVisibility();
        }
        // With no mission view, VISIBLE is reported.
        return View.VISIBLE;
    }

    public void checkLuckSearch() {
        // Search marks the search page and only sets the static ISBACK flag, which is shared by
        // every LuckMissionView.
        luckmission.checkVisiableIndex(MissionPage.search.getValue());
        LuckMissionView.ISBACK = true;
    }

    public void checkLuckCopy() {
        // The copy path marks the order page, not jdcopy, and reports completion only when both
        // the lottery and mission ids are set, using the current session id.
        luckmission.checkVisiableIndex(MissionPage.order.getValue());
        LuckMissionView.ISBACK = true;
        if (LuckMissionView.LOTTERYID != null && null != LuckMissionView.MISSIONID) {
            luckmission.accomplishedJDCopy(UserConstant.getSessionId(), LuckMissionView.MISSIONID, LuckMissionView.LOTTERYID);
        }
    }

    public void onDestory() {
        ViewUtils.empty(mask);
    }
}
