/*
 * Binds TagKeyword items into a RecyclerView list in which every row uses the item_topic layout.
 * The constructor's type support reports a single view type, 0, for all rows. convert checks the
 * holder's layout and then fills the row with the keyword's small background image, its name and
 * its subtitle.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.util.List;

public class ZhmTopicItemAdapter extends MultiItemRecycleViewAdapter<TagKeyword> {

    public ZhmTopicItemAdapter(Context context, List<TagKeyword> data) {
        super(context, data, new MultiItemTypeSupport<TagKeyword>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_topic;
            }

            @Override
            public int getItemViewType(int position, TagKeyword topic) {
                return 0;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper helper, TagKeyword item, int position) {
        int mItemLayoutId = helper.getLayoutId();
        // Rows built from any other layout are left untouched.
        if (mItemLayoutId == R.layout.item_topic) {
            convertTopic(helper, item, position);
        }
    }

    private void convertTopic(ViewHolderHelper helper, TagKeyword item, int position) {
        // A null item leaves the row showing whatever it held before it was recycled.
        if (item == null) return;
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        TextView tv_topic_title = (TextView) helper.getView(R.id.tv_topic_title);
        TextView tv_topic_desc = (TextView) helper.getView(R.id.tv_topic_desc);

        ImageLoaderUtils.display(iv_img, item.getSmallBg());
        // A null or empty name hides the title with GONE, so it takes no space; otherwise the
        // title is shown and filled. The subtitle below follows the same rule.
        if (!TextUtils.isEmpty(item.getName())) {
            ViewUtils.visibleStatus(tv_topic_title, View.VISIBLE);
            tv_topic_title.setText(item.getName());
        } else {
            ViewUtils.visibleStatus(tv_topic_title, View.GONE);
        }

        if (!TextUtils.isEmpty(item.getSubtitle())) {
            ViewUtils.visibleStatus(tv_topic_desc, View.VISIBLE);
            tv_topic_desc.setText(item.getSubtitle());
        } else {
            ViewUtils.visibleStatus(tv_topic_desc, View.GONE);
        }
    }
}
