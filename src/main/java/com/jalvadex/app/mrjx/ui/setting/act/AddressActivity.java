/*
 * Lists the user's saved addresses and lets the user create, edit or pick one. The list comes from
 * AddressPresenter.listAdd, and the server list is shown with a blank placeholder Address inserted
 * at index 0 that acts as the "new address" row. Launched with a positive request code, the screen
 * is in pick mode: tapping tv_use on a row returns that address as the result and closes. Edit and
 * delete results from CreateAddressActivity come back through onActivityResult and patch single
 * rows by the position stored on the Address.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.ui.setting.adapter.AddressAdapter;
import com.jalvadex.app.mrjx.ui.setting.contract.AddressContact;
import com.jalvadex.app.mrjx.ui.setting.module.AddressModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.AddressPresenter;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/setting/act/AddressActivity")
public class AddressActivity extends BaseActivity<AddressPresenter, AddressModel> implements AddressContact.View, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_content)
    IRecyclerView rv_content;
    /**
     * Row 0 of this adapter is always the create placeholder once a response arrives; real
     * addresses start at index 1.
     */
    private CommonRecycleViewAdapter<Address> mAdapter;
    /**
     * Page counter advanced by onLoadMore when the last response reported more data.
     */
    private int mPageNo = 1;
    private boolean mHasMore;
    /**
     * Zero when the screen was opened without a request code (getInt's default); any positive
     * value puts the screen in pick mode.
     */
    private int mRequestCode;


    public static void startAction(Context context) {
        ARouter.getInstance()
                .build("/ui/setting/act/AddressActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);

    }


    /**
     * The extra is attached only for a positive code, so the plain launch and a zero code both
     * leave mRequestCode at 0.
     */
    public static void startAction(Activity activity, int requestCode) {

        Bundle bundle = null;
        if (requestCode > 0) {
            bundle = new Bundle();
            bundle.putInt("INTENT_REQ_ADDRESS", requestCode);
        }
        ARouter.getInstance()
                .build("/ui/setting/act/AddressActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity, requestCode);

    }

    @Override
    public void initView(Bundle bundle) {
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.light_gray));
        initRx();
        initUI();
    }

    @Override
    public void onIntent(Bundle bundle) {
        // Each delivery of the intent re-reads the mode and reloads the list from the server.
        mRequestCode = bundle.getInt("INTENT_REQ_ADDRESS");
        loadNetData();
    }

    private void initUI() {
        tv_title.setText("地址管理");
        // Overrides the light gray set in initView; the toolbar ends up transparent with a
        // black-tinted back arrow.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        iv_back.setColorFilter(Color.BLACK);
        iv_back.setOnClickListener(this);
        initRecyclerView();

    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back: {
                onFinish();
                break;
            }
        }
    }

    private void initRx() {
    }

    private void initRecyclerView() {
        // The adapter and list setup run only once; a later call keeps the existing adapter and
        // its rows.
        if (mAdapter == null) {
            mAdapter = new AddressAdapter(UIUtils.getContext(), new ArrayList<>());
            rv_content.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false));
            rv_content.setNestedScrollingEnabled(false);
            rv_content.setClipToPadding(false);
            rv_content.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_content.setBackgroundColor(Color.TRANSPARENT);

            mAdapter.setOnItemClickListener(new OnItemClickListener<Address>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Address address, int position) {
                    // Position 0 is the placeholder added in listAdd, so tapping it opens the
                    // editor with null to create a new address.
                    if (position == 0) {
                        CreateAddressActivity.startAction(AddressActivity.this, null);//新增
                    } else {
                        if (address != null) {
                            // tv_use only acts in pick mode: it returns the address with
                            // mRequestCode as the result code, so the caller must match on that
                            // value rather than on RESULT_OK.
                            if (view.getId() == R.id.tv_use) {
                                if (mRequestCode > 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("INTENT_REQ_ADDRESS", address);
                                    setResult(mRequestCode, intent);
                                    finish();
                                }
                            } else {
                                // The row index rides along on the Address so the editor's update
                                // or delete result can name the row to patch.
                                address.position = position;
                                CreateAddressActivity.startAction(AddressActivity.this, address);//修改
                            }
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Address address, int position) {
                    return false;
                }
            });
            rv_content.setAdapter(mAdapter);
        }
    }


    private void loadNetData() {
        // The boolean tells the presenter whether the list is being loaded for picking (true when
        // mRequestCode > 0).
        mPresenter.listAdd(UserConstant.getSessionId(), (mRequestCode > 0));
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        // The loading footer shows first; with no more data it is hidden again and a "no more"
        // toast appears.
        rv_content.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            rv_content.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }


    @Override
    public void useAdd(Address address, int id) {
        if (address != null) {
            // Out-of-range ids are ignored, so a stale index after a reload cannot throw here.
            if (id >= 0 && id < mAdapter.getSize()) {
                mAdapter.replaceAt(id, address);
            }
        }
    }

    @Override
    public void listAdd(BaseRespose<List<Address>> respose) {
        // The footer is hidden for every response, including a null one.
        rv_content.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (respose != null) {
            mHasMore = respose.hasMore;
            // A null data list becomes empty so the placeholder can still be inserted; the adapter
            // then holds at least the create row.
            if (respose.data == null) {
                respose.data = new ArrayList<>();
            }

            Address createAddress = new Address();
            // Example: a response with 3 addresses yields 4 rows, the blank create row at 0 and
            // the addresses at 1 to 3, which is why positions from the editor are used unchanged.
            respose.data.add(0, createAddress);
            mAdapter.replaceAll(respose.data);

            // A non-"0" code still replaces the list (with only the placeholder when data was
            // null) and shows errmsg only when it is non-empty.
            if (!TextUtils.equals(respose.code, "0")) {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 10 is handled: result 11 reloads everything, 12 replaces the row at
        // the returned position, and 13 removes it.
        if (requestCode == 10) {
            if (intent != null) {
                if (resultCode == 11) {
                    loadNetData();//重新请求全部数据
                } else if (resultCode == 12) {
                    Address updateAddress = intent.getParcelableExtra("INTENT_UPDATE_ADDRESS");
                    if (updateAddress != null) {
                        try {
                            // There is no bounds check here, so a bad position throws inside
                            // replaceAt and is only logged.
                            mAdapter.replaceAt(updateAddress.position, updateAddress);//修改
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == 13) {
                    Address deleteAddress = intent.getParcelableExtra("INTENT_DELETE_ADDRESS");
                    if (deleteAddress != null) {
                        // The lower bound of 1 keeps the create placeholder at row 0 from ever
                        // being removed.
                        if (deleteAddress.position >= 1 && deleteAddress.position < mAdapter.getSize()) {
                            try {
                                mAdapter.removeAt(deleteAddress.position);//删除
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    private List<Address> all() {
        List<Address> list = new ArrayList<>();
        List<Address> all = mAdapter.getAll();
        if (all != null) {
            list.addAll(all);
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }


    @Override
    public void onFinish() {
        super.onFinish();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .init();

    }

    @Override
    protected void onDestroy() {
        // Adapter teardown errors are logged so the recycler cleanup and super.onDestroy still
        // run.
        if (mAdapter != null) {
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }

        if (rv_content != null) {
            // The recycler is released and its field nulled before the base teardown.
            rv_content.onDestory();
            rv_content = null;
        }

        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_address;
    }

}
