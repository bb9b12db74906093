/*
 * Starts the SKU share screen through ARouter, passing the goods, source code and link as bundle
 * strings. The view callbacks of the share contract do no work here.
 */
package com.jalvadex.app.mrjx.ui.share.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.Shorten;
import com.jalvadex.app.mrjx.bean.vo.UnlimitQrcode;
import com.jalvadex.app.mrjx.ui.share.contract.SkuShareContact;
import com.jalvadex.app.mrjx.ui.share.module.SkuShareModel;
import com.jalvadex.app.mrjx.ui.share.presenter.SkuSharePresenter;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;

@Route(path = "/ui/share/act/SkuShareActivity")
public class SkuShareActivity extends BaseActivity<SkuSharePresenter, SkuShareModel> implements SkuShareContact.View {

    /**
     * Does nothing if the context or the goods are null. Goods travel as JSON under "GOODS". A
     * null sourceCode becomes SourceCodeEnum.JX's value. "LINK" holds the linkResult as JSON; with
     * no linkResult it holds the source code string instead, if that string is not empty. For
     * example, linkResult null and sourceCode "abc" give LINK = "abc".
     */
    public static void startAction(Context context, Goods goods, LinkResult linkResult, String sourceCode) {
        if (context == null) {
            return;
        }
        if (goods == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("GOODS", new Gson().toJson(goods));
        if (sourceCode == null) {
            sourceCode = SourceCodeEnum.JX.value();
        }
        bundle.putString("SOURCECODE", sourceCode);
        if (linkResult != null) {
            bundle.putString("LINK", new Gson().toJson(linkResult));
        }
        if (linkResult == null && !TextUtils.isEmpty(sourceCode)) {
            bundle.putString("LINK", sourceCode);
        }
        startAction(context, bundle);
    }

    /**
     * Unlike the navigation in ReqStorageActivity, exceptions thrown by ARouter here reach the
     * caller.
     */
    private static void startAction(Context context, Bundle bundle) {
        ARouter.getInstance().build("/ui/share/act/SkuShareActivity")
                .with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_share_sku;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void processClick(int viewId) {

    }

    @Override
    public void onIntent(Bundle intent) {

    }

    @Override
    public void shorten(String content, BaseRespose<Shorten> shorten) {
    }

    @Override
    public void link(String custom, LinkResult linkResult) {

    }

    @Override
    public void getUnlimitQrcode(String key, UnlimitQrcode qrcode) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

}
