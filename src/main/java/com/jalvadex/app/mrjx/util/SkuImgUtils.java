/*
 * Loads a product picture into an ImageView through ImageLoaderUtils, and picks the URL by the
 * kind of bean. The displayW and display overloads have identical bodies for each bean type, so
 * either name gives the same result. For SecondGoods the picUrl is tried first, then the sku
 * image. For Goods and GGoods a missing bean or image shows the placeholder drawable instead.
 */
package com.jalvadex.app.mrjx.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.chat.group.GGoods;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.SecondGoods;
import com.jalvadex.commonutils.ImageLoaderUtils;

public class SkuImgUtils {

    /**
     * picUrl wins over sku.image. When both are empty nothing is loaded, so the view keeps its
     * earlier picture, which stays visible in a recycled row. secondGoods is dereferenced without
     * a null check, so callers must pass a non-null bean.
     */
    public static void displayW(ImageView imageView, SecondGoods secondGoods) {
        if (!TextUtils.isEmpty(secondGoods.picUrl)) {
            ImageLoaderUtils.display(imageView, secondGoods.picUrl);
        } else if (secondGoods.sku != null && !TextUtils.isEmpty(secondGoods.sku.image)) {
            ImageLoaderUtils.display(imageView, secondGoods.sku.image);
        }
    }

    public static void displayW(ImageView imageView, Goods goods) {
        // A null bean or an empty image sets R.drawable.placeholder, so an old picture never
        // lingers in the view.
        if (goods == null || TextUtils.isEmpty(goods.image)) imageView.setImageResource(R.drawable.placeholder);
        else ImageLoaderUtils.display(imageView, goods.image);
    }

    public static void displayW(ImageView imageView, GGoods goods) {
        if (goods == null || TextUtils.isEmpty(goods.image)) imageView.setImageResource(R.drawable.placeholder);
        else ImageLoaderUtils.display(imageView, goods.image);
    }

    /**
     * Same selection as the SecondGoods displayW: picUrl, then sku.image, else the view is left
     * untouched.
     */
    public static void display(ImageView imageView, SecondGoods secondGoods) {
        if (!TextUtils.isEmpty(secondGoods.picUrl)) {
            ImageLoaderUtils.display(imageView, secondGoods.picUrl);
        } else if (secondGoods.sku != null && !TextUtils.isEmpty(secondGoods.sku.image)) {
            ImageLoaderUtils.display(imageView, secondGoods.sku.image);
        }
    }

    public static void display(ImageView imageView, Goods goods) {
        if (goods == null || TextUtils.isEmpty(goods.image)) imageView.setImageResource(R.drawable.placeholder);
        else ImageLoaderUtils.display(imageView, goods.image);
    }

    /**
     * Same rule as for Goods: a null bean or empty image gives the placeholder.
     */
    public static void display(ImageView imageView, GGoods goods) {
        if (goods == null || TextUtils.isEmpty(goods.image)) imageView.setImageResource(R.drawable.placeholder);
        else ImageLoaderUtils.display(imageView, goods.image);
    }
}
