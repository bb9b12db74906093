/*
 * Shows a one-button hint dialog whose text is chosen by a string code passed in through mGoods.
 * initView calls initUI, which reads the code with forceConvert and maps it to a HintInfo in
 * createHint. It then fills the title, a styled description and the button text; a code with no
 * hint dismisses the dialog at once. Clicks routed to processClick close the dialog, and the
 * status bar is laid over the toolbar.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

public class SidySignFragment extends BaseDialogFragment {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.sure)
    View sure;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * Returns mGoods as a String. A value of another type throws ClassCastException, which is
     * logged and turned into null, so callers see null for both a missing and a wrong-typed
     * argument.
     */
    @Override
    public String forceConvert() {
        if (mGoods != null) {
            try {
                return (String) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_sign;
    }

    @Override
    protected void initView() {
        // Registers this fragment as the dialog's key listener before the texts are filled in.
        getDialog().setOnKeyListener(this);
        initUI();
    }

    /**
     * Only the codes "-1" and "10" produce a hint; any other non-empty code returns null, and
     * initUI then dismisses. Both content strings contain exactly two single spaces so that
     * setContent can split them into three styled parts.
     */
    private HintInfo createHint(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        HintInfo hint = null;
        if (TextUtils.equals(type, "-1")) {
            hint = new HintInfo();
            hint.hint = "操作太频繁啦";
            hint.content = "先去京淘逛逛 10分钟 以后再来点亮吧";
            hint.sure = "知道了";
        } else if (TextUtils.equals(type, "10")) {
            hint = new HintInfo();
            hint.hint = "系统处于夜间维护中";
            hint.content = "请于 24:00 后再点亮";
            hint.sure = "知道了";
        }
        return hint;
    }

    private void initUI() {
        String type = forceConvert();
        // An empty or missing code returns before createHint, so the layout's own texts stay and
        // the dialog is not dismissed.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        HintInfo hint = createHint(type);
        if (hint == null) {
            disMiss();
        } else {
            setTitle(hint.hint);
            setContent(hint.content);
            setSure(hint.sure);
        }
    }

    private void setTitle(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        tv_title.setText(str);
    }

    private void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Content with exactly two single spaces splits into three parts and gets a highlighted
        // middle part. Any other shape, including a double space that yields an empty token, takes
        // the uniform branch. String.split drops trailing empty tokens, so "a b c " still gives
        // three parts and is rebuilt as "a b c".
        String[] split = content.split(" ");
        SpannableString spannableString;
        if (split != null && split.length == 3) {
            String str = split[0] + " " + split[1] + " " + split[2];
            spannableString = new SpannableString(str);
            int start = 0;
            int end = split[0].length();
            // end1 also counts the first space, so the red, medium-weight span includes the
            // leading space before the middle word. For "先去京淘逛逛 10分钟 以后再来点亮吧": end is 6 and end1
            // is 6 + 4 + 1 = 11. The last span then runs from 11 to the full length of 19.
            int end1 = split[0].length() + split[1].length() + 1;
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            start = end;
            end = end1;
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            start = end;
            end = spannableString.length();
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // In the fallback the whole text gets the same qb_px_14 size, normal weight and dark
            // gray as the outer parts of the three-part case.
            spannableString = new SpannableString(content);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        tv_desc.setText(spannableString);
    }

    private void setSure(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        tv_sure.setText(str);
    }

    @Override
    protected void initListener() {
        fl_root.setOnClickListener(this);
    }

    @Override
    protected void processClick(int view) {
        // Any of the root, the close icon or the sure view closes the dialog through onDismiss.
        if (view == R.id.fl_root
                || view == R.id.iv_close
                || view == R.id.sure) {
            onDismiss();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar serves as the status bar view, and the status bar font is set to light
        // rather than dark.
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(sure);
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    private void disMiss() {
        onDismiss();
    }

}
