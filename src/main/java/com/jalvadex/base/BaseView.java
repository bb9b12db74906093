package com.jalvadex.base;

/**
 * 所有View层接口的基类，各页面契约(Contract)中的View继承此接口
 */
public interface BaseView {

    /**
     * 显示错误提示
     */
    void showErrorTip(String msg);
}
