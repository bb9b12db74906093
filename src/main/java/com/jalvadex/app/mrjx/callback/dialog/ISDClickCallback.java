/*
 * A dialog click callback whose onClick int is named by SURE 0, MIME 1 and ORDER 2.
 */
package com.jalvadex.app.mrjx.callback.dialog;

public interface ISDClickCallback extends IDCallback {
    int SURE = 0;
    int MIME = 1;//去我的
    int ORDER = 2;//看订单

    void onClick(int which);
}
