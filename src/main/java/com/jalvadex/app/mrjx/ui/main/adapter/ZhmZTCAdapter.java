/*
 * Binds ZtcPreview items to a single row layout holding a title and a vertical list of goods
 * views. convertUI shows either the topic-title bar or the activity-title bar according to the
 * preview's kind. initTBGoods then rebuilds the goods list from scratch on every bind, creating
 * one ZTCTBView per non-null TBGoods entry. Every goods view shares the listener set through
 * setOnClickListener and carries its TBGoods as its tag. The listener is read when children are
 * created, so it must be set before binding to reach them.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.anychat.view.RoundLinearLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.ztc.ZTCTBView;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZhmZTCAdapter extends MultiItemRecycleViewAdapter<ZtcPreview> {

    private View.OnClickListener mListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mListener = onClickListener;
    }

    public ZhmZTCAdapter(Context context, List<ZtcPreview> data) {
        super(context, data, new MultiItemTypeSupport<ZtcPreview>() {
            @Override
            public int getItemViewType(int postion, ZtcPreview goods) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_bhztc;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ZtcPreview data, int position) {
        switch (helper.getLayoutId()) {
            default:
                break;
            case R.layout.item_bhztc:
                convertUI(helper, data, position);
                break;
        }

    }

    public void convertUI(ViewHolderHelper helper, ZtcPreview data, int position) {
        View zstTitleLayout = helper.getView(R.id.v_topic_title);
        TextView zstTitle = helper.getView(R.id.tv_topic_title);
        View hdTitleLayout = helper.getView(R.id.v_act_title);
        TextView hdTitle = helper.getView(R.id.tv_act_title);
        RoundLinearLayout linearLayout = helper.getView(R.id.lv_imgs);

        if (data == null) return;

        // A ZTC preview shows the topic bar and hides the activity bar, and an activity preview
        // does the reverse. A preview that is neither leaves both bars as the recycled row had
        // them.
        if (data.isZtc()) {
            ViewUtils.visibleStatus(hdTitleLayout, View.GONE);
            ViewUtils.visibleStatus(zstTitleLayout, View.VISIBLE);
            zstTitle.setText(data.title());
        } else if (data.isAct()) {
            ViewUtils.visibleStatus(zstTitleLayout, View.GONE);
            ViewUtils.visibleStatus(hdTitleLayout, View.VISIBLE);
            hdTitle.setText(data.title());
        }

        initTBGoods(linearLayout, data.items);
    }

    public void initTBGoods(RoundLinearLayout llTbSkus, List<TBGoods> skus) {
        // A null or empty goods list hides the container entirely instead of leaving stale
        // children visible.
        if (skus == null || skus.isEmpty()) {
            ViewUtils.visibleStatus(llTbSkus, View.GONE);
            return;
        }
        ViewUtils.visibleStatus(llTbSkus, View.VISIBLE);
        // Children are removed before rebuilding because recycled rows still hold the previous
        // item's goods views.
        llTbSkus.removeAllViews();
        llTbSkus.setGravity(Gravity.CENTER_HORIZONTAL);

        if (skus == null) {
            return;
        }

        for (int i = 0; i < skus.size(); i++) {
            // A null entry yields no view, so it is skipped without leaving a gap, and indices
            // still count it when margins are chosen.
            View childView = createChildView(i, skus.get(i));
            if (childView != null) {
                childView.setOnClickListener(mListener);
            }

            if (childView != null) {
                llTbSkus.addView(childView);
            }

        }
        llTbSkus.requestLayout();
    }

    private View createChildView(int i, TBGoods skuBean) {
        if (skuBean == null) {
            return null;
        }
        ZTCTBView ztcTbView = new ZTCTBView(UIUtils.getContext());
        // Each goods view fills the container width; every index above 0 gets a qb_px_16 top
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ztcTbView.fullUI(i, skuBean);
        if (i > 0) {
            layoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_16);
        }
        ztcTbView.setLayoutParams(layoutParams);
        // Storing the TBGoods as the tag lets the shared click listener identify the tapped goods.
        ztcTbView.setTag(skuBean);
        return ztcTbView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // The listener is released after the superclass cleanup, so no further binds attach it to
        // children.
        mListener = null;
    }

}
