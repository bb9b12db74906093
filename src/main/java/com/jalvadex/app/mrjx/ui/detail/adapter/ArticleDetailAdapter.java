/*
 * Renders a list of ArticleItem rows as text, product (SKU), coupon, H5, static image or GIF
 * cells, and opens a tapped image in a media viewer. The type-support callback first turns each
 * item into a view type, promoting IMAGE items whose URL ends in ".gif" to GIF. It then maps that
 * view type to a layout, and convert dispatches on the layout id to one bind method per layout.
 * showMedias gathers the adapter's IMAGE items into a cached list and passes them, with the tapped
 * index, to the IMediaOpenCallback, which onDestory clears.
 */
package com.jalvadex.app.mrjx.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailAdapter extends MultiItemRecycleViewAdapter<ArticleItem> {
    /**
     * IMAGE items of the adapter, built on the first showMedias call and reused on later calls;
     * GIF rows are included because they keep itemType IMAGE.
     */
    private List<ArticleItem> mArticleItems;
    /**
     * Receives image taps; once onDestory sets it to null, showMedias still builds the media list
     * but opens nothing.
     */
    private IMediaOpenCallback mMediaCallback;
    /**
     * Index within mArticleItems of the last tapped image; when the tapped URL matches no entry it
     * keeps its previous value, which starts at 0.
     */
    private int mImgPosition;

    public ArticleDetailAdapter(Context context, List<ArticleItem> datas, IMediaOpenCallback callback) {
        super(context, datas, new MultiItemTypeSupport<ArticleItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // H5 rows share the coupon layout, so convert binds them with convertCoupon; any
                // unlisted type falls back to the text layout.
                if(itemType == ArticleItemEnum.TXT.value()) {
                    return R.layout.item_article_txt;
                } else if(itemType == ArticleItemEnum.SKU.value()) {
                    return R.layout.item_article_sku;
                } else if(itemType == ArticleItemEnum.COUPON.value()) {
                    return R.layout.item_article_coupon;
                } else if(itemType == ArticleItemEnum.H5.value()) {
                    return R.layout.item_article_coupon;
                } else if(itemType == ArticleItemEnum.IMAGE.value()) {
                    return R.layout.item_article_img;
                } else if(itemType == ArticleItemEnum.GIF.value()) {
                    return R.layout.item_article_gif;
                }
                return R.layout.item_article_txt;
            }

            @Override
            public int getItemViewType(final int position, ArticleItem itemBean) {
                // A null item is shown as text. The GIF check needs both the IMAGE type and a
                // ".gif" suffix: type IMAGE with "a.gif" gives GIF, while type SKU with "a.gif"
                // stays SKU.
                if(itemBean != null) {
                    // gif单独处理
                    if(itemBean.itemType == ArticleItemEnum.IMAGE.value() && itemBean.image != null && itemBean.image.endsWith(".gif")) {
                        return ArticleItemEnum.GIF.value();
                    } else {
                        return itemBean.itemType;
                    }
                }
                return ArticleItemEnum.TXT.value();
            }
        });

        mMediaCallback = callback;
    }

    @Override
    public void convert(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        int layoutId = helper.getLayoutId();
        // Dispatching on layout id rather than on item type lets item types that share a layout
        // also share a bind method; an unknown layout id leaves the row unbound.
        switch (layoutId) {
            case R.layout.item_article_txt:
                convertTxt(helper, itemBean, eventPosition);
                break;
            case R.layout.item_article_img:
                convertImg(helper, itemBean, eventPosition);
                break;
            case R.layout.item_article_sku:
                convertSku(helper, itemBean, eventPosition);
                break;
            case R.layout.item_article_coupon:
                convertCoupon(helper, itemBean, eventPosition);
                break;
            case R.layout.item_article_gif:
                convertGif(helper, itemBean, eventPosition);
                break;
            default:
                break;
        }
    }

    private void convertTxt(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        MedTextView tv = helper.getView(R.id.tv_article_title);
        tv.setText(itemBean.content);
    }

    private void convertImg(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        ImageView imgView = helper.getView(R.id.iv_img);
        ImgUtils.setImageProp(imgView, itemBean.image, itemBean.imageProp,
                UIUtils.getDimenPixel(R.dimen.qb_px_382), UIUtils.getDimenPixel(R.dimen.qb_px_264),
                UIUtils.getDimenPixel(R.dimen.qb_px_8));
    }

    private void convertGif(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        ImageView imgView = helper.getView(R.id.iv_img);
        ImgUtils.loadGif(imgView, itemBean.image, itemBean.imageProp, UIUtils.getDimenPixel(R.dimen.qb_px_382), UIUtils.getDimenPixel(R.dimen.qb_px_264));
    }

    private void convertSku(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        ImageView image1 = helper.getView(R.id.iv_article_img);
        TextView tv = helper.getView(R.id.tv_article_title);
        NPLinearLayout npLinearLayout = helper.getView(R.id.ll_nprice);
        OPLinearLayout opLinearLayout = helper.getView(R.id.ll_oprice);
        MarkView sku_mark = helper.getView(R.id.sku_mark);

        ImgUtils.load( itemBean.image, image1);
        tv.setText(itemBean.caption);

        npLinearLayout.setPrice(UIUtils.getColor(R.color.red), itemBean.payPrice, 20.0f, 13.3f);
        sku_mark.initTB(itemBean.plateName());

        // The original price is shown only when it differs from the paid price. For example,
        // payPrice 59 and price 99 shows 99 as a second price, while 99 and 99 hides that row, and
        // GONE also frees its space.
        if(itemBean.payPrice == itemBean.price) {
            opLinearLayout.setVisibility(View.GONE);
        } else {
            opLinearLayout.setVisibility(View.VISIBLE);
            opLinearLayout.setPrice(itemBean.price, UIUtils.getColor(R.color.white), null);
        }
    }

    private void convertCoupon(ViewHolderHelper helper, ArticleItem itemBean, int eventPosition) {
        TextView tv = helper.getView(R.id.tv_article_content);
        tv.setText(itemBean.caption);
    }

    /**
     * Builds the viewer's media list from every IMAGE item and opens it at the tapped image, which
     * it finds by comparing image URLs.
     */
    public void showMedias(ImageView view, ArticleItem itemBean, int position) {
        if(mArticleItems == null) {
            mArticleItems = new ArrayList<>();
            if(this.getAll() != null) {
                for (int i = 0; i < this.getAll().size(); i++) {
                    if(this.getAll().get(i).itemType == ArticleItemEnum.IMAGE.value()) {
                        mArticleItems.add(this.getAll().get(i));
                    }
                }
            }
        }

        List<GoodMedia> medias = new ArrayList<>();
        for (int i = 0; i < mArticleItems.size(); i++) {
            GoodMedia media = new GoodMedia();
            media.path = mArticleItems.get(i).image;
            // Paths ending in "gif", with or without a dot, get media type -1 and all others get
            // 0; empty paths also get 0.
            if(!TextUtils.isEmpty(media.path) && media.path.endsWith("gif")) {
                media.type = -1;
            } else {
                media.type = 0;
            }
            medias.add(media);
            // With duplicate URLs the last match wins: the same URL at indices 1 and 4 opens index
            // 4.
            if( TextUtils.equals(mArticleItems.get(i).image, itemBean.image)) {
                mImgPosition = i;
            }
        }

        if(mMediaCallback != null) {
            // Only the tapped view is passed, under key 0, whichever image index is opened.
            SparseArray<ImageView> imgs = createImgViews(view);
            mMediaCallback.show(imgs, medias, mImgPosition);
        }
    }

    private SparseArray<ImageView> createImgViews(ImageView imageView) {
        SparseArray<ImageView> imgViews = new SparseArray<>();
        imgViews.put(0, imageView);
        return imgViews;
    }

    @Override
    public void onDestory() {
        mMediaCallback = null;
    }
}
