/*
 * Shows a dialog that invites the user to share a ZtcPreview item to WeChat chat or Moments.
 * initView reads the item from mGoods through forceConvert and builds the prompt from the user's
 * nickname and the item title. Clicks on root close the dialog, and clicks on either share view go
 * through shareImpl to shareActionImpl. That method reads the item again, shows a loading tip,
 * passes the item to ShareWXUtils and then dismisses. Whenever mGoods is not a ZtcPreview, both
 * paths dismiss the dialog. onDestroy releases the ShareWXUtils and QMTipUtils helpers after the
 * base teardown.
 */
package com.jalvadex.app.mrjx.widget.ztc;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class ZtcShareFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener{

    @BindView(R.id.tv_txt)
    TextView tv_txt;

    @BindView(R.id.root)
    View root;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.v_wechat)
    View v_wechat;

    @BindView(R.id.v_moment)
    View v_moment;

    @Override
    public ZtcPreview forceConvert(){
        // A null mGoods and an object of another type both end up returning null, because the
        // failed cast is printed instead of rethrown.
        if (mGoods != null) {
            try {
                return (ZtcPreview) mGoods;
            }catch (ClassCastException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_ztc_share;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Returning false keeps touches outside the dialog from closing it, so it closes only through
     * the root click, the back key or a finished share.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initView() {
        ZtcPreview mGood = forceConvert();
        // With no item there is nothing to show, so the dialog closes before tv_txt is filled.
        if (mGood == null) {
            onDismiss();
            return;
        }
        // The nickname starts the buffer and fixed text follows it, so nickname "Amy" with title
        // "Shoes" gives "Amy", the text, "#Shoes", then the closing text.
        StringBuffer text = new StringBuffer(UserConstant.getNickname());
        text.append("正在京淘浏览");
        if (mGood != null) {
            text.append("#");
            text.append(mGood.title());
        } else {
            text.append("#活动");
        }
        text.append("的相关内容, 快来一起看看吧~");
        // trim only strips whitespace at the two ends of the whole string, such as any that comes
        // before the nickname.
        tv_txt.setText(text.toString().trim());
        QMTipUtils.onDestory();
    }

    @Override
    protected void initListener() {
        // The fragment itself is the listener, and processClick receives the id of the clicked
        // view.
        root.setOnClickListener(this);
        v_wechat.setOnClickListener(this);
        v_moment.setOnClickListener(this);
    }

    @Override
    protected void processClick(int v) {
        // Ids that are not listed here are ignored.
        switch (v) {
            case R.id.root:
                QMTipUtils.onDestory();
                onDismiss();
                break;
            case R.id.v_wechat:
                shareImpl(Wechat.NAME);
                break;
            case R.id.v_moment:
                shareImpl(WechatMoments.NAME);
                break;
        }
    }


    private void shareImpl(String name) {
        // Without an activity there is no Context to share from, so nothing happens and the dialog
        // stays open.
        if (getActivity() == null){
            return;
        }
        shareActionImpl(name);
    }

    private void shareActionImpl(String name){
        ZtcPreview mGood = forceConvert();
        if (mGood == null) {
            onDismiss();
            return;
        }
        // The loading tip goes up before the share call, and the dialog is dismissed afterwards
        // whether shareZtc threw or not.
        QMTipUtils.getInstance().showNormal(getActivity(), QMTipUtils.Type.LOADING, null);
        try {
            ShareWXUtils.shareZtc(getActivity(), name, mGood);
            // The page event is recorded only when shareZtc returns without throwing.
            UmengConstant.page("ZTC_SHARE");
        }catch (Exception e){
            e.printStackTrace();
        }
        onDismiss();
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed, and it closes the dialog through onDismiss. Other keys
        // return false so their default handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is used as the title bar, with light status-bar text and a navigation-bar
        // colour taken from a resource.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        // The three click targets are passed to ViewUtils.empty before the base class tears the
        // view down.
        ViewUtils.empty(root);
        ViewUtils.empty(v_wechat);
        ViewUtils.empty(v_moment);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helpers are released only after the base fragment has finished its own destroy.
        ShareWXUtils.onDestory();
        QMTipUtils.onDestory();
    }
}
