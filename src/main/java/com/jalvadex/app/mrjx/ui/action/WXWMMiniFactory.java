/*
 * Produces a 400x320 default share image for a mini-program route by scaling one of several
 * bundled drawables to the canvas. getInstance lazily creates a shared instance, onDraw selects
 * the drawable through wmBG and reports the bitmap through the inherited callback, and onDestory
 * clears both.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

/**
 * WX小程序外卖分享默认图片 获取
 */
public class WXWMMiniFactory extends BaseShareAction<String> {


    private static final int CANVAS_WIDTH = 400;

    private static final int CANVAS_HEIGHT = 320;

    private static final float CANVAS_SCALE = 1.6f;

    public static WXWMMiniFactory instance;

    public static WXWMMiniFactory getInstance(){
        if (instance == null){
            synchronized (WXWMMiniFactory.class){
                if (instance == null){
                    instance = new WXWMMiniFactory();
                }
            }
        }
        return instance;
    }
    
    private WXWMMiniFactory() { super(); }


    @Override
    void reDraw(Bitmap bitmap, String data, String...  extras) {

    }

    @Override
    void onDraw(String route, String... extras) {

        // An empty route throws, but a failed decode reports through onFailed instead.
        if (TextUtils.isEmpty(route))
            throw new UnsupportedOperationException(" 分享时 链接不能为空失败异常 ");

        Bitmap re = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.RGB_565);
        re.setHasAlpha(true);
        Canvas canvas = initCanvas(re);
        TextPaint textPaint = getTextPaint();

        //画背景
        Bitmap bg = wmBG(route);
        if (bg == null){
            if (mCallback != null) mCallback.onFailed("初始化异常");
            return;
        }
        // The decoded drawable is recycled as soon as it has been scaled to the canvas size.
        Bitmap standardBg = getStandardBitmap(bg, CANVAS_WIDTH, CANVAS_HEIGHT);
        bitmapRecycler(bg);
        canvas.drawBitmap(standardBg, 0, 0, textPaint);
        bitmapRecycler(standardBg);

        paintRecycler(textPaint);
        if (mCallback != null) mCallback.onSuccess(re);
    }

    /**
     * Matches the route exactly. Any unknown, non-empty route falls back to the same drawable as
     * "mtwm".
     */
    private Bitmap wmBG(String route){
        if (TextUtils.equals("mtwm", route))
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mini_mtwm);
        if (TextUtils.equals("mtmc", route))
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mini_mtmc);
        if (TextUtils.equals("elmwm", route))
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mini_elmwm);
        if (TextUtils.equals("elmmc", route))
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mini_elmmc);
        return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mini_mtwm);
    }

    /**
     * Drops the callback and the instance, so the next getInstance builds a new one.
     */
    public static void onDestory() {
        if (instance != null){
            instance.mCallback = null;
            instance = null;
        }
    }


}
