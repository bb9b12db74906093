/*
 * Binds pushed notices into a RecyclerView using two row layouts. A push whose page is "sku" and
 * that carries a sku gets the goods layout; every other push, including a null one, gets the plain
 * layout. convert routes on the holder's layout id to convertSku or convertH5. These fill the
 * title, body, date and unread dot, and report clicks through OnNoticeListener with click code 1
 * or 2. The listener is read at click time and cleared in onDestory.
 */
package com.jalvadex.app.mrjx.ui.notice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class NoticePushAdapter extends MultiItemRecycleViewAdapter<NoticePush> {

    /**
     * Replaces any earlier listener; null makes clicks do nothing.
     */
    public void setOnMsgReadListener(OnNoticeListener listener) {
        this.mListener = listener;
    }

    private OnNoticeListener mListener;

    public interface OnNoticeListener {
        /**
         * type is 1 for a click on a goods row and 2 for a click on a plain row.
         */
        void onRead(NoticePush notice, int position, int type);
    }

    public NoticePushAdapter(Context context, List<NoticePush> items) {
        super(context, items, new MultiItemTypeSupport<NoticePush>() {
            @Override
            public int getLayoutId(int itemType) {
                // -1 is the marker returned by getItemViewType for goods pushes; 0 and any other
                // value map to the plain layout.
                if (itemType == -1) {
                    return R.layout.item_jdnotice_sku;
                }
                return R.layout.item_jdnotice_push;
            }

            @Override
            public int getItemViewType(int position, NoticePush push) {
                // TextUtils.equals tolerates a null page. A "sku" page without a sku falls back to
                // the plain layout, since only the goods layout needs a sku.
                if(push!=null && TextUtils.equals(push.page,"sku")){
                    if(push.sku!=null){
                        return -1;
                    }
                }
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, NoticePush msg, int position) {
        // Routes on the inflated layout, so each binder only touches ids its own layout has.
        switch (holder.getLayoutId()) {
            case R.layout.item_jdnotice_push:
                convertH5(holder, msg, position);
                break;
            case R.layout.item_jdnotice_sku:
                convertSku(holder, msg, position);
                break;
        }
    }


    private void convertSku(ViewHolderHelper holder, NoticePush notice, int position) {
        View root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.tv_sub_title);
        ImageView imageView = holder.getView(R.id.iv_img);
        TextView goodTitle = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            title.setText(notice.title);
            content.setText(notice.body);

            Goods sku = notice.sku;
            // The image comes from the sku's shareImg rather than from its plain image field.
            if (sku != null) {
                ImageLoaderUtils.display(imageView, sku.shareImg());
                goodTitle.setText(sku.title);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 1);
                        }
                    }
                });
            }
            // The date is formatted from createDate with TimeUtil.chineseDate.
            dateView.setText(TimeUtil.chineseDate(notice.createDate));
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    private void convertH5(ViewHolderHelper holder, NoticePush notice, int position) {
        View root = holder.getView(R.id.root);
        TextView title = holder.getView(R.id.tv_sub_title);
        TextView content = holder.getView(R.id.tv_desc);

        TextView dateView = holder.getView(R.id.tv_date);
        TextView red = holder.getView(R.id.red);
        if (notice != null) {
            // Default colors are set on each bind, before any override, so a reused row does not
            // keep another push's custom colors.
            title.setTextColor(UIUtils.getColor(R.color.red));
            content.setTextColor(UIUtils.getColor(R.color.mid_gray));
            if (notice.contentStyle != null) {
                if (!TextUtils.isEmpty(notice.contentStyle.titleColor)) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so a malformed color in contentStyle makes this bind fail.
                    title.setTextColor(Color.parseColor(notice.contentStyle.titleColor));
                }
                if (!TextUtils.isEmpty(notice.contentStyle.bodyColor)) {
                    content.setTextColor(Color.parseColor(notice.contentStyle.bodyColor));
                }
            }
            title.setText(notice.title);
            content.setText(notice.body);
            // Only pushes with a createDate are clickable. Without one, the date is made
            // INVISIBLE, which keeps its space, and the root listener is removed so a reused row
            // cannot fire the previous push's click.
            if (!TextUtils.isEmpty(notice.createDate)) {
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(TimeUtil.chineseDate(notice.createDate));
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onRead(notice, position, 2);
                        }
                    }
                });
            }else{
                dateView.setVisibility(View.INVISIBLE);
                root.setOnClickListener(null);
            }
            // The unread dot follows isRead: gone once read, visible otherwise.
            red.setVisibility(notice.isRead ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Clears the listener after the base cleanup so later clicks do nothing.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        mListener = null;
    }
}
