/*
 * Backs a list widget of topic keywords, inflating one row per TagKeyword and reusing rows through
 * a ViewHolder stored in the row's tag. refresh replaces the whole list and notifies the widget;
 * onDestory drops the context and the list, after which getCount reads zero.
 */
package com.jalvadex.app.mrjx.ui.topic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChooseTopicKeywordAdapter extends BaseAdapter {
    private WeakReference<Context> mContext;
    private List<TagKeyword> mKeywords;

    public ChooseTopicKeywordAdapter(Context context) {
        this.mContext = new WeakReference<>(context);
        // The field has no initializer, so this branch always runs and the adapter starts with an
        // empty list.
        if (this.mKeywords == null) {
            this.mKeywords = new ArrayList<>();
        }
    }

    /**
     * Clears the list and then copies the given one in, so later changes to the caller's list do
     * not reach the adapter; a null list just empties it.
     */
    public void refresh(String key, List<TagKeyword> list) {
        if (mKeywords != null) {
            mKeywords.clear();
        }
        if (list != null) {
            mKeywords.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<TagKeyword> getData() {
        return mKeywords;
    }

    @Override
    public int getCount() {
        return mKeywords == null ? 0 : mKeywords.size();
    }

    @Override
    public Object getItem(int position) {
        return mKeywords == null ? null : mKeywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // With a non-null root, the two-argument inflate attaches the item layout to the new
            // FrameLayout and returns that FrameLayout, so the row view is the wrapper and
            // findViewById searches its children.
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.item_choose_topicid, new FrameLayout(mContext.get()));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(mKeywords.get(position));
        return convertView;
    }

    /**
     * Unlike getItem, this returns null for an out-of-range position such as -1 or size, instead
     * of throwing.
     */
    public TagKeyword getData(int position) {
        if (mKeywords != null && position >= 0 && position < mKeywords.size()) {
            return mKeywords.get(position);
        }
        return null;
    }

    class ViewHolder {
        final TextView tv_topic_title;
        final View v_choose;

        public ViewHolder(View contentView) {
            tv_topic_title = contentView.findViewById(R.id.tv_topic_title);
            v_choose = contentView.findViewById(R.id.v_choose);
        }

        /**
         * Visibility is decided by name, but the shown text is tempName(). A null keyword leaves a
         * recycled row's old title untouched while its tag is still reset to null.
         */
        public void setData(TagKeyword keyword) {
            if (keyword != null) {
                if (!TextUtils.isEmpty(keyword.name)) {
                    ViewUtils.visibleStatus(tv_topic_title, View.VISIBLE);
                    tv_topic_title.setText(keyword.tempName());
                } else {
                    ViewUtils.visibleStatus(tv_topic_title, View.GONE);
                }
            }
            v_choose.setTag(keyword);
        }

    }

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
