/*
 * Shows one category group as a title above a grid of its tags, backed by a ZhmCateItemAdapter.
 * init binds a group and replaces any earlier adapter, and notifyItem lets the panel redraw the
 * grid after the selection changes.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.widget.zhm.ZhmCateItemAdapter;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollGridView;

public class ZhmCateGroupView extends FrameLayout {
    private MedTextView tv_cate_title;
    private NoScrollGridView gv_pop_topic;

    public ZhmCateGroupView(Context context) {
        this(context, null);
    }

    public ZhmCateGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmCateGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_pop_zhm_cate, this, true);
        tv_cate_title = findViewById(R.id.tv_cate_title);
        gv_pop_topic = findViewById(R.id.gv_pop_topic);
    }


    public void init(int groupPosition, TagKeywordGroup group) {
        if (group == null) {
            return;
        }
        // An empty group name leaves the title text it had before.
        if (!TextUtils.isEmpty(group.name)) {
            tv_cate_title.setText(group.name);
        }
        ZhmCateItemAdapter zhmCateListAdapter = ((ZhmCateItemAdapter) gv_pop_topic.getAdapter());
        if (group.getTag() != null && group.getTag().size() > 0) {
            // An adapter from an earlier init gets onDestory before a new one is built from the
            // group.
            if (zhmCateListAdapter != null) {
                zhmCateListAdapter.onDestory();
            }
            zhmCateListAdapter = new ZhmCateItemAdapter(UIUtils.getContext(), group);
            // The grid is made non-clickable, unpressed and disabled before the adapter is set.
            gv_pop_topic.setClickable(false);
            gv_pop_topic.setPressed(false);
            gv_pop_topic.setEnabled(false);
            gv_pop_topic.setAdapter(zhmCateListAdapter);
        } else {
            // A group without tags empties, refreshes and destroys the old adapter, then leaves
            // the grid without an adapter, which notifyItem treats as nothing to refresh.
            if (zhmCateListAdapter != null) {
                zhmCateListAdapter.clear();
                zhmCateListAdapter.notifyDataSetChanged();
                zhmCateListAdapter.onDestory();
            }
            gv_pop_topic.setAdapter(null);
        }
    }

    /**
     * 通知Item
     */
    public void notifyItem() {
        // Only a ZhmCateItemAdapter is refreshed; a missing adapter or any other kind is left
        // alone.
        ListAdapter adapter = gv_pop_topic.getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter instanceof ZhmCateItemAdapter) {
            ((ZhmCateItemAdapter) adapter).notifyDataSetChanged();
        }
    }

    public void onDestory() {
    }
}
