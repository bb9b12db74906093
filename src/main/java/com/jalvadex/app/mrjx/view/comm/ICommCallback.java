package com.jalvadex.app.mrjx.view.comm;

import android.view.View;

/**
 * 无刷新容器状态回调接口
 */

public interface ICommCallback {
    /**
     * 空布局时顶部距头部距离.单位dp
     */
    int nullLayoutTop();

    /**
     * 空布局提示内容
     */
    String nullInfo();

    /**
     * 空数据UI界面
     */
    View emptyView();

    /**
     * 请求数据
     */
    void loadData();

    /**
     * 显示数据
     */
    void showSuccess();
}
