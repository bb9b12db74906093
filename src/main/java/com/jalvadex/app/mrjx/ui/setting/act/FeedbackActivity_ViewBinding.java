/*
 * Binds the five @BindView fields of FeedbackActivity to layout views, searching the window's
 * decor view by default, and nulls them on unbind. A missing id or a view of the wrong type makes
 * binding fail instead of leaving a field null.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_feedinfo = Utils.findRequiredViewAsType(source, R.id.et_feedinfo, "field 'et_feedinfo'", EditText.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // This guard makes unbind single-use, since target is cleared right after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released after unbinding.
        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
        target.et_feedinfo = null;
        target.tv_sure = null;
    }
}
