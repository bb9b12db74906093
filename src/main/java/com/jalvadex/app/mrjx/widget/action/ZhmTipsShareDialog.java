/*
 * Shows a share prompt for a Zhm item held in the base class's mGoods payload: initView fills the
 * product card (title, image, prices, plate mark, description, date) and an animated line with the
 * estimated share reward. Clicks on the two share buttons go through the base onClick into
 * processClick and then onShare, which picks a path by payload type, while a tap on the root only
 * dismisses. Goods payloads are first turned into a link by JTConvert. The resulting LinkResult
 * reaches the caller through IShareCallback together with the chosen platform name, and callback
 * always dismisses the dialog afterwards.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhmTipsShareDialog extends BaseDialogFragment {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sku_mark)
    MarkView sku_mark;
    @BindView(R.id.sku_title)
    TextView sku_title;
    @BindView(R.id.sku_nprice)
    NPLinearLayout sku_nprice;
    @BindView(R.id.sku_oprice)
    OPLinearLayout sku_oprice;
    @BindView(R.id.sku_tv_tip)
    TextView sku_tv_tip;
    @BindView(R.id.sku_img)
    ImageView sku_img;
    @BindView(R.id.sku_zhm_desc)
    TextView sku_zhm_desc;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_wx)
    View tv_wx;
    @BindView(R.id.tv_moment)
    View tv_moment;


    @Override
    protected int setLayoutId() {
        return R.layout.d_share_zhm;
    }

    @Override
    protected void initView() {
        initSku(forceConvert());
    }


    /**
     * Unlike the generic base version, the cast here is against the concrete Zhm type, so a
     * payload of another type is caught as ClassCastException and yields null instead of failing
     * in the caller; initSku then treats null as nothing to show.
     */
    @Override
    public Zhm forceConvert() {
        if (mGoods != null) {
            try {
                return (Zhm) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void initSku(Zhm zhm) {
        // Without a Zhm payload the dialog reports a null platform and a null result to the share
        // callback and closes at once.
        if (zhm == null) {
            callback(null, null);
            return;
        }
        sku_tv_tip.setText(zhm.propertyMutiText());

        // 预估积分
        showEstimatePoint(zhm.sku != null ? zhm.sku.orderSharePoint : 0F);

        sku_title.setText(zhm.title);

        ImgUtils.setImg(sku_img, zhm.coverImage);

        sku_nprice.setPrice(zhm.payPrice());
        //促销价
        ViewUtils.visibleStatus(sku_nprice, View.VISIBLE);

        // The original-price row appears only when hasOprice() is true; GONE rather than INVISIBLE
        // means it takes no space otherwise.
        if (zhm.hasOprice()) {
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setPrice(zhm.originPrice(), zhm.plateName());
        } else {
            sku_oprice.setVisibility(View.GONE);
        }

        zhm.plateName(sku_mark);

        // Description and date are set together and only for non-empty content; otherwise both
        // keep the text the layout gives them.
        if (!TextUtils.isEmpty(zhm.content)) {
            sku_zhm_desc.setText(zhm.content);
            tv_date.setText(TimeUtil.chineseDate(zhm.publishDate));
        }

        List items = null;
        if (zhm != null && zhm.item != null && zhm.item.size() > 0) {
            for (int i = 0; i < zhm.item.size(); i++) {
                if (zhm.item.get(i).itemType == ArticleItemEnum.COUPON.value()
                        || (zhm.item.get(i).itemType == ArticleItemEnum.H5.value()
                        && !TextUtils.isEmpty(zhm.item.get(i).caption))) {
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    items.add(zhm.item.get(i));
                }
            }
        }
    }

    /**
     * 显示预估积分
     */
    private void showEstimatePoint(float point) {
        // The fixed prefix is 6 characters, so the number starts at index 6. If touXiangMa were
        // "1.50" (4 chars), the bold and number-typeface spans would cover indexes 6 to 9 (end 10
        // is exclusive), leaving the trailing unit character in the normal face, while the size
        // span covers the whole string. The caller passes 0 when the Zhm has no sku, so the line
        // is still shown.
        String touXiangMa = NumFormatUtils.pointUP(2, point);
        SpannableString spannableString = new SpannableString("买后分享多返" + touXiangMa + "元");
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        FakeBoldSpan span_bold_left = new FakeBoldSpan(FontType.NOMAL);
        spannableString.setSpan(span_bold_left, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        FakeBoldSpan span_bold_code = new FakeBoldSpan(FontType.NOMAL);
        spannableString.setSpan(span_bold_code, 6, touXiangMa.length() + 6,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        JTTypefaceSpan span_number = new JTTypefaceSpan(UIUtils.getNUMTypeface());
        spannableString.setSpan(span_number, 6, touXiangMa.length() + 6,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_tips.setText(spannableString);

        ViewUtils.visibleStatus(tv_tips, View.VISIBLE);

        // The line is made visible before the animation starts, and the animation restarts each
        // time the line is built.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_share_tips);
        tv_tips.startAnimation(anim);
    }

    @Override
    protected void initListener() {
        // All three views share this fragment as listener; the base onClick forwards their ids to
        // processClick.
        root.setOnClickListener(this);
        tv_wx.setOnClickListener(this);
        tv_moment.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void processClick(int id) {
        switch (id) {
            case R.id.tv_moment:
                onShare(WechatMoments.NAME);
                break;
            case R.id.tv_wx:
                onShare(Wechat.NAME);
                break;
            case R.id.root:
                // Tapping the backdrop closes the dialog without calling the share callback.
                onDismiss();
                break;
        }
    }

    private void onShare(String name) {
        // Order matters: a Zhm payload is handled first and ends here even without a sku, in which
        // case nothing happens and the dialog stays open. A ShareInfo payload skips link
        // conversion and reports a LinkResult with code "0". Anything else is tried as Goods; a
        // payload of another type becomes null and shareInfo just dismisses.
        Zhm zhm = forceConvertZhm();
        if (zhm != null) {
            if (zhm.sku != null) {
                shareInfo(name, zhm.sku);
            }
            return;
        }
        ShareInfo info = forceConvertShareInfo();
        if (info != null) {
            LinkResult result = new LinkResult();
            result.code = "0";
            callback(name, result);
        } else {
            shareInfo(name, forceConvertGoods());
        }
    }

    private void shareInfo(String name, Goods sku) {
        if (sku == null) {
            onDismiss();
            return;
        }
        // Requests a LINK conversion of the sku; the result comes back through showDialog, which
        // hands it with the platform name to callback. getActivity() must be an AppCompatActivity
        // or this cast throws.
        JTConvert.getInstance().startJD((AppCompatActivity) getActivity(), sku, null, null, null, JTConvertEnum.LINK, new JDURLCallback() {
            @Override
            public void showDialog(LinkResult code) {
                ZhmTipsShareDialog.this.callback(name, code);
            }
        });
    }

    private void callback(String type, LinkResult code) {
        // The instanceof test also rejects a null callback; other IDCallback types are ignored,
        // but the dialog is dismissed in every case.
        if (mIClickCallback != null && mIClickCallback instanceof IShareCallback) {
            ((IShareCallback) mIClickCallback).share(type, code);
        }
        onDismiss();
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    /**
     * Quiet counterparts of forceConvert for the three payload types onShare can receive; each
     * returns null when mGoods is null or of another type.
     */
    public Goods forceConvertGoods() {
        if (mGoods != null) {
            try {
                return (Goods) mGoods;
            } catch (ClassCastException e) {
            }
        }
        return null;
    }

    public Zhm forceConvertZhm() {
        if (mGoods != null) {
            try {
                return (Zhm) mGoods;
            } catch (ClassCastException e) {
            }
        }
        return null;
    }

    public ShareInfo forceConvertShareInfo() {
        if (mGoods != null) {
            try {
                return (ShareInfo) mGoods;
            } catch (ClassCastException e) {
            }
        }
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // After the base creates the ImmersionBar, the toolbar becomes the status bar view and
            // the status bar text stays light, since statusBarDarkFont is false.
            mImmersionBar.statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        // These must run before super.onDestroyView, because the base teardown unbinds ButterKnife
        // and sets every bound field, these three included, to null.
        ViewUtils.empty(root);
        ViewUtils.empty(tv_wx);
        ViewUtils.empty(tv_moment);
        super.onDestroyView();
    }
}
