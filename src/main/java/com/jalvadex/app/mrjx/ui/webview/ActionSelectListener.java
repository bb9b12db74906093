package com.jalvadex.app.mrjx.ui.webview;

public interface ActionSelectListener {
    //title 当前网页的标题，通常可作为数据分享标题
    //selectText 当长按弹出选项时，选项内容
    void onClick(String title, String selectText);
}
