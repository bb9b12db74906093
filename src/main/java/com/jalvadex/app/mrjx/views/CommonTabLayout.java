/*
 * Bottom tab bar with four image tabs and a dot that marks unread messages. A tap on a tab, or a
 * call to setSelectPosition, goes through onClickItem. onClickItem swaps every icon to its normal
 * or highlighted drawable, tells the registered listener whether the same tab was chosen again,
 * and only then records the new selection. The dot's visibility is read from a stored boolean at
 * construction and in setNewMsgStatus, and two RxManager events switch it on or off. onDestory
 * drops the listener and clears the RxManager subscriptions.
 */
package com.jalvadex.app.mrjx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.CommonTypes;
import com.jalvadex.app.mrjx.net.vo.JPushBean;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.SPUtils;

import rx.functions.Action1;

public class CommonTabLayout extends RelativeLayout {

    private ImageView iv_jt;        // 今天
    private ImageView iv_fl;        // 分类
    private ImageView iv_msg;       // 消息
    private ImageView iv_mime;      // 我的

    private View v_new;             // 新消息

    private RxManager mRxManager;
    public OnClickItemListener onClickItemListener;
    /**
     * The current tab, starting as FEATURE. onClickItem compares against it before overwriting it,
     * so it still holds the previous tab while the listener runs.
     */
    private CommonTypes position = CommonTypes.FEATURE;     // 当前选中的位置

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //初始化布局
    private void initView(Context context) {
        // With a non-null root, View.inflate attaches the layout to that new LinearLayout and
        // returns the LinearLayout. addView then places it inside this view.
        View inflate = View.inflate(context, R.layout.common_tablayout, new LinearLayout(context));
        addView(inflate);
        iv_jt = (ImageView) findViewById(R.id.iv_jt);
        iv_fl = (ImageView) findViewById(R.id.iv_fl);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);
        iv_mime = (ImageView) findViewById(R.id.iv_mime);
        v_new = (View) findViewById(R.id.v_new);

        // Must run after v_new is looked up, because it sets the dot's visibility right away.
        initRxManager();

        iv_jt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(CommonTypes.FEATURE, iv_jt);
            }
        });
        iv_fl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(CommonTypes.CLASSIC, iv_fl);
            }
        });
        iv_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(CommonTypes.MESSAGE, iv_msg);
            }
        });
        iv_mime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(CommonTypes.MIME, iv_mime);
            }
        });
    }

    /**
     * 返回上一个TabLayout位置信息
     */
    public CommonTypes getLastTabLayoutPosition() {
        return position;
    }

    /**
     * 隐藏未读消息
     */
    public void hideNewNotify() {
        if (GONE != v_new.getVisibility()) {
            v_new.setVisibility(GONE);
        }
    }

    /**
     * 注册事件
     */
    public void initRxManager() {
        mRxManager = new RxManager();
        // The stored flag decides whether the dot starts visible or gone.
        boolean isNewMsg = SPUtils.getBoolean("NOTIFY_STATUS", "IS_NEW_NOTIFY");
        v_new.setVisibility(isNewMsg ? VISIBLE : GONE);
        // NEW_NOTIFY shows the dot only for a non-null payload, but it stores the flag as true
        // either way. A later setNewMsgStatus or a newly built bar will therefore show the dot.
        mRxManager.on("NEW_NOTIFY", new Action1<JPushBean>() {
            @Override
            public void call(JPushBean json) {
                if (json != null) {
                    showNewNotify();
                }
                SPUtils.putBoolean("NOTIFY_STATUS", "IS_NEW_NOTIFY", true);
            }
        });
        // CLEAR_NOTIFY only hides the dot and leaves the stored flag as it is, so setNewMsgStatus
        // can show the dot again.
        mRxManager.on("CLEAR_NOTIFY", new Action1<JPushBean>() {
            @Override
            public void call(JPushBean json) {
                hideNewNotify();
            }
        });
    }

    /**
     * 点击的是哪一项
     */
    public void onClickItem(CommonTypes position, ImageView iv) {
        // Exactly one icon gets its hover drawable and the other three get normal ones, so only
        // one tab appears highlighted.
        switch (position) {
            case FEATURE:
                iv_jt.setImageResource(R.drawable.footerico1hover);
                iv_fl.setImageResource(R.drawable.footerico2);
                iv_msg.setImageResource(R.drawable.footerico3);
                iv_mime.setImageResource(R.drawable.footerico4);
                break;
            case CLASSIC:
                iv_jt.setImageResource(R.drawable.footerico1);
                iv_fl.setImageResource(R.drawable.footerico2hover);
                iv_msg.setImageResource(R.drawable.footerico3);
                iv_mime.setImageResource(R.drawable.footerico4);
                break;
            case MESSAGE:
                iv_jt.setImageResource(R.drawable.footerico1);
                iv_fl.setImageResource(R.drawable.footerico2);
                iv_msg.setImageResource(R.drawable.footerico3hover);
                iv_mime.setImageResource(R.drawable.footerico4);
                break;
            case MIME:
                iv_jt.setImageResource(R.drawable.footerico1);
                iv_fl.setImageResource(R.drawable.footerico2);
                iv_msg.setImageResource(R.drawable.footerico3);
                iv_mime.setImageResource(R.drawable.footerico4hover);
                break;
        }
        // The second argument is true when the selected tab is chosen again. For example, tapping
        // MESSAGE while MESSAGE is current gives (MESSAGE, true), and tapping MIME then gives
        // (MIME, false). The field is updated only after this call.
        if (onClickItemListener != null) {
            onClickItemListener.onClickItem(position, this.position == position);
        }
        this.position = position;
    }

    /**
     * After this, NEW_NOTIFY and CLEAR_NOTIFY events no longer reach this view. Taps still change
     * icons but notify no one.
     */
    public void onDestory() {
        onClickItemListener = null;
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
    }

    /**
     * Re-syncs the dot from the stored flag: true shows it and false hides it.
     */
    public void setNewMsgStatus() {
        boolean isHiddenNewNotify = SPUtils.getBoolean("NOTIFY_STATUS", "IS_NEW_NOTIFY");
        v_new.setVisibility(isHiddenNewNotify ? VISIBLE : GONE);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Programmatic selection takes the same path as a tap, so the listener is called and can
     * receive isSamePosition as true.
     */
    public void setSelectPosition(CommonTypes position) {
        switch (position) {
            case FEATURE:
                onClickItem(CommonTypes.FEATURE, iv_jt);
                break;
            case CLASSIC:
                onClickItem(CommonTypes.CLASSIC, iv_fl);
                break;
            case MESSAGE:
                onClickItem(CommonTypes.MESSAGE, iv_msg);
                break;
            case MIME:
                onClickItem(CommonTypes.MIME, iv_mime);
                break;
        }
    }

    /**
     * 显示未读消息
     */
    public void showNewNotify() {
        if (v_new.getVisibility() != VISIBLE) v_new.setVisibility(VISIBLE);
    }

    /**
     * 监听事件
     */
    public interface OnClickItemListener {
        /**
         * isSamePosition is true when the selected tab did not change.
         */
        void onClickItem(CommonTypes position, boolean isSamePosition);
    }
}
