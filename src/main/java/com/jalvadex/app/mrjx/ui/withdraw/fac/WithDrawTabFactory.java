/*
 * Builds and restyles custom tab views for a TabLayout. createView inflates one label per tab and
 * shows tab 0 in the selected color. changeTabStatus switches a tab's label between the selected
 * and unselected colors.
 */
package com.jalvadex.app.mrjx.ui.withdraw.fac;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.commonutils.UIUtils;

public class WithDrawTabFactory {

    public static View createView(Activity mActivity, int position, String title){
        View v = View.inflate(mActivity, R.layout.tab_free,null);
        TextView tv = v.findViewById(R.id.tv);
        tv.setTextSize(14.5f);
        v.setTag(position);
        FontManager.mediumFont(tv,title);
        // Tab 0 starts in the selected color, matching a TabLayout whose first tab is selected
        // when it is created.
        if(position == 0){
            tv.setTextColor(UIUtils.getColor(R.color.normal));
        }
        else {
            tv.setTextColor(UIUtils.getColor(R.color.mid_gray));
        }
        return v;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean select){
        View view = tab.getCustomView();
        // A tab without a custom view, such as one not built by createView, is left as it is.
        if (view != null) {
            TextView tv = view.findViewById(R.id.tv);
            if (select)
                tv.setTextColor(UIUtils.getColor(R.color.normal));
            else
                tv.setTextColor(UIUtils.getColor(R.color.mid_gray));
        }
    }

}
