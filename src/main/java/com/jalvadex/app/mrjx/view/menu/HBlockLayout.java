/*
 * Lays out one or two menu blocks side by side or stacked, and rotates the goods they show. layout
 * picks a child type for each menu (HBlockMenuV2 when isMenu2, otherwise HBlockMenu) and gives
 * each child weight 1, with a weight sum equal to the number of non-null menus. It returns the
 * pixel size it chose. Each showNext call advances a shared counter, and every fifth call runs
 * each child's private showNext by reflection.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;

public class HBlockLayout extends LinearLayout{

    /**
     * Calls that only count before the next one advances the children; with 4, the children move
     * on every fifth showNext call.
     */
    public static final int MENU_TIME = 4;
    private int mCount;

    public HBlockLayout(Context context) {
        this(context, null);
    }

    public HBlockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HBlockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Appends children without removing any, so each call adds more blocks. Returns the 164
     * dimension if either menu is isMenu2 or the layout is vertical, otherwise the 100 dimension.
     */
    public int layout(final int oriention, ListMenu menu1, ListMenu menu2){
        setOrientation(oriention);

        // When either menu is isMenu2, both children get the larger 164 size, so the pair matches.
        int leftrightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_100), area = 0;

        if (menu1 != null){
            area++;
            if (menu1.isMenu2()){
                leftrightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_164);
            }
        }
        if (menu2 != null){
            area++;
            if (menu2.isMenu2()){
                leftrightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_164);
            }
        }
        // One weight unit per non-null menu: with two menus each child takes half, and with none
        // no child is added.
        setWeightSum(area);

        if (menu1 != null){
            if (menu1.isMenu2()){
                addMenuView2(oriention == LinearLayout.HORIZONTAL, menu1, 0, 0, 0, 0);
            }else {
                // In horizontal mode leftrightMargin becomes this child's height; the first child
                // gets no margins.
                addMenuView(oriention == LinearLayout.HORIZONTAL, menu1, leftrightMargin, 0, 0, 0, 0);
            }
        }

        // Only the second child gets a 10-dimension gap, on its left when horizontal or on its top
        // when vertical.
        int left = 0, top = 0, right = 0, bottom = 0;
        if (oriention == LinearLayout.HORIZONTAL){
            left = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        }else {
            top = UIUtils.getDimenPixel(R.dimen.qb_px_10);
            // Vertical params ignore the height, so this only changes the value returned.
            leftrightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_164);
        }
        if (menu2 != null){
            if (menu2.isMenu2()){
                addMenuView2(oriention == LinearLayout.HORIZONTAL, menu2, left, top, right, bottom);
            }else {
                addMenuView(oriention == LinearLayout.HORIZONTAL, menu2, leftrightMargin, left, top, right, bottom);
            }
        }

        if (area > 0){
            requestLayout();
        }

        return leftrightMargin;
    }

    private void addMenuView(boolean isHorizontal, ListMenu menu, int height, int left, int top, int right, int bottom){
        if (menu == null){
            return;
        }
        HBlockMenu view = new HBlockMenu(getContext());
        view.init(menu);
        addChildView(newMenuParams(isHorizontal,
                height, left, top, right, bottom), view);
    }

    private void addMenuView2(boolean isHorizontal, ListMenu menu, int left, int top, int right, int bottom){
        if (menu == null){
            return;
        }
        HBlockMenuV2 view = new HBlockMenuV2(getContext());
        view.init(menu);
        addChildView(newParams(isHorizontal,
                left, top, right, bottom), view);
    }

    /**
     * Vertically the height is ignored: width MATCH_PARENT and height 0 let the weight set each
     * child's share.
     */
    private LinearLayout.LayoutParams newMenuParams(boolean isHorizontal, int height, int left, int top, int right, int bottom){
        LinearLayout.LayoutParams lp;
        if (isHorizontal){
            lp = new LinearLayout.LayoutParams(0, height);
        }else {
            lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        }
        lp.weight = 1;
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = right;
        lp.bottomMargin = bottom;
        return lp;
    }

    /**
     * Like newMenuParams, except the horizontal height is WRAP_CONTENT.
     */
    private LinearLayout.LayoutParams newParams(boolean isHorizontal, int left, int top, int right, int bottom){
        LinearLayout.LayoutParams lp;
        if (isHorizontal){
            lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        }else {
            lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        }
        lp.weight = 1;
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = right;
        lp.bottomMargin = bottom;
        return lp;
    }

    private void addChildView(LinearLayout.LayoutParams lp, View view){
        if (view == null){
            return;
        }
        if (lp != null){
            view.setLayoutParams(lp);
        }
        addView(view);
    }

    public void showNext(){
        if (mCount >= MENU_TIME){
            mCount = 0;
            nextImpl();
        }else {
            mCount += 1;
        }
    }

    /**
     * getDeclaredMethod looks only on each child's own class; a child without showNext throws, the
     * exception is printed and the loop goes on to the next child.
     */
    private void nextImpl(){
        int count = getChildCount();
        if (count <= 0){
            return;
        }

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null){
                // showNext is private in the child menus, so it is called by reflection
                Method method = null;
                try {
                    method = view.getClass().getDeclaredMethod("showNext");
                    method.setAccessible(true);
                    method.invoke(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
