/*
 * Single no-argument hook that ILJCallback and ITLJCallback both inherit.
 */
package com.jalvadex.app.mrjx.callback.login;

/**
 * 没有登录态
 */
public interface ILoginStatusCallback {
    void loginOut();
}
