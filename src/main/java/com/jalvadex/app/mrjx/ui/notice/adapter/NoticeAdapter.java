/*
 * Binds a list of Notice items into a RecyclerView, with one row layout per kind of notice. The
 * type-support object built in the constructor first turns each notice's server type into one of
 * the view-type constants, then picks a layout for that view type. convert then routes on the
 * holder's layout id to one convertX method, which fills that layout. Each convertX sets the
 * texts, the image, the date and the unread dot, and wires click listeners. Clicks report back
 * through one OnNoticeListener, passing the notice, its bound position and a click code. The
 * listener is set from outside and cleared in onDestory.
 */
package com.jalvadex.app.mrjx.ui.notice.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.vo.Lottery;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class NoticeAdapter extends MultiItemRecycleViewAdapter<Notice> {

    /**
     * View-type constants returned by getItemViewType. They are not the server's notice types and
     * not the click codes passed to onRead. COMMENT is never returned by the mapping below, and
     * any value without its own case in getLayoutId falls back to the generic layout.
     */
    public static final int OTHER = 0;
    public static final int FREE = 1;
    public static final int ORDER = 2;
    public static final int MONEY = 3;//返现通知
    public static final int WITHDRAW = 4;
    public static final int LUCK = 5;

    public static final int SHAIDAN = 6;//审核信息
    public static final int COMMENT = 7;

    /**
     * Replaces any earlier listener; passing null makes every click a no-op.
     */
    public void setOnMsgReadListener(OnNoticeListener listener) {
        this.mListener = listener;
    }

    /**
     * Read when a click happens rather than when a row is bound, so a listener set or cleared
     * after binding still takes effect.
     */
    private OnNoticeListener mListener;

    /**
     * The third argument is a click code chosen per row kind and target: 1 free, 2 lottery, 3
     * order row, 4 order goods card, 9 order status, 5 cash-back, 6 withdraw, 7 other, 8 review.
     * These codes differ from the view-type constants.
     */
    public interface OnNoticeListener {
        void onRead(Notice notice, int position, int type);
    }

    /**
     * The anonymous type support is handed to the base adapter, which asks getItemViewType for
     * each row and then getLayoutId for that view type.
     */
    public NoticeAdapter(Context context, List<Notice> items) {
        super(context, items, new MultiItemTypeSupport<Notice>() {
            @Override
            public int getLayoutId(int viewType) {
                // Any view type not listed here, including OTHER, gets the generic layout.
                switch (viewType) {
                    case FREE:
                        return R.layout.item_jdnotice_free;
                    case ORDER:
                        return R.layout.item_jdnotice_order;
                    case MONEY:
                        return R.layout.item_jdnotice_money;
                    case WITHDRAW:
                        return R.layout.item_jdnotice_withdraw;
                    case LUCK:
                        return R.layout.item_jdnotice_luck;
                    case SHAIDAN:
                        return R.layout.item_jdnotice_shaidan;
                }
                return R.layout.item_jdnotice_other;
            }

            // maps the notice type sent by the server to a view type
            @Override
            public int getItemViewType(int position, Notice msg) {
                // For example, a notice of type 11 becomes FREE and so uses item_jdnotice_free,
                // while type 7 or any unknown type becomes OTHER.
                switch (msg.type) {
                    case 4:
                        return ORDER;
                    case 5:
                        return MONEY;
                    case 8:
                        return WITHDRAW;
                    case 9:
                    case 11:
                        return FREE;
                    case 12:
                    case 13:
                        return LUCK;
                    case 14:
                        return SHAIDAN;
                }
                return OTHER;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, Notice msg, int position) {
        // Routes on the layout the holder was inflated with rather than on the notice, so each row
        // gets the binder matching its views; a layout not listed here is left unbound.
        switch (holder.getLayoutId()) {
            case R.layout.item_jdnotice_free:
                convertFree(holder, msg, position);
                break;
            case R.layout.item_jdnotice_order:
                convertOrder(holder, msg, position);
                break;
            case R.layout.item_jdnotice_money:
                convertMoney(holder, msg, position);
                break;
            case R.layout.item_jdnotice_withdraw:
                convertWithdraw(holder, msg, position);
                break;
            case R.layout.item_jdnotice_luck:
                convertLuck(holder, msg, position);
                break;
            case R.layout.item_jdnotice_other:
                convertOther(holder, msg, position);
                break;
            case R.layout.item_jdnotice_shaidan:
                convertShaidan(holder, msg, position);
                break;
        }
    }

    private void convertFree(ViewHolderHelper holder, Notice notice, int position) {
        View root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.tv_sub_title);
        View goodView = holder.getView(R.id.cv_good);
        ImageView imageView = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView statusView = holder.getView(R.id.tv_status);
        TextView red = holder.getView(R.id.red);
        // Views come from a recycled holder, so the branches below set or clear each field they
        // fill.
        if (notice != null) {
            // Server type 9 shows the failure texts, and the other type routed here (11) shows the
            // success texts.
            if (notice.type == 9) {
                title.setText("免单失败");
                content.setText("你未在有效内邀请够3位好友点赞, 可以再次尝试哦!");
                statusView.setText("重新发起");
            } else {
                title.setText("免单成功");
                content.setText("你成功获得了免单资格, 下单后即可领取补贴金哦!");
                statusView.setText("去付款");
            }

            Goods sku = notice.goods();
            // Without goods, the image and title are cleared so a reused row does not show the
            // previous item. The click listener is attached only when goods exist.
            if (sku != null) {
                ImageLoaderUtils.display(imageView, sku.image);
                goodTitle.setText(sku.title);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 1);
                        }
                    }
                });
            } else {
                imageView.setImageDrawable(null);
                goodTitle.setText("");
            }
            showDate(dateView, notice.date);
            // The unread dot is hidden once isRead is set and shown otherwise.
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    private void convertLuck(ViewHolderHelper holder, Notice notice, int position) {
        View root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.tv_sub_title);
        ImageView imageView = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView statusView = holder.getView(R.id.tv_status);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            title.setText("抽奖通知");

            // Type 12 shows the server's own content; 13, the other type routed to LUCK, shows a
            // fixed draw-result text.
            if (notice.type == 12) {
                content.setText(notice.content);
            } else {
                content.setText("你参加的活动已经开奖啦,快来看看吧");
            }

            statusView.setText("去查看");


            // The lottery supplies the image and the name shown in the goods area.
            Lottery lottery = notice.lottery;
            if (lottery != null) {
                ImageLoaderUtils.display(imageView, lottery.image);
                goodTitle.setText(lottery.lotteryName);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 2);
                        }
                    }
                });
            } else {
                imageView.setImageDrawable(null);
                goodTitle.setText("");
            }
            showDate(dateView, notice.date);
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    private void convertShaidan(ViewHolderHelper holder, Notice notice, int position) {
        View root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.tv_sub_title);
        View goodView = holder.getView(R.id.cv_good);
        ImageView imageView = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView statusView = holder.getView(R.id.tv_status);
        TextView red = holder.getView(R.id.red);

        if (notice != null) {
            title.setText("审核通知");
            // Cleared first, so that when there is no orderComment, or it is neither passed nor
            // failed, a reused row shows no stale text.
            content.setText("");

            if (notice.orderComment != null) {
                if (notice.orderComment.isAudit()) {
                    content.setText("审核已通过");
                } else if (notice.orderComment.isAuditFailed()) {
                    // A failed review appends the server's content after the fixed prefix.
                    content.setText("审核失败:" + notice.content);
                }
            }

            statusView.setText("去查看");

            Shaidan shaidan = notice.orderComment;
            if (shaidan != null) {
                ImageLoaderUtils.display(imageView, shaidan.img());
                goodTitle.setText(shaidan.title());

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 8);
                        }
                    }
                });
            } else {
                imageView.setImageDrawable(null);
                goodTitle.setText("");
            }
            showDate(dateView, notice.date);
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Unlike the free, lottery and review rows, the goods image and title here come from the
     * mapping, through skuDetail.
     */
    private void convertOrder(ViewHolderHelper holder, Notice notice, int position) {
        View root = holder.getView(R.id.root);
        View goodView = holder.getView(R.id.cv_good);
        ImageView imageView = holder.getView(R.id.iv_img);
        TextView title = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        TextView statusView = holder.getView(R.id.tv_status);
        if (notice != null) {
            if (notice.mapping != null) {
                String money = NumFormatUtils.pointUP(2, notice.mapping.point.floatValue());
                // mapping.point is converted to float before formatting.
                Spannable moneySpan = new SpannableString("你已经购买此商品预估返现为" + money + "元");
                // The fixed prefix is normal and the amount is bold. With money "3.50", the text
                // has 13 + 4 + 1 = 18 chars, so normal covers 0 to 13 and bold covers 13 to 18,
                // which is the amount plus the final currency character; the - 1 accounts for that
                // trailing character.
                moneySpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, moneySpan.length() - money.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneySpan.setSpan(new StyleSpan(Typeface.BOLD), moneySpan.length() - money.length() - 1, moneySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(moneySpan);
            } else {
                content.setText("你已经购买此商品暂时无预估返现");
            }

            // The image and title come from the mapping. They are cleared when the mapping
            // is null.
            skuDetail(notice, imageView, title);

            // Three targets report separately: the whole row (3), the goods card (4) and the
            // status text (9).
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 3);
                    }
                }
            });
            goodView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 4);
                    }
                }
            });
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 9);
                    }
                }
            });
            showDate(dateView, notice.date);
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the image and title from the notice's sku data when a mapping exists. For MT and ELM
     * mappings, an empty skuImg falls back to a bundled placeholder drawable; any other mapping
     * passes skuImg to the loader as is, even when empty.
     */
    private void skuDetail(Notice notice, ImageView imageView, TextView title) {
        if (notice.mapping != null) {
            if (notice.mapping.isMT()) {
                if (!TextUtils.isEmpty(notice.skuImg())) {
                    ImageLoaderUtils.display(imageView, notice.skuImg());
                } else {
                    imageView.setImageResource(R.drawable.order_mt_photo);
                }
            } else if (notice.mapping.isELM()) {
                if (!TextUtils.isEmpty(notice.skuImg())) {
                    ImageLoaderUtils.display(imageView, notice.skuImg());
                } else {
                    imageView.setImageResource(R.drawable.order_elm_photo);
                }
            } else {
                ImageLoaderUtils.display(imageView, notice.skuImg());
            }
            title.setText(notice.skuTitle());
        } else {
            imageView.setImageDrawable(null);
            title.setText("");
        }
    }

    private void convertMoney(ViewHolderHelper holder, Notice notice, int position) {
        View root = holder.getView(R.id.root);
        View goodView = holder.getView(R.id.cv_good);
        ImageView imageView = holder.getView(R.id.iv_img);
        TextView title = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            String money = null;
            // The amount prefers userPoint and only falls back to mapping.point. With neither,
            // money stays null and the no-estimate text is shown.
            if (notice.userPoint != null) {
                money = NumFormatUtils.pointUP(2, notice.userPoint.point);
            } else if (notice.mapping != null) {
                money = NumFormatUtils.pointUP(2, notice.mapping.point.floatValue());
            }
            if (!TextUtils.isEmpty(money)) {
                Spannable moneySpan = new SpannableString("你已经购买此商品的" + money + "元返现已到账");
                // Spans split the text around the amount, using the 6-char suffix. With money
                // "3.50", the text is 9 + 4 + 6 = 19 chars: normal 0..9 for the prefix, bold 9..14
                // for the amount and the first suffix character, and normal 14..19 for the last 5
                // characters.
                moneySpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, moneySpan.length() - money.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneySpan.setSpan(new StyleSpan(Typeface.BOLD), moneySpan.length() - money.length() - 6, moneySpan.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneySpan.setSpan(new StyleSpan(Typeface.NORMAL), moneySpan.length() - 5, moneySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(moneySpan);
            } else {
                content.setText("你已经购买此商品暂时无预估返现");
            }

            skuDetail(notice, imageView, title);

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 5);
                    }
                }
            });
            showDate(dateView, notice.date);
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    private void convertWithdraw(ViewHolderHelper holder, Notice notice, int position) {
        View root = holder.getView(R.id.root);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            // typeName is bold and the rest of the sentence is normal; without a typeName, only
            // the short fallback text is shown.
            if (!TextUtils.isEmpty(notice.typeName)) {
                Spannable moneySpan = new SpannableString(notice.typeName + "提现成功, 可以到微信钱包查看");
                moneySpan.setSpan(new StyleSpan(Typeface.BOLD), 0, notice.typeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneySpan.setSpan(new StyleSpan(Typeface.NORMAL), notice.typeName.length(), moneySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(moneySpan);
            } else {
                content.setText("提现成功");
            }

            showDate(dateView, notice.date);
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 6);
                    }
                }
            });
        }
    }

    private void convertOther(ViewHolderHelper holder, Notice notice, int position) {
        View root = holder.getView(R.id.root);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            // Empty content is set explicitly so a reused row drops the previous text.
            if (!TextUtils.isEmpty(notice.content)) {
                content.setText(notice.content);
            } else {
                content.setText("");
            }

            showDate(dateView, notice.date);
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onRead(notice, position, 7);
                    }
                }
            });
        }
    }

    /**
     * Marks the notice read in memory and hides the given view; nothing is rebound here.
     */
    private void changeStatus(Notice notice, TextView statusColor, int position) {
        notice.isRead = true;
        statusColor.setVisibility(View.GONE);
    }

    /**
     * Only asks the adapter to rebind the row at position.
     */
    private void click(TextView textView, Notice notice, int position) {
        notifyItemChanged(position);
    }

    /**
     * Date formatting is left to TimeUtil.chineseDate, applied to the raw string from the notice.
     */
    private void showDate(TextView textView, String date) {
        textView.setText(TimeUtil.chineseDate(date));
    }

    /**
     * Null-safe length: null or empty gives 0.
     */
    private int stringLength(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text.length();
        } else {
            return 0;
        }
    }

    /**
     * Drops the listener after the base cleanup, so rows still on screen stop reporting clicks and
     * the adapter no longer holds the listener.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        mListener = null;
    }
}
