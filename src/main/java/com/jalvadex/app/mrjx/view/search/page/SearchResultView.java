/*
 * Shows search results as ViewPager pages under a TabLayout supplied by the owner. setTabs keeps
 * the first non-null TabLayout and builds four fixed titles into pages through listTab. listTab
 * runs only once, and only when the context is an AppCompatActivity. Content set by setContent
 * before that point goes to the page adapter; content set later is posted through RxManager as
 * SEARCH_ITEM_UPDATE. Tab selection flows through changeTabStatus and changePage. These keep
 * SearchNormalView's page in step and report the index to the hosting context through InvokeImpl
 * under the name vpIndexChanged.
 */
package com.jalvadex.app.mrjx.view.search.page;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.ui.guide.factory.TitleFactory;
import com.jalvadex.app.mrjx.ui.main.factory.HTestTabFactory;
import com.jalvadex.app.mrjx.ui.search.adapter.vp.SearchResultVPAdapter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.view.BGView;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultView extends FrameLayout {
    private ViewPager         vp;
    private SearchNormalView  v_normal;
    private TabLayout mTabs;
    /**
     * Latest search item. listTab reads it to build the adapter and to pick the starting page.
     */
    private SearchItem        mContent;
    private RxManager         mRxManager;
    private BGView            v_bg;

    public SearchResultView(@NonNull Context context) {
        this(context, null);
    }

    public SearchResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_result, this, true);
        vp = findViewById(R.id.vp);
        v_bg = findViewById(R.id.v_bg);
        init();
    }

    private void init() {
        initRx();

    }

    private void initRx() {
        if (mRxManager==null){
            mRxManager = new RxManager();
        }
    }
    public void setContent(SearchItem item) {
        mContent = item;
        // Before the adapter exists there are no pages to notify, so the item is only stored and
        // later given to SearchResultVPAdapter by listTab.
        if (mRxManager != null && vp.getAdapter()!=null ) {
            mRxManager.post("SEARCH_ITEM_UPDATE", item);
        }
    }

    public void setNormal(SearchNormalView normal) {
        v_normal = normal;
    }

    public void setTabs(TabLayout tabs) {
        if (tabs == null) {
            return;
        }
        // Only the first TabLayout is kept; later calls return here without rebuilding the tabs.
        if (mTabs != null) {
            return;
        }
        mTabs = tabs;
        try {
            listTab(createTabTitles());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> createTabTitles() {
        return new ArrayList<String>() {
            {
                add("全网比价");
                add("淘宝");
                add("京东");
                add("拼多多");
            }
        };
    }

    public void listTab(List<String> datas) {
        if (vp.getAdapter() != null) {
            return;
        }
        if (mTabs == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Any other context type leaves the pager without an adapter. A later setTabs call then
        // returns early, because mTabs is already set.
        if (context instanceof AppCompatActivity) {
            vp.setAdapter(new SearchResultVPAdapter(((AppCompatActivity) getContext()).getSupportFragmentManager(), datas, mContent));
            vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs));
            mTabs.setupWithViewPager(vp);
            mTabs.setTabMode(TabLayout.MODE_AUTO);

            for (int i = 0; i < datas.size(); i++) {
                View view = HTestTabFactory.createView(UIUtils.getContext(), i, datas.get(i));
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is unboxed to int, so the view from HTestTabFactory.createView
                        // must carry a non-null Integer tag or this click throws.
                        int position = (int) v.getTag();
                        vp.setCurrentItem(position, false);
                    }
                });
                // The title is stored as the tab's tag, and the factory view replaces the default
                // tab content.
                mTabs.getTabAt(i).setTag(datas.get(i));
                mTabs.getTabAt(i).setCustomView(view);
            }
            mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    HTestTabFactory.changeTabStatus(tab, true);
                    changeTabStatus(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    HTestTabFactory.changeTabStatus(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            TabLayoutUtils.wrapTabIndicatorToTitle(mTabs, UIUtils.getDimenPixel(R.dimen.qb_px_0), UIUtils.getDimenPixel(R.dimen.qb_px_24));
            mTabs.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.transparent)));
            mTabs.requestLayout();
            // Start on page 1 when the content reports isItems(), otherwise on page 0. selectPage
            // moves the pager, and changePage syncs SearchNormalView and notifies the context.
            int index=0;
            if (mContent!=null&&mContent.isItems()){
                index=1;
            }
            selectPage(index);
            changePage(index);
        }
    }

    private void changeTabStatus(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        Integer pos = HTestTabFactory.getViewTag(view);
        changePage(pos);
    }

    private void changePage(Integer pos) {
        // A custom view with no index tag yields null, which falls back to page 0.
        if (pos == null) {
            pos = 0;
        }

        if (v_normal != null) {
            v_normal.selectPage(pos);
        }
        InvokeImpl.invokeAct(getContext(), "vpIndexChanged", pos.intValue());
    }

    public void selectPage(int pos) {
        // Only indexes 0 to 2 are acted on; any other value leaves the pager and tabs unchanged.
        // Exceptions from updating the tab status are swallowed.
        if (pos >= 0 && pos < 3) {
            vp.setCurrentItem(pos);
            try {
                if (mTabs.getTabCount() > 0) {
                    TitleFactory.changeTabStatus(mTabs.getTabAt(pos), true);
                }
            } catch (Exception e) {
            }
        }
    }

    public int currentIndex() {
        // Falls back to 0 when the pager is missing.
        if (vp != null) {
            return vp.getCurrentItem();
        }
        return 0;
    }

    public void toggleBright(boolean bright) {
        if (v_bg != null) {
            v_bg.toggleBright(bright);
        }
    }

    public void onDestory() {

    }
}
