/*
 * Provides one screen that both creates and edits a delivery address, depending on whether a
 * parcelled Address arrives under INTENT_UPDATE_ADDRESS. startAction opens it through ARouter for
 * a result with request code 10, and onIntent fills the form when editing. processClick validates
 * the three fields, disables the relevant button and hands an Address to the presenter's
 * createAdd, updateAdd or deleteAdd. The presenter answers through the callbacks of the same
 * names, which re-enable the button. On code "0" they return the address to the caller with result
 * 11 (created), 12 (updated) or 13 (deleted). mAddress holds the record being edited and is null
 * for a new address.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.anychat.view.RoundEditText;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.ui.setting.contract.CreateAddressContact;
import com.jalvadex.app.mrjx.ui.setting.module.CreateAddressModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.CreateAddressPresenter;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.view.SwitchView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * @des 新增地址
 */
@Route(path = "/ui/setting/act/CreateAddressActivity")
public class CreateAddressActivity extends BaseActivity<CreateAddressPresenter, CreateAddressModel> implements CreateAddressContact.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.et_name)
    RoundEditText et_name;
    @BindView(R.id.et_mobile)
    RoundEditText et_mobile;
    @BindView(R.id.et_add)
    RoundEditText et_add;
    @BindView(R.id.sv_default)
    SwitchView sv_default;
    @BindView(R.id.tv_save)
    TextView tv_save;
    //数据
    private Address mAddress;

    /**
     * 启动地址编辑
     *
     * @param activity
     * @param address
     */
    public static void startAction(Activity activity, Address address) {
        // Only an address with a positive server id is passed on; null or an id of 0 opens the
        // screen empty, in create mode.
        Bundle bundle = null;
        //修改地址
        if (address != null && address.addressId > 0) {
            bundle = new Bundle();
            bundle.putParcelable("INTENT_UPDATE_ADDRESS", address);
        }
        // Request code 10 lets the caller match the result codes 11, 12 and 13 set by the
        // callbacks below; SINGLE_TOP reuses an instance that is already on top of the stack.
        ARouter.getInstance().build("/ui/setting/act/CreateAddressActivity")
                .with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity, 10);
    }
//============================================================初始化============================================================

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
    }


    @Override
    public void onIntent(Bundle intent) {
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.light_gray));
        SoftNormalUtils.showKeyboard(et_name);
        // Resetting first keeps a reused instance from holding the previous record; any Address
        // found in the bundle switches the form to edit mode.
        mAddress = null;
        if (intent != null) {
            mAddress = intent.getParcelable("INTENT_UPDATE_ADDRESS");
        }
        initSwitch();
        if (mAddress != null) {
            tv_title.setText("修改地址");
            tv_delete.setVisibility(View.VISIBLE);
            et_name.setText(mAddress.name);
            et_mobile.setText(mAddress.phone);
            et_add.setText(mAddress.address);
            initDefault(mAddress.isDefault);
            sv_default.setOpened(mAddress.isDefault);
        } else {
            tv_title.setText("新增地址");
            tv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * The null check skips colouring when the switch is not bound.
     */
    private void initSwitch() {
        if (sv_default != null) {
            sv_default.setColor(UIUtils.getColor(R.color.light_red), UIUtils.getColor(R.color.red));
        }
    }

    public void initDefault(boolean isDefault) {
        sv_default.setOpened(isDefault);
    }

    /**
     * Each view registered here reports its clicks to processClick by id.
     */
    private void initUI() {
        //轻量级沉降状态栏使用
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        iv_back.setColorFilter(Color.BLACK);

        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        et_name.setOnClickListener(this);
        et_mobile.setOnClickListener(this);
        et_add.setOnClickListener(this);
        sv_default.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * 控件的点击事件
     *
     * @param id
     */
    @Override
    public void processClick(int id) {
        // Field clicks only reopen the keyboard for that field; the back, delete and save ids
        // drive the flow.
        switch (id) {
            case R.id.et_name:
                SoftNormalUtils.showKeyboard(et_name);
                break;
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.et_mobile:
                SoftNormalUtils.showKeyboard(et_mobile);
                break;
            case R.id.et_add:
                SoftNormalUtils.showKeyboard(et_add);
                break;
            case R.id.sv_default:
                // The switch state is copied into mAddress only in edit mode; in both modes the
                // callbacks read the switch itself when they build the result.
                if (mAddress == null) break;
                if (sv_default.isOpened()) {
                    mAddress.isDefault = true;
                } else {
                    mAddress.isDefault = false;
                }
                break;
            case R.id.tv_delete:
                // Deleting needs an existing record, and the button stays unclickable until
                // deleteAdd is called back.
                if (mAddress == null) return;
                tv_delete.setClickable(false);
                mPresenter.deleteAdd(UserConstant.getSessionId(), mAddress);
                break;
            case R.id.tv_save:
                // Fields are checked in order, and only the first empty one is reported.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showShort("收件人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_mobile.getText().toString())) {
                    ToastUtil.showShort("收件人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_add.getText().toString())) {
                    ToastUtil.showShort("收获地址不能为空");
                    return;
                }
                //避免重复提交
                tv_save.setClickable(false);
                // A fresh object carries the form values, so the held record is left unchanged;
                // for example, editing addressId 7 at position 2 sends id 7 and position 2 with
                // the new name, phone and address.
                Address address = new Address();
                address.name = et_name.getText().toString().trim();
                address.phone = et_mobile.getText().toString().trim();
                address.address = et_add.getText().toString().trim();
                //修改地址
                if (mAddress != null && mAddress.addressId > 0) {
                    address.addressId = mAddress.addressId;
                    address.position = mAddress.position;
                    mPresenter.updateAdd(UserConstant.getSessionId(), address);
                } else {
                    //新增地址
                    mPresenter.createAdd(UserConstant.getSessionId(), address);
                }
                break;
        }
    }


//============================================================中间处理============================================================

    /**
     * 新地址保存，或者其他状态设置
     *
     * @param address
     */
    @Override
    public void createAdd(BaseRespose<Address> respose, Address address) {
        // Save is re-enabled whatever the outcome, and a null response does nothing more. Only
        // code "0" with non-null data closes the screen. The returned server record takes
        // isDefault from the switch and goes back as result 11 under INTENT_ADD_ADDRESS.
        tv_save.setClickable(true);
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0")) {
                if (respose.data != null) {
                    ToastUtil.showShort("新增地址成功");
                    respose.data.isDefault = sv_default.isOpened();
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_ADD_ADDRESS", respose.data);
                    setResult(11, intent);
                    onFinish();
                }
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }

    @Override
    public void updateAdd(BaseRespose<String> respose, Address address) {
        // The response carries no record, so the submitted address goes back under
        // INTENT_UPDATE_ADDRESS with result 12, and its isDefault is taken from the switch.
        tv_save.setClickable(true);
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0")) {
                ToastUtil.showShort("地址更新成功");
                Intent intent = new Intent();
                address.isDefault = sv_default.isOpened();
                intent.putExtra("INTENT_UPDATE_ADDRESS", address);
                setResult(12, intent);
                onFinish();
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }

    @Override
    public void deleteAdd(BaseRespose<String> respose, Address address) {
        // Returns the deleted record under INTENT_DELETE_ADDRESS with result 13; on failure, the
        // server message is shown when present and the screen stays open.
        tv_delete.setClickable(true);
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0")) {
                ToastUtil.showShort("地址删除成功");
                Intent intent = new Intent();
                intent.putExtra("INTENT_DELETE_ADDRESS", address);
                setResult(13, intent);
                onFinish();
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }


    //============================================================中间处理============================================================

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void onFinish() {
        // Hides the keyboard for whichever of the three fields has focus before the base class
        // finishes.
        if (et_name.isFocused()) {
            SoftNormalUtils.hideKeyboard(CreateAddressActivity.this, et_name);
        } else if (et_mobile.isFocused()) {
            SoftNormalUtils.hideKeyboard(CreateAddressActivity.this, et_mobile);
        } else if (et_add.isFocused()) {
            SoftNormalUtils.hideKeyboard(CreateAddressActivity.this, et_add);
        }
        super.onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the toolbar clear of the transparent status bar, and keyboardEnable has
        // the bar library adjust the layout for the soft keyboard.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).keyboardEnable(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_createadd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
