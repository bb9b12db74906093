/*
 * Shows one keyword group as a grid of tappable items and marks the item that matches the
 * selection held by the ZhmCateManager singleton. The constructor copies the group's keywords into
 * the adapter's own list, and refresh replaces that list. Each bind compares this adapter's group
 * id and the keyword's id with the manager's stored pair to pick colors. A tap stores the new pair
 * in the manager, rebinds this grid and asks the manager to notify all UI. ZhmCatePopAdapter calls
 * onDestory before it replaces or drops one of these adapters.
 */
package com.jalvadex.app.mrjx.widget.zhm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.ui.main.manager.ZhmCateManager;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ZhmCateItemAdapter extends BaseAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; getView inflates through
     * mContext.get().
     */
    private WeakReference<Context> mContext;
    private List<TagKeyword> mKeywords;
    /**
     * A value of 0 or less never passes the selection check in setData, so such a group never
     * shows a highlighted item.
     */
    private int mGroupId; // group id
    private int mSelectColor = Color.parseColor("#15FF3A3A");
    private int mNormalColor = Color.parseColor("#FFFFFFFF");

    /**
     * A null group leaves mKeywords null, so getCount returns 0; otherwise the tags are added to a
     * new list rather than sharing the group's list.
     */
    public ZhmCateItemAdapter(Context context, TagKeywordGroup group) {
        mContext = new WeakReference<>(context);
        if (null != group) {
            mGroupId = group.getGroupId();
            if (mKeywords == null) {
                mKeywords = new ArrayList<>();
            }
            if (mKeywords != null && mKeywords.size() > 0) {
                mKeywords.clear();
            }
            if (group.getTag() != null)
                mKeywords.addAll(group.getTag());
        }
    }

    public void refresh(List<TagKeyword> keywords) {
        if (mKeywords != null) {
            mKeywords.clear();
        }
        if (keywords != null) {
            mKeywords.addAll(keywords);
        }
        notifyDataSetChanged();
    }

    public List<TagKeyword> getData() {
        return mKeywords;
    }

    /**
     * getItem and getView index the list directly and throw for a position outside it, unlike the
     * bounds-checked getData(int).
     */
    public int getCount() {
        return mKeywords == null ? 0 : mKeywords.size();
    }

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
            // Because the root passed in is non-null, inflate attaches the item to the new
            // FrameLayout and returns that FrameLayout, so convertView is the wrapper and the
            // holder's lookups search inside it.
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.item_pop_zhm_cate_item, new FrameLayout(mContext.get()));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setData(position, mKeywords.get(position));
        return convertView;
    }


    /**
     * Returns null instead of throwing for a position such as -1 or size().
     */
    public TagKeyword getData(int position) {
        if (null == mKeywords || position < 0 || position >= mKeywords.size()) return null;
        return mKeywords.get(position);
    }

    class ViewHolder {
        private RoundFrameLayout v_cate_item;
        private MedTextView tv_cate_item_title;

        public ViewHolder(View convertView) {
            v_cate_item = convertView.findViewById(R.id.v_cate_item);
            tv_cate_item_title = convertView.findViewById(R.id.tv_cate_item_title);
        }

        public void setData(int pos, TagKeyword tagKeyword) {
            if (null == tagKeyword) return;

            // Example: the manager holds group 3 and select id 12; keyword 12 in this group 3 is
            // highlighted, while a keyword 12 in group 4 is not, so equal keyword ids in different
            // groups never both light up. A select id of 0 means nothing is highlighted.
            if (mGroupId > 0 && mGroupId == (ZhmCateManager.getInstance().getGroupId())
                    && ZhmCateManager.getInstance().getSelectId() > 0
                    && tagKeyword.getId() == (ZhmCateManager.getInstance().getSelectId())) {
                // Both branches set both colors because a recycled view keeps whatever state its
                // previous item left.
                v_cate_item.getDelegate().setBackgroundColor(mSelectColor);
                tv_cate_item_title.setTextColor(UIUtils.getColor(R.color.red));
            } else {
                v_cate_item.getDelegate().setBackgroundColor(mNormalColor);
                tv_cate_item_title.setTextColor(UIUtils.getColor(R.color.mid_gray));
            }

            // An empty name clears the title a recycled view already showed.
            if (!TextUtils.isEmpty(tagKeyword.name)) {
                tv_cate_item_title.setText(tagKeyword.name);
            } else {
                tv_cate_item_title.setText("");
            }

            // A new listener is set on each bind so that it captures the keyword bound now and not
            // the one a recycled view showed before.
            v_cate_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选中该关键词并通知界面刷新
                    ZhmCateManager.getInstance().setCateId(mGroupId, tagKeyword.id);

                    // Rebinding this grid moves the highlight within it; other grids are not
                    // rebound here and rely on noticeAllUI.
                    notifyDataSetChanged();

                    ZhmCateManager.getInstance().noticeAllUI();
                }
            });
        }
    }

    /**
     * 清空数据
     */
    public void clear() {
        // After this, getCount returns 0 and getItem returns null.
        if (mKeywords != null) {
            mKeywords.clear();
            mKeywords = null;
        }
    }

    public void onDestory() {

        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
        clear();
    }
}
