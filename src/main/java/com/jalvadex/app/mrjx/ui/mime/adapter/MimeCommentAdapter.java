/*
 * Binds MimeComment items into a single row layout showing an avatar, nickname, styled content
 * line, relative date and an attached article. When the item carries a reply, the row shows the
 * reply's author, and the content gets a "回复<nickname>:" prefix naming the reply's atUser, or the
 * original comment's author if atUser has no nickname. Without a reply, it shows the comment's
 * author, with a "评论了:" prefix before the comment text. The prefix is drawn bold and the rest
 * normal through FakeBoldSpan.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.MimeComment;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class MimeCommentAdapter extends CommonRecycleViewAdapter<MimeComment> {

    public MimeCommentAdapter(Context context, List<MimeComment> data) {
        super(context, R.layout.item_mime_comment, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, MimeComment item, int type) {
        // The constructor registers only item_mime_comment, so every row goes through convertBuy.
        switch (helper.getLayoutId()) {
            case R.layout.item_mime_comment:
                convertBuy(helper, item, type);
                break;
            default:
                break;
        }
    }

    /**
     * 评论
     */
    private void convertBuy(ViewHolderHelper helper, MimeComment item, int type) {

        ImageView ivAvator = helper.getView(R.id.iv_mc_avator);
        TextView tvNick = helper.getView(R.id.tv_mc_nick);
        TextView tvContent = helper.getView(R.id.tv_mc_content);
        ImageView ivArt = helper.getView(R.id.iv_mc_img);
        TextView tvArtTitle = helper.getView(R.id.tv_mc_title);
        TextView tvArtDate = helper.getView(R.id.tv_ac_date);

        // span stays null when a reply has neither an atUser nickname nor a comment-author
        // nickname, and the content view is then set to null.
        SpannableString span = null;

        if (item.reply != null) {
            if (item.reply.user != null) {
                ImgUtils.displayCircle(ivAvator, item.reply.user.avatar);
                tvNick.setText(item.reply.user.nickname);
            } else {
                // Cleared explicitly so that a recycled row does not keep the previous item's
                // avatar and nickname.
                ivAvator.setImageDrawable(null);
                tvNick.setText("");
            }
            if (item.reply.atUser != null && !TextUtils.isEmpty(item.reply.atUser.nickname)) {
                span = new SpannableString("回复" + item.reply.atUser.nickname + ":" + item.reply.content);
                // The bold range length nickname+3 covers "回复" (2 chars) and ":" (1). For nickname
                // "Amy" and content "hi", the text "回复Amy:hi" is bold at 0–6 and normal at 6–8.
                span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, item.reply.atUser.nickname.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), item.reply.atUser.nickname.length() + 3, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (item.comment.user != null && !TextUtils.isEmpty(item.comment.user.nickname)) {
                span = new SpannableString("回复" + item.comment.user.nickname + ":" + item.reply.content);
                span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, item.comment.user.nickname.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), item.comment.user.nickname.length() + 3, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // In the reply case, the date shown is the reply's publish date, not the comment's.
            tvArtDate.setText(TimeUtil.lightTime(item.reply.publishDate));
        } else {
            if (item.comment.user != null) {
                ImgUtils.displayCircle(ivAvator, item.comment.user.avatar);
                tvNick.setText(item.comment.user.nickname);
            }
            span = new SpannableString("评论了:" + item.comment.content);
            // "评论了:" is four characters, so the bold prefix ends at index 4.
            span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 4, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvArtDate.setText(TimeUtil.lightTime(item.comment.publishDate));
        }

        tvContent.setText(span);

        // The article thumbnail and title are only shown when an article is attached.
        if (item.article != null) {
            ImgUtils.setImg(ivArt, item.article.img());
            tvArtTitle.setText(item.article.title);
        } else {
            ivArt.setImageDrawable(null);
            tvArtTitle.setText("");
        }
    }

    /**
     * Marks the view selected with white text when shareStatus is true; otherwise it unselects the
     * view and sets red text.
     */
    private void shareStatus(TextView mTvOrderShare, boolean shareStatus) {
        if (shareStatus) {
            mTvOrderShare.setSelected(true);
            mTvOrderShare.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            mTvOrderShare.setSelected(false);
            mTvOrderShare.setTextColor(UIUtils.getColor(R.color.red));
        }
    }

}
