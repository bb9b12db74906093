/*
 * A popup as wide as the screen and of fixed height that lists keyword groups fetched through the
 * ZhmCateManager singleton. initView finds the container first and then requests the groups; the
 * callback turns the response into a list or null and passes it to showUI. showUI dismisses the
 * popup when the container, the activity or the groups are missing; otherwise it clears the
 * container and adds one ZhmCateGroupView per group. Popup behavior such as animation and touch
 * handling is configured through the BasePopup overrides.
 */
package com.jalvadex.app.mrjx.widget.zhm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.qm.widget.popup.BasePopup;
import com.jalvadex.app.mrjx.ui.main.manager.ZhmCateManager;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.zhm.ZhmCateGroupView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZhmCatePop extends BasePopup {
    private LinearLayout ll_topic;
    private View v_reset;
    private View v_sure;

    /**
     * Both shorter constructors pass defaults on to the three-argument one, which hands everything
     * to BasePopup.
     */
    public ZhmCatePop(Context context) {
        this(context, null);
    }

    public ZhmCatePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmCatePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int layoutId() {
        return R.layout.pop_zhmcate;
    }

    @Override
    public int width() {
        // The width comes from the application context, so it is the full screen width whatever
        // the host layout is.
        return QMUIDisplayHelper.getScreenWidth(UIUtils.getContext());
    }

    @Override
    public int height() {
        return UIUtils.getDimenPixel(R.dimen.qb_px_425);
    }

    @Override
    public boolean touchable() {
        return true;
    }

    @Override
    public boolean isAmin() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        ll_topic = rootView.findViewById(R.id.ll_categroup_cate);
        v_reset = rootView.findViewById(R.id.v_reset);
        v_sure = rootView.findViewById(R.id.v_sure);

        // ll_topic is assigned before the request so that the callback can check it; the activity
        // reference is cast to AppCompatActivity for the manager.
        ZhmCateManager.getInstance().keyGroup((AppCompatActivity) mActivity.get(), new ZhmCateManager.ZHMCATECallback() {

            @Override
            public void listKeywordByGroup(BaseRespose<List<TagKeywordGroup>> response) {

                // Without a response or a container there is nothing to show, so the popup closes.
                if (response == null || ll_topic == null) {
                    dismiss();
                } else {
                    List<TagKeywordGroup> tagKeywords = null;
                    // Only code "0" with a non-empty data list gives a list; an empty list or an
                    // error leaves it null, and showUI then dismisses. The error message is
                    // toasted only when it has text.
                    if (TextUtils.equals(response.code, "0")) {
                        if (response.data != null && response.data.size() > 0) {
                            tagKeywords = response.data;
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.errmsg)) {
                            JTToast.showShort(response.errmsg);
                        }
                    }
                    showUI(tagKeywords);
                }
            }
        });
    }

    private void showUI(List<TagKeywordGroup> tagKeywords) {
        // Child views are built with the activity context, so a missing activity closes the popup.
        if (ll_topic == null || mActivity == null || mActivity.get() == null) {
            dismiss();
            return;
        }
        if (tagKeywords == null || tagKeywords.isEmpty()) {
            dismiss();
            return;
        }
        // Clearing first keeps a repeated call from adding each group twice.
        ll_topic.removeAllViews();
        ll_topic.setGravity(Gravity.CENTER_VERTICAL);
        if (null == tagKeywords) return;
        for (int i = 0; i < tagKeywords.size(); i++) {
            TagKeywordGroup item = tagKeywords.get(i);
            View categoryView = createChildView(i, item);
            // A null group is skipped while its index still counts, so if item 0 is null no view
            // gets the top margin.
            if (categoryView == null) continue;
            categoryView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
            if (categoryView != null) {
                ll_topic.addView(categoryView);
            }
        }
        ll_topic.requestLayout();
    }

    /**
     * Builds the group's view with full width and natural height, gives every view a bottom margin
     * and only the first a top margin, and stores the group as the view's tag.
     */
    private View createChildView(int pos, TagKeywordGroup item) {
        if (item == null) return null;
        ZhmCateGroupView groupView = new ZhmCateGroupView(mActivity.get());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        groupView.init(pos, item);

        if (pos == 0)
            layoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_20);
        layoutParams.bottomMargin = UIUtils.getDimenPixel(R.dimen.qb_px_16);
        groupView.setLayoutParams(layoutParams);
        groupView.setTag(item);
        return groupView;
    }

    @Override
    public String getTitle(int currType) {
        // This popup shows no title.
        return null;
    }

    @Override
    public void updateUI(View rootView) {

    }
}
