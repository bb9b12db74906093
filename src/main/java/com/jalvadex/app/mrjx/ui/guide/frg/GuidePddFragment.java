/*
 * Shows a save-helper page with a single background image, a multi-colored description line, a QR
 * code loaded from a shared static path, and a save button. initView styles the text first and
 * then sizes the image and the content container. A tap on save checks the QR path and calls the
 * hosting GuideActivity's private save method. The type lives only in a final field set by a
 * constructor and is not written to the fragment arguments.
 */
package com.jalvadex.app.mrjx.ui.guide.frg;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <pre>
 *     desc   : 保存小助手
 * </pre>
 */
public class GuidePddFragment extends BaseFragment {

    @BindView(R.id.nest)
    ViewGroup nest;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_bg_top)
    ImageView iv_bg_top;
    @BindView(R.id.ll_content)
    ViewGroup ll_content;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.save)
    View save;

    private final int mType;

    /**
     * Android re-creates fragments through this constructor, so a re-created instance always gets
     * type 0.
     */
    public GuidePddFragment() {
        this(0);
    }

    public GuidePddFragment(int type) {
        this.mType = type;
    }

    @Override
    protected void initView() {
        initFont();
        initUI();
    }

    /**
     * Builds the description with one absolute size over the whole string and three color ranges.
     * Characters 0 to 4 are dark_gray, 5 to 9 use a fixed ARGB color, and 10 to the end are
     * dark_gray again. The indexes are hard-coded, so rewording the text means moving them too.
     */
    private void initFont() {
        String str = "您可直接在京淘APP内挑选拼多多商品";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF483F")), 5, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 10, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_desc.setText(spannableString);
    }

    /**
     * Works like the helper in GuideFragment: it applies a fixed width and height, centers the
     * image horizontally and loads the drawable. It returns the requested height even if applying
     * failed, and the parent must be a LinearLayout for the cast.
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
        int top = reLayoutParams(iv_bg_top, UIUtils.getDimenPixel(R.dimen.qb_px_378), UIUtils.getDimenPixel(R.dimen.qb_px_700) + UIUtils.getDimenPixel(R.dimen.qb_px_58), R.drawable.pddjc1);
        int max = top;
        ViewGroup.LayoutParams params = ll_content.getLayoutParams();
        // With one image, the container height is qb_px_700 + qb_px_58 for the image plus
        // qb_px_280 and qb_px_14.
        params.height = max + UIUtils.getDimenPixel(R.dimen.qb_px_280) + UIUtils.getDimenPixel(R.dimen.qb_px_14);
        try {
            ll_content.setLayoutParams(params);
            ll_content.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty shared path is set to a default address in the static field, so the save check
        // later sees that value.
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
                // With no path, the button is made clickable again and a toast reports the
                // failure, and nothing is saved.
                if (TextUtils.isEmpty(ImgConstant.QRCODE)) {
                    save.setClickable(true);
                    JTToast.showShort("二维码路径不存在, 保存失败");
                    return;
                }
                if (getActivity() != null) {
                    // Calls the host activity's private save() by reflection
                    try {
                        // A host that is not a GuideActivity makes invoke throw
                        // IllegalArgumentException, which the last catch handles. All failures
                        // here are only logged.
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
        ViewUtils.empty(save);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_guide_pdd;
    }
}
