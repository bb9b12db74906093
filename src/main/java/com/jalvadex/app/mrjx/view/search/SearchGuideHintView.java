/*
 * Shows a tappable hint that opens GuideActivity after the search screen detects clipboard
 * content, at most three times as counted under "SEARCH_CLIP_GUIDE" in the default MMKV store.
 * checkJC decides from the search item whether a hint is due. guideClick then reads the value
 * InvokeImpl returns for "currentIndex". If that value is positive it shows the hint and raises
 * the counter; otherwise it defers the hint by setting mIsNeedShowJC. reCheckJC retries a deferred
 * hint once it is given a positive index, and tapping the hint clears the deferral, opens the
 * guide and hides the view.
 */
package com.jalvadex.app.mrjx.view.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.ui.guide.act.GuideActivity;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

/**
 * 搜索引导
 *
 */
public class SearchGuideHintView extends FrameLayout {

    /**
     * Set when a hint was due but deferred because the current index was 0 or less; checkJC,
     * showing the hint and a tap all clear it.
     */
    private boolean mIsNeedShowJC;

    public SearchGuideHintView(@NonNull Context context) {
        this(context, null);
    }

    public SearchGuideHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchGuideHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_guide_hint, this, true);
        mIsNeedShowJC = false;
    }


    /**
     * Returns the stored show count, or -1 when reading fails or the limit is reached; stored 2
     * gives 2, while stored 3 gives -1.
     */
    private int count() {
        int guideCount = 0;
        try {
            MMKV kv = MMKV.defaultMMKV();
            guideCount = kv.decodeInt("SEARCH_CLIP_GUIDE", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        if (guideCount >= 3) {
            return -1;
        }

        return guideCount;
    }

    /**
     * Ignores non-positive values. The argument only decides whether to retry, because guideClick
     * reads the index again itself.
     */
    public void reCheckJC(int checkType) {
        if (checkType <= 0) {
            return;
        }
        if (mIsNeedShowJC) {
            gone();
            // 复制引导逻辑
            int guideCount = count();
            if (guideCount <= -1) {
                return;
            }
            guideClick(guideCount);
        }
    }

    /**
     * Hides any shown hint first. A hint is due only for a CLIP_TBSKU item whose tbSku is present
     * and not accurate, or for a CLIP_CONTENT item with non-empty clipContent.
     */
    public void checkJC(SearchItem searchItem) {
        mIsNeedShowJC = false;
        gone();

        int guideCount = count();
        if (guideCount <= -1) {
            return;
        }

        if (searchItem != null) {
            // 复制引导逻辑
            if (searchItem.type == SearchTypeEnum.CLIP_TBSKU.value()) {
                if (searchItem.tbSku != null && !searchItem.tbSku.accurate) {
                    guideClick(guideCount);
                }
            } else if (searchItem.type == SearchTypeEnum.CLIP_CONTENT.value()) {
                if (!TextUtils.isEmpty(searchItem.clipContent)) {
                    guideClick(guideCount);
                }
            }
        }
    }

    /**
     * 引导点击
     */
    private void guideClick(int guideCount) {
        int checkType = (int) InvokeImpl.invoke(getContext(), "currentIndex");

        MMKV kv = MMKV.defaultMMKV();
        // A deferred hint leaves the counter as it is, so only hints actually shown count toward
        // the limit of three.
        if (checkType <= 0) {
            mIsNeedShowJC = true;
            gone();
        } else {
            mIsNeedShowJC = false;
            visible();
            if (kv == null) {
                return;
            }
            kv.encode("SEARCH_CLIP_GUIDE", guideCount + 1);
        }
    }

    protected void gone() {
        ViewUtils.visibleStatus(this, GONE);
        // Removing the listener keeps a hidden hint from starting the guide.
        setOnClickListener(null);
    }


    private void visible() {
        ViewUtils.visibleStatus(this, VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsNeedShowJC = false;
                startGuideImpl();
                gone();
            }
        });
    }

    /**
     * 引导实现
     */
    private void startGuideImpl() {
        try {
            int index = (int) InvokeImpl.invoke(getContext(), "currentIndex");
            int guideInd = index;
            // Maps indexes 1, 2 and 3 to guide pages 1, 0 and 2, and passes any other index
            // through unchanged. The context must be an Activity; a failed cast or invoke is
            // printed and no guide starts.
            if (index == 1) {
                guideInd = 1;
            } else if (index == 2) {
                guideInd = 0;
            } else if (index == 3) {
                guideInd = 2;
            }

            GuideActivity.startAction((Activity) getContext(), guideInd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
