/*
 * A dialog callback whose onSucess receives two doubles, named sum and price.
 */
package com.jalvadex.app.mrjx.callback.dialog;

public interface IWithDrawCallback extends IDCallback {

    void onSucess(double sum,double price);
}
