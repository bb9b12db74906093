/*
 * Shows a vertical list of hot-search banners and hides itself when there is nothing to show.
 * initRV sets up the RecyclerView only when no adapter is attached: it adds the layout manager,
 * spacing above each item and a SearchHotAdapter, so repeated calls do not stack more decorations.
 * init(BaseRespose) first hides the board, then shows it and hands the response list to that
 * adapter only for a successful, non-empty result. Tapping a banner asks the host to close the
 * keyboard, then opens the banner through BannerManager.
 */
package com.jalvadex.app.mrjx.view.search;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.ui.main.manager.BannerManager;
import com.jalvadex.app.mrjx.ui.search.adapter.SearchHotAdapter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHotBoard extends FrameLayout {
    private RecyclerView rv_hots;

    public SearchHotBoard(Context context) {
        this(context,null);
    }

    public SearchHotBoard(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchHotBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.v_search_hot, this, true);
        rv_hots = findViewById(R.id.rv_hots);
        initRV();
    }

    private void initRV() {
        // An attached adapter means setup already ran, so the whole block is skipped on later
        // calls, such as the one from init(BaseRespose).
        RecyclerView.Adapter adapter = rv_hots.getAdapter();
        if (adapter == null) {
            rv_hots.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false));
            final int dividerSize = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            rv_hots.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every item, the first included, gets qb_px_12 of space above it and none on
                    // the other sides.
                    outRect.top = dividerSize;
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                }
            });
            rv_hots.setHasFixedSize(true);
            rv_hots.setNestedScrollingEnabled(true);
            rv_hots.setBackgroundColor(0);
            adapter = rv_hots.getAdapter();
            if (adapter == null) {
                // The adapter needs the context as a FragmentActivity, so the hosting context must
                // be one.
                SearchHotAdapter sAdapter = new SearchHotAdapter((FragmentActivity) getContext(), new ArrayList<>());
                sAdapter.setOnItemClickListener(new OnItemClickListener<Banner>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Banner t, int position) {
                        itemClick(t,position);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Banner t, int position) {
                        return false;
                    }
                });
                adapter = sAdapter;
            }
            rv_hots.setAdapter(adapter);
        }
    }

    private void itemClick(Banner t, int position) {
        if (t == null) {
            return;
        }
        Context context = getContext();
        if (context == null){
            return;
        }
        // The host closes the keyboard before the banner is opened; opening it requires the
        // context to be an AppCompatActivity.
        InvokeImpl.invokeAct(context, "closeSoft");
        BannerManager.startBanner((AppCompatActivity) context, t);
    }

    public void init(BaseRespose<List<Banner>> result) {
        initRV();
        // Hiding first means a null response, a code other than "0", or a null or empty list all
        // leave the board gone.
        ViewUtils.visibleStatus(this,GONE);
        if (result != null && TextUtils.equals(result.code, "0") && result.data != null && result.data.size() > 0) {
            ViewUtils.visibleStatus(this,VISIBLE);
            SearchHotAdapter adapter = null;
            if (rv_hots != null) {
                // The adapter here is the SearchHotAdapter installed by initRV just above, and it
                // receives the full list through replaceAll.
                adapter = (SearchHotAdapter) rv_hots.getAdapter();
                if (adapter != null) {
                    adapter.replaceAll(result.data);
                }
            }
        }
    }

    public void onDestory() {

    }
}
