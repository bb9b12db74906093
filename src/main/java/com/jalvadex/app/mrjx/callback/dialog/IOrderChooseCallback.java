/*
 * A dialog callback that passes an order type as a boxed Integer, so the value may be null.
 */
package com.jalvadex.app.mrjx.callback.dialog;

/**
 * 订单类型选择
 */
public interface IOrderChooseCallback extends IDCallback{

    void orderType(Integer type);
}
