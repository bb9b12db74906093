/*
 * Binds a daily snap-up row from an RspSearchResult. The snapped-up entry supplies the current
 * price, and its SKU supplies the title, original price and image. Views are filled in order, and
 * the method returns early when the result, its snapped-up entry or the SKU is missing, so later
 * views and click handlers are only set once those exist. The like and share clicks first register
 * a callback on the LoveAction or ShareAction singleton and then start the action. That callback
 * stores the returned RspSnapBean in the result and replaces the row in the adapter.
 */
package com.jalvadex.app.mrjx.ui.recycler.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSearchResult;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * @Description:每日抢购item设置
 */
public class SnapperItemManager {


    /**
     * context must be an Activity, because every click handler casts it; pos is passed to the
     * actions and comes back as the position at which the adapter row is replaced.
     */
    public static void convertSnapp(CommonRecycleViewAdapter adapter,final Context context, ViewHolderHelper holderHelper, final RspSearchResult itemListBean, final int pos) {
        TextView mTVTitle = (TextView) holderHelper.getView(R.id.tv_title);
        ImageView mIVProduct = (ImageView) holderHelper.getView(R.id.iv_product);
        TextView mTVTag = (TextView) holderHelper.getView(R.id.tv_tag);
        RoundTextView mTVCoupons = (RoundTextView) holderHelper.getView(R.id.tv_coups);
        TextView mTVPriceOld = (TextView) holderHelper.getView(R.id.tv_origin);
        TextView mTVPriceNow = (TextView) holderHelper.getView(R.id.tv_nowp);
        LinearLayout mLLLike = (LinearLayout) holderHelper.getView(R.id.ll_like);
        LinearLayout mLLShare = (LinearLayout) holderHelper.getView(R.id.ll_share);

        FontManager.setTextDefualtFont(mTVTitle);
        FontManager.setTextDefualtFont(mTVTag);
        FontManager.setTextDefualtFont(mTVCoupons);

        // Set before the null checks, so the tag also appears on rows without data.
        mTVTag.setText(UIUtils.spikeTags());
        if (itemListBean == null || itemListBean.getSnappedUp() == null) {
            return;
        }
        final RspSnapBean snapUp = itemListBean.getSnappedUp();
        // Negative prices are floored at zero before formatting, but the view is shown only for a
        // positive price, so zero or below hides it.
        String nowP = FormatValueUtils.formatDoubleString(Math.max(0, snapUp.getPrice()));

        if(snapUp.getPrice()>0){
            mTVPriceNow.setText(nowP);
            mTVPriceNow.setVisibility(View.VISIBLE);
        }else {
            mTVPriceNow.setVisibility(View.GONE);
        }
        // Returning here leaves the title, original price, image and all three click handlers
        // untouched for this bind.
        if (snapUp.getSku() == null) {
            return;
        }
        if (!TextUtils.isEmpty(snapUp.getSku().getTitle())) {
            mTVTitle.setText(snapUp.getSku().getTitle());
        }

        // The original price comes from the SKU, not from the snapped-up entry; a non-positive
        // value hides it.
        if(snapUp.getSku().getPrice()>0){
            mTVPriceOld.setVisibility(View.VISIBLE);
            mTVPriceOld.setText(FormatValueUtils.formatDoubleString(Math.max(0, snapUp.getSku().getPrice())));
        }else {
            mTVPriceOld.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(snapUp.getSku().getImage())) {
            ImageLoaderUtils.displayRound(mIVProduct, snapUp.getSku().getImage());
        }

        mTVCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snapUp != null) {
                    // Opens the SKU link with the SKU id and the coupon id that WebViewAction
                    // derives from the SKU.
                    WebViewAction.getInstance().getSkuLink((Activity) context, snapUp.getSku().getSkuId(), WebViewAction.getCouponId(snapUp.getSku()));
                }
            }
        });
        mLLLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort("点赞 ");
                // The snapped-up entry and its SKU are read again at click time and checked before
                // anything is registered.
                if (itemListBean == null) {
                    return;
                }
                final RspSnapBean snappedUp = itemListBean.getSnappedUp();
                if (snappedUp == null || snappedUp.getSku() == null) {
                    return;
                }

                // The listener on the shared LoveAction is replaced on every click, so only the
                // row clicked most recently receives the result; only the RspSnapBean overload
                // acts.
                LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                    @Override
                    public void onThumb(RspGoods rspGoods, int position) {

                    }

                    @Override
                    public void onThumb(RspCollectedBean rspCollectedBean, int position) {

                    }

                    @Override
                    public void onThumb(RspSnapBean rspSnapBean, int position) {
                        itemListBean.setSnappedUp(rspSnapBean);
                        // The callback's position is the pos handed to onThumb below, so the row
                        // bound at pos is replaced with the updated result.
                        adapter.replaceAt(position, itemListBean);
                    }
                });
                // Starts the thumb action with the entry captured at bind time and this row's pos.
                LoveAction.getInstance().onThumb((Activity) context,snapUp, pos);
            }
        });

        mLLShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the like button's pattern: a new callback replaces the one on the
                // ShareAction singleton, then the share starts, and the callback writes the
                // returned entry back and replaces the row.
                ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                    @Override
                    public void onShare(RspGoods rspGoods, int position) {

                    }

                    @Override
                    public void onShare(RspCollectedBean rspCollectedBean, int position) {

                    }

                    @Override
                    public void onShare(RspSnapBean rspSnapBean, int position) {
                        itemListBean.setSnappedUp(rspSnapBean);
                        adapter.replaceAt(position, itemListBean);
                    }

                });
                ShareAction.getInstance().onShare((Activity) context,snapUp, pos);

            }
        });

    }

}
