/*
 * Shows a load-more list of products, each in the dark SKU layout with image, caption, plate mark
 * and prices. The type support returns the SKU view type and the dark layout for every item, so
 * convert always reaches convertSku.
 */
package com.jalvadex.app.mrjx.ui.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ArticleSkuAdapter extends MultiItemLMRVAdapter<ArticleItem> {


    public ArticleSkuAdapter(Context context, List<ArticleItem> datas) {
        super(context, datas, new MultiItemTypeSupport<ArticleItem>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_article_sku_dark;
            }

            @Override
            public int getItemViewType(final int position, ArticleItem itemBean) {
                // Position and item are ignored, so every row is a SKU row whatever its itemType.
                return ArticleItemEnum.SKU.value();
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        int layoutId = helper.getLayoutId();
        // Only the dark SKU layout is bound; any other layout id would leave the row empty.
        switch (layoutId) {
            case R.layout.item_article_sku_dark:
                convertSku(helper, itemBean, eventPosition);
                break;
            default:
                break;
        }
    }

    private void convertSku(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        ImageView image1 =helper.getView(R.id.iv_article_img);
        TextView tv = helper.getView(R.id.tv_article_title);
        NPLinearLayout npLinearLayout = helper.getView(R.id.ll_nprice);
        OPLinearLayout opLinearLayout = helper.getView(R.id.ll_oprice);
        MarkView sku_mark = helper.getView(R.id.sku_mark);

        ImgUtils.load( itemBean.image, image1);
        tv.setText(itemBean.caption);

        // Unlike the detail adapter, the current price is set without explicit text sizes.
        npLinearLayout.setPrice(UIUtils.getColor(R.color.red), itemBean.payPrice);
        sku_mark.initTB(itemBean.plateName());

        // As in the light SKU row, the original price appears only when it differs from payPrice.
        // Here it is drawn in mid gray and labelled with the plate name through setHint.
        if(itemBean.payPrice == itemBean.price) {
            opLinearLayout.setVisibility(View.GONE);
        } else {
            opLinearLayout.setVisibility(View.VISIBLE);
            opLinearLayout.setPrice(itemBean.price, UIUtils.getColor(R.color.mid_gray), true, false);
            opLinearLayout.setHint(itemBean.plateName(), false);
        }
    }

}
