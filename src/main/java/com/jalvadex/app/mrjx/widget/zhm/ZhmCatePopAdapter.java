/*
 * Adapts a list of keyword groups, and each row shows a group's name above a grid driven by its
 * own ZhmCateItemAdapter. refresh copies the given groups into the adapter's list and rebinds.
 * Binding a row releases the grid's previous item adapter and either installs a new one for the
 * group or, when the group has no keywords, removes the grid's adapter. onDestory releases the
 * context reference and the group list.
 */
package com.jalvadex.app.mrjx.widget.zhm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ZhmCatePopAdapter extends BaseAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; getView inflates through it.
     */
    private WeakReference<Context> mContext;
    private List<TagKeywordGroup> mKeywords;

    /**
     * The list is created at once so refresh can add to it before any data arrives.
     */
    public ZhmCatePopAdapter(Context context) {
        mContext = new WeakReference<>(context);
        if (mKeywords == null) {
            mKeywords = new ArrayList<>();
        }
    }

    /**
     * Copies the elements rather than keeping the caller's list, then rebinds every row.
     */
    public void refresh(List<TagKeywordGroup> keywords) {
        if (mKeywords != null) {
            mKeywords.clear();
        }
        if (keywords != null) {
            mKeywords.addAll(keywords);
        }
        notifyDataSetChanged();
    }

    public List<TagKeywordGroup> getData() {
        return mKeywords;
    }

    public int getCount() {
        return mKeywords == null ? 0 : mKeywords.size();
    }

    /**
     * getItem throws for a position outside the list; getData(int) returns null instead.
     */
    public Object getItem(int position) {
        return mKeywords == null ? null : mKeywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // As in the item adapter, the returned view is the FrameLayout wrapper holding the
            // inflated row.
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.item_pop_zhm_cate, new FrameLayout(mContext.get()));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(mKeywords.get(position));
        return convertView;
    }


    /**
     * Returns null for a position such as -1 or size().
     */
    public TagKeywordGroup getData(int position) {
        if (null == mKeywords || position < 0 || position >= mKeywords.size()) return null;
        return mKeywords.get(position);
    }

    class ViewHolder {
        private MedTextView tv_hint;
        private NoScrollGridView gv_pop_topic;

        public ViewHolder(View convertView) {
            tv_hint = convertView.findViewById(R.id.tv_cate_title);
            gv_pop_topic = convertView.findViewById(R.id.gv_pop_topic);
        }

        public void setData(TagKeywordGroup item) {
            if (null == item) return;

            if (!TextUtils.isEmpty(item.name)) {
                tv_hint.setText(item.name);
            }

            // The grid's current adapter is read so it can be released before being replaced or
            // removed.
            ZhmCateItemAdapter adapter = (ZhmCateItemAdapter) gv_pop_topic.getAdapter();
            if (item.getTag() != null && item.getTag().size() > 0) {
                if (adapter != null) {
                    adapter.onDestory();
                }
                // A new item adapter is built on every bind, using the application context rather
                // than the one held here.
                adapter = new ZhmCateItemAdapter(UIUtils.getContext(), item);
                // Taps are handled by each item's own listener in ZhmCateItemAdapter rather than
                // through the grid.
                gv_pop_topic.setClickable(false);
                gv_pop_topic.setPressed(false);
                gv_pop_topic.setEnabled(false);
                gv_pop_topic.setAdapter(adapter);
            } else {
                // The old adapter is emptied and notified before release so the grid shows no
                // stale items, then the grid's adapter is removed.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    adapter.onDestory();
                }
                gv_pop_topic.setAdapter(null);
            }
        }
    }

    /**
     * Item adapters already set on grids are released only when their row is bound again.
     */
    public void onDestory() {

        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
        if (mKeywords != null) {
            mKeywords.clear();
            mKeywords = null;
        }
    }
}
