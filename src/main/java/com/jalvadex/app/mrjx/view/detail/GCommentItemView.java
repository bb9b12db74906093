/*
 * Renders one JDComment: avatar, nickname, star rating, text, up to four media thumbnails and a
 * formatted creation date. The constructor inflates v_gcomment_item and binds the child views. The
 * public init(JDComment, callback) then fills those views, hiding the text, the media row and the
 * date when their data is empty. Each visible thumbnail gets a click listener that builds a
 * position-to-ImageView map with createImgViews. The listener passes that map, the full media list
 * and the tapped index to the IMediaOpenCallback.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.JDComment;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.view.CommentMediaView;
import com.jalvadex.app.mrjx.view.CommentStarView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

/**
 * 普通评论
 */
public class GCommentItemView extends FrameLayout {


    private ImageView iv_comment_avator;
    private TextView tv_comment_name;
    private CommentStarView star;
    private TextView tv_comment_title;
    private LinearLayout ll_v_media;
    private CommentMediaView v_media1;
    private CommentMediaView v_media2;
    private CommentMediaView v_media3;
    private CommentMediaView v_media4;
    private TextView tv_comment_date;

    public GCommentItemView(Context context) {
        this(context, null);
    }

    public GCommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Binds views only; it is a separate overload from the public init that fills them with data.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_gcomment_item, this, true);
        iv_comment_avator = findViewById(R.id.iv_comment_avator);
        tv_comment_name = findViewById(R.id.tv_comment_name);
        star = findViewById(R.id.star);
        tv_comment_title = findViewById(R.id.tv_comment_title);
        ll_v_media = findViewById(R.id.ll_v_media);
        v_media1 = findViewById(R.id.v_media1);
        v_media2 = findViewById(R.id.v_media2);
        v_media3 = findViewById(R.id.v_media3);
        v_media4 = findViewById(R.id.v_media4);
        tv_comment_date = findViewById(R.id.tv_comment_date);
    }

    /**
     * @param jdComments   评论
     * @param mediaWatcher 点击图片时的回调
     */
    public void init(final JDComment jdComments, IMediaOpenCallback mediaWatcher) {
        // A null comment leaves every view as the layout defines it.
        if (jdComments == null) {
            return;
        }
        //头像
        if (!TextUtils.isEmpty(jdComments.userImage)) {
            // userImage takes priority, and userImageUrl is used only when userImage is empty;
            // with both empty the avatar keeps its current image.
            ImageLoaderUtils.displayCircle(iv_comment_avator, jdComments.userImage);
        } else if (!TextUtils.isEmpty(jdComments.userImageUrl)) {
            ImageLoaderUtils.displayCircle(iv_comment_avator, jdComments.userImageUrl);
        }

        //用户名
        if (!TextUtils.isEmpty(jdComments.nickname)) {
            // An empty nickname keeps the layout's text instead of clearing it.
            tv_comment_name.setText(jdComments.nickname);
        }

        //星星
        star.init(jdComments);

        //评论
        if (!TextUtils.isEmpty(jdComments.content)) {
            tv_comment_title.setVisibility(VISIBLE);

            tv_comment_title.setText(jdComments.content);
        } else {
            tv_comment_title.setVisibility(GONE);
        }

        //评价Media
        if (jdComments.medias != null && jdComments.medias.size() > 0) {
            // The media row shows only for a non-empty list; otherwise the whole row is GONE.
            ll_v_media.setVisibility(VISIBLE);
            showMedias(jdComments.medias, mediaWatcher);
        } else {
            ll_v_media.setVisibility(GONE);
        }

        //评论 日期
        if (!TextUtils.isEmpty(jdComments.creationTime)) {
            tv_comment_date.setVisibility(VISIBLE);
            // Formats creationTime with TimeUtil's dateFormatYMDofChinese pattern.
            tv_comment_date.setText(TimeUtil.formatData(jdComments.creationTime, TimeUtil.dateFormatYMDofChinese));
        } else {
            tv_comment_date.setVisibility(GONE);
        }
    }

    /**
     * Fills at most four slots. Slots past the media count become INVISIBLE rather than GONE, so
     * the visible thumbnails keep their places in the row. With six medias, four thumbnails show,
     * but each tap still hands all six items to the callback.
     */
    private void showMedias(List<GoodMedia> medias, IMediaOpenCallback callback) {


        if (medias.size() > 0) {
            v_media1.setVisibility(VISIBLE);
            v_media1.normal(medias.get(0));
            // The listener captures the list and callback, so the map is built at tap time; with a
            // null callback a tap does nothing.
            v_media1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        SparseArray<ImageView> views = createImgViews(v_media1, v_media2, v_media3, v_media4, medias);
                        // The third argument is the tapped slot's position, so the viewer can open
                        // on that item.
                        callback.show(views, medias, 0);
                    }
                }
            });
        } else {
            // INVISIBLE keeps the slot's space, so the other thumbnails don't shift.
            v_media1.setVisibility(INVISIBLE);
        }

        if (medias.size() > 1) {
            v_media2.setVisibility(VISIBLE);

            v_media2.normal(medias.get(1));
            v_media2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        SparseArray<ImageView> views = createImgViews(v_media1, v_media2, v_media3, v_media4, medias);
                        // Same pattern as slot one, with position 1.
                        callback.show(views, medias, 1);
                    }
                }
            });
        } else {
            v_media2.setVisibility(INVISIBLE);
        }

        if (medias.size() > 2) {
            v_media3.setVisibility(VISIBLE);

            v_media3.normal(medias.get(2));
            v_media3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        SparseArray<ImageView> views = createImgViews(v_media1, v_media2, v_media3, v_media4, medias);
                        // Same pattern, with position 2.
                        callback.show(views, medias, 2);
                    }
                }
            });
        } else {
            v_media3.setVisibility(INVISIBLE);
        }

        if (medias.size() > 3) {
            v_media4.setVisibility(VISIBLE);

            v_media4.normal(medias.get(3));
            v_media4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        SparseArray<ImageView> views = createImgViews(v_media1, v_media2, v_media3, v_media4, medias);
                        // The last slot; medias past the fourth have no thumbnail.
                        callback.show(views, medias, 3);
                    }
                }
            });
        } else {
            v_media4.setVisibility(INVISIBLE);
        }
    }

    /**
     * Maps media positions to the ImageView inside each slot, one entry per media item up to four.
     * Two medias give keys 0 and 1, six medias give keys 0 to 3, and an empty list gives an empty
     * map. Slots past the list size are left out.
     */
    private SparseArray<ImageView> createImgViews(CommentMediaView media1, CommentMediaView media2, CommentMediaView media3, CommentMediaView media4, List<GoodMedia> medias) {
        SparseArray<ImageView> sparseArray = new SparseArray<>();
        if (medias.size() == 1) {
            sparseArray.put(0, media1.iv_comment_media);
        } else if (medias.size() == 2) {
            sparseArray.put(0, media1.iv_comment_media);
            sparseArray.put(1, media2.iv_comment_media);
        } else if (medias.size() == 3) {
            sparseArray.put(0, media1.iv_comment_media);
            sparseArray.put(1, media2.iv_comment_media);
            sparseArray.put(2, media3.iv_comment_media);
        } else if (medias.size() >= 4) {
            sparseArray.put(0, media1.iv_comment_media);
            sparseArray.put(1, media2.iv_comment_media);
            sparseArray.put(2, media3.iv_comment_media);
            sparseArray.put(3, media4.iv_comment_media);
        }
        return sparseArray;
    }
}
