/*
 * Shows one menu block whose goods are split into two interleaved columns, each handled by an
 * HMenuImg. init styles the header and background and then fetches goods. handleGroups trims the
 * result to an even length, and divideGroups sends even positions to v_himg1 and odd positions to
 * v_himg2. showNext, reached by reflection from HBlockLayout, steps both columns and does not
 * itself fetch.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.list.act.MenuListActivity;
import com.jalvadex.app.mrjx.util.menu.MenuApiUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class HBlockMenuV2 extends FrameLayout{

    private HBlockBGView v_block_menubg;
    private ImageView iv_icon;
    private TextView tv_menu_title;
    private View v_psubtitle;
    private TextView tv_menu_subtitle;
    private HMenuImg v_himg1;
    private HMenuImg v_himg2;

    private ListMenu mMenu;
    /**
     * Set while a request is outstanding so that repeated requestMenu calls do not overlap;
     * cleared when handleGroups runs, whatever the response holds.
     */
    private boolean mDataLoading = false;

    public HBlockMenuV2(Context context) {
        this(context, null);
    }

    public HBlockMenuV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HBlockMenuV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_hblock_menuv2, this, true);
        v_block_menubg = findViewById(R.id.v_block_menubg);
        iv_icon = findViewById(R.id.iv_icon);
        tv_menu_title = findViewById(R.id.tv_menu_title);
        v_psubtitle = findViewById(R.id.v_psubtitle);
        tv_menu_subtitle = findViewById(R.id.tv_menu_subtitle);
        v_himg1 = findViewById(R.id.v_himg1);
        v_himg2 = findViewById(R.id.v_himg2);
    }

    /**
     * A non-empty getBg replaces the background and hides the title, and only then is
     * style.backgroundGroup skipped. The subtitle row is always hidden here, unlike in
     * initNewGift.
     */
    public void init(final ListMenu menu){
        if (menu == null){
            return;
        }
        mMenu = menu;

        if (!TextUtils.isEmpty(menu.getTitle())){
            TextPaint paint = tv_menu_title.getPaint();
            Rect bounds = new Rect();
            paint.getTextBounds(menu.getTitle(), 0, menu.getTitle().length(), bounds);

            tv_menu_title.setText(menu.getTitle());
        }

        boolean exist = false;
        ViewUtils.visibleStatus(v_psubtitle, View.GONE);

        if (!TextUtils.isEmpty(menu.getBg())){
            exist = true;
            ViewUtils.visibleStatus(tv_menu_title, View.GONE);
            v_block_menubg.setBackgroundColor(Color.TRANSPARENT);
            v_block_menubg.setBackgroundDrawable(menu.getBg());
        }

        if (!exist && menu.get_extra() != null){
            // Same JSON colour-array format as HBlockMenu: one entry gives a solid colour, and two
            // or more use the first two.
            if (menu.get_extra().containsKey("style.backgroundGroup")){
                String backgroundGroup = menu.get_extra().get("style.backgroundGroup");
                if (!TextUtils.isEmpty(backgroundGroup)){
                    Gson gson = new Gson();
                    List<String> colors = gson.fromJson(backgroundGroup, new TypeToken<List<String>>(){}.getType());
                    if (colors != null) {
                        if (colors.size() == 1) {
                            v_block_menubg.setColor(colors.get(0));
                        } else if (colors.size() > 1) {
                            v_block_menubg.setColor(colors.get(0), colors.get(1));
                        }
                    }
                }
            }
        }

        requestMenu();

        v_block_menubg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuListActivity.startAction(getContext(), menu);
            }
        });
    }

    /**
     * Takes goods directly, without a request or a click listener; shows the subtitle row when
     * there is a subtitle and loads the icon as a circle.
     */
    public void initNewGift(ListMenu menu, List<Goods> list){
        if (menu == null){
            return;
        }
        mMenu = menu;

        if (!TextUtils.isEmpty(menu.getTitle())){
            TextPaint paint = tv_menu_title.getPaint();
            Rect bounds = new Rect();
            paint.getTextBounds(menu.getTitle(), 0, menu.getTitle().length(), bounds);

            tv_menu_title.setText(menu.getTitle());
        }

        if (!TextUtils.isEmpty(menu.getSubtitle())){
            tv_menu_subtitle.setText(menu.getSubtitle());
            v_psubtitle.setVisibility(VISIBLE);
        }else {
            v_psubtitle.setVisibility(GONE);
        }

        v_block_menubg.setBackgroundColor(Color.WHITE);

        if (!TextUtils.isEmpty(menu.getIcon())){
            ViewUtils.visibleStatus(iv_icon, View.VISIBLE);
            ImageLoaderUtils.displayCircle(iv_icon, menu.getIcon());
        }else {
            ViewUtils.visibleStatus(iv_icon, View.GONE);
        }

        if (list != null && list.size() > 0){
            int size = list.size();
            // Same even-length trim as in handleGroups: 5 items become 4.
            if (size % 2 == 1){
                divideGroups(list.subList(0, list.size() - 1));
            }else {
                divideGroups(list.subList(0, list.size()));
            }
        }
    }

    /**
     * Returns early, without fetching, when no menu is set or a request is already outstanding.
     */
    private void requestMenu(){
        if (mMenu == null){
            return;
        }
        if (mDataLoading){
            return;
        }
        mDataLoading = true;

        MenuApiUtils.IMenuCallback iMenuCallback = null;
        if (mMenu != null){
            if (mMenu.isJD()){
                iMenuCallback = new MenuApiUtils.IMenuCallback<Goods>() {
                    @Override
                    public void list(ListMenu menu, BaseRespose<List<Goods>> response, int page) {
                        handleGroups(menu, response);
                    }
                };
            }else if (mMenu.isDTK()){
                iMenuCallback = new MenuApiUtils.IMenuCallback<TBGoods>() {
                    @Override
                    public void list(ListMenu menu, BaseRespose<List<TBGoods>> response, int page) {
                        handleGroups(menu, response);
                    }
                };
            }else if (mMenu.isSuperSku()){
                iMenuCallback = new MenuApiUtils.IMenuCallback<GoodsList>() {
                    @Override
                    public void list(ListMenu menu, BaseRespose<List<GoodsList>> response, int page) {
                        handleGroups(menu, response);
                    }
                };
            }
        }

        // Needs an AppCompatActivity context, or the cast throws ClassCastException.
        MenuApiUtils.getInstance().listMenu((AppCompatActivity) getContext(), UserConstant.getSessionIdNull(), mMenu, 1, 10, null, iMenuCallback);
    }

    /**
     * An odd count drops the last item so both columns hold the same number. A single item becomes
     * an empty sublist, and divideGroups then leaves the columns unchanged.
     */
    private <T> void handleGroups(ListMenu menu, BaseRespose<List<T>> baseRespose){
        if (baseRespose != null){
            if (baseRespose.data != null){
                if (baseRespose.data.size() > 0){
                    if (mMenu.isSame(menu)){
                        int size = baseRespose.data.size();
                        if (size % 2 == 1){
                            divideGroups(baseRespose.data.subList(0, baseRespose.data.size() - 1));
                        }else {
                            divideGroups(baseRespose.data.subList(0, baseRespose.data.size()));
                        }
                    }
                }
            }
        }

        mDataLoading = false;
    }

    /**
     * Interleaves by position: for items a, b, c, d, v_himg1 gets a and c, and v_himg2 gets b and
     * d.
     */
    private <T> void divideGroups(List<T> groups){
        if (groups == null || groups.isEmpty()){
            return;
        }
        List<T> list1 = new ArrayList<>();
        List<T> list2 = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (i % 2 == 0){
                list1.add(groups.get(i));
            }else {
                list2.add(groups.get(i));
            }
        }

        if (v_himg1 != null){
            v_himg1.setList(list1);
        }
        if (v_himg2 != null){
            v_himg2.setList(list2);
        }
    }

    /**
     * Both columns are stepped in the same call.
     */
    private void showNext(){
        if (v_himg1 != null){
            v_himg1.showNext();
        }
        if (v_himg2 != null){
            v_himg2.showNext();
        }
    }

    /**
     * Only removes the click listener; unlike HBlockMenu, mMenu stays set, so a pending response
     * is still applied.
     */
    public void onDestory(){
        if (v_block_menubg != null){
            v_block_menubg.setOnClickListener(null);
        }
    }
}
