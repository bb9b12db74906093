/*
 * Supplies up to four topic tags to an AdapterView, each shown in a ZhmFeaturedAItemView. The view
 * is tinted by position from ImgConstant.topicBgColor() and clicks go to the listener given to the
 * constructor. The TagKeyword is stored as the tag of the clickable v_featured_item child, so the
 * shared listener can tell which topic was tapped. The data is replaced through replaceAll, and
 * onDestory drops both the data and the context reference.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.view.zhm.ZhmFeaturedAItemView;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ZhmTopicAdapter extends BaseAdapter {

    private List<TagKeyword> mDatas;
    /**
     * The context is held only weakly, and item views are built from UIUtils.getContext() instead.
     */
    private WeakReference<Context> mContext;
    private List<Integer> mColors;
    private View.OnClickListener mOnClickListener;

    public ZhmTopicAdapter(Context context, List<TagKeyword> datas, View.OnClickListener onClickListener) {
        mContext = new WeakReference<>(context);
        mColors = ImgConstant.topicBgColor();
        mOnClickListener = onClickListener;
        replaceAll(datas);
    }

    public void replaceAll(List<TagKeyword> lists) {
        // A null list leaves the current data as it is, but the change notification is still sent.
        if (lists != null) {
            if (mDatas == null) mDatas = new ArrayList<>();
            mDatas.clear();
            mDatas.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is capped at four, so any entries past the fourth are never asked for by the
        // view; before any data arrives, or after onDestory, it is 0.
        return mDatas == null ? 0 : Math.min(mDatas.size(), 4);
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new item view is created only when none is recycled, and its holder rides along in the
        // view's tag for reuse.
        if (view == null) {
            view = new ZhmFeaturedAItemView(UIUtils.getContext());
            holder = new ViewHolder((ZhmFeaturedAItemView) view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.initUI(i, mDatas.get(i));
        return view;
    }

    class ViewHolder {
        private ZhmFeaturedAItemView mConvertView;

        public ViewHolder(ZhmFeaturedAItemView convertView) {
            if (convertView == null) {
                return;
            }
            mConvertView = convertView;
        }

        public void initUI(int position, TagKeyword topic) {

            if (mConvertView != null) {
                mConvertView.init(position, topic);
                // A colour is applied only when the palette has a non-null entry at this position;
                // otherwise setColor is not called for this bind.
                if (mColors != null && position < mColors.size() && mColors.get(position) != null) {
                    mConvertView.setColor(mColors.get(position));
                }
                // The topic is stored as the view tag so the shared click listener can read which
                // topic was tapped.
                mConvertView.findViewById(R.id.v_featured_item).setTag(topic);
                mConvertView.findViewById(R.id.v_featured_item).setOnClickListener(mOnClickListener);
            }
        }
    }

    public void clear() {
        if (mDatas != null) {
            try {
                mDatas.clear();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * After this call getCount returns 0, and replaceAll recreates the list on its next non-null
     * call.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext.clear();
        }
        mContext = null;
        clear();
        mDatas = null;
    }


}
