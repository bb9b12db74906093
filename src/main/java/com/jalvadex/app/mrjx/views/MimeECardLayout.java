/*
 * Panel that shows up to four cards in a row, plus a next arrow. setData rebuilds the row from a
 * response: it clears ll_jcard, inflates one item per card with its number, price and a
 * copy-to-clipboard button, and makes the panel visible. It hides the panel instead when the list
 * is null or empty. Taps on the arrow go to the listener set through setOnECardClickListener.
 * onDestory removes the items and drops the context, listener and child references.
 */
package com.jalvadex.app.mrjx.views;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 我的E卡布局控件
 */
public class MimeECardLayout extends RelativeLayout {

    /**
     * Used as the inflater context for each card item; onDestory sets it to null.
     */
    private Context mContext;
    private ImageView iv_jcnext;
    private LinearLayout ll_jcard;

    private OnECardClickListener mListener;

    public MimeECardLayout(Context context) {
        this(context, null);
    }

    public MimeECardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MimeECardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        // Inflates straight into this view, so the layout's root becomes a child of this
        // RelativeLayout before the lookups below.
        inflate(mContext, R.layout.view_mime_jcard, this);

        ll_jcard = findViewById(R.id.ll_jcard);
        iv_jcnext = findViewById(R.id.iv_jcnext);

        // The listener is read at tap time, so it can be set or replaced after construction. Taps
        // before one is set do nothing.
        iv_jcnext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickNext();
                }
            }
        });
    }

    /**
     * 用于释放资源
     */
    public void onDestory() {
        mContext = null;
        if (iv_jcnext != null) {
            iv_jcnext.setOnClickListener(null);
            iv_jcnext = null;
        }

        mListener = null;

        if (ll_jcard != null) {
            ll_jcard.removeAllViews();
            ll_jcard = null;
        }
    }

    /**
     * 填充数据
     *
     * @param baseRespose 京东E卡信息
     */
    public void setData(BaseRespose<List<RspJCard>> baseRespose) {
        // 清空ll_jcard并再次倒储京东E卡信息。
        if (baseRespose != null && baseRespose.data != null  && baseRespose.data.size() > 0) {
            // Old items are removed first, so repeated calls replace the row instead of appending
            // to it.
            ll_jcard.removeAllViews();

            // 最多加载4张信息
            for (int i = 0; i < Math.min(4, baseRespose.data.size()); i++) {
                RspJCard rspJCard = baseRespose.data.get(i);
                // Inflated without a parent, so its LayoutParams are set below before addView.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_mime_jcard, null);
                TextView tv_card   = view.findViewById(R.id.tv_card);
                TextView tv_jcnum  = view.findViewById(R.id.tv_jcnum);
                RoundTextView tv_copy  = view.findViewById(R.id.tv_copy);

                // A null entry still gets an item added, showing the layout's default text and no
                // copy handler.
                if (rspJCard != null) {
                    if (!TextUtils.isEmpty(rspJCard.getCardNo())) {
                        tv_jcnum.setText(rspJCard.getCardNo());
                    }
                    // An empty number is still stored as the tag; the click checks it and then
                    // does nothing.
                    tv_copy.setTag(rspJCard.getCardNo());
                    // Prices are clamped at 0 and truncated, for example 99.9 shows 99.
                    tv_card.setText(Integer.toString((int) Math.max(0.0, rspJCard.getPrice())));
                    tv_copy.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String jcnum = (String) v.getTag();
                            if (!TextUtils.isEmpty(jcnum)) {
                                ClipboardManager cm = (ClipboardManager) UIUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(jcnum);
                                ToastUtil.showShort("卡号已复制");
                            }
                        }
                    });
                }
                // Each item is fixed at 334.3dp by 84dp, converted to pixels. The first item has
                // no left margin so the row starts flush, and later items are 10dp apart.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2Px(334.3f), UIUtils.dip2Px(84));
                if (i != 0) params.leftMargin = UIUtils.dip2Px(10);
                view.setLayoutParams(params);
                ll_jcard.addView(view);
            }

            // 设置为显示状态
            setVisibility(View.VISIBLE);
        } else {
            // 当京东E卡信息为空时，设置为不显示状态
            setVisibility(View.GONE);
        }

    }

    /**
     * 设置点击事件
     */
    public void setOnECardClickListener(OnECardClickListener listener) {
        this.mListener = listener;
    }

    public interface OnECardClickListener {
        void onClickNext();
    }
}
