/*
 * Shows one menu block with a title, a subtitle, a coloured background and one goods item at a
 * time (image plus price). init stores the menu, styles the header and fetches goods through
 * MenuApiUtils. The callback's handleGroups passes matching results to setList, which draws the
 * first item. Each showNext draws the next item, and past the last one it fetches the list again.
 * onDestory clears mMenu, which stops further fetches and makes handleGroups drop later responses.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.switcher.MenuImageSwitcher;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HBlockMenu extends FrameLayout{

    /**
     * Raw list because items can be Goods, TBGoods or GoodsList depending on the menu source;
     * initSKU tells them apart with instanceof.
     */
    private List mList = new ArrayList();
    /**
     * Index into mList of the item on screen.
     */
    private int mCurrentIndex = 0;
    private HBlockBGView v_menu1_bg;
    private TextView tv_menu1_title;
    private TextView tv_menu1_sub;
    private MenuImageSwitcher iv_menu1_switcher;
    private View v_menu1_pricebg;
    private NPLinearLayout tv_menu1_price;

    private ListMenu mMenu;


    public HBlockMenu(Context context) {
        this(context, null);
    }

    public HBlockMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HBlockMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_hblock_menu, this, true);
        v_menu1_bg = findViewById(R.id.v_menu1_bg);
        tv_menu1_title = findViewById(R.id.tv_menu1_title);
        tv_menu1_sub = findViewById(R.id.tv_menu1_sub);
        iv_menu1_switcher = findViewById(R.id.iv_menu1_switcher);
        v_menu1_pricebg = findViewById(R.id.v_menu1_pricebg);
        tv_menu1_price = findViewById(R.id.tv_menu1_price);

        initList();
    }

    private void initList(){
        if (mList == null){
            mList = new ArrayList();
        }
    }

    /**
     * A null or empty list keeps the previous list and item on screen. Otherwise the index
     * restarts at 0, the first item is drawn, and then the items are copied into mList.
     */
    private <T> void setList(List<T> list){
        if (list == null || list.isEmpty()){
            initList();
            return;
        }

        mCurrentIndex = 0;
        initSKU(list.get(0));
        mList.clear();
        mList.addAll(list);
    }

    /**
     * The block click opens MenuListActivity for this menu.
     */
    public void init(final ListMenu menu){
        if (menu == null){
            return;
        }
        mMenu = menu;
        setTitle(menu);

        if (!TextUtils.isEmpty(menu.getSubtitle())){
            tv_menu1_sub.setText(menu.getSubtitle());
            tv_menu1_sub.setVisibility(VISIBLE);
        }else{
            tv_menu1_sub.setVisibility(GONE);
        }

        // Expects a JSON array of colour strings: one entry gives a solid colour, two or more use
        // only the first two, and an empty array changes nothing.
        String bgGroupStyle = menu.styleBackgroundGroup();
        if (!TextUtils.isEmpty(bgGroupStyle)){
            Gson gson = new Gson();
            List<String> colors = gson.fromJson(bgGroupStyle, new TypeToken<List<String>>(){}.getType());
            if (colors != null){
                if (colors.size() == 1){
                    v_menu1_bg.setColor(colors.get(0));
                }else if (colors.size() > 1){
                    v_menu1_bg.setColor(colors.get(0), colors.get(1));
                }
            }
        }

        requestMenu(menu);

        v_menu1_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuListActivity.startAction(getContext(), menu);
            }
        });
    }

    /**
     * Unlike init, this takes the goods directly, sends no request and sets no click listener.
     * mMenu is still set, so wrapping past the last item in showNext will fetch through
     * requestMenu.
     */
    public void initNewGift(ListMenu menu, List<Goods> list){
        if (menu == null){
            return;
        }
        mMenu = menu;
        setTitle(menu);

        if (!TextUtils.isEmpty(menu.getSubtitle())){
            tv_menu1_sub.setText(menu.getSubtitle());
            tv_menu1_sub.setVisibility(VISIBLE);
        }else{
            tv_menu1_sub.setVisibility(GONE);
        }

        v_menu1_bg.setBackgroundColor(Color.WHITE);

        if (list != null){
            setList(list);
        }
    }

    private void requestMenu(ListMenu menu){
        if (menu == null){
            return;
        }

        // The callback type follows the menu source flags; when none of isJD, isDTK or isSuperSku
        // holds, null is passed as the callback.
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

        // The cast requires this view to be created with an AppCompatActivity context; any other
        // context throws ClassCastException.
        MenuApiUtils.getInstance().listMenu((AppCompatActivity) getContext(), UserConstant.getSessionIdNull(), menu, 1, 10, null, iMenuCallback);
    }

    /**
     * Drops empty responses and any response whose menu is not the same as mMenu, for example one
     * arriving after onDestory or after init was called with another menu.
     */
    private <T> void handleGroups(ListMenu menu, BaseRespose<List<T>> baseRespose){
        if (baseRespose != null){
            if (baseRespose.data != null){
                if (baseRespose.data.size() > 0){
                    if (mMenu != null && mMenu.isSame(menu)){
                        setList(baseRespose.data.subList(0, baseRespose.data.size()));
                    }
                }
            }
        }
    }

    /**
     * Colours the last two characters red and the rest dark gray; for "ABCDE" the spans are 0–3
     * gray and 3–5 red. Titles of one or two characters are all gray, and an empty title leaves
     * the previous text in place.
     */
    private void setTitle(ListMenu menu){
        if (!TextUtils.isEmpty(menu.getTitle())){
            SpannableString spannableString = new SpannableString(menu.getTitle());
            if (menu.getTitle().length() > 2){
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)),
                        0,
                        spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)),
                        spannableString.length() - 2,
                        spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)),
                        0,
                        spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv_menu1_title.setText(spannableString);
        }
    }

    /**
     * Any other item type leaves the previous image but still hides the price badge, since price
     * stays 0.
     */
    private <T> void initSKU(T goods){
        if (goods == null){
            return;
        }
        float price = 0f;
        if (goods instanceof Goods){
            iv_menu1_switcher.loadImg(((Goods) goods).shareImg());
            price = ((Goods) goods).price;
        }else if (goods instanceof TBGoods){
            iv_menu1_switcher.loadImg(((TBGoods) goods).img());
            price = ((TBGoods) goods).price;
        }else if (goods instanceof GoodsList){
            iv_menu1_switcher.loadImg(((GoodsList) goods).img());
            price = ((GoodsList) goods).price();
        }

        if (price > 0){
            v_menu1_pricebg.setVisibility(VISIBLE);
            tv_menu1_price.showPrice(Color.WHITE, price, 10, 13, 13);
        }else {
            v_menu1_pricebg.setVisibility(GONE);
        }
    }

    /**
     * Reached by reflection from HBlockLayout. With three items, successive calls show index 1,
     * then 2, then reset to 0 and refetch; item 2 stays on screen until setList runs from the
     * response. Without mMenu, the first item is redrawn from the cached list.
     */
    private void showNext() {
        if (mList == null || mList.isEmpty()) {
            initList();
            return;
        }
        if (mCurrentIndex >= (mList.size() - 1)) {
            mCurrentIndex = 0;
            if (mMenu != null){
                requestMenu(mMenu);
            } else {
                initSKU(mList.get(0));
            }
            return;
        }
        mCurrentIndex++;
        initSKU(mList.get(mCurrentIndex));
    }

    /**
     * Clearing mMenu makes showNext redraw from the cache instead of fetching, and makes
     * handleGroups ignore responses that arrive afterwards.
     */
    public void onDestory() {
        if (v_menu1_bg != null) {
            v_menu1_bg.setOnClickListener(null);
        }
        this.mMenu = null;
    }
}
