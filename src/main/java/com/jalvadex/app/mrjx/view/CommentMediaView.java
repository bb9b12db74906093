/*
 * Shows one piece of comment media as a thumbnail with a video marker on top. The constructors
 * inflate the layout and look up both image views, so normal can only fill them after
 * construction. normal loads the image from the media path and shows the marker only for
 * video-type media.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.commonutils.ImageLoaderUtils;

public class CommentMediaView extends FrameLayout {


    public ImageView iv_comment_media;
    private ImageView iv_comment_video;

    public CommentMediaView(Context context) {
        this(context, null);
    }

    public CommentMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_comment_media, this, true);
        iv_comment_media = findViewById(R.id.iv_comment_media);
        iv_comment_video = findViewById(R.id.iv_comment_video);
    }

    /**
     * A null media leaves both images as they were. An empty path loads no image, but the video
     * marker is still updated from the type.
     */
    public void normal(GoodMedia media) {
        if (media != null) {
            if (!TextUtils.isEmpty(media.path)) {
                ImageLoaderUtils.display(iv_comment_media, media.path);
            }
            // Only type 1 shows the marker; any other value, such as 0 or 2, hides it with GONE so
            // it takes no space.
            if (media.type == 1) {
                iv_comment_video.setVisibility(VISIBLE);
            } else {
                iv_comment_video.setVisibility(GONE);
            }
        }
    }


    public void onDestory() {

    }

}
