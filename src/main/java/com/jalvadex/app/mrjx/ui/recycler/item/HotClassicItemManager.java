/*
 * Fills a LinearLayout in a recycler view holder with one tappable image tile per category. The
 * container is emptied first, so rebinding the holder replaces the tiles instead of adding to
 * them. Each tile is inflated, given a size based on the screen width, loaded with its image when
 * a URL is present, and opens ClassicficationItemActivity for its category on click. A null or
 * empty list leaves the container empty.
 */
package com.jalvadex.app.mrjx.ui.recycler.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.ui.classification.act.ClassicficationItemActivity;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.MathUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 描述：热门分类定制
 */

public class HotClassicItemManager {

    public static void convertHotClassic(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspClassification> item, int position) {

        LinearLayout ll_specail = viewHolderHelper.getView(R.id.ll_specail);//我们想要添加的那个linearlayout
        TextView tv_sale = viewHolderHelper.getView(R.id.tv_sale);
        TextView tv_sale_hint = viewHolderHelper.getView(R.id.tv_sale_hint);
        // The two header text views get the default typeface and lose their font padding on every
        // bind.
        FontManager.setTextDefualtFont(tv_sale_hint);//设置默认字体
        FontManager.setTextDefualtFont(tv_sale);//设置默认字体


        ll_specail.removeAllViews();
        if (item != null && item.size() > 0) {

            for (int i = 0; i < item.size(); i++) {

                final RspClassification classification = item.get(i);
                View childView = View.inflate(context, R.layout.item_hotclassic_child, null);
                // The width is half of (screen width - 48dp) and the height 5/16 of that span.
                // Example: a 1080px screen at density 3 gives 1080 - 144 = 936, so tiles are 468
                // wide and about 292 tall.
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams((UIUtils.getScreenWidth() - UIUtils.dip2Px(48)) / 2,

                                (int) MathUtils.division((UIUtils.getScreenWidth() - UIUtils.dip2Px(48)) * 5, 16));//高=(屏幕宽-48dp)乘5除以16

                // Only the first tile gets the 12dp left margin; every tile gets an 8dp right
                // margin, which forms the gap between tiles.
                if (i == 0) {
                    layoutParams.leftMargin = UIUtils.dip2Px(12);//12dp
                }
                layoutParams.rightMargin = UIUtils.dip2Px(8);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                ImageView iv_hotclassic = (ImageView) childView.findViewById(R.id.iv_hotclassic);
                // A null category or an empty image URL leaves the ImageView as inflated, but the
                // click listener is still attached.
                if (classification != null && !TextUtils.isEmpty(classification.getImage())) {
                    ImageLoaderUtils.display(iv_hotclassic,classification.getImage());
                }

                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context must be an Activity or this cast throws; the final local
                        // classification gives each tile its own category.
                        ClassicficationItemActivity.startAction((Activity) context, classification);
                    }
                });
                childView.setLayoutParams(layoutParams);
                ll_specail.addView(childView);
            }

        }
    }
}
