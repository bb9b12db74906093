/*
 * FrameLayout base for views that carry a presenter and a model. The constructor chain ends in
 * initMVP, which builds both through TUtil.getT from generic argument index 0 and 1. When both
 * exist and the context is a LifecycleOwner, it hands this view, the model and that owner to the
 * presenter's setVM. Subclasses call onDestroy to let the presenter clean up and to drop both
 * references.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.commonutils.TUtil;

public class MVPFrameLayout<T extends BasePresenter, E extends BaseModel>
        extends FrameLayout {

    public T mPresenter;
    public E mModel;

    public MVPFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MVPFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MVPFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMVP();
    }

    private void initMVP() {
        if(mPresenter==null){
            mPresenter = TUtil.getT(this,0);
        }
        if(mModel==null){
            mModel =  TUtil.getT(this,1);
        }
        // If either instance is missing or the context is not a LifecycleOwner, the presenter
        // stays unbound and no error is raised.
        if(mPresenter!=null && mModel!=null){
            Context context = getContext();
            if(context!=null && context instanceof LifecycleOwner){
                mPresenter.setVM(this, mModel,(LifecycleOwner)context);
            }
        }
    }

    protected void onDestroy() {
        if(mPresenter!=null){
            mPresenter.onDestroy();
            mPresenter = null;
        }
        mModel=null;
    }
}
