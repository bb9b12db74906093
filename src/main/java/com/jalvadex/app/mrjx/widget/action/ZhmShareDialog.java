/*
 * Shows a share sheet for a Zhm item and passes the user's choice of platform back to the caller.
 * initView converts the shared mGoods to a Zhm and fills in its title, image, prices, merchant
 * mark, description and date. A missing item ends the dialog at once through the same callback
 * path with null arguments. Tapping a WeChat target calls the registered IShareCallback with the
 * platform name and a LinkResult whose code is "0". Every exit path dismisses the dialog
 * afterwards.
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
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Its view fields are filled by ZhmShareDialog_ViewBinding and must stay package-visible for it.
 */
public class ZhmShareDialog extends BaseDialogFragment {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sku_mark)
    MarkView sku_mark;
    @BindView(R.id.sku_title)
    TextView sku_title;
    @BindView(R.id.sku_nprice)
    NPLinearLayout sku_nprice;
    @BindView(R.id.sku_oprice)
    OPLinearLayout sku_oprice;
    @BindView(R.id.sku_tv_tip)
    TextView sku_tv_tip;
    @BindView(R.id.sku_img)
    ImageView sku_img;

    @BindView(R.id.sku_zhm_desc)
    TextView sku_zhm_desc;

    @BindView(R.id.tv_date)
    TextView tv_date;


    @BindView(R.id.tv_wx)
    View tv_wx;
    @BindView(R.id.tv_moment)
    View tv_moment;

    @Override
    protected int setLayoutId() {
        return R.layout.d_share_zhm;
    }

    @Override
    protected void initView() {
        // Views are filled during initView, so forceConvert relies on mGoods having been set
        // before the dialog is shown.
        Zhm goods = forceConvert();
        initSku(goods);
    }


    @Override
    public Zhm forceConvert() {
        if (mGoods == null)
            return null;
        try {
            return (Zhm) mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected void initPresenter() {

    }

    private void initSku(Zhm goods) {
        // With no item, the callback receives a null platform and a null result, and the dialog
        // closes without showing anything.
        if (goods == null) {
            callback(null, null);
            return;
        }
        sku_tv_tip.setText(goods.propertyMutiText());
        //标题
        sku_title.setText(goods.title);

        ImgUtils.setImg(sku_img, goods.coverImage);

        // 现价
        sku_nprice.setPrice(goods.payPrice());
        ViewUtils.visibleStatus(sku_nprice, View.VISIBLE);

        // 原价
        if (goods.hasOprice()) {
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setPrice(goods.originPrice(), goods.plateName());
        } else {
            sku_oprice.setVisibility(View.GONE);
        }
        //商家标签
        goods.plateName(sku_mark);

        // The date is only written together with non-empty content; otherwise both views keep
        // their layout defaults.
        if (!TextUtils.isEmpty(goods.content)) {
            sku_zhm_desc.setText(goods.content);
            tv_date.setText(TimeUtil.chineseDate(goods.publishDate));
        }
        // Collects items whose type is COUPON, or H5 with a non-empty caption, in their original
        // order; the list stays null when no item matches.
        List articleItems = null;
        if (goods != null && goods.item != null && goods.item.size() > 0) {
            for (int i = 0; i < goods.item.size(); i++) {
                // An H5 item with an empty caption is skipped, while a COUPON item is kept
                // whatever its caption.
                if ((goods.item.get(i).itemType == ArticleItemEnum.COUPON.value()) || (goods.item.get(i).itemType == ArticleItemEnum.H5.value() && !TextUtils.isEmpty(goods.item.get(i).caption))) {
                    if (articleItems == null) {
                        articleItems = new ArrayList<>();
                    }
                    articleItems.add(goods.item.get(i));
                }
            }
        }
    }


    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_moment.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        // Tapping the backdrop only dismisses and never calls the share callback.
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
     * The item is only checked for presence; the result is built without any of its fields.
     */
    private void onShare(String platform) {
        final Zhm tklGoods = forceConvert();
        if (tklGoods == null) {
            return;
        }
        LinkResult result = new LinkResult();
        // The code is always "0", and no other LinkResult field is set here.
        result.code = "0";
        callback(platform, result);
    }

    /**
     * A registered callback that is not an IShareCallback is skipped silently, but the dialog is
     * dismissed in every case.
     */
    private void callback(String shareTitle, LinkResult result) {
        if (mIClickCallback != null && mIClickCallback instanceof IShareCallback)
            ((IShareCallback) mIClickCallback).share(shareTitle, result);
        onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mImmersionBar is prepared by the base class and may be null, so the toolbar spacer is
        // applied only when it exists.
        if (mImmersionBar != null)
            mImmersionBar.statusBarView(toolbar).statusBarDarkFont(false).init();
    }

    @Override
    public void onDestroyView() {
        // The clickable views are emptied before the superclass tears the view down.
        ViewUtils.empty(root);
        ViewUtils.empty(tv_wx);
        ViewUtils.empty(tv_moment);
        super.onDestroyView();
    }
}
