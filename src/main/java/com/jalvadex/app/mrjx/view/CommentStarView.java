/*
 * Draws a comment's score as a row of five star images. Construction inflates the layout and
 * caches the five stars. The public init overload then lights stars star1 upward according to the
 * score, and imgStatus shows or hides each star.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.JDComment;

public class CommentStarView extends FrameLayout {


    /**
     * The stars are lit in order from star1 to star5, so a score of n shows the first n of them.
     */
    private ImageView star1, star2, star3, star4, star5;

    public CommentStarView(Context context) {
        this(context, null);
    }

    public CommentStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_comment_star, this, true);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
    }

    /**
     * Shares its name with the private init(Context); this overload only changes star visibility.
     * Scores at or above 5 light all five, so a score of 7 looks like 5. Scores at or below 0 hide
     * every star. For example, score 3 shows star1 to star3 and hides star4 and star5. A null
     * comment leaves the stars unchanged.
     */
    public void init(JDComment vo) {
        if (vo != null) {
            if (vo.score >= 5) {
                imgStatus(star1, true);
                imgStatus(star2, true);
                imgStatus(star3, true);
                imgStatus(star4, true);
                imgStatus(star5, true);
            } else if (vo.score == 4) {
                imgStatus(star1, true);
                imgStatus(star2, true);
                imgStatus(star3, true);
                imgStatus(star4, true);
                imgStatus(star5, false);
            } else if (vo.score == 3) {
                imgStatus(star1, true);
                imgStatus(star2, true);
                imgStatus(star3, true);
                imgStatus(star4, false);
                imgStatus(star5, false);
            } else if (vo.score == 2) {
                imgStatus(star1, true);
                imgStatus(star2, true);
                imgStatus(star3, false);
                imgStatus(star4, false);
                imgStatus(star5, false);
            } else if (vo.score == 1) {
                imgStatus(star1, true);
                imgStatus(star2, false);
                imgStatus(star3, false);
                imgStatus(star4, false);
                imgStatus(star5, false);
            } else if (vo.score <= 0) {
                imgStatus(star1, false);
                imgStatus(star2, false);
                imgStatus(star3, false);
                imgStatus(star4, false);
                imgStatus(star5, false);
            }
        }
    }


    /**
     * Both branches set the same drawable, so only visibility marks a star as on or off.
     * INVISIBLE, rather than GONE, keeps the space of hidden stars, so the lit stars keep their
     * positions.
     */
    private void imgStatus(ImageView img, boolean status) {
        if (status) {
            img.setImageResource(R.drawable.star_info);
            img.setVisibility(VISIBLE);
        } else {
            img.setImageResource(R.drawable.star_info);
            img.setVisibility(INVISIBLE);
        }
    }

    public void onDestory() {

    }

}
