/*
 * Loads images into ImageViews through Glide, sizing requests from ImgPath or ImageProp data and
 * applying rounded, circular or blur transforms. Most methods first return silently on a null
 * view, an empty path or a zero size, then build one Glide request whose context comes from
 * ImgLoadUtil.getContext. ImgPath sizes are converted to pixels with SWConvertUtil.dimen before
 * being used as override sizes. The load and blur methods swap the model for the placeholder
 * drawable when NetWorkUtils reports no connection, so no network fetch is attempted offline.
 */
package com.jalvadex.app.mrjx.util.img;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ImageProp;
import com.jalvadex.app.mrjx.bean.svo.ImgPath;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.SWConvertUtil;
import com.jalvadex.commonutils.GlideBlurRadiusformation;
import com.jalvadex.commonutils.GlideBlurformation;
import com.jalvadex.commonutils.GlideCircleTransfromUtil;
import com.jalvadex.commonutils.GlideRoundTransformUtil;
import com.jalvadex.commonutils.NetWorkUtils;
import com.jalvadex.commonutils.UIUtils;

public class ImgUtils {
    /**首页封面 高度不小于最小尺寸*/
    public static void setHomeImg(ImageView iv, ImgPath imgPath) {
        // Each guard returns before any request starts, leaving whatever the view already shows.
        if(imgPath == null)
            return;
        if(imgPath.getWidth()==0 || imgPath.getHeight()==0)
            return;
        if(TextUtils.isEmpty(imgPath.getPath()))
            return;

        // The converted height is kept in _width and used as the override height, raised to at
        // least the qb_px_360 dimension; a converted 200 px against a 360 px minimum becomes 360.
        int _width = SWConvertUtil.dimen(imgPath.getHeight());
        int height = UIUtils.getDimenPixel(R.dimen.qb_px_360);
        if(_width<height)
            _width = height;

        Glide.with(ImgLoadUtil.getContext(iv))
                .load(imgPath.getPath())
                .dontAnimate()
                .centerCrop()
                .override(SWConvertUtil.dimen(imgPath.getWidth()), _width)
                .into(new CustomTarget<Drawable>() {
                    // Set through a CustomTarget, which is not bound to the view, so Glide sets no
                    // placeholder at start and a later load into the same view does not cancel
                    // this one.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        iv.setImageDrawable(resource);
                    }

                    // Left empty, so clearing the request leaves the last drawable on the view.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**统一设置图片大小*/
    public static void setImageProp(ImageView iv, String path, ImageProp imageProp, float width, float height, float radius) {
        if(iv == null)
            return;
        if(TextUtils.isEmpty(path))
            return;
        // A valid ImageProp replaces the given height by the same aspect ratio at the given width:
        // width 300 with a 600 by 400 prop gives height 200. The product is truncated to an int
        // first.
        if(imageProp != null && imageProp.width > 0 && imageProp.height > 0)
            height = (int)(imageProp.height * width / imageProp.width);
        // A positive radius selects the rounded loader; zero or negative loads without corners.
        if(radius > 0)
            setRadiusImg(iv, path, (int)width, (int)height, radius);
        else
            setNormalImg(iv,path,(int)width, (int)height);
    }

    /**设置圆角图片*/
    public static void setRadiusImg(ImageView iv, String path, int width, int height, float radius) {
        // Either size being zero ends the call with no request.
        if(width==0 || height==0)
            return;
        if(TextUtils.isEmpty(path))
            return;
        Glide.with(ImgLoadUtil.getContext(iv)).load(path).dontAnimate().centerCrop().override(width,height).transform(new GlideRoundTransformUtil(ImgLoadUtil.getContext(iv),radius)).into(iv);
    }

    public static void setNormalImg(ImageView iv, String path, int width, int height) {
        if(width==0 || height==0)
            return;
        if(TextUtils.isEmpty(path))
            return;
        Glide.with(ImgLoadUtil.getContext(iv)).load(path).dontAnimate().centerCrop().override(width,height).into(iv);
    }

    public static void loadGif(ImageView view, String url, ImageProp imageProp, int width, int height) {
        if(TextUtils.isEmpty(url))
            return;
        // The height is only raised to the ImageProp ratio, never lowered: width 300 with a 100 by
        // 200 prop gives 600, replacing any smaller height.
        if(imageProp != null && imageProp.width > 0 && imageProp.height > 0) {
            int trueHeight = (int) (1f*width * imageProp.height / imageProp.width);
            if (height < trueHeight)
                height = trueHeight;
        }
        Glide.with(ImgLoadUtil.getContext(view))
                .load(url)
                .override(width, height)
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide handle the failure as usual.
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only animated results are GifDrawables; static images pass through
                        // unchanged.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // 无限循环播放
                            gifDrawable.setLoopCount(-1);
                            // Starting only when stopped avoids restarting a GIF that already
                            // plays.
                            if (!gifDrawable.isRunning())
                                gifDrawable.start();
                        }
                        // Returning false lets Glide still deliver the drawable to the view.
                        return false;
                    }
                })
                .into(view);
    }

    public static void setImgNotFlash(ImageView iv, ImgPath imgPath){
        if(imgPath == null)
            return;
        if(imgPath.getWidth()==0 || imgPath.getHeight()==0)
            return;
        if(TextUtils.isEmpty(imgPath.getPath()))
            return;

        // Same request as setHomeImg but with the plain converted height and no minimum; the
        // custom target keeps the old image visible until the new one is ready.
        Glide.with(ImgLoadUtil.getContext(iv))
                .load(imgPath.getPath())
                .dontAnimate()
                .centerCrop()
                .override(SWConvertUtil.dimen(imgPath.getWidth()), SWConvertUtil.dimen(imgPath.getHeight()))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        iv.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    public static void setImg(ImageView iv, ImgPath imgPath) {
        if(imgPath == null)
            return;
        if(imgPath.getWidth()==0 || imgPath.getHeight()==0)
            return;
        if(TextUtils.isEmpty(imgPath.getPath()))
            return;
        // Without centerCrop the view's own scale type decides how the override-sized image fits.
        Glide.with(ImgLoadUtil.getContext(iv)).load(imgPath.getPath()).dontAnimate().override(SWConvertUtil.dimen(imgPath.getWidth()), SWConvertUtil.dimen(imgPath.getHeight())).into(iv);
    }
    public static void setImg(ImageView iv, ImgPath imgPath, int radius) {
        if(imgPath == null)
            return;
        if(imgPath.getWidth()==0 || imgPath.getHeight()==0)
            return;
        if(TextUtils.isEmpty(imgPath.getPath()))
            return;
        // Same as the two-argument setImg, plus a rounded-corner transform with the given radius.
        Glide.with(ImgLoadUtil.getContext(iv)).load(imgPath.getPath()).dontAnimate().override(SWConvertUtil.dimen(imgPath.getWidth()), SWConvertUtil.dimen(imgPath.getHeight())).transform(new GlideRoundTransformUtil(ImgLoadUtil.getContext(iv), radius)).into(iv);
    }
    public static void setImg(ImageView iv, String img) {
        if(TextUtils.isEmpty(img))
            return;
        // Sizing and options are left to ImgLoadUtil.load.
        ImgLoadUtil.load(iv, img);
    }

    public static void load(Object object, ImageView imageView) {
        if (imageView == null) return;
        // Delegates with the default placeholder drawable.
        load(object, imageView, R.drawable.placeholder);
    }

    public static void displayRound(ImageView imageView, String url, float radius) {
        // dontTransform drops earlier transformations, so the rounded transform added after it is
        // the only one applied; default_head serves as placeholder and error image. RESOURCE
        // writes only the decoded result to the disk cache.
        Glide.with(ImgLoadUtil.getContext(imageView)).load(url)
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .transform(new GlideRoundTransformUtil(ImgLoadUtil.getContext(imageView), radius)).into(imageView);
    }

    /**
     * 显示圆型图标
     *
     * @param imageView
     * @param url
     */
    public static void displayCircle(ImageView imageView, String url) {
        if (imageView == null)
            return;
        // Uses default_head as both placeholder and error image.
        displayCircle(imageView, url, R.drawable.default_head);
    }

    /**
     * 显示圆型图标
     *
     * @param imageView
     * @param url
     * @param defRes    默认图标
     */
    public static void displayCircle(ImageView imageView, String url, int defRes) {
        if (imageView == null)
            return;
        // As in displayRound, the circle transform is the only one applied after dontTransform.
        Glide.with(ImgLoadUtil.getContext(imageView)).load(url)
                .error(defRes)
                .placeholder(defRes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .transform(new GlideCircleTransfromUtil(imageView.getContext()))
                .into(imageView);
    }

    /**
     * 显示圆型图标
     *
     * @param imageView
     * @param defRes    图标资源
     */
    public static void displayCircle(ImageView imageView, int defRes) {
        if (imageView == null)
            return;
        // Loads a drawable resource id instead of a URL, with default_head for placeholder and
        // error.
        Glide.with(ImgLoadUtil.getContext(imageView)).load(defRes)
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .transform(new GlideCircleTransfromUtil(imageView.getContext()))
                .into(imageView);
    }

    /**
     * 设置占位图
     * @param object
     * @param imageView
     * @param placeholder
     */
    public static void load(Object object, ImageView imageView, int placeholder) {
        if (imageView == null) return;
        // Offline, the model is replaced by the placeholder drawable, so the view shows the
        // placeholder without a network attempt.
        if (!NetWorkUtils.isNetConnected(ImgLoadUtil.getContext(imageView))) {
            object = ContextCompat.getDrawable(ImgLoadUtil.getContext(imageView), placeholder);
        }
        // This request is bound with Glide.with(imageView) rather than the ImgLoadUtil context
        // used elsewhere.
        Glide.with(imageView).load(object)
                .error(placeholder)
                .placeholder(placeholder)
                .apply(new RequestOptions().placeholder(placeholder))
                .dontTransform()
                .into(imageView);
    }

    /**
     * 模糊处理
     *
     * @param imageView
     * @param object
     */
    public static void loadBlurry(ImageView imageView, Object object) {
        if (imageView == null) return;
        // Offline, the generic placeholder drawable is blurred instead of the requested image.
        if (!NetWorkUtils.isNetConnected(imageView.getContext())) {
            object = ContextCompat.getDrawable(imageView.getContext(), R.drawable.placeholder);
        }
        GlideBlurformation transformation = new GlideBlurformation(imageView.getContext());
        // asBitmap makes the result a Bitmap, so an animated source loads as a still frame before
        // blurring.
        Glide.with(ImgLoadUtil.getContext(imageView))
                .asBitmap()
                .load(object)
                .apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
    }

    public static void loadBlurryRadius(ImageView imageView, float radius, Object object) {
        // Uses a default sampling of 0.4 with the given blur radius.
        loadBlurryRadius(imageView, 0.4f, radius, object);
    }

    public static void loadBlurryRadius(ImageView imageView, float sampling, float radius, Object object) {
        if (imageView == null) return;
        if (!NetWorkUtils.isNetConnected(imageView.getContext())) {
            object = ContextCompat.getDrawable(imageView.getContext(), R.drawable.placeholder);
        }
        // Same offline fallback as loadBlurry, with the blur transform built from the given
        // sampling and radius.
        GlideBlurRadiusformation transformation = new GlideBlurRadiusformation(imageView.getContext(), sampling, radius);
        Glide.with(ImgLoadUtil.getContext(imageView))
                .asBitmap()
                .load(object)
                .apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
    }
}
