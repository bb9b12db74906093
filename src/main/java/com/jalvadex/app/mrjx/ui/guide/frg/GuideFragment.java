/*
 * Shows a save-helper page made of two stacked background images chosen by a type value, a QR code
 * image loaded from a shared static path, and a save button. initView restores the type, then
 * initUI sizes the images and the content container so it fits both images plus fixed extra space.
 * A tap on save checks the shared QR path and asks the hosting GuideActivity to do the saving.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <pre>
 *     desc   : 保存小助手
 * </pre>
 */
public class GuideFragment extends BaseFragment {

    @BindView(R.id.nest)
    ViewGroup nest;
    @BindView(R.id.iv_bg_top)
    ImageView iv_bg_top;
    @BindView(R.id.iv_bg_bot)
    ImageView iv_bg_bot;
    @BindView(R.id.ll_content)
    ViewGroup ll_content;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.save)
    View save;

    /**
     * Type 1 selects the tbjc images; any other value, including the default 0, selects the jc
     * images.
     */
    private int mType;

    public GuideFragment() {
    }

    /**
     * The type is also put in the arguments Bundle because Android re-creates fragments through
     * the no-argument constructor and restores only their arguments. initView reads the type back
     * from there.
     */
    public GuideFragment(int type) {
        this.mType = type;
        Bundle args = new Bundle();
        args.putInt("GUIDE_TYPE", type);
        setArguments(args);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt("GUIDE_TYPE");
        }
        initUI();
    }

    /**
     * Sets a fixed width and height, centers the image horizontally and loads the drawable. It
     * returns the requested height even if applying it failed. The cast outside the try requires
     * the image's parent to be a LinearLayout.
     */
    private int reLayoutParams(ImageView iv, int w, int h, int res) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        params.width = w;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.height = h;
        try {
            iv.setLayoutParams(params);
            iv.setImageResource(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    private void initUI() {
        int top;
        int bottom;
        if (mType == 1) {
            // Both branches use the same sizes and differ only in drawables: top is qb_px_700 +
            // qb_px_452 and bottom is qb_px_700 + qb_px_405.
            top = reLayoutParams(iv_bg_top, UIUtils.getDimenPixel(R.dimen.qb_px_378), UIUtils.getDimenPixel(R.dimen.qb_px_700) + UIUtils.getDimenPixel(R.dimen.qb_px_452), R.drawable.tbjc1);
            bottom = reLayoutParams(iv_bg_bot, UIUtils.getDimenPixel(R.dimen.qb_px_378), UIUtils.getDimenPixel(R.dimen.qb_px_700) + UIUtils.getDimenPixel(R.dimen.qb_px_405), R.drawable.tbjc2);
        } else {
            top = reLayoutParams(iv_bg_top, UIUtils.getDimenPixel(R.dimen.qb_px_378), UIUtils.getDimenPixel(R.dimen.qb_px_700) + UIUtils.getDimenPixel(R.dimen.qb_px_452), R.drawable.jc1);
            bottom = reLayoutParams(iv_bg_bot, UIUtils.getDimenPixel(R.dimen.qb_px_378), UIUtils.getDimenPixel(R.dimen.qb_px_700) + UIUtils.getDimenPixel(R.dimen.qb_px_405), R.drawable.jc2);
        }
        int max = top + bottom;
        ViewGroup.LayoutParams params = ll_content.getLayoutParams();
        // The container height is both image heights plus qb_px_280 and qb_px_80, so 2 × qb_px_700
        // + qb_px_452 + qb_px_405 + qb_px_280 + qb_px_80.
        params.height = max + UIUtils.getDimenPixel(R.dimen.qb_px_280) + UIUtils.getDimenPixel(R.dimen.qb_px_80);
        try {
            ll_content.setLayoutParams(params);
            ll_content.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty shared path is replaced by a default address before loading. The assignment
        // writes the static field, so every later reader, including the save check, sees it.
        if (TextUtils.isEmpty(ImgConstant.QRCODE)) {
            ImgConstant.QRCODE = "https://cdn.example/images/qrcode.jpg";
        }
        ImgUtils.setImg(iv_qrcode, ImgConstant.QRCODE);
    }

    @Override
    protected void initListener() {
        save.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        switch (id) {
            case R.id.save: {
                // With no QR path the button is made clickable again and a short toast reports the
                // failure, and nothing is saved.
                if (TextUtils.isEmpty(ImgConstant.QRCODE)) {
                    save.setClickable(true);
                    JTToast.showShort("二维码路径不存在, 保存失败");
                    return;
                }
                if (getActivity() != null) {
                    // Calls the host activity's private save() by reflection
                    try {
                        // If the host is not a GuideActivity, invoke throws
                        // IllegalArgumentException, which lands in the final catch. Every failure
                        // here is only logged, and the user sees no message.
                        Method save = GuideActivity.class.getDeclaredMethod("save");
                        save.setAccessible(true);
                        save.invoke(getActivity());
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_guide;
    }
}
