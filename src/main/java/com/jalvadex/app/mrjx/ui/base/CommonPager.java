/*
 * Keeps one FrameLayout container that shows one of four states at a time: loading, error, empty
 * or the subclass's content, and leaves data loading to the subclass. dynamic() starts a load only
 * when none is running and nothing has been read yet. The subclass's load sets isReadData and
 * isNullData and then calls runOnUiThread, which posts the choice of empty, content or error to
 * the application handler. The error view's retry button clears both flags and calls dynamic()
 * again. onDestory drops the container, after which a posted result does nothing.
 */
package com.jalvadex.app.mrjx.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppApplication;
import com.jalvadex.commonutils.UIUtils;

/**
 *
 * desc：通用模版
 */
public abstract class CommonPager {

    /**
     * Set by dynamic() and cleared when the posted result runs, so a second dynamic() call during
     * a load is ignored.
     */
    public boolean onLoadingData=false;//正在加载数据
    /**
     * Once true, dynamic() will not load again until the retry button clears it.
     */
    public boolean isReadData=false;//是否读取到数据
    public boolean isNullData=false;//是否命中空数据
    /**
     * loading, error and empty are replaced with newly inflated views each time their state is
     * shown.
     */
    public View loading, error, success, empty;
    public ViewGroup mCommonContainer;

    public CommonPager() {
        // The container exists from construction, so callers can add it to their own layout
        // straight away.
        mCommonContainer = new FrameLayout(UIUtils.getContext());
    }

    //状态切换布局
    public void changeViewTo(View view) {
        // Clearing first leaves only one child in the container and detaches a view that is being
        // shown again, so addView does not meet a view that already has a parent.
        mCommonContainer.removeAllViews();
        mCommonContainer.addView(view);
    }

    //通用
    public void dynamic() {
        // Example: a call while a load runs, or after a read has succeeded, does nothing.
        if (!onLoadingData&&!isReadData) {
            onLoadingData = true;
            showProgress();
            loadData();
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 加载成功
     */
    public abstract void showSuccess();
    /**
     * 加载空数据
     */
    public abstract View emptyView();

    /**
     * 没有数据的提示
     * @return
     */
    public abstract String nullInfo();

    /**
     * 没有数据布局上边距，
     * @return 不需要则设为-1
     */
    public abstract int nullLayoutTop();

    /**
     * 运行UI线程
     */
    public void runOnUiThread(){
        Runnable run=new Runnable() {
            @Override
            public void run() {
                // Cleared before the null check, so even a destroyed pager drops its loading flag.
                onLoadingData=false;
                // onDestory sets the container to null, so a result that arrives after it is
                // dropped.
                if (mCommonContainer == null) {
                    return;
                }
                // isReadData false shows the error view; true with isNullData shows the empty
                // view; true without it calls showSuccess.
                if(isReadData){
                    if(isNullData){
                        showEmpty();
                    }else{
                        showSuccess();
                    }
                }else{
                    showError();
                }
            }
        };
        AppApplication.getHandler().post(run);
    }

    public void showEmpty(){
        // The subclass's view wins; otherwise pager_empty is used, and either one must contain
        // tv_null_info because it is looked up without a null check.
        if (emptyView() != null) {
            empty = emptyView();
        }else{
            empty = View.inflate(UIUtils.getContext(), R.layout.pager_empty, null);
        }
        // An empty message hides the text view rather than showing a blank line.
        if(!TextUtils.isEmpty(nullInfo())){
            ((TextView)empty.findViewById(R.id.tv_null_info)).setText(nullInfo());
            empty.findViewById(R.id.tv_null_info).setVisibility(View.VISIBLE);
        }else{
            empty.findViewById(R.id.tv_null_info).setVisibility(View.GONE);
        }
        showEmptyLayout(nullLayoutTop());
        changeViewTo(empty);
    }

    /**
     * 加载空数据
     * @param top
     */
    public void showEmptyLayout(int top) {
        if (empty!=null){
            // A negative top keeps ll_center's own layout. Example: top 20 pins ll_center to the
            // parent's top, centred horizontally, with a margin of dip2Px(20) pixels.
            if(top>=0){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.topMargin= UIUtils.dip2Px(top);
                empty.findViewById(R.id.ll_center).setLayoutParams(params);
            }
        }

    }

    /**
     * 加载错误布局
     */
    public void showError() {
        error = View.inflate(UIUtils.getContext(),R.layout.pager_error, null);
        error.findViewById(R.id.bt_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets dynamic() pass its guard, show progress and call
                // loadData again.
                onLoadingData=false;
                isReadData=false;
                dynamic();
            }
        });
        changeViewTo(error);
    }

    /**
     * 加载中
     */
    public void showProgress() {
        loading = View.inflate(UIUtils.getContext(),R.layout.pager_loading, null);

        changeViewTo(loading);
    }

    /**
     * Without the container, a result posted later returns at its null check.
     */
    public void onDestory(){
        if(mCommonContainer!=null) {
            mCommonContainer.removeAllViews();
            mCommonContainer = null;
        }
        success=null;
        error=null;
        loading=null;
        success=null;
    }

}
