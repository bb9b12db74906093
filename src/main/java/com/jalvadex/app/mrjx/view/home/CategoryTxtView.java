/*
 * Single category label: it inflates a layout that contains a TextView, and init writes the
 * category's name into it.
 */
package com.jalvadex.app.mrjx.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;

public class CategoryTxtView extends FrameLayout {

    public CategoryTxtView(Context context) {
        this(context,null);
    }

    public CategoryTxtView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CategoryTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_category_txt,this,true);
    }

    /**
     * The TextView is looked up on every call. categorys must not be null;
     * CategoryTxtScrollView.createChildView ensures this by skipping null entries.
     */
    public void init(ListCategorys categorys) {
        TextView tv_cate = findViewById(R.id.tv_cate);
        tv_cate.setText(categorys.getName());
    }
}
