/*
 * Shows each TagKeyword as a row with its tempName as the title, or hides the title when the name
 * is empty. Tapping the row's choose view flips the item's own select flag, redraws the list and
 * then reports the view, item and position through itemClickCallback. Selection therefore lives on
 * the TagKeyword objects and survives rebinding.
 */
package com.jalvadex.app.mrjx.ui.topic.normal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

import java.util.List;

public class ChooseTopicAdapter extends MultiItemRecycleViewAdapter<TagKeyword> {

    public ChooseTopicAdapter(Context context, List<TagKeyword> dates) {
        super(context, dates, new MultiItemTypeSupport<TagKeyword>() {
            @Override
            public int getLayoutId(int position) {
				// Every position uses this one layout and getItemViewType returns 0 for all items,
				// so the multi-item adapter acts as a single-type list.
				return R.layout.item_choose_topicid;
            }

            @Override
            public int getItemViewType(int position, TagKeyword choosePO) {
                return 0;
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }


    @Override
    public void convert(ViewHolderHelper holder, TagKeyword entity, int position) {
	    // Only rows built from item_choose_topicid are bound; with the single layout above, that
	    // is every row.
	    if(holder.getLayoutId() == R.layout.item_choose_topicid){

		    convertTopicId(holder, entity, position);
	    }
    }

	private void convertTopicId(ViewHolderHelper holder, TagKeyword tagKeyword, int position){
		TextView tv_topic_Name = holder.getView(R.id.tv_topic_title);
		View v_choose = holder.getView(R.id.v_choose);
		if(!TextUtils.isEmpty(tagKeyword.tempName())){
			ViewUtils.visibleStatus(tv_topic_Name, View.VISIBLE);
			tv_topic_Name.setText(tagKeyword.tempName());
		}else{
			// GONE rather than INVISIBLE, so a row whose name is empty leaves no blank space for
			// the title.
			ViewUtils.visibleStatus(tv_topic_Name, View.GONE);
		}

		// toggle selection and notify the item click callback
		v_choose.setOnClickListener(v -> {
			tagKeyword.setSelect(!tagKeyword.isSelect());
			// Redraws every row so the flipped flag is shown before the callback runs; position is
			// the one captured when the row was bound.
			notifyDataSetChanged();
			itemClickCallback(v_choose, tagKeyword, position);
		});
	}


}
