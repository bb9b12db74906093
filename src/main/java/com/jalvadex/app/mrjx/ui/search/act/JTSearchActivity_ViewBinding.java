/*
 * Fills the activity's view fields by looking up each id under a source view, and clears them
 * again in unbind. Each lookup throws, with a message naming the field, when the id is missing or
 * the view has the wrong type, so layout and fields must stay in step. The target field links
 * binding and unbinding.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.search.SearchHeadView;
import com.jalvadex.app.mrjx.view.search.SearchHintView;
import com.jalvadex.app.mrjx.view.search.page.SearchKeywordView;
import com.jalvadex.app.mrjx.view.search.page.SearchNormalView;
import com.jalvadex.app.mrjx.view.search.page.SearchResultView;
import com.jalvadex.app.mrjx.view.search.page.SearchSkuView;

public class JTSearchActivity_ViewBinding implements Unbinder {

    private JTSearchActivity target;

    public JTSearchActivity_ViewBinding(JTSearchActivity target) {
        // The window's decor view is the search root, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public JTSearchActivity_ViewBinding(JTSearchActivity target, View source) {
        this.target = target;
        target.root        = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.toolbar     = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.v_container = Utils.findRequiredView(source, R.id.v_container, "field 'v_container'");
        target.v_search    = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'v_search'", SearchHeadView.class);
        target.tabs        = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.v_keyword   = Utils.findRequiredViewAsType(source, R.id.v_keyword, "field 'v_keyword'", SearchKeywordView.class);
        target.v_sku       = Utils.findRequiredViewAsType(source, R.id.v_sku, "field 'v_sku'", SearchSkuView.class);
        target.v_normal    = Utils.findRequiredViewAsType(source, R.id.v_normal, "field 'v_normal'", SearchNormalView.class);
        target.v_result    = Utils.findRequiredViewAsType(source, R.id.v_result, "field 'v_result'", SearchResultView.class);
        target.iv_shadow   = Utils.findRequiredView(source, R.id.iv_shadow, "field 'iv_shadow'");
        target.v_hint      = Utils.findRequiredViewAsType(source, R.id.v_hint, "field 'v_hint'", SearchHintView.class);
    }

    @Override
    public void unbind() {
        JTSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call fails at once.
        this.target = null;

        // After this, activity methods that check a view for null do nothing.
        target.root         = null;
        target.toolbar      = null;
        target.v_container  = null;
        target.v_search     = null;
        target.tabs         = null;
        target.v_keyword    = null;
        target.v_sku        = null;
        target.v_normal     = null;
        target.v_result     = null;
        target.iv_shadow    = null;
        target.v_hint       = null;
    }

}
