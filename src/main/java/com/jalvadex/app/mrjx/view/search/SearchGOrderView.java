/*
 * Shows a three-step how-to text for the selected shopping platform on the search screen.
 * selectPage compares the given value with the SearchPlateForm constants, rewrites the three step
 * labels, and decides whether the extra tv_gorder_des note is visible.
 */
package com.jalvadex.app.mrjx.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SearchPlateForm;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

/**
 * 返利流程UI
 *
 */
public class SearchGOrderView extends FrameLayout {

    // ui
    private TextView tv_go1;
    private TextView tv_go2;
    private TextView tv_go3;
    private TextView tv_gorder_des;

    public SearchGOrderView(@NonNull Context context) {
        this(context, null);
    }

    public SearchGOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchGOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_search_gorder, this, true);
        tv_go1 = findViewById(R.id.tv_go1);
        tv_go2 = findViewById(R.id.tv_go2);
        tv_go3 = findViewById(R.id.tv_go3);
        tv_gorder_des = findViewById(R.id.tv_gorder_des);
    }

    public void onDestory() {

    }

    /**
     * TB and JD share their second and third steps and differ only in the first. PDD has its own
     * wording and is the only case that shows tv_gorder_des. Any other value gets the generic
     * three steps with the note hidden. The \n in each text splits the label over two lines.
     */
    public void selectPage(int plateForm) {
        if (plateForm == SearchPlateForm.TB.value()) {
            tv_go1.setText("选择淘宝商品");
            tv_go2.setText("复制商品标题或\n链接");
            tv_go3.setText("返回京淘APP\n粘贴搜索");
            ViewUtils.visibleStatus(tv_gorder_des, GONE);
        } else if (plateForm == SearchPlateForm.JD.value()) {
            tv_go1.setText("选择京东商品");
            tv_go2.setText("复制商品标题或\n链接");
            tv_go3.setText("返回京淘APP\n粘贴搜索");
            ViewUtils.visibleStatus(tv_gorder_des, GONE);
        } else if (plateForm == SearchPlateForm.PDD.value()) {
            tv_go1.setText("在京淘APP搜索框\n中输入关键词");
            tv_go2.setText("查找目标商品");
            tv_go3.setText("领券跳转至拼多多\n下单该商品");
            ViewUtils.visibleStatus(tv_gorder_des, VISIBLE);
        } else {
            tv_go1.setText("在搜索框输入\n关键字");
            tv_go2.setText("全网比价查找\n目标商品");
            tv_go3.setText("领券下单购买\n该商品");
            ViewUtils.visibleStatus(tv_gorder_des, GONE);
        }
    }
}
