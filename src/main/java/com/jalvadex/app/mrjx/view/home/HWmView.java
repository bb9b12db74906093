/*
 * Home-screen section that inflates its layout, gives three child tiles an icon and label, and
 * handles clicks on five views itself. onClick maps each view id either to a WMEnum id passed to
 * WMActivity or to SidyDetailActivity. onDestory hands each clickable view to ViewUtils.empty.
 */
package com.jalvadex.app.mrjx.view.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyDetailActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

/**
 * 首页-外卖
 *
 */
public class HWmView extends FrameLayout implements View.OnClickListener {
    private View v_wm_mt;
    private View v_sidy;
    private HWMChildView v_wm2, v_wm3, v_wm4;

    public HWmView(Context context) {
        this(context, null);
    }

    public HWmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HWmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //加载布局
        LayoutInflater.from(context).inflate(R.layout.v_hwm, this, true);
        v_wm2 = findViewById(R.id.v_wm2);
        v_wm3 = findViewById(R.id.v_wm3);
        v_wm4 = findViewById(R.id.v_wm4);
        v_wm_mt = findViewById(R.id.v_wm_mt);
        v_sidy = findViewById(R.id.v_sidy);
        // The labels are fixed here; v_wm_mt and v_sidy are plain Views and get no content from
        // this class.
        v_wm2.initUI(R.drawable.sy_wm_elm, "饿了么外卖", null);
        v_wm3.initUI(R.drawable.sy_wm_mtmc, "美团买菜", null);
        v_wm4.initUI(R.drawable.sy_wm_elmmc, "饿了么买菜", null);
        // All five views share this listener, so onClick tells them apart by id.
        v_wm2.setOnClickListener(this);
        v_wm3.setOnClickListener(this);
        v_wm4.setOnClickListener(this);
        v_wm_mt.setOnClickListener(this);
        v_sidy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_wm_mt://美团外卖
            {
                // The cast requires this view to be created with an Activity context; any other
                // context throws ClassCastException.
                WMActivity.startAction((Activity) getContext(), WMEnum.MTWM.getId());
                break;
            }
            case R.id.v_wm2://饿了么外卖
            {
                WMActivity.startAction((Activity) getContext(), WMEnum.ELMWM.getId());
                break;
            }
            case R.id.v_wm3://美团买菜
            {
                WMActivity.startAction((Activity) getContext(), WMEnum.MTMC.getId());
                break;
            }
            case R.id.v_wm4://饿了么买菜
            {
                WMActivity.startAction((Activity) getContext(), WMEnum.ELMMC.getId());
                break;
            }
            case R.id.v_sidy:
            {
                // This route passes the context as it is, with no cast.
                SidyDetailActivity.startAction(getContext());
                break;
            }
        }
    }

    /**
     * Not called from within this class; the owner has to invoke it when the section goes away.
     */
    public void onDestory() {
        ViewUtils.empty(v_wm_mt);
        ViewUtils.empty(v_wm2);
        ViewUtils.empty(v_wm3);
        ViewUtils.empty(v_wm4);
        ViewUtils.empty(v_sidy);
    }

}
