/*
 * Shows a list of Banner images in a ViewPager, one inflated item_banner page per position, and
 * forwards taps to an IBannerClickListener with the banner and its position. It keeps the default
 * getItemPosition and adds no finishUpdate logic. As a result, notifyDataSetChanged after
 * replaceAll does not force pages already created to rebuild, and paging stops at the ends.
 * onDestory releases the data, listener, context reference and pager.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.callback.main.IBannerClickListener;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VPZHMBannerAdapter extends PagerAdapter {
    private List<Banner> mDatas=null;
    private WeakReference<Context> mActivity;
    private ViewPager mVP;
    private IBannerClickListener mListener;

    public VPZHMBannerAdapter(Context activity, ViewPager vp, IBannerClickListener listener) {
        this.mActivity = new WeakReference<>(activity);
        this.mVP=vp;
        this.mDatas=new ArrayList<>();
        this.mListener=listener;
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return childView1(container,position);
    }

    //轮播控制Item
    private View childView1(@NonNull ViewGroup container, int position0) {
        // The inflated FrameLayout is both added and returned, so isViewFromObject can match it by
        // identity and destroyItem can remove it.
        final int position=position0;
        FrameLayout frameLayout=new FrameLayout(UIUtils.getContext());
        View view=LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_banner,frameLayout,true);
        ImageView imageView=view.findViewById(R.id.iv_banner);
        final Banner banner=mDatas.get(position);
        if(imageView!=null){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onClick(banner,position);
                    }
                }
            });
            // Image fields are tried as imagetwo, image3, image, and the first non-empty one wins.
            // A banner with none of them stays blank.
            if(!TextUtils.isEmpty(banner.imagetwo)){
                imgLoad(imageView,banner.imagetwo);
            }else if(!TextUtils.isEmpty(banner.image3)){
                imgLoad(imageView,banner.image3);
            }else if(!TextUtils.isEmpty(banner.image)){
                imgLoad(imageView,banner.image);
            }
        }
        container.addView(view);
        return view;
    }
    /**
     * Alternative builder making a bare full-size ImageView page, loading image before image3,
     * with the same tap forwarding.
     */
    private View childView2(@NonNull ViewGroup container, int position0) {
        ImageView imageView = new ImageView(UIUtils.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }
        final int position = position0;
        Banner bannerData = mDatas.get(position);
        if (!TextUtils.isEmpty(bannerData.image)) {
            imgLoad(imageView, bannerData.image);
        } else if (!TextUtils.isEmpty(bannerData.image3)) {
            imgLoad(imageView, bannerData.image3);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(bannerData, position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }
    private void imgLoad(ImageView img,String url){
        Glide.with(UIUtils.getContext()).load(url).dontAnimate().into(img);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0 pages.
        return mDatas != null && !mDatas.isEmpty()?mDatas.size():0;
    }

    /**
     * Null or empty input is ignored. So is any call after onDestory has set mDatas to null,
     * because this method never recreates the list. Otherwise the current contents are replaced by
     * a copy of the new list.
     */
    public void replaceAll(List<Banner> list) {
        if(list==null||list.isEmpty()){
            return;
        }
        if(mDatas==null){
            return;
        }
        if(mDatas!=null){
            mDatas.clear();
            mDatas.addAll(list);
        }
        // With the default getItemPosition, pages already instantiated keep their old views. Only
        // pages created afterwards read the new list.
        notifyDataSetChanged();
    }

    public void onDestory(){
        if(mDatas!=null){
            mDatas.clear();
            mDatas=null;
        }
        this.mListener=null;
        if(this.mActivity!=null){
            mActivity.clear();
            mActivity=null;
        }
        mVP=null;
    }
}
