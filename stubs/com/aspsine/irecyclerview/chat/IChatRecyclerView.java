// Replacement for the com.aspsine.irecyclerview library (not served by any registry): the chat list, an IRecyclerView whose pull at the top loads earlier messages.
package com.aspsine.irecyclerview.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aspsine.irecyclerview.IRecyclerView;

/** Same rows and calls as IRecyclerView; the refresh listener is where callers load earlier messages. */
public class IChatRecyclerView extends IRecyclerView {

    public IChatRecyclerView(@NonNull Context context) {
        super(context);
    }

    public IChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IChatRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
