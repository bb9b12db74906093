/*
 * Displays a coupon tile whose background image, text color and integer value come from XML
 * attributes, and setValue lets code change the value later. The constructor inflates the tile
 * layout, finds the image and text views, and then reads the styled attributes.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;

public class NewGiftQuansTypeView extends LinearLayout {

    private ImageView iv_type_bg;
    private TextView tv_quan_value;
    private int mValue;

    public NewGiftQuansTypeView(Context context) {
        this(context, null);
    }

    public NewGiftQuansTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGiftQuansTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_newgift_quans_type, this, true);
        iv_type_bg = findViewById(R.id.iv_type_bg);
        tv_quan_value = findViewById(R.id.tv_quan_value);
        initAttr(context, attrs);
    }

    /**
     * Styleable entries are read by index: 0 is the drawable, 1 the text color, 2 the integer
     * value.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NewGiftQuansTypeView);
        Drawable drawable = ta.getDrawable(R.styleable.NewGiftQuansTypeView_newgift_quan_type_bg);
        // Without a drawable attribute, the image keeps whatever the layout sets.
        if (drawable != null) {
            iv_type_bg.setImageDrawable(drawable);
        }
        // A missing color attribute yields 0, which is fully transparent, so the value text cannot
        // be seen unless the attribute is given.
        int color = ta.getColor(R.styleable.NewGiftQuansTypeView_newgift_quan_type_color, 0);
        tv_quan_value.setTextColor(color);

        // -1 marks an absent attribute, so a value of -1 cannot be set from XML. In that case
        // mValue stays 0 and the text keeps its layout default.
        int value = ta.getInt(R.styleable.NewGiftQuansTypeView_newgift_quan_type_value,-1);
        if(value!=-1){
            mValue = value;
            tv_quan_value.setText(String.valueOf(value));
        }
        ta.recycle();

    }

    public void onDestory() {

    }

    /**
     * Updates both the stored value and the shown digits. The null check covers a layout in which
     * the text view was not found.
     */
    public void setValue(int value) {
        this.mValue = value;
        if (tv_quan_value != null) {
            tv_quan_value.setText(String.valueOf(value));
        }
    }
}
