/*
 * Shows TBGoods items in a RecyclerView and lets callers edit the backing list through the DataIO
 * methods. An item with a coupon gets a coupon row with a struck-through original price; a null
 * item or one without a coupon gets a shorter row. Both row holders fill image, mark, monthly
 * sales, title and price, then share couponTB for the coupon and subsidy line. The subsidy shown
 * is capped by SidyTBCaller's remaining amount. Every list edit ends in notifyDataSetChanged, so
 * the whole list rebinds.
 */
package com.jalvadex.app.mrjx.ui.sidy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.DataIO;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SidyTBGuessOldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DataIO<TBGoods> {

    protected int mLayoutId;
    protected Context mContext;
    /**
     * Backing list of goods; the constructor stores the caller's list itself, so the edit methods
     * below change that same list, and a null list is replaced by an empty ArrayList on the first
     * edit or lookup.
     */
    protected List<TBGoods> mDatas = null;

    /**
     * Length of the text between the coupon amount and the subsidy amount: "元券 · 可用" and "元券 · 最高"
     * are both 7 characters, counting the two spaces and the dot.
     */
    private int len1 = 7;

    public SidyTBGuessOldAdapter(Context context, List<TBGoods> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 3 comes from getItemViewType for a null item or one without a coupon; any other
        // type, in practice 2, gets the coupon layout.
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sidy_tb_nocoupon, parent, false);
            holder = new NoCouponViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sidy_tb_coupon, parent, false);
            holder = new CouponViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TBGoods item = mDatas.get(position);
        // Uses the same test as getItemViewType, so the instanceof checks pass as long as the item
        // has not changed between the two calls; a holder of the other kind is left unbound.
        if (item == null ||  item.coupon == null) {
            if (holder != null && holder instanceof NoCouponViewHolder) {
                ((NoCouponViewHolder) holder).initData(holder, item, position);
            }
        } else {
            if (holder != null && holder instanceof CouponViewHolder) {
                ((CouponViewHolder) holder).initData(holder, item, position);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 means the item has a coupon and type 3 means it has none; onCreateViewHolder and
        // onBindViewHolder both depend on these two values.
        TBGoods item = mDatas.get(position);
        int type = 3;
        if (item == null || item.coupon == null) {
            type = 3;
        } else {
            type = 2;
        }
        return type;
    }


    class CouponViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private MarkView mark;
        private TextView tv_percent;
        private TextView tv_title;
        private NPLinearLayout ll_nprice;
        private TextView tv_quan;
        private View iv_money_line;
        private OPLinearLayout ll_oprice;
        private TextView tv_discount;
        private View discount;

        /**
         * Looks up every child view once, so initData can bind recycled rows without searching the
         * view tree again.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            mark = itemView.findViewById(R.id.mark);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_quan = itemView.findViewById(R.id.tv_quan);
            iv_money_line = itemView.findViewById(R.id.iv_money_line);
            ll_nprice = itemView.findViewById(R.id.ll_nprice);
            ll_oprice = itemView.findViewById(R.id.ll_oprice);
            tv_discount = itemView.findViewById(R.id.tv_discount);
            discount = itemView.findViewById(R.id.discount);
        }

        /**
         * Reached only for a non-null item that has a coupon, so item is not checked for null
         * here; the psotion and holder arguments are not read.
         */
        public void initData(RecyclerView.ViewHolder holder, TBGoods item, int psotion) {
            // 商品图片
            if (!TextUtils.isEmpty(item.img())) {
                ImgUtils.setImg(iv_img, item.img());
            } else {
                iv_img.setImageDrawable(null);
            }
            // mark
            mark.initTB(item.plateName());
            // 月销
            if (item.soldTotal > 0) {
                tv_percent.setVisibility(View.VISIBLE);
                // For example, soldTotal 200 shows "月销200+"; a count of zero or less hides the
                // label entirely.
                tv_percent.setText("月销" + item.soldTotal + "+");
            } else {
                tv_percent.setVisibility(View.GONE);
            }
            // 商品名称
            tv_title.setText(item.title);
            // 优惠券
            couponTB(tv_quan, iv_money_line, item);
            // 商品价格
            ll_nprice.setPrice(item.price);
            // 划线价格
            if (item.showOriprice())  {
                ll_oprice.setVisibility(View.VISIBLE);
                ll_oprice.setTBPrice(item.plateName(), item.originPrice, true);
            } else {
                ll_oprice.setVisibility(View.GONE);
            }
        }
    }

    class NoCouponViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private MarkView mark;
        private TextView tv_percent;
        private TextView tv_title;
        private NPLinearLayout ll_nprice;
        private TextView tv_quan;
        private View iv_money_line;

        public NoCouponViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            mark = itemView.findViewById(R.id.mark);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_quan = itemView.findViewById(R.id.tv_quan);
            iv_money_line = itemView.findViewById(R.id.iv_money_line);
            ll_nprice = itemView.findViewById(R.id.ll_nprice);
        }

        /**
         * A null item returns at once, before any view is touched; otherwise this fills the same
         * views as the coupon row, minus the original price.
         */
        public void initData(RecyclerView.ViewHolder holder, TBGoods item, int psotion) {
            if (item == null) {
                return;
            }
            // 商品图片
            if (!TextUtils.isEmpty(item.img())) {
                ImgUtils.setImg(iv_img, item.img());
            } else {
                iv_img.setImageDrawable(null);
            }
            // mark
            mark.initTB(item.plateName());
            // 月销
            if (item.soldTotal > 0) {
                tv_percent.setVisibility(View.VISIBLE);
                tv_percent.setText("月销" + item.soldTotal + "+");
            } else {
                tv_percent.setVisibility(View.GONE);
            }
            // 商品名称
            tv_title.setText(item.title);
            // 优惠券
            couponTB(tv_quan, iv_money_line, item);
            // 商品价格
            ll_nprice.setPrice(item.price);
        }
    }

    /**
     * Builds the coupon and subsidy line from up to three parts: the coupon amount, the subsidy
     * capped by estimatePoint, and a prefix chosen by SidyTBCaller.hasAmount. Numbers get the
     * numeric typeface at qb_px_14, and the text between them is fake-bold at qb_px_13.
     */
    private void couponTB(TextView tv_quan, View iv_money_line, TBGoods goods) {
        if (goods.coupon != null) {
            // 优惠券金额
            String discountStr = NumFormatUtils.pointUP(2, goods.coupon.discount);
            SpannableString spannableStr;
            // The subsidy part is added only when lijinAmount is positive; the amount shown is the
            // capped value, which may be 0 once the remaining amount runs out.
            if (goods.lijinAmount() > 0) {
                // 补贴金额
                String moneyStr = NumFormatUtils.pointUP(2, estimatePoint(goods.lijinAmount()));
                if (SidyTBCaller.getInstance().hasAmount()) {
                    // "可用" (available) is used when the caller reports an amount and "最高" (up to)
                    // otherwise; both are 2 characters, so len1 fits either text.
                    spannableStr = new SpannableString(discountStr + "元券 · 可用" + moneyStr + "元补贴");
                } else {
                    spannableStr = new SpannableString(discountStr + "元券 · 最高" + moneyStr + "元补贴");
                }
                // Span offsets, worked for discountStr "10" and moneyStr "3" in "10元券 · 可用3元补贴"
                // (13 characters): number 0–2, label 2–9 (2+len1), subsidy number 9–10, and the
                // trailing "元补贴" 10–13, found as length − 3. A longer amount shifts every offset
                // by the same count.
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discountStr.length(), discountStr.length() + len1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new FakeBoldSpan(FontType.NOMAL), discountStr.length(), discountStr.length() + len1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), discountStr.length() + len1, spannableStr.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), discountStr.length() + len1, spannableStr.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableStr.length() - 3, spannableStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableStr.length() - 3, spannableStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            } else {
                spannableStr = new SpannableString(discountStr + "元券");
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without a subsidy the label simply runs from the end of the amount to the end of
                // the text, for example 2–4 in "10元券".
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discountStr.length(), spannableStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new FakeBoldSpan(FontType.NOMAL), discountStr.length(), spannableStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Both views are made visible again because a recycled row may have hidden them in the
            // branch below.
            ViewUtils.visibleStatus(iv_money_line, View.VISIBLE);
            ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
            tv_quan.setText(spannableStr);
        } else {
            if (goods.lijinAmount() > 0) {
                String moneyStr = NumFormatUtils.pointUP(2, estimatePoint(goods.lijinAmount()));
                SpannableString spannableStr;
                if (SidyTBCaller.getInstance().hasAmount()) {
                    spannableStr = new SpannableString("可用" + moneyStr + "元补贴");
                } else {
                    spannableStr = new SpannableString("最高" + moneyStr + "元补贴");
                }
                // Prefix 0–2 covers "可用" or "最高", the number runs from 2 to moneyStr.length()+2,
                // and the rest is "元补贴"; for moneyStr "3" that gives 0–2, 2–3 and 3–6.
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 2, moneyStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 2, moneyStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), moneyStr.length() + 2, spannableStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new FakeBoldSpan(FontType.NOMAL), moneyStr.length() + 2, spannableStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(iv_money_line, View.VISIBLE);
                ViewUtils.visibleStatus(tv_quan, View.VISIBLE);
                tv_quan.setText(spannableStr);
            } else {
                // INVISIBLE rather than GONE keeps the space of both views, so rows with and
                // without this line keep the same layout.
                ViewUtils.visibleStatus(iv_money_line, View.INVISIBLE);
                ViewUtils.visibleStatus(tv_quan, View.INVISIBLE);
            }
        }
    }

    /**
     * 计算补贴金额
     */
    private double estimatePoint(double amount) {
        // 不超过剩余金额，且不小于0
        return Math.max(0, Math.min(SidyTBCaller.getInstance().remainAmount(), amount));
    }

    /**
     * Rebinds every row, so couponTB and estimatePoint read the current values from SidyTBCaller
     * again; the maxAmount argument itself is not read.
     */
    public void setMaxAmount(double maxAmount) {
        notifyDataSetChanged();
    }

    /**
     * Lazily creates the backing list, so the edit methods work even when the constructor got
     * null.
     */
    private void checkDatas() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
    }

    @Override
    public void add(TBGoods tbGoods) {
        checkDatas();
        mDatas.add(tbGoods);
        notifyDataSetChanged();
    }

    @Override
    public void addAt(int index, TBGoods tbGoods) {
        checkDatas();
        // index must be between 0 and the list size; an index out of that range throws from
        // List.add, because this method does not catch it.
        mDatas.add(index, tbGoods);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<TBGoods> list) {
        checkDatas();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addAllAt(int index, List<TBGoods> list) {
        checkDatas();
        mDatas.addAll(index, list);
        notifyDataSetChanged();
    }

    @Override
    public void remove(TBGoods tbGoods) {
        checkDatas();
        // Any exception from the removal is swallowed, and the view is notified whether or not
        // anything changed.
        try {
            mDatas.remove(tbGoods);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeAll(List<TBGoods> list) {
        checkDatas();
        try {
            mDatas.removeAll(list);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int index) {
        checkDatas();
        try {
            mDatas.remove(index);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        checkDatas();
        try {
            mDatas.clear();
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public void replace(TBGoods oldItem, TBGoods newItem) {
        checkDatas();
        try {
            // When oldItem is not in the list, indexOf returns -1 and set in replaceAt throws;
            // replaceAt catches that, and the adapter is notified twice.
            replaceAt(mDatas.indexOf(oldItem), newItem);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public void replaceAt(int position, TBGoods newItem) {
        checkDatas();
        try {
            mDatas.set(position, newItem);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public void replaceAll(List<TBGoods> list) {
        checkDatas();
        // Copies the list first when the caller passes the backing list itself; otherwise clear
        // would empty the source before addAll could copy from it.
        if (list == mDatas) {
            list = new ArrayList<>(list);
        }
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public List<TBGoods> getAll() {
        // Returns the backing list itself; changing it directly skips notifyDataSetChanged, so the
        // view is not refreshed until one of the edit methods is called.
        return mDatas;
    }

    @Override
    public TBGoods get(int location) {
        checkDatas();
        // An index past the end returns null instead of throwing; a negative index still throws
        // from List.get.
        if (location >= mDatas.size()) {
            return null;
        }
        return mDatas.get(location);
    }

    @Override
    public int getSize() {
        // Unlike the other lookups, this does not create the list; it reports 0 while the list is
        // still null.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean contains(TBGoods item) {
        checkDatas();
        return mDatas.contains(item);
    }


}
