/*
 * Fills each row of a comment list with avatar, nickname, star rating, text, up to four media
 * thumbnails and a date, hiding parts that have no data. convert binds one JDComment per position
 * and passes its media list to showMedias. showMedias fills the four thumbnail slots and attaches
 * click listeners to them. A click builds, through createImgViews, a map from media index to
 * thumbnail ImageView and hands it to the callback with the list and the tapped index. The
 * callback stays in a field until onDestory drops it.
 */
package com.jalvadex.app.mrjx.ui.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.JDComment;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.view.CommentMediaView;
import com.jalvadex.app.mrjx.view.CommentStarView;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.util.List;

public class JDCommentAdapter extends CommonRecycleViewAdapter<JDComment> {

    /**
     * Receives thumbnail taps; when it is null, taps do nothing.
     */
    private IMediaOpenCallback mMediaCallback;

    public JDCommentAdapter(Context context , List<JDComment> datas , IMediaOpenCallback mediaCallback){
        super(context,R.layout.v_jd_comment_item,datas);
        mMediaCallback = mediaCallback;
    }

    @Override
    public void convert(ViewHolderHelper helper, JDComment model, int position ) {
        ImageView iv_avatar = helper.getView(R.id.iv_comment_avator);
        TextView tv_name = helper.getView(R.id.tv_comment_name);
        CommentStarView v_star = helper.getView(R.id.star);
        TextView tv_title = helper.getView(R.id.tv_comment_title);
        LinearLayout ll_media = helper.getView(R.id.ll_v_media);
        CommentMediaView v_media1 = helper.getView(R.id.v_media1);
        CommentMediaView v_media2 = helper.getView(R.id.v_media2);
        CommentMediaView v_media3 = helper.getView(R.id.v_media3);
        CommentMediaView v_media4 = helper.getView(R.id.v_media4);
        TextView tv_date = helper.getView(R.id.tv_comment_date);

        JDComment item = model;

        // With a null item the method returns before touching any view, so the holder keeps
        // whatever it showed before.
        if (item == null) {
            return;
        }
        // userImage takes precedence over userImageUrl. When both are empty the drawable is
        // cleared, so a recycled row does not keep the previous user's avatar.
        if(!TextUtils.isEmpty(item.userImage)){
            ImageLoaderUtils.displayCircle(iv_avatar,item.userImage);
        }else if(!TextUtils.isEmpty(item.userImageUrl)){
            ImageLoaderUtils.displayCircle(iv_avatar,item.userImageUrl);
        }else{
            iv_avatar.setImageDrawable(null);
        }
        if(!TextUtils.isEmpty(item.nickname)){
            tv_name.setText(item.nickname);
        }else{
            // Set explicitly rather than skipped, so a recycled row never shows a previous
            // nickname.
            tv_name.setText("");
        }
        v_star.init(item);
        if(!TextUtils.isEmpty(item.content)){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.content);
        }else{
            tv_title.setVisibility(View.GONE);
        }
        // The media row appears only when there is at least one item; showMedias decides which of
        // the four slots show.
        if(item.medias != null && item.medias.size() > 0){
            ll_media.setVisibility(View.VISIBLE);
            showMedias(v_media1,v_media2,v_media3,v_media4,item.medias);
        }else{
            ll_media.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.creationTime)){
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText(item.creationTime);
        }else{
            tv_date.setVisibility(View.GONE);
        }
    }

    /**
     * Slot i is shown and bound to medias.get(i) only when size > i. Items past the fourth are not
     * displayed but stay in the list passed to the callback. Example: with 2 items, slots 1–2 are
     * visible with listeners, and slots 3–4 turn INVISIBLE, keeping their space in the row.
     */
    private void showMedias(CommentMediaView v_media1,CommentMediaView v_media2 ,CommentMediaView v_media3,CommentMediaView v_media4, List<GoodMedia> medias){
        if(medias.size() > 0){
            v_media1.setVisibility(View.VISIBLE);
            v_media1.normal(medias.get(0));
            v_media1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMediaCallback != null) {
                        // The view map is built at tap time from the slots captured here; 0 tells
                        // the callback which item was tapped.
                        mMediaCallback.show(createImgViews(v_media1,v_media2,v_media3,v_media4,medias),medias,0);
                    }
                }
            });
        }else {
            // Removing the listener stops a recycled, now empty slot from opening the previous
            // row's media.
            v_media1.setOnClickListener(null);
            v_media1.setVisibility(View.INVISIBLE);
        }
        if(medias.size() > 1){
            v_media2.setVisibility(View.VISIBLE);
            v_media2.normal(medias.get(1));
            v_media2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMediaCallback != null) {
                        mMediaCallback.show(createImgViews(v_media1,v_media2,v_media3,v_media4,medias),medias,1);
                    }
                }
            });
        }else{
            v_media2.setOnClickListener(null);
            v_media2.setVisibility(View.INVISIBLE);
        }
        if(medias.size() > 2){
            v_media3.setVisibility(View.VISIBLE);
            v_media3.normal(medias.get(2));
            v_media3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMediaCallback != null) {
                        mMediaCallback.show(createImgViews(v_media1,v_media2,v_media3,v_media4,medias),medias,2);
                    }
                }
            });
        }else{
            v_media3.setOnClickListener(null);
            v_media3.setVisibility(View.INVISIBLE);
        }
        if(medias.size() > 3){
            v_media4.setVisibility(View.VISIBLE);
            v_media4.normal(medias.get(3));
            v_media4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMediaCallback != null) {
                        mMediaCallback.show(createImgViews(v_media1,v_media2,v_media3,v_media4,medias),medias,3);
                    }
                }
            });
        }else{
            v_media4.setOnClickListener(null);
            v_media4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keys run from 0 to min(size, 4) − 1, each mapped to the ImageView inside the matching slot.
     * Example: 6 items give keys 0–3, 2 items give keys 0–1, and an empty list gives an empty
     * array.
     */
    private SparseArray<ImageView> createImgViews(CommentMediaView v_media1 ,CommentMediaView v_media2, CommentMediaView v_media3,CommentMediaView v_media4,List<GoodMedia> medias) {
        SparseArray<ImageView> array = new SparseArray<>();
        if (medias.size() == 1) {
            array.put(0, v_media1.iv_comment_media);
        } else if (medias.size() == 2) {
            array.put(0, v_media1.iv_comment_media);
            array.put(1, v_media2.iv_comment_media);
        } else if (medias.size() == 3) {
            array.put(0, v_media1.iv_comment_media);
            array.put(1, v_media2.iv_comment_media);
            array.put(2, v_media3.iv_comment_media);
        } else if (medias.size() >= 4) {
            array.put(0, v_media1.iv_comment_media);
            array.put(1, v_media2.iv_comment_media);
            array.put(2, v_media3.iv_comment_media);
            array.put(3, v_media4.iv_comment_media);
        }
        return array;
    }


    @Override
    public void onDestory() {
        // Lets the base adapter clean up first, then releases the callback so the adapter no
        // longer holds it.
        super.onDestory();
        mMediaCallback = null;
    }
}
