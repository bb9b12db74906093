/*
 * Shows a share card for a PDDGoods item taken from mGoods and lets the user share it to WeChat
 * friends or Moments. initView casts through forceConvert, then initSku fills image, title and
 * price and decides whether to show the coupon section by comparing price() with originPrice().
 * Tapping a share view reports the ShareSDK platform name with a new LinkResult to an
 * IShareCallback. Tapping root closes the dialog; a missing goods object closes it after reporting
 * nulls. It uses the same layout as OrderShareDialog.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class PDDSkuShareDialog extends BaseDialogFragment {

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
    protected void initView() {
        initSku(forceConvert());
    }

    /**
     * Same cast-or-null pattern as OrderShareDialog: a wrong type only prints the
     * ClassCastException and yields null.
     */
    @Override
    public PDDGoods forceConvert() {
        PDDGoods entityData = null;
        if (null != mGoods) {
            try {
                entityData = (PDDGoods) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return entityData;
    }

    private void initSku(PDDGoods data) {
        if (null == data) {
            callback(null,null);
            return;
        }
        // plateName() feeds both the mark view here and the original-price view below.
        sku_mark.initTB(data.plateName());
        ImgUtils.setImg(sku_img, data.img());
        sku_title.setText(data.title());
        // The current price is always set; whether it carries the coupon hint or the current-price
        // hint depends on the comparison below.
        sku_nprice.setPrice(data.price(), 23.5f, 15.6f);
        // When the prices differ, the discount badge and the original price become visible, with
        // the badge text from discountStr() in the number font. When they match, both are hidden
        // so only the current price shows.
        if (data.price() != data.originPrice()) {
            sku_disc_hint.setText("券后价");
            ViewUtils.visibleStatus(sku_oprice, View.VISIBLE);
            ViewUtils.visibleStatus(sku_disc, View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(data.discountStr());
            sku_oprice.setPrice(data.originPrice(), data.plateName());
        } else {
            sku_disc_hint.setText("现价");
            ViewUtils.visibleStatus(sku_oprice, View.GONE);
            ViewUtils.visibleStatus(sku_disc, View.GONE);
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
    protected void processClick(int id) {
        switch (id) {
            case R.id.root:
                onDismiss();
                break;
            case R.id.tv_moment:
                onShare(WechatMoments.NAME);
                break;
            case R.id.tv_wx:
                onShare(Wechat.NAME);
                break;
        }
    }

    /**
     * Each share reports a fresh LinkResult with code "0"; nothing else in it is set here.
     */
    private void onShare(String platform) {
        LinkResult linkResult = new LinkResult();
        linkResult.code = "0";
        callback(platform, linkResult);
    }

    /**
     * Dismisses after reporting, and also when mIClickCallback is absent or of another type.
     */
    private void callback(String platform, LinkResult linkResult) {
        if (mIClickCallback != null && mIClickCallback instanceof IShareCallback) {
            ((IShareCallback) mIClickCallback).share(platform, linkResult);
        }
        onDismiss();
    }


    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_share_sku;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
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

    /**
     * toolbar and the display-only views are not passed to ViewUtils.empty, only the three views
     * with listeners.
     */
    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(tv_wx);
        ViewUtils.empty(tv_moment);
        super.onDestroyView();
    }

}
