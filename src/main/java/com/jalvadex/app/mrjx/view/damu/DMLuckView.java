/*
 * An item view for a VirtualUser that shows a round avatar and the full nickname from the
 * v_danmu_luck layout. init() must run before showUI(). A null item changes nothing but still
 * requests a redraw.
 */
package com.jalvadex.app.mrjx.view.damu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.view.damu.base.DMView;
import com.jalvadex.commonutils.ImageLoaderUtils;

public class DMLuckView extends DMView<VirtualUser> {

    private ImageView iv_avator;
    private TextView tv_name;

    public DMLuckView(Context context) {
        this(context, null);
    }

    public DMLuckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMLuckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.v_danmu_luck, this, true);

        iv_avator = findViewById(R.id.iv_avator);
        tv_name = findViewById(R.id.tv_name);
    }

    public void showUI(VirtualUser item) {

        if (item != null) {
            ImageLoaderUtils.displayCircle(iv_avator, item.avatar);
            String name = "***";
            if (!TextUtils.isEmpty(item.nickname)) {
                // Unlike the other item views, the nickname is shown unmasked, with "***" only
                // when it is null or empty.
                name = item.nickname;
            }
            tv_name.setText(name);
        }

        invalidate();
    }

    public void onDestory() {
        clearAnimation();
    }
}
