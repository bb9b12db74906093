/*
 * Pages a list of Banner images through a ViewPager, with one inflated item_banner page per
 * position that reports taps to an IBannerClickListener. replaceAll copies new data in and calls
 * notifyDataSetChanged, which arms getItemPosition to return POSITION_NONE so existing pages are
 * rebuilt. After each update, finishUpdate jumps the pager from the first or last position to an
 * inner one without animation, so paging wraps past the ends. onDestory drops the data, listener,
 * context reference and pager.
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

public class VPBannerAdapter extends PagerAdapter {
    private List<Banner> mDatas=null;
    private WeakReference<Context> mActivity;
    private ViewPager mVP;
    private IBannerClickListener mListener;
    /**
     * Number of upcoming getItemPosition calls that should still report POSITION_NONE. It is set
     * by notifyDataSetChanged.
     */
    private int mChildCount=0;
    /**
     * Counts repeated wrap jumps toward the same target as mLastSelect. finishUpdate jumps only
     * while this is 3 or less.
     */
    private int mMaxCount =3;

    public VPBannerAdapter(Context activity, ViewPager vp,List<Banner> datas, IBannerClickListener listener) {
        this.mActivity = new WeakReference<>(activity);
        this.mVP=vp;
        this.mDatas = datas;
        this.mListener=listener;
    }

    public VPBannerAdapter(Context activity, ViewPager vp, IBannerClickListener listener) {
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
        // inflate with attachToRoot true returns frameLayout, so the page object is the
        // FrameLayout wrapping the banner. That same object is added to container and returned,
        // which isViewFromObject and destroyItem rely on.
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
            // Image fields are tried in the order imagetwoV2, image3, image, imagetwo, and the
            // first non-empty one is loaded. If all are empty the page stays blank, and since each
            // page is freshly inflated, no earlier image lingers.
            if(!TextUtils.isEmpty(banner.imagetwoV2)){
                imgLoad(imageView,banner.imagetwoV2);
            }else if(!TextUtils.isEmpty(banner.image3)){
                imgLoad(imageView,banner.image3);
            }else if(!TextUtils.isEmpty(banner.image)){
                imgLoad(imageView,banner.image);
            }else if(!TextUtils.isEmpty(banner.imagetwo)){
                imgLoad(imageView,banner.imagetwo);
            }
        }
        container.addView(view);
        return view;
    }
    /**
     * Alternative page builder: a bare full-size ImageView with no wrapper, loading image before
     * image3.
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
        // dontAnimate turns off Glide's transition, so a page rebuilt after a data change shows
        // its image at once.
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
        return mDatas != null && !mDatas.isEmpty()?mDatas.size():0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Example: with 3 banners, the next 3 getItemPosition calls return POSITION_NONE, so each
        // existing page is destroyed and instantiated again. After that the default answer
        // resumes.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition( @NonNull Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Null or empty lists are ignored and the old banners stay. When the caller passes the
     * adapter's own list the copy is skipped, since clearing first would also empty the source. A
     * list released by clear or onDestory is recreated here.
     */
    public void replaceAll(List<Banner> list) {
        if(list!=null&&!list.isEmpty()){
            if(mDatas==null){
                mDatas=new ArrayList<>();
            }
            if(mDatas!=null&&mDatas!=list){
                mDatas.clear();
                mDatas.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        int count=mDatas!=null?mDatas.size():0;
        // Wrapping needs at least three items. Example with 5 items: landing on 0 jumps to 3, and
        // landing on 4 jumps to 1, both without animation.
        if(count<=2){
            return;
        }
        if(mVP!=null&&mDatas!=null){
            int current=mVP.getCurrentItem();
            if(mDatas.size()<2){
                return;
            }
            if(current<=0){
                int select=mDatas.size()-2;
                if(mLastSelect ==select){
                    mMaxCount++;
                }else{
                    mMaxCount=0;
                }
                if(mMaxCount<=3){
                    mVP.setCurrentItem(select, false);
                }
            }else if(current>=mDatas.size()-1){
                if(mLastSelect ==1){
                    mMaxCount++;
                }else{
                    mMaxCount=0;
                }
                if(mMaxCount<=3){
                    mVP.setCurrentItem(1, false);
                }
            }
        }
    }

    private int mLastSelect =0;
    /**
     * Empties and drops the list without notifying the pager. getCount then reports 0 until
     * replaceAll supplies new data.
     */
    public void clear(){
        if(mDatas!=null){
            mDatas.clear();
            mDatas=null;
        }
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
