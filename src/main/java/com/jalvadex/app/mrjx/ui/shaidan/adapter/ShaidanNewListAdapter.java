/*
 * Fills rows of a post list straight from Shaidan items, laying each one out in the single
 * item_zhmgroup_shaidan layout. convertShaidan reads the post's fields and, for each part of the
 * row, either fills the view or hides it. The parts are title, text, image with a count of extra
 * images, topics, like control, author, time and product block. Topic taps go to the constructor's
 * listener and like taps go to the inherited itemClickCallback. Binding reads item fields without
 * a null check, so every list entry has to be non-null.
 */
package com.jalvadex.app.mrjx.ui.shaidan.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.app.mrjx.view.zhm.ThumbView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class ShaidanNewListAdapter extends MultiItemRecycleViewAdapter<Shaidan> {
    /**
     * The owner's listener, given to each row's topic list.
     */
    private View.OnClickListener mOnClickListener;
    private final String PLUS = "+";

    public ShaidanNewListAdapter(Context context, List<Shaidan> datas, View.OnClickListener l) {
        // The view type is always 0, so all rows share one layout.
        super(context, datas, new MultiItemTypeSupport<Shaidan>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_zhmgroup_shaidan;
            }

            @Override
            public int getItemViewType(int position, Shaidan share) {
                return 0;
            }
        });
        this.mOnClickListener = l;
    }

    @Override
    public void convert(ViewHolderHelper holder, Shaidan shaidan, int position) {
        int layoutId = holder.getLayoutId();
        if (layoutId == R.layout.item_zhmgroup_shaidan) {
            convertShaidan(holder, shaidan, position);
        }

    }

    private void convertShaidan(final ViewHolderHelper helper, final Shaidan shaidan, int position) {
        TextView tv_zhm_title = helper.getView(R.id.tv_zhm_title);
        TextView valueTV = helper.getView(R.id.tv_zhm_desc);
        TopicListView tlv = helper.getView(R.id.v_topics);
        ImageView picIV = helper.getView(R.id.iv_img);
        View smallImgLy = helper.getView(R.id.v_small_img);
        TextView tvImgNum = helper.getView(R.id.tv_img_num);
        CircleAvator avatorIV = helper.getView(R.id.v_zhm_avator);
        TextView nickTV = helper.getView(R.id.tv_zhm_nick);
        TextView timeTV = helper.getView(R.id.tv_zhm_time);
        final ThumbView v_thumb = helper.getView(R.id.v_thumb);

        ImageView iv_order_sku_img = helper.getView(R.id.iv_order_sku_img);
        TextView tv_zhm_sku_title = helper.getView(R.id.tv_zhm_sku_title);
        TextView tv_order_sku_desc = helper.getView(R.id.tv_order_sku_desc);
        // 标题
        if (!TextUtils.isEmpty(shaidan.title())) {
            // When a title is present the description is cut to one line; otherwise it may show up
            // to four.
            ViewUtils.visibleStatus(tv_zhm_title, View.VISIBLE);
            tv_zhm_title.setText(shaidan.title());
            valueTV.setMaxLines(1);// 只显示一行
        } else {
            valueTV.setMaxLines(4);// 显示四行
            ViewUtils.visibleStatus(tv_zhm_title, View.GONE);
        }
        if (!TextUtils.isEmpty(shaidan.content)) {
            ViewUtils.visibleStatus(valueTV, View.VISIBLE);
            valueTV.setText(shaidan.content);
        } else {
            ViewUtils.visibleStatus(valueTV, View.GONE);
        }
        // Clearing the image when no URL exists stops a reused row from showing an earlier post's
        // picture.
        if (!TextUtils.isEmpty(shaidan.skuImg())) {
            ImageLoaderUtils.display(picIV, shaidan.skuImg());
        } else {
            picIV.setImageDrawable(null);
        }
        // Only images after the first are counted; 2 images show "+1", and one or none hides the
        // badge.
        if (shaidan.images != null && shaidan.images.size() > 1) {
            tvImgNum.setText(PLUS + (shaidan.images.size() - 1));
            ViewUtils.visibleStatus(smallImgLy, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(smallImgLy, View.GONE);
        }
        // 话题
        if (shaidan.topics != null && shaidan.topics.size() > 0) {
            ViewUtils.visibleStatus(tlv, View.VISIBLE);
            // Topics are kept to a single row.
            tlv.setMaxRows(1);
            tlv.setOnTopicClickListener(mOnClickListener);
            tlv.setTopics(shaidan.topics);
        } else {
            ViewUtils.visibleStatus(tlv, View.GONE);
        }
        //（交互）点赞
        v_thumb.likeUI(shaidan.getLike(), shaidan.getLikeCount());
        // A fresh listener is set on each bind, so a tap reports this row's item and position to
        // itemClickCallback, along with the like view.
        v_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback(v_thumb, shaidan, position);
            }
        });
        // 用户头像昵称
        if (shaidan.user != null) {
            // This block is skipped when the post has no user, which leaves the avatar and
            // nickname as they were last bound.
            avatorIV.init(shaidan.user.avatar);
            if (!TextUtils.isEmpty(shaidan.user.nickname)) {
                ViewUtils.visibleStatus(nickTV, View.VISIBLE);
                nickTV.setText(shaidan.user.nickname);
            } else {
                ViewUtils.visibleStatus(nickTV, View.GONE);
            }
        }
        // 时间
        if (!TextUtils.isEmpty(shaidan.createDate)) {
            ViewUtils.visibleStatus(timeTV, View.VISIBLE);
            timeTV.setText(TimeUtil.lightTime(shaidan.createDate));
        } else {
            ViewUtils.visibleStatus(timeTV, View.GONE);
        }
        // 商品
        ImageLoaderUtils.display(iv_order_sku_img, shaidan.img());
        // The product title is hidden when the SKU title is empty; otherwise shaidanTitle formats
        // it.
        shaidanTitle(tv_zhm_sku_title, shaidan);
        // 商品描述
        if (shaidan.tempSkuDesc() != null) {
            // Shown for any non-null description, including an empty one.
            ViewUtils.visibleStatus(tv_order_sku_desc, View.VISIBLE);
            tv_order_sku_desc.setText(shaidan.tempSkuDesc());
        } else {
            ViewUtils.visibleStatus(tv_order_sku_desc, View.GONE);
        }
    }

    /**
     * 标题设置
     */
    private void shaidanTitle(TextView tv, Shaidan shaidan) {
        // Prefixes the title with "[plateName] " when a plate name exists, and the boundary
        // name.length() + 3 covers the name plus both brackets and the space. For name "New" and
        // title "Cup", the text "[New] Cup" gets medium weight on 0–6 and normal on 6–9.
        if (shaidan != null && !TextUtils.isEmpty(shaidan.skuTitle())) {
            ViewUtils.visibleStatus(tv, View.VISIBLE);
            String name = shaidan.plateName();
            if (!TextUtils.isEmpty(name)) {
                SpannableString spannableString = new SpannableString("[" + name + "] " + shaidan.skuTitle());
                spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, name.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), name.length() + 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(spannableString);
            } else {
                // Without a plate name the title is set in normal weight throughout.
                SpannableString spannableString = new SpannableString(shaidan.skuTitle());
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(spannableString);
            }
        } else {
            ViewUtils.visibleStatus(tv, View.GONE);
        }
    }

    @Override
    public void onDestory() {
        // Only the base adapter's cleanup runs; the topic listener stays referenced.
        super.onDestory();
    }
}
