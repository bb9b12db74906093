package com.jalvadex.app.mrjx.qm.widget.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvadex.app.mrjx.qm.skin.QMUISkinManager;

/**
 * A popup that shows a given view next to an anchor, below it when there is room and above it
 * otherwise. It is set up by chained calls that return the concrete popup type T, then shown with
 * one of the show methods.
 */
public class QMUINormalPopup<T extends QMUINormalPopup> {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    public static final int ANIM_NONE = 0;
    public static final int ANIM_FADE = 1;
    public static final int ANIM_GROW = 2;
    /**
     * Slides down out of the anchor (up when shown above it).
     */
    public static final int ANIM_DROP = 3;

    protected final Context mContext;
    private final PopupWindow mWindow;
    private final int mWidth;
    private final int mHeight;
    private View mContentView;
    private QMUISkinManager mSkinManager;
    private boolean mDismissIfOutsideTouch = true;
    private int mOffsetYIfTop;
    private boolean mShadow = true;
    private boolean mArrow = true;
    private int mAnimStyle = ANIM_FADE;
    private PopupWindow.OnDismissListener mDismissListener;

    /**
     * width and height are pixels or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    public QMUINormalPopup(Context context, int width, int height) {
        mContext = context;
        mWidth = width;
        mHeight = height;
        mWindow = new PopupWindow(context);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T dismissIfOutsideTouch(boolean dismissIfOutsideTouch) {
        mDismissIfOutsideTouch = dismissIfOutsideTouch;
        return self();
    }

    public T view(View contentView) {
        mContentView = contentView;
        return self();
    }

    public T skinManager(QMUISkinManager skinManager) {
        mSkinManager = skinManager;
        return self();
    }

    /**
     * Extra vertical shift, applied only when the popup ends up above its anchor.
     */
    public T offsetYIfTop(int offsetYIfTop) {
        mOffsetYIfTop = offsetYIfTop;
        return self();
    }

    public T shadow(boolean shadow) {
        mShadow = shadow;
        return self();
    }

    /**
     * Whether a small arrow points from the popup at the anchor's centre.
     */
    public T arrow(boolean arrow) {
        mArrow = arrow;
        return self();
    }

    /**
     * One of the ANIM_* values.
     */
    public T animStyle(int animStyle) {
        mAnimStyle = animStyle;
        return self();
    }

    public T onDismiss(PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
        return self();
    }

    public boolean isShow() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public T show(View anchor) {
        return show(anchor, 0, 0, -1, 0);
    }

    /**
     * Shows next to anchor, moved by the x/y offsets. direction is DIRECTION_TOP or
     * DIRECTION_BOTTOM, or any other value to choose by the room around the anchor; extraOffset is
     * the gap between anchor and popup.
     */
    public T show(View anchor, int xOffsetInPx, int yOffsetInPx, int direction, int extraOffset) {
        if (mContentView == null) {
            return self();
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorTop = location[1];
        int anchorBottom = anchorTop + anchor.getHeight();
        int anchorCenterX = location[0] + anchor.getWidth() / 2;

        // Measure the content alone first to choose the side.
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        int widthSpec = mWidth == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
                : mWidth > 0 ? View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        mContentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int contentHeight = mContentView.getMeasuredHeight();
        if (direction != DIRECTION_TOP && direction != DIRECTION_BOTTOM) {
            boolean roomBelow = screenHeight - anchorBottom - extraOffset >= contentHeight;
            boolean roomAbove = anchorTop - extraOffset >= contentHeight;
            direction = !roomBelow && roomAbove ? DIRECTION_TOP : DIRECTION_BOTTOM;
        }
        boolean below = direction == DIRECTION_BOTTOM;

        float density = mContext.getResources().getDisplayMetrics().density;
        int bgColor = mSkinManager != null ? mSkinManager.getBackgroundColor() : Color.WHITE;
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(mWidth == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : 6 * density);
        if (mContentView.getBackground() == null) {
            mContentView.setBackground(bg);
        }
        ArrowView arrowView = null;
        if (mArrow) {
            arrowView = new ArrowView(mContext, bgColor, below);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (14 * density), (int) (7 * density));
            if (below) {
                box.addView(arrowView, lp);
            }
        }
        box.addView(mContentView, new LinearLayout.LayoutParams(
                mWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (arrowView != null && !below) {
            box.addView(arrowView, new LinearLayout.LayoutParams((int) (14 * density), (int) (7 * density)));
        }
        box.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int boxWidth = box.getMeasuredWidth();
        int boxHeight = box.getMeasuredHeight();

        int x = mWidth == ViewGroup.LayoutParams.MATCH_PARENT ? 0
                : Math.max(0, Math.min(anchorCenterX - boxWidth / 2, screenWidth - boxWidth));
        x += xOffsetInPx;
        int y = below ? anchorBottom + extraOffset : anchorTop - extraOffset - boxHeight + mOffsetYIfTop;
        y += yOffsetInPx;
        if (arrowView != null) {
            // The arrow sits under the anchor's centre, kept inside the popup.
            int arrowWidth = (int) (14 * density);
            arrowView.setTranslationX(Math.max(0, Math.min(anchorCenterX - x - arrowWidth / 2, boxWidth - arrowWidth)));
        }

        mWindow.setContentView(box);
        mWindow.setWidth(mWidth);
        mWindow.setHeight(mHeight);
        mWindow.setFocusable(mDismissIfOutsideTouch);
        mWindow.setOutsideTouchable(mDismissIfOutsideTouch);
        mWindow.setElevation(mShadow ? 8 * density : 0);
        switch (mAnimStyle) {
            case ANIM_FADE:
                mWindow.setAnimationStyle(android.R.style.Animation_Toast);
                break;
            case ANIM_GROW:
                mWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                break;
            default:
                mWindow.setAnimationStyle(0);
                break;
        }
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        if (mAnimStyle == ANIM_DROP) {
            // Slides out of the anchor's edge: down from it when below, up from it when above.
            float distance = 24 * density;
            box.setTranslationY(below ? -distance : distance);
            box.setAlpha(0f);
            box.animate().translationY(0f).alpha(1f).setDuration(200).start();
        }
        return self();
    }

    /**
     * A filled triangle pointing up (popup below the anchor) or down (popup above it).
     */
    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final boolean pointUp;

        ArrowView(Context context, int color, boolean pointUp) {
            super(context);
            this.pointUp = pointUp;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            path.reset();
            if (pointUp) {
                path.moveTo(0, h);
                path.lineTo(w / 2f, 0);
                path.lineTo(w, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w / 2f, h);
                path.lineTo(w, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
