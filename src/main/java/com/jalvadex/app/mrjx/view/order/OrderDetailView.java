/*
 * A custom order-detail card that inflates its layout, binds one OrderInfo and routes taps to
 * other screens. A caller builds it, then calls init(OrderInfo). That call stores the order and
 * fills two areas in sequence. The top area shows animated reward numbers, and its side image is
 * sized from the summed height of the rows that are shown. The bottom area shows the item, price,
 * platform, time, status, order number and logistics hint. A tap on the bottom area reads the
 * stored order and opens the detail screen that matches its order type.
 */
package com.jalvadex.app.mrjx.view.order;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.ui.shaidan.act.PubShaidanActivity;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.num.MultiScrollNumber;
import com.jalvadex.commonutils.UIUtils;

public class OrderDetailView extends FrameLayout {

    /**
     * Views of the top card: the savings and estimated-point rows, the shaidan row and the zan
     * row. Each row pairs a container with a MultiScrollNumber and, where present, a status text
     * and an edit icon.
     */
    private View cv_top;
    private View v_top;
    private ImageView iv_right;
    private View v_coupon;
    private MultiScrollNumber tv_coupon;
    private View v_estimate;
    private MultiScrollNumber tv_estimate;
    private View v_shaidan;
    private MultiScrollNumber tv_shaidan;
    private View v_edit_shaidan;
    private TextView tv_edit_shaidan;
    private ImageView iv_edit_shaidan;
    private View v_zan;
    private MultiScrollNumber tv_zan;
    private View v_edit_zan;
    private TextView tv_edit_zan;
    private View iv_edit_zan;

    /**
     * Views of the bottom card: the item image, title, item count and formatted pay price, then
     * the platform, time, status, order-number and logistics rows.
     */
    private View v_bot;
    private ImageView iv_sku_img;
    private TextView tv_sku_title;
    private TextView tv_desc;
    private TextView tv_nprice;

    private View v_plateform;
    private TextView tv_plateform;

    private View v_times;
    private TextView tv_times;

    private View v_status;
    private TextView tv_status;
    private View v_num;
    private TextView tv_num;
    private View v_post;
    private TextView tv_post;


    public OrderDetailView(Context context) {
        this(context, null, 0);
    }

    public OrderDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation attaches the layout to this FrameLayout, so every findViewById below searches
        // that inflated tree.
        LayoutInflater.from(context).inflate(R.layout.v_orderdetail, this, true);
        cv_top = findViewById(R.id.cv_top);
        v_top = findViewById(R.id.v_top);
        iv_right = findViewById(R.id.iv_right);

        v_coupon = findViewById(R.id.v_coupon);
        tv_coupon = findViewById(R.id.tv_coupon);

        v_estimate = findViewById(R.id.v_estimate);
        tv_estimate = findViewById(R.id.tv_estimate);

        v_shaidan = findViewById(R.id.v_shaidan);
        tv_shaidan = findViewById(R.id.tv_shaidan);
        v_edit_shaidan = findViewById(R.id.v_edit_shaidan);
        tv_edit_shaidan = findViewById(R.id.tv_edit_shaidan);
        iv_edit_shaidan = findViewById(R.id.iv_edit_shaidan);

        v_zan = findViewById(R.id.v_zan);
        tv_zan = findViewById(R.id.tv_zan);
        v_edit_zan = findViewById(R.id.v_edit_zan);
        tv_edit_zan = findViewById(R.id.tv_edit_zan);
        iv_edit_zan = findViewById(R.id.iv_edite_zan);

        v_bot = findViewById(R.id.v_bot);

        iv_sku_img = findViewById(R.id.iv_sku_img);
        tv_sku_title = findViewById(R.id.tv_sku_title);
        tv_desc = findViewById(R.id.tv_desc);
        tv_nprice = findViewById(R.id.tv_nprice);

        v_plateform = findViewById(R.id.v_plateform);
        tv_plateform = findViewById(R.id.tv_plateform);

        v_times = findViewById(R.id.v_times);
        tv_times = findViewById(R.id.tv_times);


        v_status = findViewById(R.id.v_status);
        tv_status = findViewById(R.id.tv_status);
        v_num = findViewById(R.id.v_num);
        tv_num = findViewById(R.id.tv_num);
        v_post = findViewById(R.id.v_post);
        tv_post = findViewById(R.id.tv_post);
        // initTxt runs once after the MultiScrollNumber fields are bound, so their size and colour
        // are set before any order value is shown.
        initTxt();
        // The listener reads mOderInfo at tap time, not at setup time. Before init(OrderInfo) is
        // called the field is null and skuDetail returns at once. Any exception thrown while
        // starting a screen is caught and printed, so a tap never crashes the card.
        v_bot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    skuDetail(mOderInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initTxt() {
        // The savings number uses the larger qb_px_24 size. The three point counters below share
        // qb_px_13, and all four are red.
        tv_coupon.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_24), R.color.red);
        tv_estimate.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_13), R.color.red);
        tv_shaidan.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_13), R.color.red);
        tv_zan.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_13), R.color.red);

    }

    /**
     * Holds the last non-null order passed to init(OrderInfo). It is read only by the bottom-area
     * click listener.
     */
    private OrderInfo mOderInfo;

    /**
     * A null order is ignored, so the card keeps showing whatever it showed before. Otherwise the
     * order is stored before both areas are rebuilt, so a tap always refers to the data on screen.
     */
    public void init(OrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        mOderInfo = orderInfo;

        topUI(orderInfo);

        bottomUI(orderInfo);
    }

    private void topUI(OrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        // Adds up the pixel heights of the rows that are shown. The total decides whether the top
        // card appears and how tall the side image is.
        int height = 0;
        if (orderInfo.saveMoney() > 0) {
            ViewUtils.visibleStatus(v_coupon, VISIBLE);
            tv_coupon.setFlagNumber(orderInfo.saveMoney());
            height = height + UIUtils.getDimenPixel(R.dimen.qb_px_36);
        } else {
            ViewUtils.visibleStatus(v_coupon, GONE);
            // A non-positive value hides the row and resets the counter to 0.0, so a reused view
            // does not keep the previous order's number.
            tv_coupon.setFlagNumber(0.0);
        }
        if (orderInfo.basePoint() > 0) {
            ViewUtils.visibleStatus(v_estimate, VISIBLE);
            tv_estimate.setFlagNumber(orderInfo.basePoint());
            height = height + UIUtils.getDimenPixel(R.dimen.qb_px_27);
        } else {
            ViewUtils.visibleStatus(v_estimate, GONE);
            tv_estimate.setFlagNumber(0.0);
        }
        // Both helpers set their rows' visibility and click listeners as a side effect. They
        // return the row height, or 0 when the row is hidden.
        int shaidan = shaidanUI(orderInfo);
        int zan = shareUI(orderInfo);
        height = height + (orderInfo.isWM() ? 0 : shaidan) + zan;
        // With qb_px_32 subtracted, a total smaller than that dimension hides the whole top card.
        // Example: only the zan row is shown, adding qb_px_27; if that is less than qb_px_32,
        // cv_top becomes GONE.
        if (height - UIUtils.getDimenPixel(R.dimen.qb_px_32) < 0) {
            ViewUtils.visibleStatus(cv_top, GONE);
        } else {
            ViewUtils.visibleStatus(cv_top, VISIBLE);
            ViewGroup.LayoutParams layoutParams1 = iv_right.getLayoutParams();
            // Example: if the rows sum to 120 px and qb_px_32 is 32 px, the image is 88 px high
            // and (int)(88*65/93) = 61 px wide, since 5720/93 is 61.5, which truncates to 61.
            layoutParams1.height = height - UIUtils.getDimenPixel(R.dimen.qb_px_32);
            // 65:93 aspect ratio
            layoutParams1.width = (int) (layoutParams1.height * 65 * 1f / 93);
            iv_right.setLayoutParams(layoutParams1);
            ViewGroup.LayoutParams layoutParams = v_top.getLayoutParams();
            // v_top is reset to wrap its content at full width, so the card follows the new row
            // set instead of an earlier fixed size.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            v_top.setLayoutParams(layoutParams);
            cv_top.requestLayout();
        }
        // This runs after shaidanUI, so for WM orders the row ends up hidden whatever shaidanUI
        // set. Its height is left out of the sum.
        if (orderInfo.isWM()) {
            ViewUtils.visibleStatus(v_shaidan, GONE);
        } else {
            ViewUtils.visibleStatus(v_shaidan, shaidan > 0 ? VISIBLE : GONE);
        }
    }

    /***
     * 晒单高度
     * 下单未完成的不显示写经验，但显示能获得的经验
     * 可写经验时，显示能获得的经验及写经验字样
     * 审核中   已写经验，正在审核中
     * 未领取奖励  已写经验，经验已审核通过
     * 已领取奖励
     * 被驳回
     *
     * @param order
     */
    private int shaidanUI(OrderInfo order) {
        // The states are tested in a fixed order and only the first match is applied. The two
        // reward-settled states show getCommentPoint, while the pending states show
        // getEstimateCommentPoint. Every visible branch reports qb_px_27 as the row height.
        if (order.sdReceived()) {
            ViewUtils.visibleStatus(v_shaidan, VISIBLE);
            ViewUtils.visibleStatus(iv_edit_shaidan, GONE);
            tv_shaidan.setFlagNumber(order.getCommentPoint());
            tv_edit_shaidan.setTextColor(UIUtils.getColor(R.color.mid_80_gray));
            tv_edit_shaidan.setText("已领取");
            // Clearing the listener matters because the view may be rebound. Without it, a row
            // that was once tappable would keep opening the publish screen.
            v_shaidan.setOnClickListener(null);
            return UIUtils.getDimenPixel(R.dimen.qb_px_27);
        } else if (order.sdUnReceive()) {
            tv_shaidan.setFlagNumber(order.getCommentPoint());
            ViewUtils.visibleStatus(v_shaidan, VISIBLE);
            ViewUtils.visibleStatus(iv_edit_shaidan, GONE);
            tv_edit_shaidan.setTextColor(UIUtils.getColor(R.color.mid_80_gray));
            tv_edit_shaidan.setText("已写经验, 审核成功");
            v_shaidan.setOnClickListener(null);
            return UIUtils.getDimenPixel(R.dimen.qb_px_27);
        } else if (order.sdReady()) {
            ViewUtils.visibleStatus(v_shaidan, VISIBLE);
            tv_shaidan.setFlagNumber(order.getEstimateCommentPoint());
            ViewUtils.visibleStatus(iv_edit_shaidan, GONE);
            tv_edit_shaidan.setTextColor(UIUtils.getColor(R.color.mid_80_gray));
            tv_edit_shaidan.setText("待订单完成后可写");
            v_shaidan.setOnClickListener(null);
            return UIUtils.getDimenPixel(R.dimen.qb_px_27);
        } else if (order.sdEdit()) {
            {
                tv_shaidan.setFlagNumber(order.getEstimateCommentPoint());
                ViewUtils.visibleStatus(v_shaidan, VISIBLE);
                ViewUtils.visibleStatus(iv_edit_shaidan, VISIBLE);
                tv_edit_shaidan.setTextColor(UIUtils.getColor(R.color.red));
                tv_edit_shaidan.setText("去写经验");
                v_shaidan.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the only branch that passes OrderDetailActivity's simple name as
                        // an extra argument to PubShaidanActivity.startAction. The rejected-review
                        // branch below calls the two-argument form.
                        PubShaidanActivity.startAction(getContext(), order, OrderDetailActivity.class.getSimpleName());
                    }
                });
                return UIUtils.getDimenPixel(R.dimen.qb_px_27);
            }
        } else if (order.sdReview()) {
            {
                tv_shaidan.setFlagNumber(order.getEstimateCommentPoint());
                ViewUtils.visibleStatus(v_shaidan, VISIBLE);
                ViewUtils.visibleStatus(iv_edit_shaidan, GONE);
                tv_edit_shaidan.setTextColor(UIUtils.getColor(R.color.mid_80_gray));
                tv_edit_shaidan.setText("已写经验, 正在审核中");
                v_shaidan.setOnClickListener(null);
                return UIUtils.getDimenPixel(R.dimen.qb_px_27);
            }
        } else if (order.isCommentRefuse()) {
            {
                // 审核失败 显示能获得的经验及"审核未通过"字样
                tv_shaidan.setFlagNumber(order.getEstimateCommentPoint());
                ViewUtils.visibleStatus(v_shaidan, VISIBLE);
                ViewUtils.visibleStatus(iv_edit_shaidan, VISIBLE);
                tv_edit_shaidan.setTextColor(UIUtils.getColor(R.color.red));
                tv_edit_shaidan.setText("审核未通过");
                v_shaidan.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A rejected review shows the edit icon and a red label, and opens the
                        // same publish screen so the review can be written again.
                        PubShaidanActivity.startAction(getContext(), order);
                    }
                });
                return UIUtils.getDimenPixel(R.dimen.qb_px_27);
            }
        } else {
            // Returning 0 leaves this row out of the height sum in topUI.
            ViewUtils.visibleStatus(v_shaidan, GONE);
            return 0;
        }
    }

    /***
     * 分享点赞区域，返回其高度
     *
     * @param order
     * @return 该区域高度，不显示时为 0
     */
    private int shareUI(OrderInfo order) {
        // Like shaidanUI, only the first matching share state is applied. Every visible branch
        // shows likePoint and reports qb_px_27 as its height.
        if (order.receiveLike()) {
            ViewUtils.visibleStatus(v_zan, VISIBLE);
            ViewUtils.visibleStatus(iv_edit_zan, GONE);
            tv_edit_zan.setTextColor(UIUtils.getColor(R.color.mid_80_gray));
            tv_edit_zan.setText("已领取");
            tv_zan.setFlagNumber(order.likePoint());
            v_zan.setOnClickListener(null);
            return UIUtils.getDimenPixel(R.dimen.qb_px_27);
        } else if (order.recevieLikeShare()) {
            ViewUtils.visibleStatus(v_zan, VISIBLE);
            ViewUtils.visibleStatus(iv_edit_zan, GONE);
            tv_edit_zan.setTextColor(UIUtils.getColor(R.color.mid_80_gray));
            tv_edit_zan.setText("分享成功");
            tv_zan.setFlagNumber(order.likePoint());
            v_zan.setOnClickListener(null);
            return UIUtils.getDimenPixel(R.dimen.qb_px_27);
        } else if (order.canShareLike()) {
            ViewUtils.visibleStatus(v_zan, VISIBLE);
            tv_zan.setFlagNumber(order.likePoint());
            ViewUtils.visibleStatus(iv_edit_zan, VISIBLE);
            tv_edit_zan.setTextColor(UIUtils.getColor(R.color.red));
            tv_edit_zan.setText("去分享");
            tv_zan.setFlagNumber(order.likePoint());
            v_zan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share action runs only when the order has a mappingId. It passes the
                    // order and a fresh canShareLike() result to the "onMappingShare" target
                    // through InvokeImpl.invokeImpl.
                    if (order != null) {
                        if (order.mappingId != null) {
                            InvokeImpl.invokeImpl(getContext(), "onMappingShare", new Object[]{order, order.canShareLike()});
                        }
                    }
                }
            });
            return UIUtils.getDimenPixel(R.dimen.qb_px_27);
        } else {
            // The hidden branch also clears the listener, so a rebound card cannot start a share
            // from a row that is gone.
            ViewUtils.visibleStatus(v_zan, GONE);
            v_zan.setOnClickListener(null);
            return 0;
        }
    }

    private void bottomUI(OrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        // Without buyInfo, the image, title and price keep their earlier content and only the item
        // count is hidden. The platform, time, status, order-number and logistics rows below are
        // filled in either case.
        if (orderInfo.buyInfo != null) {
            // The two takeaway brand groups fall back to a bundled photo and a promotional title
            // when the image URL or name is empty. Other order types pass the raw values straight
            // through.
            if (orderInfo.isMTWM() || orderInfo.isMTMC()) {
                if (!TextUtils.isEmpty(orderInfo.buyInfo.skuImage)) {
                    ImgUtils.setImg(iv_sku_img, orderInfo.buyInfo.skuImage);
                } else {
                    iv_sku_img.setImageResource(R.drawable.order_mt_photo);

                }
                if (!TextUtils.isEmpty(orderInfo.buyInfo.skuName)) {
                    tv_sku_title.setText(orderInfo.buyInfo.skuName);
                } else {
                    tv_sku_title.setText("美团外卖 天天领红包，单单有返利，省钱从一\n顿饭开始～");
                }

            } else if (orderInfo.isELMWM() || orderInfo.isELMMC()) {
                if (!TextUtils.isEmpty(orderInfo.buyInfo.skuImage)) {
                    ImgUtils.setImg(iv_sku_img, orderInfo.buyInfo.skuImage);
                } else {
                    iv_sku_img.setImageResource(R.drawable.order_elm_photo);
                }
                if (!TextUtils.isEmpty(orderInfo.buyInfo.skuName)) {
                    tv_sku_title.setText(orderInfo.buyInfo.skuName);
                } else {
                    tv_sku_title.setText("饿了么外卖 天天领红包，单单有返利，省钱从\n一顿饭开始～");
                }
            } else {
                ImgUtils.setImg(iv_sku_img, orderInfo.buyInfo.skuImage);
                tv_sku_title.setText(orderInfo.buyInfo.skuName);
            }
            // The item-count label appears only for two or more items. Example: num = 3 gives
            // "共3件", while 0 or 1 hides it.
            if (orderInfo.buyInfo.num > 1) {
                ViewUtils.visibleStatus(tv_desc, VISIBLE);
                tv_desc.setText("共" + orderInfo.buyInfo.num + "件");
            } else {
                ViewUtils.visibleStatus(tv_desc, GONE);
            }
            // payPriceUI reads buyInfo.payPrice without a null check. It is safe here only because
            // this call sits inside the buyInfo != null branch.
            payPriceUI(orderInfo);
        } else {
            ViewUtils.visibleStatus(tv_desc, GONE);
        }
        // The platform text is set without an empty check, unlike the time, status and
        // order-number rows. Those three fall back to an empty string, so old text does not
        // linger.
        tv_plateform.setText(orderInfo.platform());
        if (!TextUtils.isEmpty(orderInfo.orderCreateTime)) {
            tv_times.setText(orderInfo.orderCreateTime);
        } else {
            tv_times.setText("");
        }

        if (!TextUtils.isEmpty(orderInfo.orderStatusStr())) {
            tv_status.setText(orderInfo.orderStatusStr());
        } else {
            tv_status.setText("");
        }

        if (!TextUtils.isEmpty(orderInfo.orderNo)) {
            tv_num.setText(orderInfo.orderNo);
        } else {
            tv_num.setText("");
        }

        // Takeaway orders have no logistics row. Other orders get a hint that names the platform's
        // order page, or a generic hint when platform() is empty.
        if (orderInfo.isWM()) {
            ViewUtils.visibleStatus(v_post, GONE);
        } else {
            ViewUtils.visibleStatus(v_post, VISIBLE);
            if (!TextUtils.isEmpty(orderInfo.platform())) {
                tv_post.setText("请到 " +
                        orderInfo.platform() + "-我的订单查看物流信息");
            } else {
                tv_post.setText("请到该商品自有平台查询物流信息");
            }
        }
    }

    private void skuDetail(OrderInfo info) {
        if (info == null) {
            return;
        }
        // The dispatch covers only the JD, TB and PDD order types. Any other type, or a null goods
        // object, does nothing.
        if (info.orderType == OrderTypeEnum.JD.getType()) {
            Goods goods = info.goods();
            if (goods != null) {
                GoodDetailActivity.startAction(getContext(), SourceCodeEnum.HISTORY.value(), goods);
            }
        } else if (info.orderType == OrderTypeEnum.TB.getType()) {
            TBGoods goods = info.tbGoods();
            if (goods != null) {
                // The TB and PDD screens need a FragmentActivity, so the view's context is cast to
                // one. The JD screen takes a plain Context plus the HISTORY source code.
                TBGoodDetailActivity.startAction((FragmentActivity) getContext(), null, goods);
            }
        } else if (info.orderType == OrderTypeEnum.PDD.getType()) {
            PDDGoods pddGoods = info.pddGoods();
            if (pddGoods != null) {
                PddDetailActivity.startAction((FragmentActivity) getContext(), pddGoods);
            }
        }
    }

    private void payPriceUI(OrderInfo info) {
        // The price is formatted to two decimal places and placed after the 4-character prefix "实付
        // ¥". The span ranges below depend on that prefix length. Example: "12.50" gives a
        // 9-character text.
        String s = NumFormatUtils.pointUP(2, info.buyInfo.payPrice);
        SpannableString priceSpan = new SpannableString("实付 ¥" + s);
        // Characters 0 to 3 cover the label and its trailing space. They are drawn at qb_px_13, in
        // dark gray, with a fake-bold span.
        priceSpan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)),
                0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceSpan.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)),
                0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceSpan.setSpan(new FakeBoldSpan(FontType.NOMAL),
                0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // From index 3 to the end the text is red, which covers both the currency sign and the
        // digits.
        priceSpan.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)),
                3, priceSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The currency sign alone, at index 3 to 4, is drawn smaller at qb_px_8 and fake-bold.
        priceSpan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_8)),
                3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceSpan.setSpan(new FakeBoldSpan(FontType.NOMAL),
                3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The digits, from index 4 to the end, go back to qb_px_13 and use the numeric typeface.
        // In the 9-character example this covers indices 4 to 9.
        priceSpan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)),
                4, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()),
                4, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_nprice.setText(priceSpan);
    }

}
