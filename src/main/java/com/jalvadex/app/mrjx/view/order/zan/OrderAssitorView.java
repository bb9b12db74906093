/*
 * One assistor entry: the constructors inflate R.layout.v_order_assitor, then init(User, boolean)
 * loads the avatar through ImageLoaderUtils, writes the nickname, and optionally shows a mark
 * whose drawable depends on whether UserConstant.isSelf accepts the user's id. Both zan list views
 * create it with the mark enabled.
 */
package com.jalvadex.app.mrjx.view.order.zan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;

public class OrderAssitorView extends FrameLayout {

    private ImageView iv_assitors;
    private ImageView iv_assitors_mark;
    private TextView tv_assitors_nick;

    public OrderAssitorView(@NonNull Context context) {
        this(context, null);
    }

    public OrderAssitorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAssitorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_order_assitor, this, true);
        iv_assitors = findViewById(R.id.iv_assitors);
        iv_assitors_mark = findViewById(R.id.iv_assitors_mark);
        tv_assitors_nick = findViewById(R.id.tv_assitors_nick);
    }


    public void init(User user, boolean showMark) {
        // A null user returns before anything is written, leaving the layout's defaults.
        if (user == null) {
            return;
        }
        //助力人头像
        ImageLoaderUtils.display(iv_assitors, user.getAvatar());
        if (showMark) {
            ViewUtils.visibleStatus(iv_assitors_mark, View.VISIBLE);
            // Checked on every call, so a reused view switches drawable when the user changes.
            if (UserConstant.isSelf(user.userId)) {
                //自己进来的
                iv_assitors_mark.setImageResource(R.drawable.order_zan_self);
            } else {
                iv_assitors_mark.setImageResource(R.drawable.order_zan_other);
            }
        } else {
            // With showMark false only the mark is hidden; the avatar and nickname are still
            // filled.
            ViewUtils.visibleStatus(iv_assitors_mark, View.GONE);
        }

        tv_assitors_nick.setText(user.nickname);
    }

}
