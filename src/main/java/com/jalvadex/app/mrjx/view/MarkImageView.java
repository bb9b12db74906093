/*
 * Image view that shows a platform logo. The WholeSearch, Zhm, TBGoods and PDDGoods overloads of
 * plateform read a platform name from their bean and pass it to setImg, while the Goods overload
 * always passes the fixed first name. setImg maps the name to one of four drawables.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.app.mrjx.bean.svo.Zhm;

/**设置图片
 *
 */
public class MarkImageView extends androidx.appcompat.widget.AppCompatImageView {

    public MarkImageView(Context context) {
        this(context, null);
    }

    public MarkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }




    /**
     * A null bean returns early and leaves whatever image was shown before.
     */
    public void plateform(WholeSearch ws) {
        if (ws == null) {
            return;
        }
        setImg(ws.plateName());
    }


    public void plateform(Zhm zhm) {
        if (zhm == null) {
            return;
        }
        setImg(zhm.plateName());
    }


    /**
     * Ignores its argument, including null, and always shows jd_img through the first case of
     * setImg.
     */
    public void plateform(Goods goods) {
        setImg("京东");
    }


    public void plateform(TBGoods goods) {
        if (goods == null) {
            return;
        }
        setImg(goods.plateName());
    }


    public void plateform(PDDGoods goods) {
        if (goods == null) {
            return;
        }
        setImg(goods.plateName());
    }

    public void setImg(String type) {
        // A null or empty name leaves the current image unchanged.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "京东":
                this.setImageResource(R.drawable.jd_img);
                break;
            case "淘宝":
                this.setImageResource(R.drawable.tb_img);
                break;
            case "天猫":
                this.setImageResource(R.drawable.tm_img);
                break;
            case "拼多多":
                this.setImageResource(R.drawable.pdd_img);
                break;
            // Any unmatched name falls back to jd_img, the same drawable as the first case, so a
            // name with extra spaces, for example, still shows that logo.
            default:
                this.setImageResource(R.drawable.jd_img);
                break;
        }
    }


    private void init(Context context) {
    }

}
