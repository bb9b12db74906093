/*
 * Feeds a list of ListCategorys to an AdapterView as one inflated row per category, showing its
 * image and name in a clickable area. Rows are recycled through a ViewHolder kept in the view's
 * tag. A click turns the row's category into a SearchItem and hands it to the listener. setData
 * swaps the list and redraws; onDestory drops the context and listener and empties the list.
 */
package com.jalvadex.app.mrjx.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.callback.search.IClickSearchItemListener;
import com.jalvadex.app.mrjx.ui.search.manager.SearchConvert;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;

import java.util.List;

public class CateAdapter extends BaseAdapter {
    private Context mContext;
    private List<ListCategorys> mCategorys;
    private IClickSearchItemListener mListener;


    public CateAdapter(Context context, List<ListCategorys> categorys, IClickSearchItemListener listener) {
        this.mContext = context;
        this.mCategorys = categorys;
        this.mListener = listener;
    }


    public void setData(List<ListCategorys> datas) {
        this.mCategorys = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mCategorys == null ? 0 : mCategorys.size();
    }


    @Override
    public Object getItem(int position) {
        return mCategorys.get(position);
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows get a ViewHolder stored as their tag and recycled rows read it back, so each
        // row's child lookups happen once.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_category, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ListCategorys category = mCategorys.get(position);
        // A null entry skips all binding, so a recycled row keeps the image, name and click
        // handler set for an earlier position.
        if (category != null) {
            // Loads at the image's original size without animation; a failed load shows a
            // transparent drawable.
            Glide.with(ImgLoadUtil.getContext(viewHolder.iv))
                    .load(category.img())
                    .dontAnimate()
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .error(new ColorDrawable(Color.TRANSPARENT))
                    .into(viewHolder.iv);
            viewHolder.tv.setText(category.getName());
            // Set on every bind so the handler captures this position's category. The listener is
            // checked at click time, so clicks after onDestory do nothing.
            viewHolder.v_cate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Only the category argument is filled; the other four are null.
                        SearchItem searchItem = SearchConvert.convert(null, null, null, null, category);
                        mListener.clickItem(searchItem);
                    }
                }
            });
        }
        return convertView;
    }


    class ViewHolder {
        View v_cate;
        TextView tv;
        ImageView iv;


        public ViewHolder(View view) {
            v_cate = view.findViewById(R.id.v_cate);
            tv = view.findViewById(R.id.tv);
            iv = view.findViewById(R.id.iv);
        }
    }


    /**
     * The list is the same object passed to the constructor or to setData, so clear() also empties
     * it for any other holder of that list.
     */
    public void onDestory() {
        mContext = null;
        mListener = null;
        if (mCategorys != null) {
            mCategorys.clear();
        }
        mCategorys = null;
    }
}
