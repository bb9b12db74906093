/*
 * Shows Mime entries, each an icon and a text, in item_mime rows. Clicking a row passes that
 * entry's content string to the OnItemClickListener given at construction. The list is kept as the
 * caller's own object, so add, replace and remove change it directly and then redraw everything.
 * onDestory() drops the context, list and listener, after which getItemCount and getSize report 0.
 */
package com.jalvadex.app.mrjx.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.Mime;

import java.lang.ref.WeakReference;
import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * A weak reference, so the adapter does not keep the context alive on its own.
     */
    private WeakReference<Context> mContext;
    private List<Mime> mDataSet;
    private OnItemClickListener mListener;

    public SettingAdapter(Context context,List<Mime> list, SettingAdapter.OnItemClickListener mListener) {
        mContext = new WeakReference<>(context);
        mDataSet = list;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext.get()).inflate(R.layout.item_mime,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder type is bound.
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(mDataSet.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 获取适配器中的数据元素个数
     */
    public int getSize() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 获取集合
     */
    public List<Mime> getAll() {
        return mDataSet;
    }

    /**
     * 向集合中添加集合
     */
    public void addAll(List<Mime> list) {
        // A null list is ignored and does not trigger a redraw.
        if (list != null) {
            mDataSet.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 替换全部数据
     */
    public void replaceAll(List<Mime> list) {
        if (list != null) {
            mDataSet.clear();
            mDataSet.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除指定项的数据
     */
    public void removeAt(int position) {
        // Out-of-range positions are ignored, so with 3 items removeAt(3) changes nothing.
        if (position >= 0 && position < mDataSet.size()) {
            mDataSet.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加指定项的数据
     */
    public void addAt(int position,Mime item) {
        // Only negative positions are rejected here. A position equal to the size appends.
        if(position >= 0){
            mDataSet.add(position,item);
            notifyDataSetChanged();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public View ll_mime;
        public ImageView iv_mime;
        public TextView tv_mime;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_mime = itemView.findViewById(R.id.ll_mime);
            iv_mime = itemView.findViewById(R.id.iv_mime);
            tv_mime = itemView.findViewById(R.id.tv_mime);
        }

        /**
         * A new click listener is set on each bind, so a recycled row always reports the entry it
         * currently shows.
         */
        public  void setData(final Mime mime,final int position){

            iv_mime.setImageResource(mime.img);
            tv_mime.setText(mime.content);

            ll_mime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(mime.content);
                }
            });
        }
    }

    /**
     * Clears the shared list itself, so the caller's list is emptied too.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }

        if (mDataSet != null) {
            mDataSet.clear();
            mDataSet = null;
        }
        mListener = null;
    }

    private void start(String content){
        // Clicks after onDestory(), or with no listener given, are ignored.
        if (mListener != null){
            mListener.startAct(content);
        }
    }

    /**
     * Receives the clicked entry's content text, which is the same string shown in the row.
     */
    public interface OnItemClickListener{
        void startAct(String content);
    }
}
