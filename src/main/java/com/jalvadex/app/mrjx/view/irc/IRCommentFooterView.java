/*
 * A comment-list footer that inflates a fixed layout with a divider and a footer label. Callers
 * set the label's margins through LayoutParamsManger.frameParams and show or hide the divider. The
 * only state kept is the divider reference, taken once after inflation.
 */
package com.jalvadex.app.mrjx.view.irc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class IRCommentFooterView extends FrameLayout {

    /**
     * The divider is looked up once in the constructor and reused by showSplit.
     */
    private View v_footer_split;

    public IRCommentFooterView(@NonNull Context context) {
        this(context, null);
    }

    public IRCommentFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRCommentFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_irc_comment_footer, this, true);
        v_footer_split = findViewById(R.id.v_footer_split);
    }

    /**
     * The tv_footer child is looked up on each call; only the margins come from the arguments.
     */
    public void layoutRect(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        View view = findViewById(R.id.tv_footer);
        LayoutParamsManger.frameParams(view, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the divider also gives up its layout space.
     */
    public void showSplit(boolean show) {
        ViewUtils.visibleStatus(v_footer_split, show ? View.VISIBLE : View.GONE);
    }
}
