/*
 * Shows one Goods item as a share card, with its image, mark, title, price, an optional discount
 * badge and, where it applies, the original price. Two buttons share to WeChat friends or to
 * Moments. The item comes from mGoods through forceConvert. With no usable item, the dialog
 * reports a share with a null name and a null result and closes straight away. Both share buttons
 * go through callback, which notifies mIClickCallback when it is an IShareCallback and then
 * dismisses; a root tap only dismisses.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class SkuShareDialog extends BaseDialogFragment {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sku_mark)
    MarkView sku_mark;
    @BindView(R.id.sku_title)
    TextView sku_title;
    @BindView(R.id.sku_disc_hint)
    TextView sku_disc_hint;
    @BindView(R.id.sku_disc)
    View sku_disc;
    @BindView(R.id.sku_tv_disc)
    TextView sku_tv_disc;
    @BindView(R.id.sku_nprice)
    NPLinearLayout sku_nprice;
    @BindView(R.id.sku_oprice)
    OPLinearLayout sku_oprice;
    @BindView(R.id.sku_img)
    ImageView sku_img;

    @BindView(R.id.tv_wx)
    View tv_wx;
    @BindView(R.id.tv_moment)
    View tv_moment;

    @Override
    protected int setLayoutId() {
        return R.layout.d_share_sku;
    }

    @Override
    protected void initView() {
        Goods goods = forceConvert();
        initSku(goods);
    }

    @Override
    public Goods forceConvert() {
        Goods goods = null;
        // A payload that is not a Goods throws ClassCastException here. The exception is printed
        // and null is returned, which initSku handles like a missing item.
        if (mGoods != null) {
            try {
                goods = (Goods) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return goods;
    }

    private void initSku(Goods goods) {
        // With nothing to show, callback closes the dialog at once, and any IShareCallback
        // receives a null platform name and a null LinkResult.
        if (goods == null) {
            callback(null, null);
            return;
        }
        sku_mark.init(goods);
        ImgUtils.setImg(sku_img, goods.image);
        sku_title.setText(goods.title);
        sku_nprice.setPrice(goods.price, 23.5f, 15.6f);
        boolean show = CouponsUtils.isShow(goods);
        // The discount badge is independent of the coupon check: it appears whenever discountStr
        // is non-empty.
        if (!TextUtils.isEmpty(goods.discountStr)) {
            ViewUtils.visibleStatus(sku_disc, View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(goods.discountStr);
        } else {
            ViewUtils.visibleStatus(sku_disc, View.GONE);
        }

        // There are three cases. With a coupon, the price is labelled as the after-coupon price
        // and originPrice is shown. Without one, it is labelled as the current price, and
        // originPrice appears only when isShowSeckill holds; otherwise the original-price row is
        // hidden.
        if (show) {
            sku_disc_hint.setText("券后价");
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setPrice(goods.originPrice, true);
        } else {
            sku_disc_hint.setText("现价");
            if (CouponsUtils.isShowSeckill(goods)) {
                sku_oprice.setVisibility(View.VISIBLE);
                sku_oprice.setPrice(goods.originPrice, true);
            } else {
                sku_oprice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_moment.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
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

    private void onShare(String name) {
        // Builds the LinkResult locally with code "0" and passes it on together with the platform
        // name taken from Wechat.NAME or WechatMoments.NAME.
        LinkResult linkResult = new LinkResult();
        linkResult.code = "0";
        callback(name, linkResult);
    }

    private void callback(String name, LinkResult linkResult) {
        if (mIClickCallback != null && (mIClickCallback instanceof IShareCallback)) {
            ((IShareCallback) mIClickCallback).share(name, linkResult);
        }
        // Dismisses whether or not a listener was notified, so each share choice closes the card.
        onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (null != mImmersionBar) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(tv_wx);
        ViewUtils.empty(tv_moment);
        super.onDestroyView();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Unlike the comment dialog, this one is cancelled by a touch outside it.
        return true;
    }
}
