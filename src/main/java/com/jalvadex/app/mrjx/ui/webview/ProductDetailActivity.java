/*
 * Shows one product on a detail screen: image, title, original and coupon-reduced prices, a
 * coupon-and-points banner, like and share counts, the sold count and a buy button. Callers open
 * it through one of the two startAction overloads, which pack the item, its list position, a key
 * and a ProductDetailTypes value into the intent. initView then calls initIntent, which rebuilds
 * that data into the detail field and passes the item to the initUIView overload for its class.
 * The like and share buttons update their counts through the LoveAction and ShareAction
 * singletons, then post detail on mRxManager under "DATA". The buy button goes to WechatAction or
 * to WebViewAction depending on the first coupon.
 */
package com.jalvadex.app.mrjx.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspProductDetail;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.tags.TitleTagUtils;
import com.jalvadex.app.mrjx.ui.setting.contract.SettingContract;
import com.jalvadex.app.mrjx.ui.setting.module.SettingModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.SettingPresenter;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.utils.action.WechatAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.app.mrjx.views.SlashView;
import com.jalvadex.base.BaseMainActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * Extends BaseMainActivity with the settings presenter and model types and implements
 * SettingContract.View. The screen's own work happens in initView and the click handlers.
 */
public class ProductDetailActivity extends BaseMainActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.iv_product)
    ImageView iv_product;
    @Bind(R.id.tv_tag)
    TextView tv_tag;
    @Bind(R.id.tv_des)
    TextView tv_des;
    @Bind(R.id.tv_otitle)
    TextView tv_otitle;
    @Bind(R.id.tv_oprice)
    TextView tv_oprice;
    @Bind(R.id.tv_ntitle)
    TextView tv_ntitle;
    @Bind(R.id.tv_nprice)
    TextView tv_nprice;


    @Bind(R.id.tv_quan)
    TextView tv_quan;
    @Bind(R.id.ll_like)
    LinearLayout ll_like;
    @Bind(R.id.iv_like)
    ImageView iv_like;
    @Bind(R.id.tv_like)
    TextView tv_like;

    @Bind(R.id.ll_oprice)
    LinearLayout ll_oprice;
    @Bind(R.id.ll_nprice)
    LinearLayout ll_nprice;
    @Bind(R.id.ll_null)
    LinearLayout ll_null;
    @Bind(R.id.tv_nullprice)
    TextView tv_nullprice;
    @Bind(R.id.tv_nulltitle)
    TextView tv_nulltitle;
    @Bind(R.id.sv)
    SlashView sv;
    @Bind(R.id.ll_share)
    LinearLayout ll_share;
    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.tv_coups)
    RoundTextView tv_coups;
    @Bind(R.id.tv_count)
    TextView tv_count;

    /**
     * State shared by every handler. initIntent builds it once with the key, position, type and
     * the shown item. The like and share callbacks then update it in place before posting it.
     * onDestroy clears it.
     */
    private RspProductDetail detail;

    /**
     * Overload for collected or purchased items. The bean is stored under "sku", so type must be
     * COLLECT or PURCHASE, the only cases in initIntent that read "sku" back as RspCollectedBean.
     * A null activity makes the call do nothing.
     */
    public static void startAction(Activity mActivity, RspCollectedBean sku, int position, String key, ProductDetailTypes type) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("sku", sku);
            bundle.putInt("position", position);
            bundle.putString("key", key);
            bundle.putSerializable("type", type);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Overload for goods items, stored under the same "sku" key. type must be MESSAGE, SPECIAL,
     * HOTSEARCH, GOODS or HOTSALE, the cases that cast to RspGoods. A mismatched type makes the
     * cast in initIntent throw ClassCastException.
     */
    public static void startAction(Activity mActivity, RspGoods goods, int position, String key, ProductDetailTypes type) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("sku", goods);
            bundle.putInt("position", position);
            bundle.putString("key", key);
            bundle.putSerializable("type", type);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Reads back what startAction stored and fills the screen once. It expects the intent to carry
     * the extras bundle with a non-null type, as startAction sets them.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            int position = bundle.getInt("position");
            String key = bundle.getString("key");
            ProductDetailTypes type = (ProductDetailTypes) bundle.getSerializable("type");
            detail = new RspProductDetail();
            detail.setKey(key);
            detail.setPosition(position);
            detail.setType(type);
            // Each case reads "sku" as the class its startAction overload wrote, records it on
            // detail and draws it. A type outside these seven cases leaves detail without an item
            // and the views unfilled.
            switch (type) {
                case MESSAGE:
                    RspGoods message = (RspGoods) bundle.getSerializable("sku");
                    detail.setGoods(message);
                    initUIView(message);
                    break;
                // COLLECT and PURCHASE are the only cases that expect RspCollectedBean. That
                // choice routes later clicks to the collected-bean callbacks below.
                case COLLECT:
                    RspCollectedBean collected = (RspCollectedBean) bundle.getSerializable("sku");
                    detail.setCollectedBean(collected);
                    initUIView(collected);
                    break;
                case PURCHASE:
                    RspCollectedBean purchase = (RspCollectedBean) bundle.getSerializable("sku");
                    detail.setCollectedBean(purchase);
                    initUIView(purchase);
                    break;
                case SPECIAL:
                    RspGoods special = (RspGoods) bundle.getSerializable("sku");
                    detail.setGoods(special);
                    initUIView(special);
                    break;
                case HOTSEARCH:
                    RspGoods hotsearch = (RspGoods) bundle.getSerializable("sku");
                    detail.setGoods(hotsearch);
                    initUIView(hotsearch);
                    break;
                case GOODS:
                    RspGoods goods = (RspGoods) bundle.getSerializable("sku");
                    detail.setGoods(goods);
                    initUIView(goods);
                    break;
                case HOTSALE:
                    RspGoods hotsale = (RspGoods) bundle.getSerializable("sku");
                    detail.setGoods(hotsale);
                    initUIView(hotsale);
                    break;
            }

        }
    }

    /**
     * Fills every view from a collected bean and installs the buy, like and share click handlers.
     * A null bean leaves the layout as inflated. The RspGoods overload further down repeats these
     * steps for the other item class.
     */
    private void initUIView(RspCollectedBean collectedBean) {
        if (collectedBean != null) {
            // An empty image or title is skipped, so the view keeps whatever the layout shows by
            // default.
            if (!TextUtils.isEmpty(collectedBean.getImage())) {
                ImageLoaderUtils.display(iv_product, collectedBean.getImage());
            }
            if (!TextUtils.isEmpty(collectedBean.getTitle())) {
                TitleTagUtils.setGoodsText(tv_des, collectedBean.getTitle(), 120);
            }
            // The original price is always set. The coupon branch below decides whether the
            // reduced-price rows or the no-coupon row is visible.
            FormatValueUtils.formt2doubleStandard(tv_oprice, collectedBean.getPrice());
            List<RspCoupons> coupons = collectedBean.getCoupons();
            // Only the first coupon counts, for the price, the banner and the tag alike.
            if (coupons != null && coupons.size() > 0) {
                // The reduced price is the price minus the first coupon's discount, floored at
                // zero. For example, price 99.0 with a 10.0 coupon shows 89.0, while a 120.0
                // coupon shows 0 rather than a negative value.
                FormatValueUtils.formt2doubleStandard(tv_nprice, Math.max(collectedBean.getPrice() - coupons.get(0).getDiscount(), 0));
                // The int cast truncates the discount to whole units, so 5.9 becomes "5元", of
                // length 2. That length drives the span offsets below.
                String Coupons = (int) collectedBean.getCoupons().get(0).getDiscount() + "元";
                String Point = FormatValueUtils.formtdoublePonitStandard(collectedBean.getEstimatePoint()) + "元积分";
                // str is built from a fixed 4-character label, then Coupons, then the fixed
                // 6-character " + 预估返" separator, then Point. The span boundaries 4, 4 + len and
                // 10 + len depend on these two fixed lengths.
                String str = "券后立省" + Coupons + " + 预估返" + Point;
                Spannable sp = new SpannableString(str);
                // Every piece gets the same 10dp text size; only the colour alternates, gray for
                // fixed text and red for amounts. With Coupons "5元", the ranges are 0-4 gray, 4-6
                // red, 6-12 gray, and 12 to the end red.
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 4, 4 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 4, 4 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 4 + Coupons.length(), 10 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), 4 + Coupons.length(), 10 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The last span runs to str.length(), so it covers Point whatever the length of
                // the formatted points value.
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 10 + Coupons.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 10 + Coupons.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_quan.setText(sp);
            } else {
                // With no coupon, the price moves to the no-coupon row and the button shows the
                // direct-purchase text. The two price rows and the SlashView are hidden.
                FormatValueUtils.formt2doubleStandard(tv_nullprice, collectedBean.getPrice());
                tv_coups.setText("直接购买");
                ll_oprice.setVisibility(View.GONE);
                ll_nprice.setVisibility(View.GONE);
                sv.setVisibility(View.GONE);
                ll_null.setVisibility(View.VISIBLE);
            }
            // Uses the same first-coupon test as the buy handler. A WeChat-only coupon sets the
            // tag to UIUtils.wechatTags(); every other case, including no coupons, uses jdTags().
            if (collectedBean.getCoupons() != null && collectedBean.getCoupons().size() > 0 && collectedBean.getCoupons().get(0).isWechatOnly()) {
                tv_tag.setText(UIUtils.wechatTags());
            } else {
                tv_tag.setText(UIUtils.jdTags());
            }
            tv_like.setText(Integer.toString(collectedBean.getCollectTotal()));
            // The liked state sets both the icon and the count colour. The like callback below
            // repeats these lines so the views stay in step after a toggle.
            iv_like.setImageResource(collectedBean.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
            tv_like.setTextColor(collectedBean.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
            tv_share.setText(Integer.toString(collectedBean.getShareTotal()));
            tv_count.setText("已卖出" + collectedBean.getSoldTotal() + "件");
            // The buy handler uses the same coupon test as the tag, so the tag and the destination
            // agree. A WeChat-only coupon goes through WechatAction. Anything else asks
            // WebViewAction for the SKU link, with the coupon id it derives from the bean.
            tv_coups.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectedBean != null) {
                        if (collectedBean.getCoupons() != null && collectedBean.getCoupons().size() > 0 && collectedBean.getCoupons().get(0).isWechatOnly()) {
                            WechatAction.getInstance().onWechatGood(ProductDetailActivity.this, collectedBean);
                        } else {
                            WebViewAction.getInstance().getSkuLink(ProductDetailActivity.this,
                                    collectedBean.getSkuId(), WebViewAction.getCouponId(collectedBean));
                        }
                    }
                }
            });

            ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LoveAction is a shared singleton. The listener is therefore replaced on
                    // every click, just before onThumb runs, so that it points at this screen's
                    // views.
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {

                        @Override
                        public void onThumb(RspGoods item, int position) {

                        }

                        // Only this overload acts, matching the RspCollectedBean passed to
                        // onThumb; the goods and snap overloads stay empty.
                        @Override
                        public void onThumb(RspCollectedBean item, int position) {
                            tv_like.setText(Integer.toString(item.getCollectTotal()));
                            iv_like.setImageResource(item.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
                            tv_like.setTextColor(item.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
                            // The returned item is stored on detail before posting. The "DATA"
                            // event then carries the new like state together with the key,
                            // position and type from initIntent.
                            detail.setCollectedBean(item);
                            mRxManager.post("DATA", detail);
                        }

                        @Override
                        public void onThumb(RspSnapBean item, int position) {

                        }
                    });
                    // Passes position 0 because this screen shows a single item. The item's list
                    // position travels in detail instead.
                    LoveAction.getInstance().onThumb(ProductDetailActivity.this, collectedBean, 0);
                }
            });

            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the like button: the ShareAction singleton gets this
                    // screen's listener on each click, then onShare runs with the bean and
                    // position 0.
                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                        @Override
                        public void onShare(RspGoods item, int position) {

                        }

                        @Override
                        public void onShare(RspCollectedBean item, int position) {
                            // Updates only the share count. The posted detail carries the returned
                            // item with its new total.
                            tv_share.setText(Integer.toString(item.getShareTotal()));
                            detail.setCollectedBean(item);
                            mRxManager.post("DATA", detail);
                        }

                        @Override
                        public void onShare(RspSnapBean item, int position) {

                        }
                    });
                    ShareAction.getInstance().onShare(ProductDetailActivity.this, collectedBean, 0);
                }
            });
        }
    }

    /**
     * RspGoods counterpart of the collected-bean initUIView, step for step. Here the handlers pass
     * goods, the RspGoods overloads of the like and share callbacks do the updating, and
     * detail.setGoods stores the result.
     */
    private void initUIView(RspGoods goods) {
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getImage())) {
                ImageLoaderUtils.display(iv_product, goods.getImage());
            }
            if (!TextUtils.isEmpty(goods.getTitle())) {
                TitleTagUtils.setGoodsText(tv_des, goods.getTitle(), 120);
            }
            FormatValueUtils.formt2doubleStandard(tv_oprice, goods.getPrice());
            List<RspCoupons> coupons = goods.getCoupons();
            if (coupons != null && coupons.size() > 0) {
                // The floor-at-zero price and the span offsets below match the collected-bean
                // version. Any change to the banner strings must be made in both methods.
                FormatValueUtils.formt2doubleStandard(tv_nprice, Math.max(goods.getPrice() - coupons.get(0).getDiscount(), 0));
                String Coupons = (int) goods.getCoupons().get(0).getDiscount() + "元";
                String Point = FormatValueUtils.formtdoublePonitStandard(goods.getEstimatePoint()) + "元积分";
                String str = "券后立省" + Coupons + " + 预估返" + Point;
                Spannable sp = new SpannableString(str);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 4, 4 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 4, 4 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 4 + Coupons.length(), 10 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_gray)), 4 + Coupons.length(), 10 + Coupons.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 10 + Coupons.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 10 + Coupons.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_quan.setText(sp);
            } else {
                FormatValueUtils.formt2doubleStandard(tv_nullprice, goods.getPrice());
                tv_coups.setText("直接购买");
                ll_oprice.setVisibility(View.GONE);
                ll_nprice.setVisibility(View.GONE);
                sv.setVisibility(View.GONE);
                ll_null.setVisibility(View.VISIBLE);
            }
            if (goods.getCoupons() != null && goods.getCoupons().size() > 0 && goods.getCoupons().get(0).isWechatOnly()) {
                tv_tag.setText(UIUtils.wechatTags());
            } else {
                tv_tag.setText(UIUtils.jdTags());
            }
            tv_like.setText(Integer.toString(goods.getCollectTotal()));
            iv_like.setImageResource(goods.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
            tv_like.setTextColor(goods.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
            tv_share.setText(Integer.toString(goods.getShareTotal()));
            tv_count.setText("已卖出" + goods.getSoldTotal() + "件");
            tv_coups.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goods != null) {
                        if (goods.getCoupons() != null && goods.getCoupons().size() > 0 && goods.getCoupons().get(0).isWechatOnly()) {
                            WechatAction.getInstance().onWechatGood(ProductDetailActivity.this, goods);
                        } else {
                            WebViewAction.getInstance().getSkuLink(ProductDetailActivity.this,
                                    goods.getSkuId(), WebViewAction.getCouponId(goods));
                        }
                    }
                }
            });

            ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                        // Acts in the RspGoods overload because onThumb receives goods; the
                        // collected-bean and snap overloads here stay empty.
                        @Override
                        public void onThumb(RspGoods item, int position) {
                            tv_like.setText(Integer.toString(item.getCollectTotal()));
                            iv_like.setImageResource(item.isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
                            tv_like.setTextColor(item.isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
                            // Keeps the goods on detail in step with the like result before the
                            // "DATA" post.
                            detail.setGoods(item);
                            mRxManager.post("DATA", detail);
                        }

                        @Override
                        public void onThumb(RspCollectedBean item, int position) {

                        }

                        @Override
                        public void onThumb(RspSnapBean item, int position) {

                        }
                    });
                    LoveAction.getInstance().onThumb(ProductDetailActivity.this, goods, 0);
                }
            });

            // Share flow for goods: the RspGoods onShare overload updates the count and posts
            // detail again.
            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                        @Override
                        public void onShare(RspGoods item, int position) {
                            tv_share.setText(Integer.toString(item.getShareTotal()));
                            detail.setGoods(item);
                            mRxManager.post("DATA", detail);
                        }

                        @Override
                        public void onShare(RspCollectedBean item, int position) {

                        }

                        @Override
                        public void onShare(RspSnapBean item, int position) {

                        }
                    });
                    ShareAction.getInstance().onShare(ProductDetailActivity.this, goods, 0);
                }
            });
        }
    }

    /**
     * Calls super before configuring immersionBar. titleBar(toolbar) fits the toolbar under the
     * status bar, and statusBarDarkFont(true) asks for dark status-bar icons; init() applies both.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Registers the activity itself as the back arrow's click listener. That id is handled in
     * processClick.
     */
    @Override
    public void initListener() {
        iv_back.setOnClickListener(this);
    }

    /**
     * Only the back arrow is handled, and it finishes the activity. Any other id passes through
     * with no effect.
     */
    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Left empty; no presenter setup runs for this screen.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that the view binder looks up.
        return R.layout.act_productdetail;
    }

    /**
     * Applies the default font to the text views first, then fills them through initIntent. It
     * relies on the fields already being bound when it runs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        FontManager.setTextDefualtFont(tv_title);
        FontManager.setTextDefualtFont(tv_tag);
        FontManager.setTextDefualtFont(tv_des);
        FontManager.setTextDefualtFont(tv_otitle);
        FontManager.setTextDefualtFont(tv_ntitle);
        FontManager.setTextDefualtFont(tv_nulltitle);

        FontManager.setTextDefualtFont(tv_nprice);
        FontManager.setTextDefualtFont(tv_oprice);
        FontManager.setTextDefualtFont(tv_nullprice);
        FontManager.setTextDefualtFont(tv_quan);
        FontManager.setTextDefualtFont(tv_count);
        FontManager.setTextDefualtFont(tv_coups);
        initIntent();
    }

    /**
     * The SettingContract.View callbacks from here down have empty bodies; this screen acts on
     * none of them.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getInfo(BaseRespose<UserInfo> info) {

    }

    @Override
    public void saveFeedback(BaseRespose<String> info) {

    }

    @Override
    public void setNickname(String nickname) {

    }

    @Override
    public void logOut(String info) {

    }

    /**
     * Releases detail after the base teardown in super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detail != null) {
            detail = null;
        }
    }
}
