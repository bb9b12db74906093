/*
 * A price range panel with min and max input fields plus reset and confirm buttons. initPrice
 * fills the fields from numbers, and init wires the buttons once to a PriceChooseListener. Both
 * buttons report the fields parsed back to Double, with empty or unparsable text becoming null.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class PriceIntervalPopView extends LinearLayout {

    private EditText et_price_start,et_price_end;
    private View tv_price_sure,tv_price_reset;

    public PriceIntervalPopView(Context context) {
        this(context, null);
    }

    public PriceIntervalPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceIntervalPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_pop_price_interval, this, true);
        et_price_start = findViewById(R.id.et_price_start);
        et_price_end = findViewById(R.id.et_price_end);
        tv_price_reset = findViewById(R.id.tv_price_reset);
        tv_price_sure = findViewById(R.id.tv_price_sure);
    }

    public void initPrice(Double priceMin, Double priceMax){
        setPoint(et_price_start, priceMin);
        setPoint(et_price_end, priceMax);
    }

    /**
     * Null or 0 clears the field, since 0 counts as unset. Whole values drop the decimal, e.g.
     * 15.0 shows "15" while 15.5 shows "15.5".
     */
    private void setPoint(EditText et, Double point) {
        if(et==null){
            return;
        }
        if(point != null && point != 0) {//0 默认值不显示
            if (point == point.intValue()) {
                et.setText(String.valueOf(point.intValue()));
            }else {
                et.setText(String.valueOf(point.doubleValue()));
            }
        }else {
            et.getText().clear();
        }
    }

    /**
     * Returns null for a missing field, empty text or text that fails to parse, such as "12a".
     * Spaces are trimmed first, so " 8 " gives 8.0.
     */
    private Double getPoint(EditText et) {
        if(et==null){
            return null;
        }
        if(TextUtils.isEmpty(et.getText())) {
            return null;
        }
        try {
            return Double.parseDouble(et.getText().toString().trim());
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A listener is set only when the button has none, so the listener from the first init call
     * stays bound and later calls change nothing.
     */
    public void init(final PriceChooseListener listener) {
        if(!tv_price_reset.hasOnClickListeners()){
            tv_price_reset.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing runs before the callback, so listener.reset always receives null
                    // for both bounds.
                    reset();
                    if(listener!=null){
                        listener.reset(getPoint(et_price_start), getPoint(et_price_end));
                    }
                }
            });
        }
        if(!tv_price_sure.hasOnClickListeners()){
            tv_price_sure.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.sure(getPoint(et_price_start), getPoint(et_price_end));
                    }
                }
            });
        }
    }

    public void reset(){
        if(et_price_start!=null){
            et_price_start.getText().clear();
        }
        if(et_price_end!=null){
            et_price_end.getText().clear();
        }
    }

    /**
     * Callbacks receive the bounds read from the fields; either value is null when its field is
     * empty or cannot be parsed.
     */
    public interface PriceChooseListener {
        void reset(Double minPoint, Double maxPoint);
        void sure(Double minPoint, Double maxPoint);
    }

    public void onDestory() {
        ViewUtils.empty(this);
        ViewUtils.empty(tv_price_reset);
        ViewUtils.empty(tv_price_sure);
    }
}
