/*
 * Backs a list view of keyword suggestion strings with a BaseAdapter and a view holder stored in
 * each row's tag. refresh replaces the whole list and notifies the view. getData(int) gives a
 * bounds-checked lookup that returns null outside the list. onDestory releases the context and the
 * list, after which getCount returns 0.
 */
package com.jalvadex.app.mrjx.ui.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchKeywordAdapter extends BaseAdapter {
    private WeakReference<Context> mContext;

    private List<String> mKeywords;

    public SearchKeywordAdapter(Context context) {
        mContext = new WeakReference<>(context);
        if (mKeywords == null) {
            mKeywords = new ArrayList<>();
        }
    }

    /**
     * inputkeyword is not read; a null values leaves the list empty after the clear.
     */
    public void refresh(String inputkeyword, List<String> values) {
        if (mKeywords != null) {
            mKeywords.clear();
        }
        if (values != null) {
            mKeywords.addAll(values);
        }
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return mKeywords;
    }

    @Override
    public int getCount() {
        return mKeywords == null ? 0 : mKeywords.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getData(int), an index outside the list throws here.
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
            // With a non-null root, LayoutInflater attaches the row to the new FrameLayout and
            // returns that FrameLayout, so convertView is the wrapper and tv_key_hint is found
            // inside it.
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.item_seach_keyword, new FrameLayout(mContext.get()));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setData(mKeywords.get(position));
        return convertView;
    }

    public String getData(int position) {

        if (mKeywords != null) {
            if (position >= 0 && position < mKeywords.size()) {
                return mKeywords.get(position);
            }
        }
        return null;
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

    class ViewHolder {
        private final MedTextView tv_hint;

        public ViewHolder(View v) {
            tv_hint = v.findViewById(R.id.tv_key_hint);
        }

        public void setData(String key) {
            // Null or empty keys set an empty string, so a reused row does not keep the previous
            // keyword.
            if (!TextUtils.isEmpty(key)) {
                tv_hint.setText(key);
            } else {
                tv_hint.setText("");
            }

        }
    }
}
