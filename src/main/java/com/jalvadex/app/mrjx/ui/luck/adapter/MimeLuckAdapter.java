/*
 * Shows each LotteryActive as a row of item_mime_luck, with the prize image, the start date, a
 * two-colour prize title and a draw result with a matching share button. convert picks the hint
 * and the button from the lottery status and the win flag, and title builds the coloured title.
 * invokeItemClickCallback sends share-button taps to the item click listener that the base adapter
 * keeps in a private field. It reaches that listener through reflection.
 */
package com.jalvadex.app.mrjx.ui.luck.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.LotteryStatus;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class MimeLuckAdapter extends CommonRecycleViewAdapter<LotteryActive> {
    public MimeLuckAdapter(Context context, List<LotteryActive> list) {
        super(context, R.layout.item_mime_luck, list);
    }


    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final LotteryActive luck, final int position) {
        ImageView iv_icon = viewHolderHelper.getView(R.id.iv_luck_good);
        TextView tv_date = viewHolderHelper.getView(R.id.rtv_date);
        TextView tv_good_title = viewHolderHelper.getView(R.id.tv_good_title);
        TextView tv_hint = viewHolderHelper.getView(R.id.tv_hint);
        TextView tv_share = viewHolderHelper.getView(R.id.tv_share);
        if (luck != null) {
            // luck.lottery is dereferenced without a check, so every item must carry a lottery;
            // the date is written only when one is present.
            ImageLoaderUtils.display(iv_icon, luck.lottery.image);
            if (!TextUtils.isEmpty(luck.lottery.startDate)) {
                tv_date.setText(luck.lottery.startDate);
            }

            title(tv_good_title, luck.lottery.getLotteryName());
            if (luck != null) {
                tv_hint.setVisibility(View.VISIBLE);
                // A result appears only when the status equals LotteryStatus.DRAWED. A win gives a
                // red hint and a 炫耀一下 share button, and a loss gives a grey hint and hides the
                // button. Any other status shows 未开奖 with a 邀请好友助力 button, and myLotteryStat is
                // read only in the drawn case.
                if (luck.lottery.status == LotteryStatus.DRAWED.getValue()) {
                    if (luck.myLotteryStat.isWin) {
                        tv_hint.setTextColor(UIUtils.getColor(R.color.jd_red));
                        tv_hint.setText("恭喜你, 中奖了");
                        tv_share.setVisibility(View.VISIBLE);
                        tv_share.setText("炫耀一下");
                    } else {
                        tv_hint.setTextColor(UIUtils.getColor(R.color.dark_gray));
                        tv_hint.setText("很遗憾, 未中奖");
                        tv_share.setVisibility(View.GONE);
                    }
                } else {
                    tv_hint.setTextColor(UIUtils.getColor(R.color.dark_gray));
                    tv_hint.setText("未开奖");
                    tv_share.setVisibility(View.VISIBLE);
                    tv_share.setText("邀请好友助力");
                }


                // The listener is replaced on every bind, so it always reports the current row's
                // luck and position. The view it passes on is the share button, not the whole row.
                tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        invokeItemClickCallback(tv_share, luck, position);
                    }
                });
            } else {
                tv_hint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The 4-character prefix [奖品] gets the normal colour and the rest gets dark grey. For content
     * "Watch" the text becomes "[奖品]Watch", with characters 0–4 in normal and 4–9 in dark grey.
     * Empty or null content shows only the prefix, all in the normal colour.
     */
    private void title(TextView textView, String content) {
        Spannable span;
        if (!TextUtils.isEmpty(content)) {
            content = "[奖品]" + content;
            span = new SpannableString(content);


            span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.normal)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        } else {
            span = new SpannableString("[奖品]");
            span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.normal)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);


    }



    /**
     * 触发父类的item点击回调
     */
    private void invokeItemClickCallback(View view, LotteryActive luck, int position) {
        // The field is looked up only on the direct superclass. If that class no longer declares
        // mOnItemClickListener, a NoSuchFieldException is printed and the tap does nothing.
        Class supClass = MimeLuckAdapter.class.getSuperclass();
        try {
            Field mOnItemClickListenerField = supClass.getDeclaredField("mOnItemClickListener");
            mOnItemClickListenerField.setAccessible(true);

            Object mOnItemClickListener = mOnItemClickListenerField.get(this);
            // With no listener registered, share taps are ignored.
            if (mOnItemClickListener == null) return;

            // The declared methods of the listener's class are searched, and the first one named
            // onItemClick receives the click.
            Method[] declaredMethods = mOnItemClickListener.getClass().getDeclaredMethods();
            if (declaredMethods != null && declaredMethods.length > 0) {
                if (declaredMethods == null) {
                    return;
                }
                if (declaredMethods.length > 0) {
                    for (Method method : declaredMethods) {
                        if (TextUtils.equals("onItemClick", method.getName())) {
                            method.setAccessible(true);
                            // The method is called with four arguments: null, then the share
                            // button, the item and its position. The listener's onItemClick must
                            // accept exactly that parameter list.
                            method.invoke(mOnItemClickListener, null, view, luck, position);
                            return;
                        }
                    }
                    return;
                }
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }


}
