/*
 * Binds a list of RspMessage records to two row layouts of a RecyclerView, choosing the layout
 * from each message's type. convert routes each row by its inflated layout to convertBell or
 * convertVECard. Both binders set the fonts, fill the title from the message content and call
 * showProduct to place an optional thumbnail and reposition the title. They may then replace the
 * title with a two-colour span built around the point value. The key field, set through setKey and
 * cleared in onDestory, is handed to the bell binder for its tap action.
 */
package com.jalvadex.app.mrjx.ui.recycler.pager;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;
import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.app.mrjx.ui.mime.act.JFActivity;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.ProductAction;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * The view type comes from RspMessage.getType and maps one-to-one to a layout, so the two
 * callbacks passed to the base constructor and the switch in convert must stay in step.
 */
public class MessageAdapter extends MultiItemRecycleViewAdapter<RspMessage> {

    /**
     * These are view-type codes, not message types; messages of type 2, 5 or 6 are mapped to JF in
     * getItemViewType.
     */
    public static final int BELL = 1; // 铃铛消息
    public static final int JF = 2; // 积分消息

    /**
     * Nullable; it reaches ProductAction only through bell rows.
     */
    private String key;

    public MessageAdapter(Context context, List<RspMessage> list) {
        super(context, list, new MultiItemTypeSupport<RspMessage>() {
            @Override
            public int getLayoutId(int itemType) {
                // Fallback for an unknown view type; getItemViewType only ever returns BELL or JF,
                // so one of the cases below always replaces it with a real layout.
                int layoutId = 2;
                switch (itemType) {
                    case BELL:
                        layoutId = R.layout.item_msg_bell;
                        break;
                    case JF:
                        layoutId = R.layout.item_msg_vecard;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, RspMessage rspMessage) {
                // Message types 2, 5 and 6 use the card layout; any other type, for example 1 or
                // 3, falls back to BELL.
                int type = BELL;
                if (rspMessage.getType() == 2 || rspMessage.getType() == 5 || rspMessage.getType() == 6) {
                    type = JF;
                }
                return type;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, RspMessage item, int position) {
        // This routes by the inflated layout rather than by message type, so it must list the same
        // layouts that getLayoutId returns; a layout not listed here leaves the row unbound.
        switch (helper.getLayoutId()) {
            case R.layout.item_msg_bell:
                convertBell(helper, item, position, key);
                break;

            case R.layout.item_msg_vecard:
                convertVECard(helper, item, position, key);
                break;
        }
    }

    private void convertBell(ViewHolderHelper helper, final RspMessage msg, final int position, final String key) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        ImageView iv_product = helper.getView(R.id.iv_product);
        final RelativeLayout rl_rootview = helper.getView(R.id.rl_rootview);
        // Fonts are applied before the null check, so even a row with no message keeps the default
        // typeface.
        FontManager.setTextDefualtFont(tv_title);
        FontManager.setTextDefualtFont(tv_date);
        if (msg == null) {
            return;
        }

        // The plain content is shown first and is overwritten below by the styled point hint when
        // one applies.
        if (!TextUtils.isEmpty(msg.getContent())) {
            tv_title.setText(msg.getContent());

        }
        showProduct(iv_product, tv_title, msg);
        // The hint is built only when userPoint exists and the formatted point is not negative;
        // together with the "0" test below, only a positive point produces it.
        if (msg != null && msg.getUserPoint() != null && FormatValueUtils.formtdouble2PonitStandard(msg.getUserPoint().getPoint()) >= 0) {
            // Zero is turned into the literal "0" so that the string test below can reject it; any
            // other value is concatenated exactly as FormatValueUtils returns it.
            String point = "" + (FormatValueUtils.formtdouble2PonitStandard(msg.getUserPoint().getPoint()) == 0 ? "0" : FormatValueUtils.formtdouble2PonitStandard(msg.getUserPoint().getPoint()));
            if (!TextUtils.equals("0", point)) {
                String content = "您购买了此商品45天后预计返" + point + "元京东E卡积分(如退货积分取消)!";
                if (!TextUtils.isEmpty(content)) {
                    //设置文字颜色
                    Spannable span = new SpannableString(content);
                    // The fixed lead-in before the point is exactly 14 characters. Indices 0 to 14
                    // are therefore dark gray, and 14 to the end (the point and the trailing text)
                    // are red, all at 12dp. Changing the wording means changing 14.
                    span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 14, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 14, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_title.setText(span);
                }
            }

        }
        // The listener captures this row's msg, position and key at bind time; a tap does nothing
        // unless the message carries a sku, which is opened with the MESSAGE detail type.
        rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msg != null
                        && msg.getUserPoint() != null
                        && msg.getUserPoint().getSku() != null) {
                    // mContext comes from the base adapter and must be an Activity, or this cast
                    // throws ClassCastException.
                    ProductAction.needWebView((Activity) mContext, msg.getUserPoint().getSku(), position, key, ProductDetailTypes.MESSAGE, false);
                }
            }
        });

    }

    private void convertVECard(ViewHolderHelper helper, final RspMessage msg, final int position, String key) {
        TextView tv_title = helper.getView(R.id.tv_title);
        RelativeLayout rl_rootview = helper.getView(R.id.rl_rootview);
        TextView tv_date = helper.getView(R.id.tv_date);
        ImageView iv_product = helper.getView(R.id.iv_product);
        FontManager.setTextDefualtFont(tv_title);
        FontManager.setTextDefualtFont(tv_date);
        if (msg == null) {
            return;
        }

        // This runs before the type branches, so every card row gets its thumbnail and title
        // placement even when no point text is built.
        showProduct(iv_product, tv_title, msg);

        if (!TextUtils.isEmpty(msg.getContent())) {
            tv_title.setText(msg.getContent());

        }
        // Type 2 puts the inviter's nickname, if any, into the text; a raw point of 0 leaves point
        // null and the plain content stays.
        if (msg.getType() == 2) {
            String point = null;
            String name = "";
            if (msg.getUserPoint() != null) {
                if (msg.getUserPoint().getUser() != null && !TextUtils.isEmpty(msg.getUserPoint().getUser().getNickname())) {
                    name = msg.getUserPoint().getUser().getNickname();
                }
                if (msg.getUserPoint().getPoint() != 0) {
                    point = "" + FormatValueUtils.formtdouble2PonitStandard(msg.getUserPoint().getPoint());
                }
            }

            if (!TextUtils.isEmpty(point)) {
                String content = "您成功邀请" + name + "加入京选,获得" + point + "元京东E卡积分";
                //设置文字颜色
                Spannable span = new SpannableString(content);
                // The lead-in is 5 characters before the name plus 7 after it, hence
                // stringLength(name) + 12. For example, a 3-character nickname makes the red part
                // start at index 15, exactly where the point begins.
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 0, stringLength(name) + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, stringLength(name) + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), stringLength(name) + 12, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), stringLength(name) + 12, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(span);
            }


        } else if (msg.getType() == 5) {
            showProduct(iv_product, tv_title, msg);
            // Type 5's wording depends on the income type; only income types 2 and 3 produce a
            // styled title, and any other value keeps the plain content.
            String point = null;
            if (msg.getUserPoint() != null) {
                if (msg.getUserPoint().getPoint() != 0) {
                    point = "" + FormatValueUtils.formtdouble2PonitStandard(msg.getUserPoint().getPoint());
                }
                if (!TextUtils.isEmpty(point)) {
                    if (msg.getUserPoint().getIncomeType() == 2) {
                        String content = "购买此商品,您获得了" + point + "元京东E卡积分";
                        //设置文字颜色
                        Spannable span = new SpannableString(content);
                        // 10 is the length of this wording's lead-in, so the red span starts at
                        // the point value.
                        span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_title.setText(span);
                    } else if (msg.getUserPoint().getIncomeType() == 3) {
                        String content = "好友购买了您分享的商品,您获得了" + point + "元京东E卡积分";
                        //设置文字颜色
                        Spannable span = new SpannableString(content);
                        // In this wording the lead-in is 16 characters long.
                        span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 16, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 16, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_title.setText(span);
                    }

                }
            }

        } else if (msg.getType() == 6) {
            showProduct(iv_product, tv_title, msg);
            // Type 6 has one fixed wording; a raw point of 0 keeps the plain content.
            String point = null;
            if (msg.getUserPoint() != null) {
                if (msg.getUserPoint().getPoint() != 0) {
                    point = "" + FormatValueUtils.formtdouble2PonitStandard(msg.getUserPoint().getPoint());
                }
                if (!TextUtils.isEmpty(point)) {
                    String content = "欢迎加入,京淘送你" + point + "元京东E卡积分";
                    //设置文字颜色
                    Spannable span = new SpannableString(content);
                    // The 9-character lead-in stays dark gray and the point onward is red.
                    span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), 9, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 9, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_title.setText(span);
                }
            }

        }
        // Every card row, whatever its type or point, opens JFActivity on tap.
        rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JFActivity.startAction((Activity) mContext);
            }
        });

    }

    /**
     * Prefers the sku image over the user's avatar; with neither, the image is hidden (GONE) and
     * the title is repositioned to take its space.
     */
    private void showProduct(ImageView iv_product, TextView tv_title, RspMessage msg) {
        if (iv_product == null || tv_title == null) {
            return;
        }
        boolean isVisible = false;
        if (msg != null && msg.getUserPoint() != null) {
            if (msg.getUserPoint().getSku() != null && !TextUtils.isEmpty(msg.getUserPoint().getSku().getImage())) {
                ImageLoaderUtils.displayRound(iv_product, msg.getUserPoint().getSku().getImage(), 1.5);
                isVisible = true;
            } else if (msg.getUserPoint().getUser() != null && !TextUtils.isEmpty(msg.getUserPoint().getUser().getAvatar())) {
                ImageLoaderUtils.displayRound(iv_product, msg.getUserPoint().getUser().getAvatar(), 1.5);
                isVisible = true;
            }
        }
        iv_product.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // New layout params replace the title's existing ones on every bind. This drops any rule
        // from the layout XML except those added here, and it also clears a LEFT_OF rule left by
        // an earlier binding of a recycled view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (isVisible) {
            // Keeps the title clear of the thumbnail; without an image only the wider 16dp right
            // margin is kept.
            params.addRule(RelativeLayout.LEFT_OF, R.id.iv_product);
            params.rightMargin = UIUtils.dip2Px(12);
        } else {
            params.rightMargin = UIUtils.dip2Px(16);
        }
        tv_title.setLayoutParams(params);
    }

    /**
     * Null and empty both count as 0, so the offset arithmetic in the type-2 span never
     * dereferences a null name.
     */
    private int stringLength(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str.length();
        }
        return 0;
    }

    /**
     * After the base cleanup, the key is dropped, so rows bound later pass null to ProductAction.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        key = null;
    }

    // 可空
    public void setKey(String key) {
        // Only rows bound after this call see the new key, because each bell listener captures the
        // key passed in at bind time.
        this.key = key;
    }
}
