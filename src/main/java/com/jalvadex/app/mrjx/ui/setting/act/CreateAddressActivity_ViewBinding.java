/*
 * Wires the nine @BindView fields of CreateAddressActivity to views in its layout and clears them
 * again on unbind. Each lookup fails at once, rather than leaving a field null, when an id is
 * missing or the view has the wrong type.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.anychat.view.RoundEditText;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.SwitchView;

public class CreateAddressActivity_ViewBinding implements Unbinder {
    private CreateAddressActivity target;

    public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
        // Uses the whole window as the search root, so it has to run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CreateAddressActivity_ViewBinding(CreateAddressActivity target, View source) {
        // The target is kept only so that unbind can find the fields to clear.
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", RoundEditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", RoundEditText.class);
        target.et_add = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'et_add'", RoundEditText.class);
        target.sv_default = Utils.findRequiredViewAsType(source, R.id.sv_default, "field 'sv_default'", SwitchView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateAddressActivity target = this.target;
        // unbind works only once, because target is cleared on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views, so the activity does not keep them after
        // unbinding.
        target.toolbar = null;
        target.iv_back = null;
        target.tv_title = null;
        target.tv_delete = null;
        target.et_name = null;
        target.et_mobile = null;
        target.et_add = null;
        target.sv_default = null;
        target.tv_save = null;
    }
}
