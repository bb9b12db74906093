package com.jalvadex.base;

/**
 * 所有Model层接口的基类，各页面契约(Contract)中的Model继承此接口
 */
public interface BaseModel {
}
