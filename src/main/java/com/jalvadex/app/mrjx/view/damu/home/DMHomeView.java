/*
 * Shows one SafeUser as a circular avatar and a saved amount in yuan, inflated from v_damu_home.
 * The static MAX_WIDTH is shared by every instance and by DMHomeParentView, which uses its
 * negative as an animation end point. init raises MAX_WIDTH to at least 132dp, and onSizeChanged
 * raises it to any wider measured width; nothing in this file lowers it.
 */
package com.jalvadex.app.mrjx.view.damu.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.SafeUser;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.damu.base.DMView;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class DMHomeView extends DMView<SafeUser> {
    /**
     * Public and static: its value lasts across instances and is read by the parent view each time
     * it builds or resets an animation.
     */
    public static int MAX_WIDTH;

    private ImageView iv_avator;
    private MedTextView tv_money;

    public DMHomeView(Context context) {
        this(context, null);
    }

    public DMHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_damu_home, this, true);
        iv_avator = findViewById(R.id.iv_avator);

        tv_money = findViewById(R.id.tv_money);
        // Each new item raises this to at least 132dp. After that, only onSizeChanged can make it
        // larger.
        MAX_WIDTH = Math.max(MAX_WIDTH, UIUtils.dip2Px(132));
    }

    /**
     * 显示头像和节省金额
     *
     * @param comment
     */
    @Override
    public void showUI(SafeUser comment) {
        // A null item leaves the avatar and amount showing whatever they held before.
        if (comment == null) {
            return;
        }
        // Without a user, the avatar view keeps its current image rather than being cleared.
        if (null != comment.user) {
            ImgUtils.displayCircle(iv_avator, comment.user.avatar);
        }
        // The amount is formatted by NumFormatUtils.pointUP with 2 as its first argument, then the
        // yuan sign is appended.
        String money = NumFormatUtils.pointUP(2, comment.saveMoney) + "元";
        tv_money.setText(money);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: at 3x density init sets 396px; a child measured at 450px raises MAX_WIDTH to
        // 450, and a later 300px child leaves it at 450.
        if (w > MAX_WIDTH) {
            MAX_WIDTH = w;
        }
    }
}
