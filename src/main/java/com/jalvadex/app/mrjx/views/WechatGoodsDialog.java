/*
 * Shows a bottom-anchored, full-screen dialog that previews a goods item (image, title,
 * struck-through original price, discounted price) and offers a WeChat share button. The
 * constructor inflates the layout, sizes the window and wires the close clicks. The caller then
 * passes one of two item types to a setData overload; both fill the same views and attach the
 * share handler. Tapping the background, the close icon or the share button all end in onDestory,
 * which dismisses the dialog and drops the listener and context. The listener is read only when
 * share is clicked, so it can be set before or after setData.
 */
package com.jalvadex.app.mrjx.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.tags.TitleTagUtils;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

public class WechatGoodsDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout rl_root;
    private ImageView iv_icon;
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_origin;
    private TextView tv_nowp;
    private TextView tv_wechat;

    /**
     * Public, so it can be assigned directly as well as through setOnClickItemListener; onDestory
     * and onReleaseView set it back to null.
     */
    public OnClickItemListener listener;

    /**
     * Uses R.style.pushDialog as the default theme.
     */
    public WechatGoodsDialog(@NonNull Context context) {
        this(context, R.style.pushDialog);
    }

    public WechatGoodsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root, inflate attaches the layout into the new LinearLayout and returns
        // that LinearLayout, so view is the wrapper and the findViewById calls below search inside
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wechat_good, new LinearLayout(context));
        this.setContentView(view);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The window fills the whole screen, so rl_root covers everything outside the content
            // and a tap there counts as a close.
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.getScreenHeight();
            //对齐方式
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.windowAnimations = R.style.push_dialog_anim;
            window.setAttributes(params);
        }

        rl_root = view.findViewById(R.id.rl_root);
        iv_icon = view.findViewById(R.id.iv_icon);
        iv_close = view.findViewById(R.id.iv_close);
        tv_title = view.findViewById(R.id.tv_title);
        tv_origin = view.findViewById(R.id.tv_origin);
        tv_nowp = view.findViewById(R.id.tv_nowp);
        tv_wechat = view.findViewById(R.id.tv_wechat);

        FontManager.setTextDefualtFont(tv_title);
        FontManager.setTextDefualtFont(tv_wechat);

        rl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * Besides unhooking the view's click listener, each call also clears the share listener.
     */
    private void onReleaseView(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
        listener = null;
    }

    @Override
    public void onClick(View v) {
        // Only rl_root and iv_close are registered with this listener, and both close the dialog;
        // the share button has its own handler set in setData.
        switch (v.getId()) {
            case R.id.rl_root:
            case R.id.iv_close:
                onDestory();
                break;

            default:
                break;
        }
    }

    /**
     * Dismisses first, then detaches click listeners and nulls mContext and listener. After this,
     * a share click on a reshown dialog would skip the callback and only close.
     */
    public void onDestory() {
        this.dismiss();
        onReleaseView(rl_root);
        onReleaseView(iv_icon);
        onReleaseView(tv_title);
        onReleaseView(tv_origin);
        onReleaseView(tv_nowp);
        onReleaseView(tv_wechat);
        mContext = null;
        listener = null;
    }

    public void setData(RspGoods goods) {
        if (goods != null) {
            // With an empty image URL nothing is loaded, so iv_icon keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(goods.getImage())) {
                ImageLoaderUtils.display(iv_icon, goods.getImage());
            }
            TitleTagUtils.setSpecialText(tv_title, goods.getTitle());
            // A price of zero or less hides the original-price line completely.
            if (goods.getPrice() > 0) {
                String value = FormatValueUtils.formatDoubleString(goods.getPrice());
                SpannableString spannableBeginString = new SpannableString(value);
                spannableBeginString.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字体
                spannableBeginString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The strike-through flag is ORed into the existing paint flags, so flags already
                // on the paint are kept.
                tv_origin.getPaint().setFlags(tv_origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_origin.setText(spannableBeginString);
                tv_origin.setVisibility(View.VISIBLE);
            } else {
                tv_origin.setVisibility(View.GONE);
            }

            // Only the first coupon is used. With a null or empty coupon list, tv_nowp is left as
            // it was, keeping its layout default or its text from an earlier setData.
            if (goods.getCoupons() != null && goods.getCoupons().size() > 0) {
                RspCoupons coupons = goods.getCoupons().get(0);
                if (goods.getPrice() > 0) {
                    // The result is clamped at zero: price 59.9 with discount 10 gives 49.9, while
                    // discount 80 gives 0 rather than -20.1.
                    String value = FormatValueUtils.formatDoubleString(Math.max(goods.getPrice() - coupons.getDiscount(), 0));
                    SpannableString spannableBeginString = new SpannableString(value);
                    spannableBeginString.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字体
                    spannableBeginString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_nowp.setText(spannableBeginString);
                    tv_nowp.setVisibility(View.VISIBLE);
                } else {
                    tv_nowp.setVisibility(View.GONE);
                }
            }

            // Reports Wechat.NAME to the listener, if one is set, and then closes the dialog; with
            // no listener a tap only closes it.
            tv_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShare(Wechat.NAME);
                    }
                    onDestory();
                }
            });
        }
    }

    /**
     * Same steps as the RspGoods overload, applied to a collected item, so a change to the display
     * logic must be made in both.
     */
    public void setData(RspCollectedBean goods) {
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getImage())) {
                ImageLoaderUtils.display(iv_icon, goods.getImage());
            }
            TitleTagUtils.setSpecialText(tv_title, goods.getTitle());
            if (goods.getPrice() > 0) {
                String value = FormatValueUtils.formatDoubleString(goods.getPrice());
                SpannableString spannableBeginString = new SpannableString(value);
                spannableBeginString.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字体
                spannableBeginString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_origin.getPaint().setFlags(tv_origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_origin.setText(spannableBeginString);
                tv_origin.setVisibility(View.VISIBLE);
            } else {
                tv_origin.setVisibility(View.GONE);
            }

            if (goods.getCoupons() != null && goods.getCoupons().size() > 0) {
                RspCoupons coupons = goods.getCoupons().get(0);
                if (goods.getPrice() > 0) {
                    String value = FormatValueUtils.formatDoubleString(Math.max(goods.getPrice() - coupons.getDiscount(), 0));
                    SpannableString spannableBeginString = new SpannableString(value);
                    spannableBeginString.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字体
                    spannableBeginString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_nowp.setText(spannableBeginString);
                    tv_nowp.setVisibility(View.VISIBLE);
                } else {
                    tv_nowp.setVisibility(View.GONE);
                }
            }

            tv_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShare(Wechat.NAME);
                    }
                    onDestory();
                }
            });
        }
    }

    /**
     * Same effect as assigning the public listener field; replaces any earlier listener.
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the share button; this dialog only ever passes Wechat.NAME as the platform.
     */
    public interface OnClickItemListener {
        void onShare(String platform);
    }
}
