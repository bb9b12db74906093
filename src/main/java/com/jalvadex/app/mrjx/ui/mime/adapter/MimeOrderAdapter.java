/*
 * Binds OrderInfo records to rows of a load-more RecyclerView adapter, choosing one of three row
 * layouts from each order's orderType. The constructor's MultiItemTypeSupport maps a row's type to
 * a layout, and convert dispatches on that layout id to convertElm, convertMT or convertTB. All
 * three fill the status, rebate hint, payment text, date and share button, using the shared
 * helpers hintUI and shareUI. Only the item_buy_info path also loads a product image and runs
 * shaidanUI and shaidanBg for the review-rebate button. Because holders are recycled, the helpers
 * set colours, visibility and click listeners on their visible branches rather than relying on
 * layout defaults, and taps are forwarded to the inherited itemClickCallback with the view, order
 * and position.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.anychat.view.RoundLinearLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.enums.ShaidanEnum;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.shimmer.JTShimmerFrameLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * The base MultiItemLMRVAdapter supplies ViewHolderHelper, the layout id of each holder,
 * itemClickCallback and the onDestory hook overridden at the end.
 */
public class MimeOrderAdapter extends MultiItemLMRVAdapter<OrderInfo> {
    /**
     * Fallback titles that convertMT and convertElm show when an order has no buyInfo or an empty
     * skuName; the embedded newline fixes where the text breaks instead of leaving wrapping
     * entirely to the TextView.
     */
    public static final String MTWM_DESC = "美团外卖 天天领红包，单单有返利，省钱从一\n顿饭开始～";
    public static final String ELMWM_DESC = "饿了么外卖 天天领红包，单单有返利，省钱从\n一顿饭开始～";

    public MimeOrderAdapter(Context context, List<OrderInfo> data) {
        // The anonymous MultiItemTypeSupport is the only source of view types: getItemViewType
        // picks a type from the order, and getLayoutId turns that type into the layout id that
        // convert later switches on.
        super(context, data, new MultiItemTypeSupport<OrderInfo>() {
            @Override
            public int getLayoutId(int itemType) {
                // Any type other than the ELM and MT enum values, including unexpected orderType
                // codes, falls through to the generic item_buy_info layout.
                if (itemType == OrderTypeEnum.ELM.getType()) {
                    return R.layout.item_elm;
                } else if (itemType == OrderTypeEnum.MT.getType()) {
                    return R.layout.item_mt;
                } else {
                    return R.layout.item_buy_info;
                }
            }

            @Override
            public int getItemViewType(int position, OrderInfo orderInfo) {
                // A null item gets type 0, which lands on item_elm or item_mt only if one of those
                // enum types is 0, and otherwise on item_buy_info; each convert method then
                // returns early on null, so the row keeps whatever the layout or a previous bind
                // left in it.
                if (orderInfo != null) {
                    return orderInfo.orderType;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final OrderInfo item, final int position) {
        // Dispatch uses the inflated layout id rather than the order type, so it always agrees
        // with getLayoutId, which returns only these three ids; every bound row therefore reaches
        // exactly one branch.
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_buy_info:
                convertTB(helper, item, position);
                break;
            case R.layout.item_elm:
                convertElm(helper, item, position);
                break;
            case R.layout.item_mt:
                convertMT(helper, item, position);
                break;
        }
    }

    /**
     * Binds a row of the MT type with a fixed platform label, status, rebate hint, title, payment
     * line, date and share button, but without the product image or review button that convertTB
     * adds.
     */
    private void convertMT(ViewHolderHelper helper, OrderInfo order, int position) {
        if (order == null) {
            return;
        }
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_status = helper.getView(R.id.tv_status);
        final RoundLinearLayout v_hint = helper.getView(R.id.v_hint);
        View iv_hint = helper.getView(R.id.iv_hint);
        TextView tv_hint = helper.getView(R.id.tv_hint);
        TextView tv_sku_title = helper.getView(R.id.tv_sku_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_date = helper.getView(R.id.tv_date);
        final View v_root_share = helper.getView(R.id.v_root_share);
        final JTShimmerFrameLayout v_share_shimmer = helper.getView(R.id.v_share_shimmer);
        final FrameLayout v_share = helper.getView(R.id.v_share);
        final TextView tv_share = helper.getView(R.id.tv_share);

        //美团
        mark.initTB("美团");
        // An empty orderStatusStr() hides the status with GONE so it takes no space; a non-empty
        // one picks red or mid-gray from orderStatusIsRed() before the text is set.
        if (TextUtils.isEmpty(order.orderStatusStr())) {
            ViewUtils.visibleStatus(tv_status, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_status, View.VISIBLE);
            if (order.orderStatusIsRed()) {
                tv_status.setTextColor(UIUtils.getColor(R.color.red));
            } else {
                tv_status.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }
            tv_status.setText(order.orderStatusStr());
        }

        //返利显示
        hintUI(order, position, v_hint, iv_hint, tv_hint);

        //sku信息
        if (order.buyInfo != null && !TextUtils.isEmpty(order.buyInfo.skuName)) {
            tv_sku_title.setText(order.buyInfo.skuName);
        } else {
            tv_sku_title.setText(MTWM_DESC);
        }

        //支付信息
        if (order.buyInfo != null) {
            // Visibility is set back to VISIBLE on every bind because a recycled holder may have
            // been made INVISIBLE by an earlier order without buyInfo.
            ViewUtils.visibleStatus(tv_desc, View.VISIBLE);
            // Example: num 3 shows 共3件/实付 followed by payPrice and 元, while num 1 or less shows
            // only the paid amount.
            if (order.buyInfo.num > 1) {
                tv_desc.setText("共" + order.buyInfo.num + "件/实付" + order.buyInfo.payPrice + "元");
            } else {
                tv_desc.setText("实付" + order.buyInfo.payPrice + "元");
            }
        } else {
            // INVISIBLE rather than GONE keeps the line's space in the layout, so rows with and
            // without purchase details keep the same arrangement.
            ViewUtils.visibleStatus(tv_desc, View.INVISIBLE);
        }

        //订单时间
        tv_date.setText(order.orderCreateTime != null ? order.orderCreateTime : "");
        //分享赚钱
        shareUI(v_root_share, v_share_shimmer, v_share, tv_share, order, position);
    }

    /**
     * Same binding as convertMT, but with the ELM label and the ELMWM_DESC fallback title; the two
     * methods are line-for-line parallel, so a change to shared behaviour has to be made in both.
     */
    private void convertElm(ViewHolderHelper helper, OrderInfo order, int position) {
        if (order == null) {
            return;
        }
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_status = helper.getView(R.id.tv_status);
        final RoundLinearLayout v_hint = helper.getView(R.id.v_hint);
        View iv_hint = helper.getView(R.id.iv_hint);
        TextView tv_hint = helper.getView(R.id.tv_hint);
        TextView tv_sku_title = helper.getView(R.id.tv_sku_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_date = helper.getView(R.id.tv_date);
        final View v_root_share = helper.getView(R.id.v_root_share);
        final JTShimmerFrameLayout v_share_shimmer = helper.getView(R.id.v_share_shimmer);
        final FrameLayout v_share = helper.getView(R.id.v_share);
        final TextView tv_share = helper.getView(R.id.tv_share);

        //饿了么
        mark.initTB("饿了么");
        if (TextUtils.isEmpty(order.orderStatusStr())) {
            ViewUtils.visibleStatus(tv_status, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_status, View.VISIBLE);
            if (order.orderStatusIsRed()) {
                tv_status.setTextColor(UIUtils.getColor(R.color.red));
            } else {
                tv_status.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }
            tv_status.setText(order.orderStatusStr());
        }

        //返利显示
        hintUI(order, position, v_hint, iv_hint, tv_hint);

        //sku信息
        if (order.buyInfo != null && !TextUtils.isEmpty(order.buyInfo.skuName)) {
            tv_sku_title.setText(order.buyInfo.skuName);
        } else {
            tv_sku_title.setText(ELMWM_DESC);
        }

        //支付信息
        if (order.buyInfo != null) {
            ViewUtils.visibleStatus(tv_desc, View.VISIBLE);
            if (order.buyInfo.num > 1) {
                tv_desc.setText("共" + order.buyInfo.num + "件/实付" + order.buyInfo.payPrice + "元");
            } else {
                tv_desc.setText("实付" + order.buyInfo.payPrice + "元");
            }
        } else {
            ViewUtils.visibleStatus(tv_desc, View.INVISIBLE);
        }

        //订单时间
        tv_date.setText(order.orderCreateTime != null ? order.orderCreateTime : "");

        //分享赚钱
        shareUI(v_root_share, v_share_shimmer, v_share, tv_share, order, position);

    }

    /**
     * Binds the generic purchase row, which also receives any order type not mapped to ELM or MT;
     * the platform label comes from order.platform() instead of a constant.
     */
    private void convertTB(ViewHolderHelper helper, OrderInfo order, int position) {
        if (order == null) {
            return;
        }
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_status = helper.getView(R.id.tv_status);
        final RoundLinearLayout v_hint = helper.getView(R.id.v_hint);
        View iv_hint = helper.getView(R.id.iv_hint);
        TextView tv_hint = helper.getView(R.id.tv_hint);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_sku_title = helper.getView(R.id.tv_sku_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_date = helper.getView(R.id.tv_date);

        // These review-button views exist only in this layout, so shaidanUI runs only for rows
        // bound here and never for the take-out rows.
        final View v_root_comment = helper.getView(R.id.v_root_comment);
        final View v_comment = helper.getView(R.id.v_comment);
        final JTShimmerFrameLayout v_comment_shimmer = helper.getView(R.id.v_comment_shimmer);
        final View iv_comment = helper.getView(R.id.iv_comment);
        final TextView tv_comment = helper.getView(R.id.tv_comment);

        final View v_root_share = helper.getView(R.id.v_root_share);
        final JTShimmerFrameLayout v_share_shimmer = helper.getView(R.id.v_share_shimmer);
        final FrameLayout v_share = helper.getView(R.id.v_share);
        final TextView tv_share = helper.getView(R.id.tv_share);

        mark.initTB(order.platform());
        if (TextUtils.isEmpty(order.orderStatusStr())) {
            ViewUtils.visibleStatus(tv_status, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_status, View.VISIBLE);
            if (order.orderStatusIsRed()) {
                tv_status.setTextColor(UIUtils.getColor(R.color.red));
            } else {
                tv_status.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }
            tv_status.setText(order.orderStatusStr());
        }

        //sku信息
        if (order.buyInfo != null) {
            // skuName is set as it is, even when empty, unlike the take-out rows, which substitute
            // a fixed description.
            ImgUtils.setImg(iv_img, order.buyInfo.skuImage);
            tv_sku_title.setText(order.buyInfo.skuName);
            ViewUtils.visibleStatus(tv_desc, View.VISIBLE);
            if (order.buyInfo.num > 1) {
                tv_desc.setText("共" + order.buyInfo.num + "件/实付" + order.buyInfo.payPrice + "元");
            } else {
                tv_desc.setText("实付" + order.buyInfo.payPrice + "元");
            }
        } else {
            // The description is hidden here, and the image and title are cleared when buyInfo is
            // null.
            iv_img.setImageDrawable(null);
            tv_sku_title.setText("");
            ViewUtils.visibleStatus(tv_desc, View.INVISIBLE);
        }

        //返利显示
        hintUI(order, position, v_hint, iv_hint, tv_hint);

        //分享赚钱
        shareUI(v_root_share, v_share_shimmer, v_share, tv_share, order, position);

        //评价经验或晒单显示
        shaidanUI(v_root_comment, v_comment_shimmer, v_comment, iv_comment, tv_comment, order, position);

        //订单时间
        tv_date.setText(order.orderCreateTime != null ? order.orderCreateTime : "");
    }

    /**
     * Shows the rebate pill unless orderStatus is 1 or at least 10; for example, status 3 shows it
     * and status 12 hides it. The hidden branch leaves colours, text and listener untouched, which
     * has no visible effect only while the pill stays GONE.
     */
    private void hintUI(final OrderInfo order, final int position, final RoundLinearLayout v_hint, View iv_hint, TextView tv_hint) {
        if (order.orderStatus == 1 || order.orderStatus >= 10) {
            ViewUtils.visibleStatus(v_hint, View.GONE);
        } else {
            // The returned-cash branch needs buyInfo for its amount; an order with isReturnCash
            // true but a null buyInfo drops to the pending branch and shows order.point instead.
            ViewUtils.visibleStatus(v_hint, View.VISIBLE);
            if (order.buyInfo != null && order.isReturnCash()) {
                //已返利
                if (order.isWM() && order.buyInfo.getReturnPoint() <= 0.02F) {
                    //外卖特殊处理
                    tv_hint.setTextColor(UIUtils.getColor(R.color.newgift_desc));
                    // Take-out orders whose amount is at most 0.02 get the newgift colours, a
                    // visible icon and a tap handler; an amount of 0.01 takes this path, while 0.5
                    // gets the red style with no icon and no handler.
                    v_hint.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_05_newgift_desc));
                    ViewUtils.visibleStatus(iv_hint, View.VISIBLE);
                    v_hint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickCallback(v_hint, order, position);
                        }
                    });
                } else {
                    tv_hint.setTextColor(UIUtils.getColor(R.color.red));
                    v_hint.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_03_red));
                    ViewUtils.visibleStatus(iv_hint, View.GONE);
                    // Clearing the listener matters because v_hint may still carry a handler from
                    // a previous bind of this recycled holder.
                    v_hint.setOnClickListener(null);
                }

                // The amount is concatenated as it is, without NumFormatUtils, so its text follows
                // Java's default number-to-string conversion, unlike the share and review buttons.
                tv_hint.setText("已返利" + order.buyInfo.getReturnPoint() + "元");
            } else {
                //未返利
                if (order.isWM() && order.point <= 0.02F) {
                    //外卖特殊处理
                    tv_hint.setTextColor(UIUtils.getColor(R.color.newgift_desc));
                    v_hint.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_05_newgift_desc));
                    ViewUtils.visibleStatus(iv_hint, View.VISIBLE);
                    v_hint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickCallback(v_hint, order, position);
                        }
                    });
                } else {
                    tv_hint.setTextColor(UIUtils.getColor(R.color.red));
                    v_hint.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_03_red));
                    ViewUtils.visibleStatus(iv_hint, View.GONE);
                    v_hint.setOnClickListener(null);
                }

                // Pending text takes three forms. With a settle date and a non-empty days() it
                // reads 预估<days>天后返利<point>元. With a settle date but an empty days() it reads
                // 即将到账<point>元返利. Without a settle date it reads 预估返利<point>元.
                if (order.hasSettleDate()) {
                    String days = order.days();
                    if (!TextUtils.isEmpty(days)) {
                        tv_hint.setText("预估" + days + "天后返利" + order.point + "元");
                    } else {
                        tv_hint.setText("即将到账" + order.point + "元返利");
                    }
                } else {
                    tv_hint.setText("预估返利" + order.point + "元");
                }
            }
        }
    }

    /**
     * Picks the share button state by testing receiveLike, recevieLikeShare and canShareLike in
     * that order, so when several are true the first one wins; if none holds, the plain share
     * state is used.
     */
    private void shareUI(View v_root_share, JTShimmerFrameLayout v_share_shimmer, final View v_share, TextView tv_share, final OrderInfo order, final int position) {
        if (order.receiveLike()) {
            //分享返利已领取
            v_share.setBackgroundResource(R.drawable.order_received_bg);
            // A received reward's tap opens this order's detail, so the listener is set for this row.
            v_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v_share, order, position);
                }
            });
            tv_share.setText("分享返利" + NumFormatUtils.format(order.likePoint()) + "元");
            tv_share.setTextColor(UIUtils.getColor(R.color.white));
            // The shimmer runs only in the unclaimed state; every other branch calls hideShimmer
            // so a recycled holder does not keep animating.
            v_share_shimmer.hideShimmer();
        } else if (order.recevieLikeShare()) {
            //分享返利未领取
            v_share.setBackgroundResource(R.drawable.order_unreceive_bg);
            tv_share.setText("分享返利" + NumFormatUtils.format(order.likePoint()) + "元");
            tv_share.setTextColor(UIUtils.getColor(R.color.white));
            // Every branch installs its own listener on v_share, so the button is tappable in
            // every state, and itemClickCallback has to tell the states apart from the order
            // itself.
            v_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v_share, order, position);
                }
            });
            v_share_shimmer.showShimmer(true);
        } else if (order.canShareLike()) {
            //可分享再返利
            v_share.setBackgroundResource(R.drawable.order_like_bg);
            tv_share.setText("分享再返" + NumFormatUtils.format(order.likePoint()) + "元");
            tv_share.setTextColor(UIUtils.getColor(R.color.white));
            v_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v_share, order, position);
                }
            });
            v_share_shimmer.hideShimmer();
        } else {
            //分享给好友
            v_share.setBackgroundResource(R.drawable.order_share_bg);
            tv_share.setText("分享给好友");
            // The plain share state is the only one drawn with red text; all the rebate states use
            // white text.
            tv_share.setTextColor(UIUtils.getColor(R.color.red));
            v_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v_share, order, position);
                }
            });
            v_share_shimmer.hideShimmer();
        }
    }

    /**
     * Maps the order's review state to a ShaidanEnum value and label by testing sdReceived,
     * sdUnReceive, sdReady, sdEdit, sdReview and isCommentRefuse in that order; the first true
     * test wins, and anything else becomes UNKNOW, which hides the button.
     */
    private void shaidanUI(View rootView, JTShimmerFrameLayout commentShimmerView, final View commentBgView, View commentImgView, final TextView commentTextView, final OrderInfo order, final int position) {
        //已领取
        if (order.sdReceived()) {
            shaidanBg(rootView, commentShimmerView, commentBgView, commentImgView, commentTextView, "经验返利" + NumFormatUtils.format(order.getCommentPoint()) + "元", ShaidanEnum.RECEIVED);
            // Listeners go on commentTextView, not the background view. Only UNRECEIVE, EDIT and
            // REFUSED get one, and the other states clear it so a recycled row cannot fire a stale
            // handler.
            commentTextView.setOnClickListener(null);
        }
        //未领取
        else if (order.sdUnReceive()) {
            shaidanBg(rootView, commentShimmerView, commentBgView, commentImgView, commentTextView, "经验返利" + NumFormatUtils.format(order.getCommentPoint()) + "元", ShaidanEnum.UNRECEIVE);
            commentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(commentTextView, order, position);
                }
            });
        }
        //待可写
        else if (order.sdReady()) {
            // READY and EDIT show the same text built from getEstimateCommentPoint, while
            // received, unreceived and the hidden state use getCommentPoint; READY is not tappable
            // and EDIT is.
            shaidanBg(rootView, commentShimmerView, commentBgView, commentImgView, commentTextView, "写经验再返" + NumFormatUtils.format(order.getEstimateCommentPoint()) + "元", ShaidanEnum.READY);
            commentTextView.setOnClickListener(null);
        }
        //去编辑
        else if (order.sdEdit()) {
            shaidanBg(rootView, commentShimmerView, commentBgView, commentImgView, commentTextView, "写经验再返" + NumFormatUtils.format(order.getEstimateCommentPoint()) + "元", ShaidanEnum.EDIT);
            commentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(commentTextView, order, position);
                }
            });
        }
        //审核中
        else if (order.sdReview()) {
            // shaidanBg ignores the text argument for REVIEW and REFUSED and writes its own fixed
            // strings, so a refused row shows 审核未通过 rather than the amount passed below.
            shaidanBg(rootView, commentShimmerView, commentBgView, commentImgView, commentTextView, "正在审核中", ShaidanEnum.REVIEW);
            commentTextView.setOnClickListener(null);
        }
        //审核未通过
        else if (order.isCommentRefuse()) {
            shaidanBg(rootView, commentShimmerView, commentBgView, commentImgView, commentTextView, "经验返利" + NumFormatUtils.format(order.getEstimateCommentPoint()) + "元", ShaidanEnum.REFUSED);
            commentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(commentTextView, order, position);
                }
            });
        }
        //不可晒单
        else {
            shaidanBg(rootView, commentShimmerView, commentBgView, commentImgView, commentTextView, "经验返利" + NumFormatUtils.format(order.getCommentPoint()) + "元", ShaidanEnum.UNKNOW);
            commentTextView.setOnClickListener(null);
        }
    }

    /**
     * Applies one review-button style per ShaidanEnum value. The default label comes first, but a
     * Java switch takes default only when no case matches, so it handles UNKNOW and any other
     * value not listed.
     */
    private void shaidanBg(View rootView, JTShimmerFrameLayout commentShimmerView, View commentBgView, View commentImgView, TextView commentTextView, String text, ShaidanEnum shaidanEnum) {
        switch (shaidanEnum) {
            default:
                //隐藏
                ViewUtils.visibleStatus(rootView, View.GONE);
                // The hidden state changes only visibility and shimmer; background, text colour
                // and text keep whatever an earlier bind set, which cannot be seen while rootView
                // is GONE.
                ViewUtils.visibleStatus(commentImgView, View.GONE);
                commentShimmerView.hideShimmer();
                break;
            case RECEIVED:
                //已领取
                ViewUtils.visibleStatus(rootView, View.VISIBLE);
                ViewUtils.visibleStatus(commentImgView, View.GONE);
                commentBgView.setBackgroundResource(R.drawable.order_received_bg);
                commentTextView.setTextColor(Color.WHITE);
                commentTextView.setText(text);
                commentShimmerView.hideShimmer();
                break;
            case UNRECEIVE:
                //未领取
                ViewUtils.visibleStatus(rootView, View.VISIBLE);
                ViewUtils.visibleStatus(commentImgView, View.GONE);
                commentBgView.setBackgroundResource(R.drawable.order_unreceive_bg);
                commentTextView.setTextColor(Color.WHITE);
                commentTextView.setText(text);
                // UNRECEIVE is the only review state with a running shimmer, matching the
                // unclaimed share button.
                commentShimmerView.showShimmer(true);
                break;
            case READY:
                //待可写
                ViewUtils.visibleStatus(rootView, View.VISIBLE);
                ViewUtils.visibleStatus(commentImgView, View.GONE);
                // READY reuses the received background, so it differs from RECEIVED only in its
                // text and in having no listener.
                commentBgView.setBackgroundResource(R.drawable.order_received_bg);
                commentTextView.setTextColor(Color.WHITE);
                commentTextView.setText(text);
                commentShimmerView.hideShimmer();
                break;
            case EDIT:
                //去编辑
                ViewUtils.visibleStatus(rootView, View.VISIBLE);
                ViewUtils.visibleStatus(commentImgView, View.GONE);
                commentBgView.setBackgroundResource(R.drawable.order_shaidan_bg);
                commentTextView.setTextColor(Color.WHITE);
                commentTextView.setText(text);
                commentShimmerView.hideShimmer();
                break;
            case REVIEW:
                //审核中
                ViewUtils.visibleStatus(rootView, View.VISIBLE);
                ViewUtils.visibleStatus(commentImgView, View.GONE);
                commentBgView.setBackgroundResource(R.drawable.order_share_bg);
                commentTextView.setTextColor(Color.WHITE);
                // The later setTextColor call wins, so the review text ends up red on the share
                // background.
                commentTextView.setTextColor(UIUtils.getColor(R.color.red));
                commentTextView.setText("正在审核中");
                commentShimmerView.hideShimmer();
                break;
            case REFUSED:
                //拒绝
                ViewUtils.visibleStatus(rootView, View.VISIBLE);
                // REFUSED is the only state that shows commentImgView; every other case hides it,
                // so a recycled row does not keep the icon.
                ViewUtils.visibleStatus(commentImgView, View.VISIBLE);
                commentBgView.setBackgroundResource(R.drawable.order_refuse_bg);
                // This colour is parsed from a fully opaque ARGB hex string instead of being read
                // from resources like the other states.
                commentTextView.setTextColor(Color.parseColor("#FFFF6060"));
                commentTextView.setText("审核未通过");
                commentShimmerView.hideShimmer();
                break;
        }
    }

    /**
     * Empty override of the base adapter's onDestory hook; this adapter declares no fields or
     * resources of its own to release.
     */
    @Override
    public void onDestory() {

    }
}
