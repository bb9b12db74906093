/*
 * Shows a rotating entry strip of preview topics, each with a title and a horizontal row of
 * product items. Construction inflates the layout and immediately requests previews through
 * ZtcApiUtils. A non-empty response is copied into mList and its first entry is rendered. An empty
 * one hides the view and reports zero height to HTSearchBehavior. An outside caller drives
 * rotation through showNext, which advances mCurrentIndex and requests a fresh list after the last
 * preview. mDataLoading keeps only one request in flight, and clicks open ZTCTopicActivity for the
 * preview on screen.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.DTKEnum;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.behavior.HTSearchBehavior;
import com.jalvadex.app.mrjx.ui.ztc.act.ZTCTopicActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.util.ztc.ZtcApiUtils;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.app.mrjx.view.switcher.BHZTCTitleSwitcher;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BHZTCEnterView extends FrameLayout implements View.OnClickListener {

    /**
     * Number of showNext ticks that only count before a tick advances; with 4, every fifth call
     * moves to the next preview.
     */
    public static final int MENU_TIME = 4;

    private LinearLayout ll_ztc;
    private CateHorizontalScrollView hsv_ztc;

    private View v_bhztc_root;
    private View v_topic;

    private BHZTCTitleSwitcher v_switch_ztc_title;

    /**
     * Blocks overlapping requests. It is cleared in handleGroups for a non-empty response, and in
     * the empty-response branch of requestMenu() otherwise.
     */
    private boolean mDataLoading = false;
    /**
     * Copy of the latest non-empty preview list, replaced only through setList; its size bounds
     * mCurrentIndex.
     */
    private List<ZtcPreview> mList = new ArrayList<>();

    private int mCurrentIndex = 0;
    /**
     * Ticks counted since the last advance, reset to 0 whenever nextImpl runs.
     */
    private int mCount;

    public BHZTCEnterView(@NonNull Context context) {
        this(context, null);
    }

    public BHZTCEnterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BHZTCEnterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The request is issued last, so the child views, listeners and list already exist when the
     * callback renders a preview.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_bhztc_enter, this, true);
        v_bhztc_root = findViewById(R.id.v_bhztc_root);
        v_topic = findViewById(R.id.v_topic);
        v_switch_ztc_title = findViewById(R.id.v_switch_ztc_title);
        hsv_ztc = findViewById(R.id.hsv_ztc);
        ll_ztc = findViewById(R.id.ll_ztc);
        hsv_ztc.overScroll();
        initList();
        initLisetener();

        requestMenu();

    }

    private void initLisetener() {
        v_topic.setOnClickListener(this);
        v_bhztc_root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ZtcPreview ztcPreview = null;
        // The bounds check makes a click before the first response, or with an empty list, do
        // nothing instead of throwing.
        if (mList != null && mCurrentIndex >= 0 && mCurrentIndex < mList.size()) {
            ztcPreview = mList.get(mCurrentIndex);
        }
        switch (v.getId()) {
            case R.id.v_topic:
                if (ztcPreview != null) {
                    ZTCTopicActivity.startAction(getContext(), ztcPreview);
                }
                break;
            case R.id.v_bhztc_root:
                if (ztcPreview != null) {
                    ZTCTopicActivity.startAction(getContext(), ztcPreview);
                }
                break;
        }
    }


    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    /**
     * Trace from mCount 0: calls one to four raise it to 4, and the fifth sees 4 >= MENU_TIME,
     * resets it and advances.
     */
    public void showNext() {
        if (mCount >= MENU_TIME) {
            mCount = 0;
            nextImpl();
        } else {
            mCount++;
        }
    }

    private void nextImpl() {
        if (getChildCount() <= 0) {
            return;
        }
        // On the last entry, or with an empty list where size() - 1 is -1, a new request replaces
        // the list and setList restarts at index 0. A request already in flight turns this into a
        // no-op.
        if (mCurrentIndex >= mList.size() - 1) {
            requestMenu();
        } else {
            mCurrentIndex += 1;
            previewUI(mList.get(mCurrentIndex));
        }
    }

    private void requestMenu() {
        if (mDataLoading) {
            return;
        }
        mDataLoading = true;
        // The view's context must be an AppCompatActivity or this cast throws ClassCastException.
        // Only the previews callback drives this view; tab results are ignored.
        ZtcApiUtils.getInstance().listZtcTabs((AppCompatActivity) getContext(),
                UserConstant.getSessionIdNull(), DTKEnum.ZTC.value(),
                null, true, 1, null, new ZtcApiUtils.IZtcCallback() {
                    @Override
                    public void tabs(BaseRespose<List<ZtcTab>> mTabList) {
                    }

                    @Override
                    public void previews(BaseRespose<List<ZtcPreview>> listBaseRespose) {
                        if (listBaseRespose != null && listBaseRespose.data != null
                                && listBaseRespose.data.size() > 0) {
                            // This path reaches handleGroups, which resets mDataLoading. The else
                            // branch resets it directly.
                            ViewUtils.visibleStatus(BHZTCEnterView.this, View.VISIBLE);
                            handleGroups(listBaseRespose);
                        } else {
                            // Zero height tells HTSearchBehavior the strip takes no space while
                            // hidden.
                            HTSearchBehavior.setZTCHeight(0);
                            ViewUtils.visibleStatus(BHZTCEnterView.this, View.GONE);
                            mDataLoading = false;
                        }
                    }
                });
    }


    private void handleGroups(BaseRespose<List<ZtcPreview>> listBaseRespose) {
        if (listBaseRespose != null
                && listBaseRespose.data != null
                && listBaseRespose.data.size() > 0) {
            setList(listBaseRespose.data);
        }
        mDataLoading = false;
    }

    public void setList(List<ZtcPreview> list) {
        if (list == null || list.isEmpty()) {
            initList();
            ViewUtils.visibleStatus(this, View.GONE);
            HTSearchBehavior.setZTCHeight(0);
            return;
        }
        // Records the height measured at this moment, so a view that has not been measured yet
        // reports 0.
        HTSearchBehavior.setZTCHeight(getMeasuredHeight());
        // The first entry is rendered from the incoming list before it is copied into mList, and
        // the index restarts so later ticks walk the new list from the top.
        mCurrentIndex = 0;
        previewUI(list.get(mCurrentIndex));
        mList.clear();
        mList.addAll(list);
    }

    private void previewUI(ZtcPreview bean) {
        // A null or empty title hides only the topic row; the items row is still rebuilt below.
        if (bean == null) return;
        String title = bean.title;
        if (!TextUtils.isEmpty(title)) {
            ViewUtils.visibleStatus(v_topic, View.VISIBLE);
            v_switch_ztc_title.setText(bean.title());
        } else {
            ViewUtils.visibleStatus(v_topic, View.GONE);
        }

        // A preview without items hides this whole view through initSku, even when other previews
        // in mList have items.
        initSku(bean, bean.items);

    }


    private void initSku(final ZtcPreview preview, List<TBGoods> products) {
        if (products == null || products.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ll_ztc.removeAllViews();
        ll_ztc.setGravity(Gravity.CENTER_VERTICAL);
        if (products == null) return;
        for (int i = 0; i < products.size(); i++) {
            View child = createChildView(i, products.get(i));
            if (child != null) {
                // Each listener captures the preview this row was built for, so a click opens that
                // topic.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (preview != null) {
                            ZTCTopicActivity.startAction(getContext(), preview);
                        }
                    }
                });
                ll_ztc.addView(child);
            }

        }
        ll_ztc.requestLayout();
    }

    private View createChildView(int index, TBGoods product) {
        if (product == null) {
            return null;
        }
        BHZTCItemView menuView = new BHZTCItemView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuView.fullSku(index, product);

        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Items after the first get left spacing from qb_px_10, and the first sits flush. Null
        // products are skipped but still use up an index.
        if (index > 0) {
            layoutParams.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        }
        menuView.setLayoutParams(layoutParams);
        // The tag lets later handlers read the product back with getTag.
        menuView.setTag(product);
        return menuView;
    }

    /**
     * Releases the scroll view once; nulling hsv_ztc makes repeated calls skip it. The click
     * targets are then passed to ViewUtils.empty.
     */
    public void onDestory() {
        if (hsv_ztc != null) {
            hsv_ztc.onDestory();
            hsv_ztc = null;
        }
        ViewUtils.empty(v_topic);
        ViewUtils.empty(v_bhztc_root);
    }
}
