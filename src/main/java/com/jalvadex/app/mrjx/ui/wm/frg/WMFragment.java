/*
 * Shows the page for one WMEnum: a title, logo and background image chosen by the enum, with the
 * background acting as a button. A tap records an analytics event, then hands the enum, the
 * current session id and type 3 to the shared WMManager, which resolves and opens the target. The
 * enum is also kept in the fragment arguments, so initView can restore it when the fragment is
 * rebuilt through the no-argument constructor.
 */
package com.jalvadex.app.mrjx.ui.wm.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.ui.wm.manager.WMManager;
import com.jalvadex.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class WMFragment extends BaseFragment {

    @BindView(R.id.v_top_img)
    View v_top_img;
    @BindView(R.id.iv_wm_logo)
    ImageView iv_wm_logo;
    @BindView(R.id.iv_wm_title)
    ImageView iv_wm_title;
    @BindView(R.id.iv_wm_bg)
    ImageView iv_wm_bg;
    private WMEnum mWmEnum;

    /**
     * Lets the framework re-create the fragment; mWmEnum is then read back from the arguments in
     * initView.
     */
    public WMFragment() {
    }

    public WMFragment(WMEnum wmEnum) {
        this.mWmEnum = wmEnum;
        // Storing the enum under WM_ENUM as well as in the field keeps it across re-creation, when
        // only the arguments survive.
        Bundle args = new Bundle();
        args.putSerializable("WM_ENUM", wmEnum);
        setArguments(args);
    }

    @Override
    protected void initView() {
        // The field takes priority when set; the arguments are read only when it is null, for
        // example after re-creation.
        if (mWmEnum == null && getArguments() != null) {
            mWmEnum = (WMEnum) getArguments().getSerializable("WM_ENUM");
        }
        initUI();
    }

    private int reLayoutParams(ImageView imgView, int widthDp, int heightDp, int resId) {
        LinearLayout.LayoutParams lpImg = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        lpImg.width = widthDp;
        lpImg.gravity = Gravity.CENTER_HORIZONTAL;
        lpImg.height = heightDp;
        try {
            imgView.setLayoutParams(lpImg);
            imgView.setImageResource(resId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return heightDp;
    }

    private void initUI() {
        // ELMWM, MTMC and ELMMC each pick their own logo and background and return early; any
        // other value, or a null enum, falls through to the default images below.
        if (mWmEnum != null) {
            switch (mWmEnum) {
                case ELMWM:
                    iv_wm_title.setImageResource(R.drawable.elm_wm_title);
                    iv_wm_logo.setImageResource(R.drawable.elm_wm_logo);
                    iv_wm_bg.setImageResource(R.drawable.elm_wm_go_bg);
                    v_top_img.requestLayout();
                    return;
                case MTMC:
                    iv_wm_title.setImageResource(R.drawable.elm_wm_title);
                    iv_wm_logo.setImageResource(R.drawable.mt_mc_logo);
                    iv_wm_bg.setImageResource(R.drawable.mt_go_bg);
                    v_top_img.requestLayout();
                    return;
                case ELMMC:
                    iv_wm_title.setImageResource(R.drawable.elm_wm_title);
                    iv_wm_logo.setImageResource(R.drawable.elm_mc_logo);
                    iv_wm_bg.setImageResource(R.drawable.elm_mc_go_bg);
                    v_top_img.requestLayout();
                    return;
                default:
                    break;
            }
        }
        iv_wm_title.setImageResource(R.drawable.mt_wm_title);
        iv_wm_logo.setImageResource(R.drawable.mt_wm_logo);
        iv_wm_bg.setImageResource(R.drawable.mt_go_bg);
        v_top_img.requestLayout();
    }

    @Override
    protected void initListener() {
        iv_wm_bg.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_wm_bg:
                umengClick();
                // The cast requires the host to be an AppCompatActivity; if getActivity() returns
                // null, openWM receives null and does nothing.
                WMManager.getInstance().openWM((AppCompatActivity) getActivity(), UserConstant.getSessionIdNull(), mWmEnum, 3);
                break;
        }
    }

    private void umengClick() {
        String id = null;
        // The event name comes from the enum id; with no enum or an empty name no event is sent,
        // otherwise an event named WM_ plus that name is sent carrying the user id.
        if (mWmEnum != null) {
            id = WMEnum.idToUmengName(mWmEnum.getId());
        }
        if (!TextUtils.isEmpty(id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", UserConstant.getUserId());
            UmengConstant.onEvent("WM_" + id, map);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_wm;
    }
}
