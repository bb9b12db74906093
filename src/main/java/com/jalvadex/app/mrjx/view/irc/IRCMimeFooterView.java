/*
 * A footer view that inflates a fixed layout and keeps no state of its own. Its only behavior is
 * moving the child with id tv_footer by setting its four margins through
 * LayoutParamsManger.frameParams.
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

public class IRCMimeFooterView extends FrameLayout {

    public IRCMimeFooterView(@NonNull Context context) {
        this(context, null);
    }

    public IRCMimeFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRCMimeFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_irc_mime_footer, this, true);
    }

    /**
     * The child is looked up again on every call instead of being cached. All four margins are
     * handed to the helper unchanged.
     */
    public void layoutRect(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        View view = findViewById(R.id.tv_footer);
        LayoutParamsManger.frameParams(view, leftMargin, topMargin, rightMargin, bottomMargin);
    }
}
