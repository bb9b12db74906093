/*
 * Fills rows of a post list in which each ShaidanList element wraps one post in its comment field.
 * Every row uses the single item_zhmgroup_shaidan layout, so convert sends all of them to
 * convertShaidan. That method shows or hides each part of the row: title, text, first image with a
 * count of further images, topics, like control, author, time and product block. Which parts
 * appear depends on whether the post carries that data. Topic taps go to the listener given to the
 * constructor, and like taps go to the inherited itemClickCallback.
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
import com.jalvadex.app.mrjx.bean.svo.ShaidanList;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.app.mrjx.view.zhm.ThumbView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class ShaidanListAdapter extends MultiItemRecycleViewAdapter<ShaidanList> {
    /**
     * Listener from the owner, handed to each row's topic list so that topic taps reach the owner.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Prefix for the badge that counts extra images.
     */
    private final String PLUS = "+";

    public ShaidanListAdapter(Context context, List<ShaidanList> datas, View.OnClickListener l) {
        // Only view type 0 is ever returned, so every row inflates the same layout.
        super(context, datas, new MultiItemTypeSupport<ShaidanList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_zhmgroup_shaidan;
            }

            @Override
            public int getItemViewType(int position, ShaidanList share) {
                return 0;
            }
        });
        this.mOnClickListener = l;
    }

    @Override
    public void convert(ViewHolderHelper holder, ShaidanList shaidanList, int position) {
        int layoutId = holder.getLayoutId();
        if (layoutId == R.layout.item_zhmgroup_shaidan) {
            convertShaidan(holder, shaidanList, position);
        }

    }

    private void convertShaidan(final ViewHolderHelper helper, final ShaidanList shaidanList, int position) {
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

        // A row whose item or wrapped post is null is left as it was last bound, because its views
        // are looked up but not changed.
        if (shaidanList == null || shaidanList.comment == null) {
            return;
        }
        // 标题
        if (!TextUtils.isEmpty(shaidanList.comment.title())) {
            // With a title, the description below is limited to one line; without one, it may take
            // up to four lines.
            ViewUtils.visibleStatus(tv_zhm_title, View.VISIBLE);
            tv_zhm_title.setText(shaidanList.comment.title());
            valueTV.setMaxLines(1);// 只显示一行
        } else {
            valueTV.setMaxLines(4);// 显示四行
            ViewUtils.visibleStatus(tv_zhm_title, View.GONE);
        }
        if (!TextUtils.isEmpty(shaidanList.comment.content)) {
            ViewUtils.visibleStatus(valueTV, View.VISIBLE);
            valueTV.setText(shaidanList.comment.content);
        } else {
            ViewUtils.visibleStatus(valueTV, View.GONE);
        }
        // With no image URL the drawable is cleared, so a recycled row does not keep the previous
        // post's picture.
        if (!TextUtils.isEmpty(shaidanList.comment.skuImg())) {
            ImageLoaderUtils.display(picIV, shaidanList.comment.skuImg());
        } else {
            picIV.setImageDrawable(null);
        }
        // The badge counts images beyond the first; for example 4 images show "+3", and one or no
        // image hides the badge.
        if (shaidanList.comment.images != null && shaidanList.comment.images.size() > 1) {
            tvImgNum.setText(PLUS + (shaidanList.comment.images.size() - 1));
            ViewUtils.visibleStatus(smallImgLy, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(smallImgLy, View.GONE);
        }
        // 话题
        if (shaidanList.comment.topics != null && shaidanList.comment.topics.size() > 0) {
            ViewUtils.visibleStatus(tlv, View.VISIBLE);
            // The topic list is limited to a single row in this list.
            tlv.setMaxRows(1);
            tlv.setOnTopicClickListener(mOnClickListener);
            tlv.setTopics(shaidanList.comment.topics);
        } else {
            ViewUtils.visibleStatus(tlv, View.GONE);
        }
        //（交互）点赞
        v_thumb.likeUI(shaidanList.comment.getLike(), shaidanList.comment.getLikeCount());
        // The like control gets the post's like state and count on every bind, and a tap passes
        // the control, this item and its position to the inherited itemClickCallback.
        v_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback(v_thumb, shaidanList, position);
            }
        });
        // 用户头像昵称
        if (shaidanList.comment.user != null) {
            // Runs only when the post has a user; without one, the avatar and nickname keep
            // whatever they showed before.
            avatorIV.init(shaidanList.comment.user.avatar);
            if (!TextUtils.isEmpty(shaidanList.comment.user.nickname)) {
                ViewUtils.visibleStatus(nickTV, View.VISIBLE);
                nickTV.setText(shaidanList.comment.user.nickname);
            } else {
                ViewUtils.visibleStatus(nickTV, View.GONE);
            }
        }
        // 时间
        if (!TextUtils.isEmpty(shaidanList.comment.createDate)) {
            ViewUtils.visibleStatus(timeTV, View.VISIBLE);
            timeTV.setText(TimeUtil.lightTime(shaidanList.comment.createDate));
        } else {
            ViewUtils.visibleStatus(timeTV, View.GONE);
        }
        // 商品
        ImageLoaderUtils.display(iv_order_sku_img, shaidanList.comment.img());
        // The product image is loaded unconditionally; the product title is hidden when there is
        // no SKU title, and otherwise built by shaidanTitle.
        shaidanTitle(tv_zhm_sku_title, shaidanList.comment);
        // 商品描述
        if (shaidanList.comment.tempSkuDesc() != null) {
            // Only a null description hides the view; an empty string keeps it visible with no
            // text.
            ViewUtils.visibleStatus(tv_order_sku_desc, View.VISIBLE);
            tv_order_sku_desc.setText(shaidanList.comment.tempSkuDesc());
        } else {
            ViewUtils.visibleStatus(tv_order_sku_desc, View.GONE);
        }
    }

    /**
     * 标题设置
     */
    private void shaidanTitle(TextView tv, Shaidan shaidan) {
        // Builds "[name] title" with the bracketed name in medium weight and the rest in normal
        // weight. The boundary name.length() + 3 covers the two brackets and the space; for name
        // "AB" and title "Tea", the text "[AB] Tea" gets medium weight on 0–5 and normal on 5–8.
        if (shaidan != null && !TextUtils.isEmpty(shaidan.skuTitle())) {
            ViewUtils.visibleStatus(tv, View.VISIBLE);
            String name = shaidan.plateName();
            if (!TextUtils.isEmpty(name)) {
                SpannableString spannableString = new SpannableString("[" + name + "] " + shaidan.skuTitle());
                spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, name.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), name.length() + 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(spannableString);
            } else {
                // Without a plate name the whole title gets normal weight.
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
        // Runs only the base adapter's cleanup; the stored topic listener is not cleared here.
        super.onDestory();
    }
}
