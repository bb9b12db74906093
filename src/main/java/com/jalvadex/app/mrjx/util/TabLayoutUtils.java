/*
 * Adjusts the tab views of a Material TabLayout by reaching into its first child, the strip that
 * holds one view per tab. wrapTabIndicatorToTitle removes each tab's horizontal padding and
 * minimum width so the indicator can match the title. It then sets margins that put the external
 * margin on the outer edges only and clears the ripple colour. setPadding instead replaces every
 * tab's padding and minimum sizes. Both change only the tab views that already exist, so they must
 * run after the tabs are added, and they end with a relayout. The reflection helpers set fields or
 * call declared methods by name, and they print and swallow lookup and access failures.
 */
package com.jalvadex.app.mrjx.util;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TabLayoutUtils {

    /**
     * 更改tabLayout宽度
     */
    public static void wrapTabIndicatorToTitle(TabLayout tabLayout, int externalMargin, int internalMargin) {
        // The first child is taken as the tab strip. If it is not a ViewGroup, no tab is changed,
        // but the ripple colour below is still cleared.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = ((ViewGroup) tabStrip).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.setMinimumWidth(0);
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                // setting custom margin between tabs
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // Example with three tabs, external 20 and internal 8: tab 0 gets start 20 and
                    // end 8, tab 1 gets 8 and 8, tab 2 gets 8 and 20. A single tab matches i == 0
                    // first, so it gets external start and internal end.
                    if (i == 0) {
                        // left
                        setMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1) {
                        // right
                        setMargin(layoutParams, internalMargin, externalMargin);
                    } else {
                        // internal
                        setMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }
            // The layout params were mutated in place, so a new layout pass is needed for the
            // margins to take effect.
            tabLayout.requestLayout();
        }

        // A transparent ripple colour hides the touch ripple on every tab.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(UIUtils.getColor(R.color.transparent)));
    }

    private static void setMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        // On API 17 and later, start and end margins follow right-to-left layouts. Older versions
        // only know left and right, so those are written directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(start);
            layoutParams.setMarginEnd(end);
        } else {
            layoutParams.leftMargin = start;
            layoutParams.rightMargin = end;
        }
    }


    /**
     * 更改tabItem的padding
     *
     * @param tabLayout
     * @param leftDip
     * @param topDip
     * @param rightDip
     * @param bottomDip
     */
    public static void setPadding(TabLayout tabLayout, int leftDip, int topDip, int rightDip, int bottomDip) {
        // A null TabLayout is ignored.
        if (tabLayout == null) {
            return;
        }

        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View tabView = tabStripGroup.getChildAt(i);
                // Both minimum sizes are cleared so the given padding alone sets the tab size. The
                // values go unchanged to View.setPadding, which reads them as pixels, so callers
                // convert from dp first.
                tabView.setMinimumWidth(0);
                tabView.setMinimumHeight(0);
                tabView.setPadding(leftDip, topDip, rightDip, bottomDip);
            }
        }
        tabLayout.requestLayout();
    }


    /**
     * Finds a field declared on sourceClass itself, not an inherited one, opens its access and
     * writes value on source. A missing field or refused access is only printed, so the caller
     * cannot tell whether the write happened.
     */
    private static void setField(View source, Class<?> sourceClass, String name, Object value) {
        try {
            Field field = sourceClass.getDeclaredField(name);
            field.setAccessible(true);
            field.set(source, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredMethod is given no parameter types, so only a no-argument method declared on
     * sourceClass is found. Lookup and access errors, and any exception the method throws (wrapped
     * in InvocationTargetException), are printed and swallowed.
     */
    private static void invokeMethod(View source, Class<?> sourceClass, String method, Object... parameter) {
        try {
            Method refMethod = sourceClass.getDeclaredMethod(method);
            refMethod.setAccessible(true);
            refMethod.invoke(source, parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a method taking four ints, the shape of a padding setter, so parameter must carry
     * four Integer values that reflection unboxes. Failures are printed and swallowed as in
     * invokeMethod.
     */
    private static void invokeInternalPaddingMethod(View source, Class<?> sourceClass, String method, Object... parameter) {
        try {
            Method refMethod = sourceClass.getDeclaredMethod(method, int.class, int.class, int.class, int.class);
            refMethod.setAccessible(true);
            refMethod.invoke(source, parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
