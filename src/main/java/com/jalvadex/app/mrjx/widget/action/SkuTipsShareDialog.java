/*
 * Fills a share card from the object in mGoods and reports the user's share choice. initView tries
 * casts to Zhm, ShareInfo, Goods and OrderInfo in that order, and the first that succeeds picks
 * the method that sets image, platform mark, title, prices, discount block and the share-return
 * tip. onShare repeats the cast checks: a Zhm with a sku gets its link from JTConvert first, while
 * orders and share infos get an immediate LinkResult with code "0". Each path ends in callback,
 * which notifies an IShareCallback listener, if set, and dismisses; absent or unsupported data
 * sends nulls.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

/**
 * @des 物料 商品或者订单
 */
public class SkuTipsShareDialog extends BaseDialogFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.sku_title)
    TextView sku_title;
    /**
     * Container of the discount block; its visibility is switched together with the text of
     * sku_disc_hint.
     */
    @BindView(R.id.sku_disc)
    View sku_disc;
    @BindView(R.id.sku_disc_hint)
    TextView sku_disc_hint;
    @BindView(R.id.sku_tv_disc)
    TextView sku_tv_disc;
    @BindView(R.id.sku_mark)
    MarkView sku_mark;
    @BindView(R.id.sku_nprice)
    NPLinearLayout sku_nprice;
    @BindView(R.id.sku_oprice)
    OPLinearLayout sku_oprice;
    @BindView(R.id.sku_img)
    ImageView sku_img;
    /**
     * Holds the animated share-return text built by showEstimatePoint.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_wx)
    View tv_wx;
    @BindView(R.id.tv_moment)
    View tv_moment;

    @Override
    protected int setLayoutId() {
        return R.layout.d_share_sku_tips;
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * The first cast that succeeds wins, so an object matching two of these types is handled by
     * the earlier branch. If none matches, callback(null, null) closes the dialog with a null
     * result.
     */
    @Override
    protected void initView() {
        Zhm zhm = forceConvertZhm();
        if (zhm != null) {
            initZhm(zhm);
            return;
        }
        ShareInfo shareInfo = forceConvertShareInfo();
        if (shareInfo != null) {
            initShareInfo(shareInfo);
            return;
        }
        Goods goods = forceConvertGoods();
        if (goods != null) {
            initSku(goods, true);
            return;
        }
        OrderInfo orderInfo = forceConvertOrderInfo();
        if (orderInfo != null) {
            initWM(orderInfo);
            return;
        }
        callback(null, null);
    }

    /**
     * Returns mGoods as Goods, or null when mGoods is null or of another type; the
     * ClassCastException is swallowed so callers test the cast by checking for null. The next
     * three methods follow the same pattern.
     */
    public Goods forceConvertGoods() {
        if (mGoods != null) {
            try {
                return (Goods) mGoods;
            } catch (ClassCastException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Checked first by both initView and onShare, so a Zhm takes priority over every other type.
     */
    public Zhm forceConvertZhm() {
        if (mGoods != null) {
            try {
                return (Zhm) mGoods;
            } catch (ClassCastException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Checked before Goods in initView, but after OrderInfo in onShare.
     */
    public ShareInfo forceConvertShareInfo() {
        if (mGoods != null) {
            try {
                return (ShareInfo) mGoods;
            } catch (ClassCastException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Checked last in initView and second in onShare.
     */
    public OrderInfo forceConvertOrderInfo() {
        if (mGoods != null) {
            try {
                return (OrderInfo) mGoods;
            } catch (ClassCastException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Requires article.sku; without it the dialog reports nulls and closes. After that check the
     * card is filled from the sku: shareImg image, title, orderSharePoint, discountStr and price.
     */
    private void initZhm(Zhm article) {
        if (article != null && article.sku != null) {
            article.plateName(sku_mark);
        } else {
            callback(null, null);
            return;
        }
        ImgUtils.setImg(sku_img, article.shareImg());
        sku_title.setText(article.sku != null ? article.sku.title : article.title);
        showEstimatePoint(article.sku != null ? article.sku.orderSharePoint : 0f);
        String discount = null;
        if (article.sku != null) {
            discount = article.sku.discountStr;
        } else if (article.tbItem != null) {
            discount = article.tbItem.discountStr;
        } else if (article.pddGoods != null) {
            discount = article.pddGoods.discountStr();
        }
        // The discount block shown here can be hidden again below when hasOprice() is false,
        // because that branch runs afterwards and overrides it.
        if (!TextUtils.isEmpty(discount)) {
            sku_disc.setVisibility(View.VISIBLE);
            sku_disc_hint.setText("券后价");
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(discount);
        }
        if (article.sku != null) {
            sku_nprice.setPrice(article.sku.price, 23.5f, 15.6f);
        } else {
            sku_nprice.setPrice(article.payPrice(), 23.5f, 15.6f);
        }
        // The original price is labelled with the article's plate name; without one the card falls
        // back to the current-price layout with discount and original price hidden.
        if (article.hasOprice()) {
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setPrice(article.originPrice(), article.plateName());
        } else {
            sku_disc_hint.setText("现价");
            sku_disc.setVisibility(View.GONE);
            sku_oprice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows likePoint first, then uses the first present payload: skuInfo, pddGoods, itemInfo when
     * itemInfo() is true, or an MT or ELM order. isZHM is false so the Goods and PDDGoods paths
     * keep this tip; the TBGoods path repeats it with the same value, and initWM replaces it with
     * the order's likePoint().
     */
    private void initShareInfo(ShareInfo shareInfo) {
        if (shareInfo == null) {
            callback(null, null);
            return;
        }
        showEstimatePoint(shareInfo.likePoint);
        if (shareInfo.skuInfo != null) {
            initSku(shareInfo.skuInfo, false);
        } else if (shareInfo.pddGoods != null) {
            initSku(shareInfo.pddGoods, false);
        } else if (shareInfo.itemInfo()) {
            initSku(shareInfo.likePoint, shareInfo.itemInfo);
        } else if (shareInfo.orderType == OrderTypeEnum.MT.getType() || shareInfo.orderType == OrderTypeEnum.ELM.getType()) {
            initWM(shareInfo.orderInfo);
        } else {
            callback(null, null);
            return;
        }
    }

    /**
     * Only MT and ELM order types are shown, each with a fixed image and title; any other type
     * reports nulls and closes. Discount block and original price are always hidden; the pay price
     * appears only when buyInfo is present, otherwise price and hint are both hidden.
     */
    private void initWM(OrderInfo orderInfo) {
        if (orderInfo == null) {
            callback(null, null);
            return;
        }
        sku_mark.initTB(orderInfo.platform());
        if (orderInfo.orderType == OrderTypeEnum.MT.getType()) {
            sku_img.setImageResource(R.drawable.order_mt_photo);
            sku_title.setText("美团外卖 天天领红包，单单有返利，省钱从一\n顿饭开始～");
        } else if (orderInfo.orderType == OrderTypeEnum.ELM.getType()) {
            sku_img.setImageResource(R.drawable.order_elm_photo);
            sku_title.setText("饿了么外卖 天天领红包，单单有返利，省钱从\n一顿饭开始～");
        } else {
            callback(null, null);
            return;
        }
        sku_disc_hint.setText("实付");
        sku_disc.setVisibility(View.GONE);
        if (orderInfo.buyInfo != null) {
            // 0 is the value of View.VISIBLE.
            ViewUtils.visibleStatus(sku_nprice, 0);
            sku_nprice.setPrice(orderInfo.buyInfo.payPrice, 23.5f, 15.6f);
        } else {
            ViewUtils.visibleStatus(sku_nprice,View.GONE);
            ViewUtils.visibleStatus(sku_disc_hint,View.GONE);
        }
        ViewUtils.visibleStatus(sku_oprice,View.GONE);
        showEstimatePoint(orderInfo.likePoint());
    }

    /**
     * The coupon check sets the hint, but the discountStr check runs after it and decides the
     * block's final state: a coupon with an empty discountStr ends with the block hidden and hint
     * "现价", while any non-empty discountStr shows the block.
     */
    private void initSku(float sharePoint, TBGoods tbItem) {
        if (tbItem == null) {
            callback(null, null);
            return;
        }
        sku_mark.initTB(tbItem.plateName());
        ImgUtils.setImg(sku_img, tbItem.image);
        sku_title.setText(tbItem.title);
        showEstimatePoint(sharePoint);
        sku_nprice.setPrice(tbItem.price, 23.5f, 15.6f);
        if (tbItem.showOriprice()) {
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setTBPrice(tbItem.plateName(), tbItem.originPrice, true);
        } else {
            sku_oprice.setVisibility(View.GONE);
        }
        if (tbItem.coupon != null) {
            sku_disc_hint.setText("券后价");
            sku_disc.setVisibility(View.VISIBLE);
        } else {
            sku_disc_hint.setText("现价");
            sku_disc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tbItem.discountStr)) {
            sku_disc.setVisibility(View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(tbItem.discountStr);
        } else {
            sku_disc_hint.setText("现价");
            sku_disc.setVisibility(View.GONE);
        }
    }

    /**
     * isZHM controls whether the goods' own orderSharePoint replaces the tip; callers that already
     * showed a point pass false. CouponsUtils.isShow selects the coupon layout with discount and
     * original price; otherwise the original price appears only when CouponsUtils.isShowSeckill
     * allows it.
     */
    private void initSku(Goods goods, boolean isZHM) {
        if (goods == null) {
            callback(null, null);
            return;
        }
        sku_mark.init(goods);
        ImgUtils.setImg(sku_img, goods.shareImg());
        sku_title.setText(goods.title);
        if (isZHM) {
            showEstimatePoint(goods.orderSharePoint);
        }
        sku_nprice.setPrice(goods.price, 23.5f, 15.6f);
        if (CouponsUtils.isShow(goods)) {
            sku_disc_hint.setText("券后价");
            sku_disc.setVisibility(View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(goods.discountStr);
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setPrice(goods.originPrice, true);
        } else {
            sku_disc_hint.setText("现价");
            sku_disc.setVisibility(View.GONE);
            if (CouponsUtils.isShowSeckill(goods)) {
                sku_oprice.setVisibility(View.VISIBLE);
                sku_oprice.setPrice(goods.originPrice, true);
            } else {
                sku_oprice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A PDD item counts as discounted whenever price() differs from originPrice(); then discount
     * text and original price are shown, otherwise both are hidden under the current-price hint.
     * isZHM gates the estimateReturnPoint tip as in the Goods version.
     */
    private void initSku(PDDGoods goods, boolean isZHM) {
        if (goods == null) {
            callback(null, null);
            return;
        }

        sku_mark.initTB(goods.plateName());

        ImgUtils.setImg(sku_img, goods.img());
        sku_title.setText(goods.title());
        if (isZHM) {
            showEstimatePoint(goods.estimateReturnPoint);
        }
        sku_nprice.setPrice(goods.price(), 23.5f, 15.6f);
        if (goods.price() != goods.originPrice()) {
            sku_disc_hint.setText("券后价");
            ViewUtils.visibleStatus(sku_oprice, View.VISIBLE);
            ViewUtils.visibleStatus(sku_disc, View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(goods.discountStr());
            sku_oprice.setPrice(goods.originPrice(), goods.plateName());
        } else {
            sku_disc_hint.setText("现价");
            ViewUtils.visibleStatus(sku_oprice, View.GONE);
            ViewUtils.visibleStatus(sku_disc, View.GONE);
        }
    }

    /**
     * The span offsets rely on the prefix being exactly 6 characters: if the formatted amount is
     * "1.50" the string has 11 characters, 0 to 6 is the bold prefix, 6 to 10 the bold amount in
     * the numeric typeface, and the last character gets only the size span. Changing the prefix
     * means changing these offsets. Every call makes the tip visible and restarts anim_share_tips.
     */
    private void showEstimatePoint(float point) {
        String sharePoint = NumFormatUtils.pointUP(2, point);
        SpannableString word = new SpannableString("买后分享多返" + sharePoint + "元");
        word.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        word.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        word.setSpan(new FakeBoldSpan(FontType.NOMAL), 6, 6 + sharePoint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        word.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 6, 6 + sharePoint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_tips.setText(word);
        ViewUtils.visibleStatus(tv_tips, View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_share_tips);
        tv_tips.startAnimation(animation);
    }

    /**
     * root, tv_wx and tv_moment all use this fragment as their click listener; processClick
     * receives the clicked id.
     */
    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_moment.setOnClickListener(this);
    }

    /**
     * A tap on the backdrop dismisses without notifying the listener; the two buttons pass the
     * ShareSDK WeChat friends or moments platform name to onShare.
     */
    @Override
    protected void processClick(int id) {
        switch (id) {
            case R.id.root:
                onDismiss();
                break;

            case R.id.tv_wx:
                onShare(Wechat.NAME);
                break;

            case R.id.tv_moment:
                onShare(WechatMoments.NAME);
                break;

        }
    }

    /**
     * A Zhm without a sku does nothing and leaves the dialog open. Orders and share infos need no
     * link conversion; anything else is treated as Goods, and a null from that cast just dismisses
     * without notifying the listener.
     */
    private void onShare(final String name) {
        Zhm article = forceConvertZhm();
        if (article != null) {
            if (article.sku != null) {
                shareInfo(name, article.sku);
            }
            return;
        }
        OrderInfo orderInfo = forceConvertOrderInfo();
        if (orderInfo != null) {
            final LinkResult result = new LinkResult();
            result.code = "0";
            callback(name, result);
            return;
        }
        ShareInfo shareInfo = forceConvertShareInfo();
        if (shareInfo != null) {
            final LinkResult result = new LinkResult();
            result.code = "0";
            callback(name, result);
            return;
        }
        shareInfo(name, forceConvertGoods());
    }

    /**
     * Requests a LINK conversion from JTConvert; the dialog stays open until the converter calls
     * showDialog, which forwards the result and dismisses. getActivity() is cast to
     * AppCompatActivity, so the host must be one.
     */
    private void shareInfo(final String name, final Goods sku) {
        if (sku == null) {
            onDismiss();
            return;
        }
        JTConvert.getInstance().startJD((AppCompatActivity) getActivity(), sku,
                null, null, null, JTConvertEnum.LINK, new JDURLCallback() {
                    @Override
                    public void showDialog(LinkResult drawable) {
                        SkuTipsShareDialog.this.callback(name, drawable);
                    }
                });
    }

    /**
     * Notifies the listener only when it implements IShareCallback, then dismisses in every case,
     * so each call ends the dialog.
     */
    private void callback(String name, LinkResult drawable) {
        if (mIClickCallback != null && mIClickCallback instanceof IShareCallback) {
            ((IShareCallback) mIClickCallback).share(name, drawable);
        }
        onDismiss();
    }

    /**
     * Uses the toolbar as the status bar view with light status bar text; skipped when the base
     * class provides no mImmersionBar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    /**
     * Passes the click views to ViewUtils.empty and stops and hides the tip animation before
     * super.onDestroyView().
     */
    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(tv_wx);
        ViewUtils.empty(tv_moment);
        if (tv_tips != null) {
            tv_tips.clearAnimation();
        }
        ViewUtils.visibleStatus(tv_tips, View.GONE);
        super.onDestroyView();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }
}
