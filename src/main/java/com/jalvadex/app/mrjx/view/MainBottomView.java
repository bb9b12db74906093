/*
 * Bottom navigation bar with five items inflated from v_main_bot. Every tap goes through one
 * shared MutiClickListener into handleClick, which maps the view id to a MainType value and calls
 * click. click applies a login gate, stores the resulting position in mPosition, repaints the
 * items through refreshItems and then tells the IMItemClickListener the position and whether it
 * was a double tap. unReadCount drives the red badge on the message item, and onDestory releases
 * the items and both listeners.
 */
package com.jalvadex.app.mrjx.view;

import static com.jalvadex.app.mrjx.bean.enums.MainType.HOME;
import static com.jalvadex.app.mrjx.bean.enums.MainType.MIME;
import static com.jalvadex.app.mrjx.bean.enums.MainType.MSG;
import static com.jalvadex.app.mrjx.bean.enums.MainType.ZCQ;
import static com.jalvadex.app.mrjx.bean.enums.MainType.ZHM;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.callback.main.IMItemClickListener;
import com.jalvadex.app.mrjx.qm.util.MutiClickListener;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class MainBottomView extends FrameLayout {

    private BottomView home, zhm, zcq, msg, me;
    private IMItemClickListener listener;
    /**
     * Type value of the selected item; it is public, but only click writes it.
     */
    public int mPosition;
    private MutiClickListener mMutiClickListener;

    public void setOnChooseItemListener(IMItemClickListener listener) {
        this.listener = listener;
    }

    public MainBottomView(@NonNull Context context) {
        this(context, null);
    }

    public MainBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_main_bot, this, true);
        home = findViewById(R.id.home);
        zhm = findViewById(R.id.zhm);
        zcq = findViewById(R.id.zcq);
        msg = findViewById(R.id.msg);
        me = findViewById(R.id.me);
        initListener();
        // mPosition gets a defined starting value before the first click. The listener is still
        // null during construction, so this first selection of home fires no onChoose callback.
        mPosition = 0;
        // 切换到某个界面
        click(HOME.getType(), false);
    }

    private void initListener() {
        if (mMutiClickListener == null) {
            // One listener instance is created and shared by all five items, so onDestory has a
            // single object to tear down.
            mMutiClickListener = new MutiClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (v == null) {
                        return;
                    }
                    handleClick(v, false);
                }

                @Override
                public void onDoubleClick(View v) {
                    handleClick(v, true);
                }
            };
        }
        home.setOnClickListener(mMutiClickListener);
        zhm.setOnClickListener(mMutiClickListener);
        zcq.setOnClickListener(mMutiClickListener);
        msg.setOnClickListener(mMutiClickListener);
        me.setOnClickListener(mMutiClickListener);
    }

    private void handleClick(View view, boolean isDoubleClick) {
        switch (view.getId()) {
            case R.id.home:
                click(HOME.getType(), isDoubleClick);
                break;
            case R.id.zhm:
                click(ZHM.getType(), isDoubleClick);
                break;
            case R.id.zcq:
                click(ZCQ.getType(), isDoubleClick);
                break;
            case R.id.msg:
                click(MSG.getType(), isDoubleClick);
                break;
            case R.id.me:
                click(MIME.getType(), isDoubleClick);
                break;
        }
    }

    public void click(int position, boolean twice) {
        // The login gate runs only when the requested position differs from the current one, so
        // tapping the selected item again never triggers checkLogin.
        if (!(mPosition == position)) {
            if (position >= ZCQ.getType()) {
                // checkLogin receives the context cast to Activity, so this view must live in an
                // Activity. Example: the user is not logged in, home is selected and zcq is
                // tapped; ZCQ's type is at least ZCQ's type, the check fails, position becomes
                // HOME's type, home stays selected and the listener receives HOME's type.
                if (!UserConstant.checkLogin((Activity) getContext())) {
                    if (position == ZCQ.getType()) {
                        position = HOME.getType();
                    } else if (position == MIME.getType()) {
                        position = HOME.getType();
                    } else if (position == MSG.getType()) {
                        position = HOME.getType();
                    }
                }
            }
        }
        // The position is stored, repainted and reported even when unchanged, so a second tap on
        // the current item still reaches onChoose with its twice flag.
        mPosition = position;
        refreshItems(position);
        if (listener != null) {
            listener.onChoose(position, twice);
        }
    }

    public int currentPosition() {
        return mPosition;
    }

    /**
     * Exactly one item ends up selected; any position not equal to the HOME, ZHM, ZCQ or MSG type,
     * including unknown values, selects me.
     */
    public void refreshItems(int position) {
        if (position == HOME.getType()) {
            home.select(true);
            zhm.select(false);
            zcq.select(false);
            msg.select(false);
            me.select(false);
        } else if (position == ZHM.getType()) {
            home.select(false);
            zhm.select(true);
            zcq.select(false);
            msg.select(false);
            me.select(false);
        } else if (position == ZCQ.getType()) {
            home.select(false);
            zhm.select(false);
            zcq.select(true);
            msg.select(false);
            me.select(false);
        } else if (position == MSG.getType()) {
            home.select(false);
            zhm.select(false);
            zcq.select(false);
            msg.select(true);
            me.select(false);
        } else {
            home.select(false);
            zhm.select(false);
            zcq.select(false);
            msg.select(false);
            me.select(true);
        }
    }


    public void unReadCount(UnReadCount count) {
        // A null count, or a count of zero or less, clears the badge.
        if (count != null && count.count() > 0) {
            msg.red(true);
        } else {
            msg.red(false);
        }
    }

    /**
     * Empties the five items through ViewUtils, shuts down the shared click listener and forgets
     * the choose listener; the item fields themselves stay assigned.
     */
    public void onDestory() {
        ViewUtils.empty(home);
        ViewUtils.empty(zhm);
        ViewUtils.empty(zcq);
        ViewUtils.empty(msg);
        ViewUtils.empty(me);
        if (mMutiClickListener != null) {
            mMutiClickListener.onDestory();
            mMutiClickListener = null;
        }
        listener = null;
    }
}
