/*
 * Binds a RecyclerView list of message-center notices, choosing one of eight row layouts per
 * notice and filling it from that notice's fields. getItemViewType turns a notice into a type
 * code, getLayoutId turns that code into a layout, and convert switches on the holder's layout id
 * to call the matching fill method. Comment and reply notices share one layout, and their detail
 * link goes through itemClickCallback. Every other row kind reports clicks through the shared
 * mListener as onRead with an int code telling which row kind or part was tapped. onDestory drops
 * that listener, after which every click handler does nothing.
 */
package com.jalvadex.app.mrjx.ui.detail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.vo.Lottery;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.ui.notice.adapter.NoticeAdapter;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

/**
 * 消息中心评论adapter
 */
public class NCommentAdapter extends MultiItemRecycleViewAdapter<Notice> {

    /**
     * Clears the read listener after the base teardown so the adapter stops holding it; each click
     * handler checks for null, so taps after this are ignored.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        mListener = null;
    }

    /**
     * Receives onRead(notice, position, code) for every non-comment row kind; codes used here are
     * 1 to 9, one per row kind or tapped part.
     */
    private NoticeAdapter.OnNoticeListener mListener;

    /**
     * Replaces any earlier listener; passing null turns off the click callbacks without unbinding
     * rows.
     */
    public void setOnMsgReadListener(NoticeAdapter.OnNoticeListener l) {
        mListener = l;
    }

    /**
     * Hands the base adapter a type-support object whose two methods form a two-step map: notice
     * to type code, then type code to layout resource.
     */
    public NCommentAdapter(Context context, final List<Notice> datas) {
        super(context, datas, new MultiItemTypeSupport<Notice>() {

            // A notice carrying a comment or a reply always gets type 7, whatever its type field
            // says; only otherwise is the type field mapped.
            @Override
            public int getItemViewType(int position, Notice notice) {
                // 评论或回复消息统一使用评论布局
                if (notice.comment != null || notice.reply != null) {
                    return 7;
                }
                // Any type value not listed below stays 0, which getLayoutId sends to the generic
                // "other" layout; e.g. type 4 gives 2 (order layout), type 13 gives 5 (lottery
                // layout).
                int result = 0;
                switch (notice.type) {
                    case 4:
                        result = 2;
                        break;
                    case 5:
                        result = 3;
                        break;
                    case 8:
                        result = 4;
                        break;
                    case 12:   //抽奖列表
                    case 13:   //中奖
                        result = 5;
                        break;
                    case 9:      //免单失败
                    case 11:     //免单结果
                        result = 1;
                        break;
                    case 14: {   //晒单通知
                        result = 6;
                        break;
                    }
                }
                return result;
            }

            // Second half of the mapping; code 0 and any unknown code both land on the generic
            // layout, so every notice gets some layout.
            @Override
            public int getLayoutId(int itemType) {
                int result;
                switch (itemType) {
                    case 1:  //免单
                        result = R.layout.item_jdnotice_free;
                        break;
                    case 2:
                        result = R.layout.item_jdnotice_order;
                        break;
                    case 3:
                        result = R.layout.item_jdnotice_money;
                        break;
                    case 4:
                        result = R.layout.item_jdnotice_withdraw;
                        break;
                    case 5:   //抽奖
                        result = R.layout.item_jdnotice_luck;
                        break;
                    case 6:   //晒单
                        result = R.layout.item_jdnotice_shaidan;
                        break;
                    case 7:   //评论
                        result = R.layout.item_notice_comment;
                        break;
                    case 0:
                    default:
                        result = R.layout.item_jdnotice_other;
                        break;
                }
                return result;
            }
        });
    }

    /**
     * Dispatches on the layout id rather than the type code, so each fill method only ever sees
     * views that exist in its own layout.
     */
    @Override
    public void convert(ViewHolderHelper holder, Notice notice, int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_jdnotice_free://免单结果提醒  包括免单成功, 和免单失败
                convertFree(holder, notice, position);
                break;
            case R.layout.item_jdnotice_withdraw:
                convertWithdraw(holder, notice, position);
                break;
            case R.layout.item_jdnotice_order:
                convertOrder(holder, notice, position);
                break;
            case R.layout.item_jdnotice_luck:
                convertLuck(holder, notice, position);
                break;
            case R.layout.item_jdnotice_shaidan:  //晒单通知
                convertShaidan(holder, notice, position);
                break;
            case R.layout.item_notice_comment:
                // The comment field is checked before the reply field, so a notice with both is
                // shown as a comment; with neither, the row is left as the recycled holder had it.
                if (notice != null) {
                    if (notice.comment != null)
                        convertComment(holder, notice, position);
                    else if (notice.reply != null)
                        convertReply(holder, notice, position);
                }
                break;
            case R.layout.item_jdnotice_money:
                convertMoney(holder, notice, position);
                break;
            case R.layout.item_jdnotice_other:
                convertOther(holder, notice, position);
            default:
                break;
        }

    }

    /**
     * Fills the shared comment layout for a notice whose comment field is set; the sender line,
     * content, date, optional "my article / my post" strip and unread dot are all rewritten on
     * each bind so a recycled holder keeps nothing stale.
     */
    private void convertComment(ViewHolderHelper holder, final Notice notice, final int position) {
        ImageView avatorView = holder.getView(R.id.iv_ac_avator);
        TextView nickView = holder.getView(R.id.tv_ac_nick);
        TextView contentView = holder.getView(R.id.tv_ac_content);
        LinearLayout childrenView = holder.getView(R.id.ll_children);
        TextView replyView = holder.getView(R.id.tv_reply);
        TextView dateView = holder.getView(R.id.tv_ac_date);
        TextView detailView = holder.getView(R.id.tv_ac_detail);
        final View redView = holder.getView(R.id.red);
        // A deleted comment shows a fixed placeholder text instead of its content.
        contentView.setText(notice.comment.isDelete ? "评论已删除" : notice.comment.content);
        {
            SpannableString nick;
            if (notice.comment.user != null) {
                ImgUtils.displayCircle(avatorView, notice.comment.user.avatar);
                nick = new SpannableString(notice.comment.user.nickname + " 回复 我");
                // Flag 18 is Spannable.SPAN_INCLUSIVE_INCLUSIVE; the nickname part is fake-bold
                // and the rest normal, e.g. a 4-character nickname gives bold 0..4 and normal
                // 4..end.
                nick.setSpan(new FakeBoldSpan(FontType.BLOD), 0, notice.comment.user.nickname.length(), 18);
                nick.setSpan(new FakeBoldSpan(FontType.NOMAL), notice.comment.user.nickname.length(), nick.length(), 18);
            } else {
                // With no user, the avatar is cleared so a recycled row does not show the previous
                // sender's picture, and the whole line is normal weight.
                avatorView.setImageDrawable(null);
                nick = new SpannableString("回复 我");
                nick.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, nick.length(), 18);
            }
            nickView.setText(nick);
        }
        dateView.setText(TimeUtil.lightTime(notice.comment.publishDate));
        // An article link wins over an order-comment link; with neither, the strip and detail
        // button are hidden.
        if (notice.comment.article != null) {
            ViewUtils.visibleStatus(childrenView, View.VISIBLE);
            SpannableString span;
            if (notice.comment.article.type == ArticleEnum.ARTICLE.value()) {
                span = new SpannableString("我的文章: " + notice.comment.article.title);
                // The prefix "我的文章: " is 6 characters, so bold covers the label and colon and
                // normal covers the space and title.
                span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, 6, 18);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), 6, span.length(), 18);
            } else {
                // This prefix is 7 characters but the same 0..6 split is used, so bold covers the
                // five label characters plus the colon and normal starts at the space.
                span = new SpannableString("我的最会买: " + notice.comment.article.title);
                span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, 6, 18);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), 6, span.length(), 18);
            }
            replyView.setText(span);

            ViewUtils.visibleStatus(detailView, View.VISIBLE);
            // The detail button goes through the base adapter's itemClickCallback, not mListener;
            // notice and position are captured at bind time.
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v, notice, position);
                }
            });
        } else if (notice.comment.orderComment != null) {
            ViewUtils.visibleStatus(childrenView, View.VISIBLE);
            SpannableString span = new SpannableString("我的晒单: " + notice.comment.orderComment.title);
            span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, 6, 18);
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 6, span.length(), 18);
            replyView.setText(span);

            ViewUtils.visibleStatus(detailView, View.VISIBLE);
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v, notice, position);
                }
            });
        } else {
            // Both views must be hidden explicitly because a recycled holder may have had them
            // shown for an earlier row.
            ViewUtils.visibleStatus(childrenView, View.GONE);
            ViewUtils.visibleStatus(detailView, View.GONE);
        }
        // The unread dot is set last from isRead, independent of which link branch ran.
        showRed(redView, notice);
    }

    /**
     * Fills the comment layout for a reply notice in the same way as convertComment, but the strip
     * quotes the user's own comment that was replied to.
     */
    private void convertReply(ViewHolderHelper holder, final Notice notice, final int position) {
        ImageView avatorView = holder.getView(R.id.iv_ac_avator);
        TextView nickView = holder.getView(R.id.tv_ac_nick);
        TextView contentView = holder.getView(R.id.tv_ac_content);
        LinearLayout childrenView = holder.getView(R.id.ll_children);
        TextView replyView = holder.getView(R.id.tv_reply);
        TextView dateView = holder.getView(R.id.tv_ac_date);
        TextView replyContentView = holder.getView(R.id.tv_ac_reply);
        TextView detailView = holder.getView(R.id.tv_ac_detail);
        final View redView = holder.getView(R.id.red);
        if (notice.reply != null) {
            contentView.setText(notice.reply.content);
            SpannableString nick;
            contentView.setText(notice.reply.isDelete ? "评论已删除" : notice.reply.content);
            {
                if (notice.reply.user != null) {
                    ImgUtils.displayCircle(avatorView, notice.reply.user.avatar);
                    nick = new SpannableString(notice.reply.user.nickname + " 回复 我");
                    nick.setSpan(new FakeBoldSpan(FontType.BLOD), 0, notice.reply.user.nickname.length(), 18);
                    nick.setSpan(new FakeBoldSpan(FontType.NOMAL), notice.reply.user.nickname.length(), nick.length(), 18);
                } else {
                    avatorView.setImageDrawable(null);
                    nick = new SpannableString("回复 我");
                    nick.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, nick.length(), 18);
                }
                nickView.setText(nick);
            }
            dateView.setText(TimeUtil.lightTime(notice.reply.publishDate));
        }
        // The strip is shown whenever the reply has a parent comment; otherwise the strip and
        // detail button are hidden.
        if (notice.reply != null && notice.reply.comment != null) {
            ViewUtils.visibleStatus(childrenView, View.VISIBLE);
            SpannableString span;
            // "我的评论: " is 6 characters, so the 0..6 bold span covers the label and colon, and the
            // quoted comment content stays normal.
            span = new SpannableString("我的评论: " + notice.reply.comment.content);
            span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, 6, 18);
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 6, span.length(), 18);

            replyView.setText(span);

            ViewUtils.visibleStatus(detailView, View.VISIBLE);
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v, notice, position);
                }
            });
        } else if (notice.reply != null && notice.reply.comment != null && notice.reply.comment.orderComment != null) {
            SpannableString span = new SpannableString("我的晒单: " + notice.reply.comment.orderComment.title);
            span.setSpan(new FakeBoldSpan(FontType.BLOD), 0, 6, 18);
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 6, span.length(), 18);
            replyView.setText(span);

            ViewUtils.visibleStatus(detailView, View.VISIBLE);
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v, notice, position);
                }
            });
        }
        else {
            ViewUtils.visibleStatus(childrenView, View.GONE);
            ViewUtils.visibleStatus(detailView, View.GONE);
        }
        showRed(redView, notice);
    }

    /**
     * Shows the red dot only for unread notices and hides it for read ones, since holders are
     * reused across rows.
     */
    private void showRed(View redView, Notice notice){
        if (notice.isRead)
            ViewUtils.visibleStatus(redView, View.GONE);
        else
            ViewUtils.visibleStatus(redView, View.VISIBLE);
    }

    /**
     * Fills the free-order result row; type 9 is shown as a failure with a retry action and any
     * other type reaching here (11 per the type map) as a success with a pay action.
     */
    private void convertFree(ViewHolderHelper holder, final Notice notice, final int position) {
        View root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.tv_sub_title);
        View goodView = holder.getView(R.id.cv_good);
        ImageView img = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView freeDesc = holder.getView(R.id.tv_desc);
        TextView freeDate = holder.getView(R.id.tv_date);
        TextView status = holder.getView(R.id.tv_status);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            if (notice.type == 9) {
                title.setText("免单失败");
                freeDesc.setText("你未在有效内邀请够3位好友点赞, 可以再次尝试哦!");
                status.setText("重新发起");
            } else {
                title.setText("免单成功");
                freeDesc.setText("你成功获得了免单资格, 下单后即可领取补贴金哦!");
                status.setText("去付款");
            }
            // The root click handler (code 1) is installed only when goods data exist; without
            // goods the picture and title are blanked.
            Goods goods = notice.goods();
            if (goods != null) {
                ImageLoaderUtils.display(img, goods.image);
                goodTitle.setText(goods.title);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 1);
                        }
                    }
                });
            } else {
                img.setImageDrawable(null);
                goodTitle.setText("");
            }
            // Dates are shown via TimeUtil.chineseDate from the notice's date string.
            freeDate.setText(TimeUtil.chineseDate(notice.date));
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
            ViewUtils.visibleStatus(red, View.GONE);
        }
    }

    /**
     * Fills the lottery row; type 12 shows the notice's own content and the other type mapped here
     * (13) shows a fixed "results are out" text.
     */
    private void convertLuck(ViewHolderHelper holder, final Notice notice, final int position) {
        View root = holder.getView(R.id.root);
        TextView titleSub = holder.getView(R.id.tv_sub_title);
        ImageView img = holder.getView(R.id.iv_img);
        TextView title = holder.getView(R.id.tv_title);
        TextView desc = holder.getView(R.id.tv_desc);
        TextView date = holder.getView(R.id.tv_date);
        TextView status = holder.getView(R.id.tv_status);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            titleSub.setText("抽奖通知");
            if(notice.type == 12) {
                desc.setText(notice.content);
            }else{
                desc.setText("你参加的活动已经开奖啦,快来看看吧");
            }
            status.setText("去查看");
            Lottery lottery = notice.lottery;
            // Picture, title and the root click handler (code 2) come from the lottery; without
            // one the picture and title are blanked.
            if (lottery != null) {
                ImageLoaderUtils.display(img, lottery.image);
                title.setText(lottery.lotteryName);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 2);
                        }
                    }
                });
            } else {
                img.setImageDrawable(null);
                title.setText("");
            }
            date.setText(TimeUtil.chineseDate(notice.date));
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the order-review audit row from notice.orderComment, which supplies both the audit
     * state and the goods picture and title.
     */
    private void convertShaidan(ViewHolderHelper holder, final Notice notice, final int position) {
        View root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.tv_sub_title);
        View goodView = holder.getView(R.id.cv_good);
        ImageView img = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView desc = holder.getView(R.id.tv_desc);
        TextView date = holder.getView(R.id.tv_date);
        TextView status = holder.getView(R.id.tv_status);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            title.setText("审核通知");
            // The description is cleared first, so it stays empty when there is no orderComment or
            // it is neither approved nor failed; a failure appends the notice content as the
            // reason.
            desc.setText("");
            if(notice.orderComment!= null){
                if(notice.orderComment.isAudit()){
                    desc.setText("审核已通过");
                }else if(notice.orderComment.isAuditFailed()){
                    desc.setText("审核失败:"+notice.content);
                }
            }
            status.setText("去查看");
            Shaidan order = notice.orderComment;
            // The root click handler reports code 8 and is installed only when orderComment is
            // present.
            if (order != null) {
                ImageLoaderUtils.display(img, order.img());
                goodTitle.setText(order.title());
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 8);
                        }
                    }
                });
            } else {
                img.setImageDrawable(null);
                goodTitle.setText("");
            }
            date.setText(TimeUtil.chineseDate(notice.date));
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the purchase row: an estimated cashback line from notice.mapping, the goods picture
     * and title via skuDetail, and three separate click targets.
     */
    private void convertOrder(ViewHolderHelper holder, final Notice notice, final int position) {
        View root = holder.getView(R.id.root);
        View goodView = holder.getView(R.id.cv_good);
        ImageView img = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView orderDesc = holder.getView(R.id.tv_desc);
        TextView orderDate = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        final TextView status = holder.getView(R.id.tv_status);
        if (notice != null) {
            if (notice.mapping != null) {
                // The mapping's point value is formatted by NumFormatUtils.pointUP with 2 as its
                // first argument before being placed in the sentence.
                String point = NumFormatUtils.pointUP(2, notice.mapping.point.floatValue());
                SpannableString spannableString = new SpannableString("你已经购买此商品预估返现为" + point + "元");
                // Only the amount and the trailing unit are bold: with the 13-character prefix and
                // point "12.50", the length is 19, so normal covers 0..13 and bold 13..19.
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length() - point.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - point.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderDesc.setText(spannableString);
            } else {
                orderDesc.setText("你已经购买此商品暂时无预估返现");
            }
            // Runs regardless of mapping; with no mapping skuDetail blanks the picture and title.
            skuDetail(notice, img, goodTitle);
            // Root, goods card and status button report codes 3, 4 and 9, so the listener can tell
            // which part of the row was tapped.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 3);
                    }
                }
            });
            goodView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 4);
                    }
                }
            });
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 9);
                    }
                }
            });
            orderDate.setText(TimeUtil.chineseDate(notice.date));
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the goods picture and title from the order mapping. With no mapping, both views are
     * cleared.
     */
    private void skuDetail(final Notice notice, ImageView img, TextView goodTitle) {
        // For the two mapping kinds tested here an empty skuImg falls back to a bundled
        // placeholder drawable; any other kind passes skuImg to the loader as it is.
        if (notice.mapping != null) {
            if (notice.mapping.isMT()) {  //美团点评
                if (!TextUtils.isEmpty(notice.skuImg())) {
                    ImageLoaderUtils.display(img, notice.skuImg());
                } else {
                    img.setImageResource(R.drawable.order_mt_photo);
                }
            } else if (notice.mapping.isELM()) {
                if (!TextUtils.isEmpty(notice.skuImg())) {
                    ImageLoaderUtils.display(img, notice.skuImg());
                } else {
                    img.setImageResource(R.drawable.order_elm_photo);
                }
            } else {  //京东等
                ImageLoaderUtils.display(img, notice.skuImg());
            }
            goodTitle.setText(notice.skuTitle());
        } else {
            img.setImageDrawable(null);
            goodTitle.setText("");
        }
    }

    /**
     * Fills the cashback-credited row; the amount comes from userPoint when present, otherwise
     * from mapping, and with neither the text says no estimate exists.
     */
    private void convertMoney(ViewHolderHelper holder, final Notice notice, final int position) {
        View root = holder.getView(R.id.root);
        View goodView = holder.getView(R.id.cv_good);
        ImageView img = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView orderDesc = holder.getView(R.id.tv_desc);
        TextView orderDate = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            String point = null;
            // userPoint takes priority over mapping; both are formatted by the same pointUP call
            // with 2 as its first argument.
            if (notice.userPoint != null) {
                point = NumFormatUtils.pointUP(2, notice.userPoint.point);
            } else if (notice.mapping != null) {
                point = NumFormatUtils.pointUP(2, notice.mapping.point.floatValue());
            }
            if (!TextUtils.isEmpty(point)) {
                SpannableString spannableString = new SpannableString("你已经购买此商品的" + point + "元返现已到账");
                // Three spans split the sentence around the amount: with the 9-character prefix,
                // point "3.20" and the 6-character tail the length is 19, giving normal 0..9, bold
                // 9..14 (amount plus unit) and normal 14..19.
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length() - point.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - point.length() - 6, spannableString.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), spannableString.length() - 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderDesc.setText(spannableString);
            } else {
                orderDesc.setText("你已经购买此商品暂时无预估返现");
            }
            // Uses the same picture and title logic as the purchase row; the root click reports
            // code 5.
            skuDetail(notice, img, goodTitle);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 5);
                    }
                }
            });
            orderDate.setText(TimeUtil.chineseDate(notice.date));
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the withdrawal row; the root click reports code 6 and the unread dot follows isRead.
     */
    private void convertWithdraw(ViewHolderHelper holder, final Notice notice, final int position) {
        View root = holder.getView(R.id.root);
        TextView withDesc = holder.getView(R.id.tv_desc);
        TextView withDate = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {

            if (!TextUtils.isEmpty(notice.typeName)) {
                // typeName is bold and the fixed sentence after it normal, e.g. a 2-character
                // typeName gives bold 0..2 and normal 2..end; an empty or null typeName shows only
                // the short fixed text.
                SpannableString spannableString = new SpannableString(notice.typeName + "提现成功, 可以到微信钱包查看");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, notice.typeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), notice.typeName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                withDesc.setText(spannableString);
            } else {
                withDesc.setText("提现成功");
            }
            withDate.setText(TimeUtil.chineseDate(notice.date));

            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 6);
                    }
                }
            });
        }
    }

    /**
     * Fills the generic row used for type code 0 and unknown codes: the content or an empty
     * string, the date, the unread dot, and a root click reporting code 7.
     */
    private void convertOther(ViewHolderHelper holder, final Notice notice, final int position) {
        View root = holder.getView(R.id.root);
        TextView shopDesc = holder.getView(R.id.tv_desc);
        TextView shopDate = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            if (!TextUtils.isEmpty(notice.content)) {
                shopDesc.setText(notice.content);
            } else {
                shopDesc.setText("");
            }
            shopDate.setText(TimeUtil.chineseDate(notice.date));
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 7);
                    }
                }
            });
        }
    }

    private void changeStatus(Notice notice, TextView red, int position) {
        notice.isRead = true;
        red.setVisibility(View.GONE);
    }

    private void click(TextView red, Notice order, int position) {
        notifyItemChanged(position);
    }

    private void showDate(TextView item, String date) {
        item.setText(TimeUtil.chineseDate(date));
    }

    /**
     * Returns 0 for null or empty text, otherwise the string's length.
     */
    private int stringLength(String content) {
        if (!TextUtils.isEmpty(content)) {
            return content.length();
        }
        return 0;
    }

}
