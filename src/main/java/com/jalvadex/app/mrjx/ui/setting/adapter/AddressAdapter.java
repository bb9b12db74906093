/*
 * Lists addresses with two row types. The first position always uses the create layout, and every
 * later position uses the normal address layout. convert() picks the binder by the inflated layout
 * id. Normal rows show address, name and phone, and a "use" view appears only on the default
 * address. Clicking that view forwards to the item click listener stored in an ancestor adapter
 * class, which is reached by reflection.
 */
package com.jalvadex.app.mrjx.ui.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.Address;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class AddressAdapter extends MultiItemRecycleViewAdapter<Address> {
    /**
     * Any type other than CREATE falls through to the normal layout, and 0 is used for those.
     */
    private static final int CREATE = 1;

    public AddressAdapter(Context context, List<Address> datas) {
        super(context, datas, new MultiItemTypeSupport<Address>() {

            @Override
            public int getItemViewType(int position, Address address) {
                // The type depends only on position, so position 0 gets type 1 and position 3 gets
                // type 0, whatever the Address holds.
                if (position == 0) {
                    return CREATE;
                }
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == CREATE) {
                    return R.layout.item_add_create;
                }
                return R.layout.item_add_normal;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, Address item, int position) {
        // The switch is on layout id, not view type, and must match the ids returned by
        // getLayoutId above.
        switch (helper.getLayoutId()) {
            case R.layout.item_add_create:
                convertCreate(helper, item, position);
                break;
            case R.layout.item_add_normal:
                convertNormal(helper, item, position);
                break;
        }
    }

    /**
     * The create row binds nothing here and shows its layout unchanged.
     */
    private void convertCreate(ViewHolderHelper helper, Address add, final int position) {

    }

    private void convertNormal(ViewHolderHelper helper, final Address add, final int position) {
        final TextView tv_add = (TextView) helper.getView(R.id.tv_add);
        final TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        final TextView tv_mobile = (TextView) helper.getView(R.id.tv_mobile);
        final TextView tv_use = (TextView) helper.getView(R.id.tv_use);

        // Empty fields clear the text, so a recycled row never keeps what it showed before.
        if(add != null){
            if (!TextUtils.isEmpty(add.address)) {
                tv_add.setText(add.address);
            } else {
                tv_add.setText("");
            }
            if (!TextUtils.isEmpty(add.phone)) {
                tv_mobile.setText(add.phone);
            } else {
                tv_mobile.setText("");
            }
            if (!TextUtils.isEmpty(add.name)) {
                tv_name.setText(add.name);
            } else {
                tv_name.setText("");
            }
            // The click listener is attached only when the view is shown. A hidden view keeps any
            // earlier listener but cannot be clicked.
            if (add.isDefault){
                tv_use.setVisibility(View.VISIBLE);
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invokeItemClickCallback(tv_use,add,position);
                    }
                });

            }else {
                tv_use.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 反射调用点击事件
     */
    public void invokeItemClickCallback(View vie,Address add, int position) {
        // Two superclass steps up from AddressAdapter is the class expected to declare
        // mOnItemClickListener.
        Class parentClass = AddressAdapter.class.getSuperclass().getSuperclass();
        try {
            Field field = parentClass.getDeclaredField("mOnItemClickListener");
            field.setAccessible(true);
            // With no listener set, the click does nothing.
            Object obj = field.get(this);
            if (obj != null) {
                // getDeclaredMethods has no defined order, so the first method named onItemClick
                // is invoked. The first argument passed is null.
                Method[] methods = obj.getClass().getDeclaredMethods();
                // A listener class with no declared methods ends the call without invoking
                // anything.
                if (methods == null || methods.length <= 0) {
                    return;
                }
                for (Method method : methods) {
                    if (TextUtils.equals("onItemClick", method.getName())) {
                        method.setAccessible(true);
                        // Arguments are passed as (null, clicked view, address, position), so the
                        // target onItemClick must accept four parameters in that order.
                        method.invoke(obj, null, vie, add, position);
                        break;
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            // Each reflective failure is only printed, and the click is dropped.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
