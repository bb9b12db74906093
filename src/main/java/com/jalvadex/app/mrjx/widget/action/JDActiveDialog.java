/*
 * Shows a promotional popup with a Banner's image; a tap on cv_join opens that banner through
 * BannerManager. The Banner comes from the base class's mGoods through forceConvert. If it is
 * absent, is not a Banner or is not marked to show, the dialog closes at once. Glide loads the
 * image as a bitmap and scales it to a fixed width with a capped height, and only then makes the
 * close button visible. Any load or layout failure closes the dialog through disMiss.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.ui.main.manager.BannerManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

public class JDActiveDialog extends BaseDialogFragment {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.center)
    View center;
    @BindView(R.id.cv_join)
    View cv_join;
    @BindView(R.id.iv_bitmap)
    ImageView iv_bitmap;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    public Banner forceConvert() {
        // Returns null both when mGoods is unset and when it is not a Banner; the cast failure is
        // printed, not thrown.
        if(mGoods == null) return null;
        try {
            return (Banner) mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        this.initUI();
        getDialog().setOnKeyListener(this);
    }

    private void initUI() {
        final Banner info = forceConvert();
        // Returning here means no image request starts for a banner that is absent or hidden.
        if(info == null || !info.isShow()) {
            onDismiss();
            return;
        }

        // With no image view there is nothing to fill, so the dialog closes before Glide is
        // called.
        if(iv_bitmap == null) {
            onDismiss();
            return;
        }

        if(fl_root != null) {
            fl_root.setBackgroundColor(UIUtils.getColor(R.color.alpha_20_black));
        }

        // The request goes through UIUtils.getContext() rather than this fragment, so the
        // callbacks check iv_bitmap again before using it.
        Glide.with(UIUtils.getContext())
                .asBitmap()
                .load(info.image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            if(iv_bitmap != null && resource != null) {

                                int w = resource.getWidth(), h = resource.getHeight();

                                // Fit the image to the fixed width, capped at the maximum height
                                int width = UIUtils.getDimenPixel(R.dimen.qb_px_320);
                                int maxHeight = UIUtils.getDimenPixel(R.dimen.qb_px_420);
                                // Example: if width is 320 px and maxHeight is 420 px, a 600×900
                                // bitmap gives height 320*900/600 = 480. That is over the cap, so
                                // width becomes 420*600/900 = 280 and height 420, which keeps the
                                // aspect ratio. Integer division truncates. A zero width or height
                                // throws ArithmeticException, which is caught below and ends in
                                // disMiss.
                                int height = width * h / w;

                                if(height > maxHeight) {
                                    width = maxHeight * w / h;
                                    height = maxHeight;
                                }

                                FrameLayout.LayoutParams lp;
                                // The cast assumes iv_bitmap sits in a FrameLayout; a
                                // ClassCastException is caught below and closes the dialog. The
                                // params are changed in place, and center.requestLayout then asks
                                // for a new layout pass.
                                lp = (FrameLayout.LayoutParams) iv_bitmap.getLayoutParams();
                                lp.height = height;
                                lp.width = width;
                                iv_bitmap.setImageBitmap(resource);

                                if(iv_close != null) {
                                    iv_close.setVisibility(View.VISIBLE);
                                }

                                if(center != null) {
                                    center.requestLayout();
                                }
                            } else {
                                disMiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            disMiss();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when the target is cleared; the dialog closes rather
                        // than staying open with no image.
                        disMiss();
                    }
                });
    }

    private void disMiss() {
        onDismiss();
    }

    @Override
    protected void initListener() {
        // fl_root and iv_close share the close branch in processClick; cv_join takes the join
        // branch.
        fl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        cv_join.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.fl_root:
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.cv_join:
                // The banner is read again at tap time. If it no longer converts, the tap does
                // nothing and the dialog stays. The banner opens only on a live activity, but the
                // callback and the dismiss run even when the activity is finishing.
                final Banner info = forceConvert();
                if(info == null) return;
                if(getActivity() != null && !getActivity().isFinishing()) {
                    BannerManager.startBanner((AppCompatActivity) getActivity(), info);
                }
                if(mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                onDismiss();
                break;
        }
    }


    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_jdactive;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_bitmap);
    }
}
