/*
 * Shows a share card for a TBGoods item held in mGoods and reports which platform the user picked.
 * initView casts mGoods through forceConvert and fills image, platform mark, title, prices and
 * discount block; a null or mismatched object makes callback report nulls and close. Both share
 * buttons answer at once with a LinkResult whose code is "0", with no link conversion, and
 * callback forwards it to an IShareCallback listener before dismissing.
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
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class TBSkuShareDialog extends BaseDialogFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.sku_title)
    TextView sku_title;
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
    @BindView(R.id.tv_wx)
    View tv_wx;
    @BindView(R.id.tv_moment)
    View tv_moment;

    @Override
    protected int setLayoutId() {
        return R.layout.d_share_sku;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        initSku(forceConvert());
    }

    /**
     * Overrides the base hook; returns null, and prints the stack trace, when mGoods is not a
     * TBGoods.
     */
    @Override
    public TBGoods forceConvert() {
        if (mGoods != null) {
            try {
                return (TBGoods) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The coupon check sets the hint, but the discountStr check runs last and decides the block's
     * final state: a coupon with an empty discountStr ends hidden with hint "现价", while any
     * non-empty discountStr shows the block.
     */
    private void initSku(TBGoods tbItem) {
        if (tbItem == null) {
            callback(null, null);
            return;
        }
        sku_mark.initTB(tbItem.plateName());
        ImgUtils.setImg(sku_img, tbItem.image);
        sku_title.setText(tbItem.title);
        sku_nprice.setPrice(tbItem.price, 23.5f, 15.6f);
        // The original price line appears only when showOriprice() is true and is tagged with the
        // plate name.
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
            sku_disc.setVisibility(View.GONE);
            sku_disc_hint.setText("现价");
        }
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_moment.setOnClickListener(this);
    }

    /**
     * A tap on the backdrop dismisses without notifying; the buttons pass the WeChat friends or
     * moments platform name.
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
     * The result is built locally and code "0" is the only field set.
     */
    private void onShare(final String name) {
        final LinkResult result = new LinkResult();
        result.code = "0";
        callback(name, result);
    }

    /**
     * The listener is notified only if it implements IShareCallback; dismissal happens in every
     * case.
     */
    private void callback(String name, LinkResult drawable) {
        if (mIClickCallback != null && mIClickCallback instanceof IShareCallback) {
            ((IShareCallback) mIClickCallback).share(name, drawable);
        }
        onDismiss();
    }

    /**
     * Uses the toolbar as the status bar view with light status bar text.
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
     * Passes the click views to ViewUtils.empty before the base teardown; this layout has no tip
     * animation to stop.
     */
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
        return true;
    }
}
