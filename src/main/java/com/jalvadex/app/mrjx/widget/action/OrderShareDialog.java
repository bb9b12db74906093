/*
 * Shows a share card for an order held in the base class's mGoods and lets the user share it to
 * WeChat friends or Moments. initView casts mGoods to OrderInfo through forceConvert and fills the
 * card in initSku. A missing or non-OrderInfo value, or an order type other than MT or ELM,
 * reports a share with null platform and null result and closes the dialog at once. The two share
 * views build a LinkResult and report it with the ShareSDK platform name through an
 * IShareCallback; every path that reports also dismisses.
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
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class OrderShareDialog extends BaseDialogFragment{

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
     * Returns null both when mGoods is unset and when it holds another type; the
     * ClassCastException is only printed, so callers must handle null.
     */
    @Override
    public OrderInfo forceConvert() {
        OrderInfo entityData = null;
        if (null != mGoods) {
            try {
                entityData = (OrderInfo) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return entityData;
    }

    private void initSku(OrderInfo data) {
        if (null == data) {
            callback(null,null);
            return;
        }
        sku_mark.initTB(data.platform());
        // Only MT and ELM orders get an image and title here; an order with any other type takes
        // the else branch and the dialog closes before showing data.
        if (data.orderType == OrderTypeEnum.MT.getType()) {
            sku_img.setImageResource(R.drawable.order_mt_photo);
            sku_title.setText("美团外卖 天天领红包，单单有返利，省钱从一\n顿饭开始～");
        } else if (data.orderType == OrderTypeEnum.ELM.getType()) {
            sku_img.setImageResource(R.drawable.order_elm_photo);
            sku_title.setText("饿了么外卖 天天领红包，单单有返利，省钱从\n一顿饭开始～");
        }else{
            callback(null,null);
            return;
        }
        // The discount badge and the original price are always hidden for orders; only the paid
        // amount from buyInfo is shown, and without buyInfo the price row and its hint are hidden
        // too.
        sku_disc_hint.setText("实付");
        sku_disc.setVisibility(View.GONE);
        if (data.buyInfo != null) {
            ViewUtils.visibleStatus(sku_nprice, View.VISIBLE);
            sku_nprice.setPrice(data.buyInfo.payPrice, 23.5f, 15.6f);
        } else {
            ViewUtils.visibleStatus(sku_nprice, View.GONE);
            ViewUtils.visibleStatus(sku_disc_hint, View.GONE);
        }
        ViewUtils.visibleStatus(sku_oprice, View.GONE);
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
     * The LinkResult is created locally with code "0"; no link is requested here, and the platform
     * string is the ShareSDK NAME constant of the chosen target.
     */
    private void onShare(String platform) {
        LinkResult linkResult = new LinkResult();
        linkResult.code = "0";
        callback(platform, linkResult);
    }

    /**
     * Called with (null, null) when the order can't be shown, so an IShareCallback must tolerate a
     * null platform and result; dismissal happens whether or not a callback is present.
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
     * Only the three click-registered views are passed to ViewUtils.empty.
     */
    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(tv_wx);
        ViewUtils.empty(tv_moment);
        super.onDestroyView();
    }

}
