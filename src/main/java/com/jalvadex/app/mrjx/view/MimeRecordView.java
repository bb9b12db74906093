/*
 * Lottery record card inflated from v_mime_record. Tapping cv_luck goes through startAct to
 * MimeLuckActivity, setPoint shows the lottery total, and onDestory empties both views.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.ui.luck.act.MimeLuckActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class MimeRecordView extends FrameLayout {

    private TextView tv_luck_record;
    private View cv_luck;

    public MimeRecordView(Context context) {
        this(context, null);
    }

    public MimeRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MimeRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_mime_record, this, true);
        cv_luck = findViewById(R.id.cv_luck);
        tv_luck_record = findViewById(R.id.tv_luck_record);

        cv_luck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(0);
            }
        });
    }

    /**
     * A null ExtInfo keeps the previous text; otherwise lotteryTotal is wrapped in the fixed
     * prefix and suffix, so 5 becomes 共5次.
     */
    public void setPoint(ExtInfo exInfo) {
        if (exInfo != null) {
            tv_luck_record.setText("共" + exInfo.lotteryTotal + "次");
        }
    }

    private void startAct(int pos) {
        // Every pos except 1 opens MimeLuckActivity, even though default is listed first; pos 1
        // does nothing, and the card always passes 0.
        switch (pos) {
            default:
                MimeLuckActivity.startAction(getContext());
                break;
            case 1:
                break;
        }
    }

    /**
     * Empties the card and the text view through ViewUtils; nothing else is released.
     */
    public void onDestory() {
        ViewUtils.empty(cv_luck);
        ViewUtils.empty(tv_luck_record);
    }
}
