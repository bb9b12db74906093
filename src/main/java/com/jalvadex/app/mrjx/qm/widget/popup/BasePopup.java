/*
 * Base for drop-down popups whose subclasses supply the layout, size, touch behaviour and view
 * binding through abstract methods that the constructor calls. The chosen type is kept in mType:
 * click stores it, tells the OnChooseListener, refreshes the view through updateUI and dismisses.
 * Both showing and dismissing call the listener's anim(true). When isAmin allows, toggleBright
 * fades the owning activity's window alpha between 1.0 and 0.7. The activity is held weakly, and
 * onDestory releases it together with the listener.
 */
package com.jalvadex.app.mrjx.qm.widget.popup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.AnimUtil;

import java.lang.ref.WeakReference;

/**
 * @describe 抽取封装popupwindow  外部传入界面布局 进行处理 简单单一
 */
public abstract class BasePopup extends PopupWindow {
    /**
     * Fully opaque alpha, used as the bright end of each fade.
     */
    private final float bgAlpha = 1.0F;    // 背景透明度
    protected int mType;
    protected WeakReference<Activity> mActivity = null;
    private OnChooseListener mListener;
    private AnimUtil animUtil;

    public void setOnChooseListener(OnChooseListener listener) {
        this.mListener = listener;
    }


    public BasePopup(Context context) {
        this(context, null);
    }

    public BasePopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Subclass overrides
     * run here, before the subclass's own field initialisers, so they must not depend on those
     * fields.
     */
    public BasePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        init((Activity) context);
    }

    private void init() {
        // Created before the window setup so that toggleBright always has an animator helper.
        animUtil = new AnimUtil();
    }

    private void init(final Activity activity) {
        // Inflating into a throwaway FrameLayout lets the layout's root LayoutParams be read,
        // while the returned view is that parent, not the layout root.
        View view = LayoutInflater.from(activity).inflate(layoutId(), new FrameLayout(activity));
        setContentView(view);        //设置View
        setWidth(width());    //设置宽
        setHeight(height());        //设置高
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //背景设置为透明
        setAnimationStyle(R.style.QMUI_Animation_PopDownMenu_Center);
        // A single flag controls focus, touch and outside touch, so a touchable popup also closes
        // when the user taps outside it.
        setFocusable(touchable()); //能否获取到 默认false
        setTouchable(touchable());
        setOutsideTouchable(touchable());
        mActivity = new WeakReference<>(activity);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //界面消失后 view动画
                if (mListener != null)
                    mListener.anim(true);
                // Uses the activity captured at construction, not mActivity, so the fade back to
                // 1.0 still runs after onDestory.
                toggleBright(activity, true);
            }
        });
        // Called last, so subclasses find their child views inside a content view that is already
        // installed.
        initView(getContentView());
    }

    /**
     * Returns the decorview of the window this popup is attached to.
     *
     * @return the decor view or <code>null</code> if it cannot be resolved.
     */
    public View getDecorView() {
        View contentView;
        // On API 23 and later the content view sits inside one extra wrapper, and a background
        // adds one more. The walk therefore climbs zero, one or two parents, and any exception
        // along the way gives null.
        try {
            if (getBackground() == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    contentView = (View) getContentView().getParent();
                else
                    contentView = getContentView();

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    contentView = (View) getContentView().getParent().getParent();
                else
                    contentView = (View) getContentView().getParent();
            }
            return contentView;
        } catch (Exception e) {
            return null;
        }
    }

    public abstract int layoutId();

    public abstract int width();

    public abstract int height();

    public abstract boolean touchable();

    public abstract void initView(final View contentView);

    //界面选择更新
    public abstract void updateUI(final View contentView);

    //背景动画
    public abstract boolean isAmin();

    /**
     * 使弹窗后面的窗口变暗，只能在显示后调用
     */
    public void dimBehind(float dim) {
        // Before the popup is shown, the window layout params needed below do not exist yet.
        if (!isShowing()) {
            throw new RuntimeException("should call after method show() or in onShowEnd()");
        }

        WindowManager windowManager = null;
        if (mActivity != null && mActivity.get() != null) {
            windowManager = (WindowManager) mActivity.get().getSystemService(Context.WINDOW_SERVICE);
        }

        // Returns silently once the activity has been released or collected.
        if (windowManager == null) return;

        View container = getDecorView();
        if (container != null) {
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
            p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            p.dimAmount = dim;
            // Applies the changed dim flag and amount to the popup's own window, not the
            // activity's.
            windowManager.updateViewLayout(container, p);
        }
    }

    //显示在某个view的下方
    public void showByView(View anchor) {
        showByViewOffset(anchor, 0, 0);
    }

    //显示在某个View的下方 移动偏移量
    public void showByViewOffset(View anchor, int offsetX, int offsetY) {
        showAsDropDown(anchor, offsetX, offsetY);
        // Fires the same anim(true) signal that the dismiss listener sends.
        if (mListener != null)
            mListener.anim(true);
    }

    public int getType() {
        return mType;
    }

    /**
     * Unlike click, this updates the view without notifying the listener or dismissing.
     */
    public void type(int type) {
        this.mType = type;
        updateUI(getContentView());
    }

    protected void click(int type) {
        this.mType = type;
        if (mListener != null)
            mListener.type(type);
        updateUI(getContentView());
        // Starts a fade from 1.0 to 0.7. The dismiss that follows then starts a fade from 0.7 back
        // to 1.0 on the same AnimUtil.
        if (mActivity != null && mActivity.get() != null)
            toggleBright(mActivity.get(), false);
        dismiss();
    }

    /**
     * isBright 为 true 时动画由 0.7 到 1，为 false 时由 1 到 0.7
     */
    public void toggleBright(final Activity activity, final boolean isBright) {
        // When this returns false, neither the fade nor any alpha change happens.
        if (!isAmin())
            return;
        // 三个参数分别为起始值 结束值 时长
        if (isBright)
            animUtil.setValueAnimator(0.7f, bgAlpha, 300);
        else
            animUtil.setValueAnimator(bgAlpha, 0.7f, 300);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // 动画过程中根据进度设置背景透明度
                backgroundAlpha(activity, progress);
            }
        });
        // Writes the exact end value, so the window ends at 1.0 or 0.7 even if the last progress
        // value fell short.
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //根据参数设置最终透明值
                if (isBright)
                    backgroundAlpha(activity, bgAlpha);
                else
                    backgroundAlpha(activity, 0.7f);
            }
        });
        animUtil.startAnimator();
    }

    //动画处理
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // This alpha applies to the whole activity window: 0.7 makes it partly see-through, and
        // 1.0 restores it.
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * After this, dimBehind does nothing and click skips its fade, but dismiss still fades through
     * the captured activity.
     */
    public void onDestory() {
        mListener = null;
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
    }

    public abstract String getTitle(int type);

    public interface OnChooseListener {
        //点击事件
        void type(int type);

        //动画true 就开启动画操作
        void anim(boolean isAnim);
    }
}
