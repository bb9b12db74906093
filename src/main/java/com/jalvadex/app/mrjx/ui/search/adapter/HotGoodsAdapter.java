/*
 * Feeds a list of goods into an AdapterView, inflating one row layout per new view and keeping its
 * child views in a holder stored as the view's tag. getView reuses the recycled view when one is
 * given, gets its holder through getHolder and passes it the goods at that position. The holder
 * fills in the title, the image, the original price and the price after the first coupon's
 * discount. The constructor keeps the caller's list reference, and onDestory drops it, after which
 * getCount reports zero.
 */
package com.jalvadex.app.mrjx.ui.search.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.util.List;

public class HotGoodsAdapter extends BaseAdapter {
    /**
     * Used only as the context for inflating rows; cleared by onDestory.
     */
    private Activity mAcitivty;
    private List<RspGoods> mGoods;

    public HotGoodsAdapter(Activity acitivty, List<RspGoods> goods) {
        mAcitivty = acitivty;
        this.mGoods = goods;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return mGoods == null ? 0 : mGoods.size();
    }

    @Override
    public Object getItem(int position) {
        return mGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items move in the list.
        return position;
    }

    /**
     * Builds the holder once per row view and keeps it as the tag, so later binds reuse the found
     * children instead of searching the row again.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here and the adapter view
            // adds it itself.
            convertView = LayoutInflater.from(mAcitivty).inflate(R.layout.item_hotgood, null);
        }
        ViewHolder holder = getHolder(convertView);
        holder.setData(mGoods.get(position));
        return convertView;
    }

    public class ViewHolder {
        private TextView tv_title;
        private TextView tv_origin;
        private TextView tv_now;
        private ImageView iv_good;

        /**
         * Looks up the four children once; the row layout must contain all these ids.
         */
        public ViewHolder(View itemView) {
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_origin = itemView.findViewById(R.id.tv_origin);
            tv_now = itemView.findViewById(R.id.tv_now);
            iv_good = itemView.findViewById(R.id.iv_good);
        }

        public void setData(RspGoods data) {
            if (null != data) {
                // An empty title or image leaves whatever the view already shows.
                if (!TextUtils.isEmpty(data.getTitle())) {
                    tv_title.setText(data.getTitle());
                }
                if (!TextUtils.isEmpty(data.getImage())) {
                    ImageLoaderUtils.display(iv_good, data.getImage());
                }
                // The original price shows only when positive; a price of 0 hides the field.
                if (data.getPrice() > 0) {
                    tv_origin.setVisibility(View.VISIBLE);
                    tv_origin.setText(Double.toString(data.getPrice()));
                } else {
                    tv_origin.setVisibility(View.GONE);
                }
                // Only the first coupon counts: price 30.0 with discount 5.0 shows "25.0", while
                // discount 30.0 gives 0 and hides the field.
                if (data.getCoupons() != null && data.getCoupons().size() > 0) {
                    if (data.getPrice() - data.getCoupons().get(0).getDiscount() > 0) {
                        tv_now.setVisibility(View.VISIBLE);
                        tv_now.setText(Double.toString(data.getPrice() - data.getCoupons().get(0).getDiscount()));
                    } else {
                        tv_now.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Releases the activity and list; call when the owning screen is torn down.
     */
    public void onDestory() {
        mAcitivty = null;
        mGoods = null;
    }
}
