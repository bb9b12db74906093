/*
 * Abstract fragment that hands its page lifecycle to a CommonPager, whose anonymous subclass calls
 * back into the five abstract hooks for loading, the success view, and the empty-state view, text
 * and top margin. onCreateView returns the pager's container, becoming visible calls the pager's
 * dynamic method, and onDestroy releases both pagers.
 */
package com.jalvadex.app.mrjx.ui.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected CommonPager commonPager = new CommonPager() {

        @Override
        public void showSuccess() {
            showSuccessView();
        }

        @Override
        public int nullLayoutTop() {
            return getNullLayoutTop();
        }

        @Override
        public View emptyView() {
            return getEmptyView();
        }

        @Override
        public void loadData() {
            loadPageData();
        }

        @Override
        public String nullInfo() {
            return getNullInfo();
        }
    };

    protected IRecyclerPager recyclerPager = new IRecyclerPager() {

    };


    /**
     * 加载成功时的view
     */
    protected abstract void showSuccessView();

    /**
     * 加载数据
     */
    protected abstract void loadPageData();

    /**
     * 布局为空的提示语
     */
    protected abstract String getNullInfo();

    /**
     * 布局为空提示语上边距
     */
    protected abstract int getNullLayoutTop();

    /**
     * 布局为空的view
     */
    protected abstract View getEmptyView();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the pager's container instead of inflating a layout, so the inflater and
        // container arguments go unused.
        return commonPager.mCommonContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks and the nulling afterwards keep a repeated onDestroy from releasing a
        // pager twice.
        if (commonPager != null) {
            commonPager.onDestory();
            commonPager = null;
        }
        if (recyclerPager != null) {
            recyclerPager.onDestory();
            recyclerPager = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers dynamic; hiding the fragment does nothing here.
        if (isVisibleToUser) {
                commonPager.dynamic();
        }
    }

}
