/*
 * Builds a horizontal strip of condition chips (SConditionView) for one goods platform and passes
 * taps on them to a caller-supplied OnClickSearchListener. init(gpe, listener) fills ll_cds once,
 * and each chip stores its SearchConditionItem in its view tag, which the lookup helpers read and
 * mutate. A tap opens a popup for the first chip (the sort choice) or for the price-related chips,
 * and any other chip reports straight to the listener. The caller then passes its platform
 * condition object to the matching public clickXxxItem method, which restyles the tapped chip,
 * selects or deselects the ZH chip and hands shared JG, XL and price handling to clickCommon. Only
 * one popup is held at a time in mNormalPopup, and the last confirmed price range is kept between
 * openings.
 */
package com.jalvadex.app.mrjx.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.SearchAllCondition;
import com.jalvadex.app.mrjx.bean.enums.GoodsPlatEnum;
import com.jalvadex.app.mrjx.bean.search.SearchCondition;
import com.jalvadex.app.mrjx.bean.search.SearchConditionEnum;
import com.jalvadex.app.mrjx.bean.search.SearchConditionItem;
import com.jalvadex.app.mrjx.bean.search.SearchJDCondition;
import com.jalvadex.app.mrjx.bean.search.SearchPDDCondition;
import com.jalvadex.app.mrjx.bean.search.SearchTBCondition;
import com.jalvadex.app.mrjx.qm.skin.QMUISkinManager;
import com.jalvadex.app.mrjx.qm.widget.popup.QMUIPopup;
import com.jalvadex.app.mrjx.view.PriceIntervalPopView;
import com.jalvadex.app.mrjx.view.SConditionView;
import com.jalvadex.app.mrjx.view.ZHPopView;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索顶部大分类控件
 */
public class SearchTypeView extends FrameLayout {
    /**
     * Holds the chips. Every helper casts each SConditionView child's tag to SearchConditionItem,
     * so a child added here needs such a tag.
     */
    private LinearLayout ll_cds;
    /**
     * The last range confirmed in the price popup, used to prefill it on the next opening. sure
     * sets both fields, and reset clears both to null.
     */
    private Double mLastPriceFrom;
    private Double mLastPriceTo;

    public SearchTypeView(Context context) {
        this(context, null);
    }

    public SearchTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain into this one, so init(context) runs exactly once whichever
     * constructor layout inflation uses.
     */
    public SearchTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.v_search_type, this, true);
        ll_cds = findViewById(R.id.ll_cds);
        CateHorizontalScrollView hsv_condition = findViewById(R.id.hsv_condition);
        hsv_condition.overScroll();
    }

    /**
     * Returns null for a null platform and an empty list for a platform with no branch. Every
     * filled list starts with the ZH item and then XL.XL, so the chip at index 0 always starts as
     * ZH. The click handler depends on that when it opens the sort popup for index 0. JT gets only
     * these two items and no price chip.
     */
    private List<SearchConditionItem> create(GoodsPlatEnum gpe) {
        if (gpe == null) return null;
        List<SearchConditionItem> list = new ArrayList<>();
        if (gpe == GoodsPlatEnum.PDD) {
            list.add(new SearchConditionItem(0, SearchConditionEnum.ZH.id(), SearchConditionEnum.ZH._name()));
            list.add(new SearchConditionItem(1, SearchConditionEnum.XL.XL.id(), SearchConditionEnum.XL.XL._name()));
            list.add(new SearchConditionItem(2, SearchConditionEnum.PDD.BYBT.id(), SearchConditionEnum.PDD.BYBT._name()));
            list.add(new SearchConditionItem(3, SearchConditionEnum.PDD.JYQ.id(), SearchConditionEnum.PDD.JYQ._name()));
            list.add(new SearchConditionItem(4, SearchConditionEnum.JG.QJ_CANCEL.id(), SearchConditionEnum.JG.QJ_CANCEL._name()));
        } else if (gpe == GoodsPlatEnum.TB) {
            list.add(new SearchConditionItem(0, SearchConditionEnum.ZH.id(), SearchConditionEnum.ZH._name()));
            list.add(new SearchConditionItem(1, SearchConditionEnum.XL.XL.id(), SearchConditionEnum.XL.XL._name()));
            list.add(new SearchConditionItem(2, SearchConditionEnum.TB.TM.id(), SearchConditionEnum.TB.TM._name()));
            list.add(new SearchConditionItem(3, SearchConditionEnum.TB.JYQ.id(), SearchConditionEnum.TB.JYQ._name()));
            list.add(new SearchConditionItem(3, SearchConditionEnum.TB.BY.id(), SearchConditionEnum.TB.BY._name()));
            list.add(new SearchConditionItem(4, SearchConditionEnum.JG.QJ_CANCEL.id(), SearchConditionEnum.JG.QJ_CANCEL._name()));
        } else if (gpe == GoodsPlatEnum.JD) {
            list.add(new SearchConditionItem(0, SearchConditionEnum.ZH.id(), SearchConditionEnum.ZH._name()));
            list.add(new SearchConditionItem(1, SearchConditionEnum.XL.XL.id(), SearchConditionEnum.XL.XL._name()));
            list.add(new SearchConditionItem(2, SearchConditionEnum.JD.ZY.id(), SearchConditionEnum.JD.ZY._name()));
            list.add(new SearchConditionItem(3, SearchConditionEnum.JD.JYQ.id(), SearchConditionEnum.JD.JYQ._name()));
            list.add(new SearchConditionItem(4, SearchConditionEnum.JG.QJ_CANCEL.id(), SearchConditionEnum.JG.QJ_CANCEL._name()));
        } else if (gpe == GoodsPlatEnum.JT) {
            list.add(new SearchConditionItem(0, SearchConditionEnum.ZH.id(), SearchConditionEnum.ZH._name()));
            list.add(new SearchConditionItem(1, SearchConditionEnum.XL.XL.id(), SearchConditionEnum.XL.XL._name()));
        }
        return list;
    }

    /**
     * Builds the chips only while ll_cds has no children, so once a build succeeds, later calls
     * with another platform or listener change nothing. The listener is captured in each chip's
     * click handler. A platform that yields an empty list leaves the strip empty, so a later call
     * can still build it.
     */
    public void init(GoodsPlatEnum gpe, OnClickSearchListener listener) {
        if (gpe == null) return;

        List<SearchConditionItem> list = null;
        if (ll_cds != null && ll_cds.getChildCount() == 0) {
            list = create(gpe);
        }
        if (list != null && !list.isEmpty()) { //刷新下
            ll_cds.removeAllViews();
            ll_cds.setGravity(Gravity.CENTER_VERTICAL);
            if (list == null) {
                return;
            }
            // The loop index becomes the chip's position. That value decides the sort-popup branch
            // and is passed back to the listener with each report.
            for (int i = 0; i < list.size(); i++) {
                View child = createChildView(i, list.size(), list.get(i), listener);
                if (child != null) {
                    ll_cds.addView(child);
                }
            }
            ll_cds.requestLayout();
        }
    }

    /**
     * Gives each chip a fixed height of qb_px_24 and a right margin of qb_px_12. Only the first
     * chip also gets a left margin and starts selected, so the ZH chip is highlighted when the
     * strip first shows.
     */
    private View createChildView(int index, int size, SearchConditionItem conditionItem, OnClickSearchListener listener) {
        if (conditionItem == null) return null;

        SConditionView cateView = new SConditionView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.getDimenPixel(R.dimen.qb_px_24));
        cateView.setCondition(conditionItem);
        params.gravity = Gravity.CENTER_VERTICAL;
        if (index == 0) {
            cateView.invalidateUI(true);
            params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        } else {
            cateView.invalidateUI(false);
        }
        params.rightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        cateView.setLayoutParams(params);
        // The tag and the conditionItem captured below start as the same object, so edits made by
        // the popups are visible through the tag. A later clickXxxItem call may store a different
        // item in the tag.
        cateView.setTag(conditionItem);
        cateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the tag instead of the captured parameter, so an id that changed since the
                // chip was built decides the branch below.
                SearchConditionItem ct = (SearchConditionItem) cateView.getTag();
                if (ct == null) return;

                // The first chip opens the three-way sort popup whatever its current id is. Its
                // titles are the literal t1 followed by the names of JG.DESC and JG.ASC.
                if (index == 0) { //综合排序
                    String t1 = "综合排序";
                    String t2 = SearchConditionEnum.JG.DESC._name();
                    String t3 = SearchConditionEnum.JG.ASC._name();
                    showMutil(t1, t2, t3, index, cateView, conditionItem, listener);
                } else if (ct.id == SearchConditionEnum.JG.QJ_CANCEL.id() ||
                        ct.id == SearchConditionEnum.JG.QJ_SURE.id() ||
                        ct.id == SearchConditionEnum.JG.ASC.id() ||
                        ct.id == SearchConditionEnum.JG.DESC.id()) {
                    // Any of the four JG ids routes to the price popup. With the lists from
                    // create, this is the QJ_CANCEL chip, and it stays on this branch after a
                    // confirm turns its id into QJ_SURE.
                    showPriceInterval(index, cateView, conditionItem, listener);
                } else {
                    // No local state changes here. The chip is restyled only when the caller
                    // answers with a clickXxxItem call.
                    invalidateNetData(index, cateView, conditionItem, listener);
                }
            }
        });
        return cateView;
    }

    private void invalidateNetData(int index, SConditionView cateView, SearchConditionItem conditionItem, OnClickSearchListener listener) {
        if (listener != null) {
            listener.onClick(index, cateView, conditionItem);
        }
    }

    /**
     * Closes the popup before notifying the listener, so the listener acts on a strip with no open
     * popup.
     */
    private void invalidatePriceInterval(int index, SConditionView cateView, SearchConditionItem conditionItem, Double priceFrom, Double priceTo, OnClickSearchListener listener) {
        dismissPop();
        if (listener != null) {
            listener.onPriceInterval(index, cateView, conditionItem, priceFrom, priceTo);
        }
    }

    /**
     * Each of the three options maps its title to an id and a name through SearchConditionEnum,
     * writes them into the shared item, retitles the chip and reports the tap. For example,
     * tv_select2 sets the item's id to findIdByTitle(JG.DESC._name()).
     */
    private void showMutil(String t1, String t2, String t3, int index, SConditionView cateView, SearchConditionItem conditionItem, OnClickSearchListener listener) {
        ZHPopView view = new ZHPopView(UIUtils.getContext());
        view.setTitle(t1, t2, t3);
        view.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the popup closes even when the view is null or matches no
                // option.
                dismissPop();
                if (v == null) return;
                if (v.getId() == R.id.tv_select1) {
                    cateView.invalidateUI(true);
                    conditionItem.id = SearchConditionEnum.findIdByTitle(t1);
                    conditionItem.name = SearchConditionEnum.findNameByTitle(t1);
                } else if (v.getId() == R.id.tv_select2) {
                    cateView.invalidateUI(true);
                    conditionItem.id = SearchConditionEnum.findIdByTitle(t2);
                    conditionItem.name = SearchConditionEnum.findNameByTitle(t2);
                } else if (v.getId() == R.id.tv_select3) {
                    // Unlike the other two options, the third one deselects the chip when t3
                    // equals the literal "取消". With the titles passed from createChildView, t3 is
                    // JG.ASC._name(), so the chip stays selected unless that name equals the
                    // literal.
                    cateView.invalidateUI(!TextUtils.equals("取消", t3));
                    conditionItem.id = SearchConditionEnum.findIdByTitle(t3);
                    conditionItem.name = SearchConditionEnum.findNameByTitle(t3);
                }
                // The title comes from the name just looked up. If no option matched, the item
                // keeps its previous name.
                cateView.setTitle(conditionItem.name);
                cateView.setTag(conditionItem);
                invalidateNetData(index, cateView, conditionItem, listener);
            }
        });
        showPop(view, listener);
    }

    /**
     * Prefills the popup with the last confirmed range, or with nulls after a reset or before any
     * confirm.
     */
    private void showPriceInterval(int index, SConditionView cateView, SearchConditionItem conditionItem, OnClickSearchListener listener) {
        PriceIntervalPopView view = new PriceIntervalPopView(UIUtils.getContext());
        view.initPrice(mLastPriceFrom, mLastPriceTo);
        view.init(new PriceIntervalPopView.PriceChooseListener() {
            @Override
            public void sure(Double priceFrom, Double priceTo) {
                cateView.invalidateUI(true);
                // Switching the id to QJ_SURE keeps the chip on the price branch for its next tap.
                // The chip's title is set to QJ_SURE's name only when the caller later passes this
                // item to clickCommon.
                conditionItem.id = SearchConditionEnum.JG.QJ_SURE.id();
                mLastPriceFrom = priceFrom;
                mLastPriceTo = priceTo;
                invalidatePriceInterval(index, cateView, conditionItem, priceFrom, priceTo, listener);
            }

            @Override
            public void reset(Double priceFrom, Double priceTo) {
                // Reset ignores the values the popup passes in, forgets the stored range and
                // reports nulls to the listener.
                cateView.invalidateUI(false);
                conditionItem.id = SearchConditionEnum.JG.QJ_CANCEL.id();
                mLastPriceFrom = null;
                mLastPriceTo = null;
                invalidatePriceInterval(index, cateView, conditionItem, null, null, listener);
            }
        });
        showPop(view, listener);
    }

    /**
     * The single popup currently owned by this view. showPop replaces it, and dismissPop closes it
     * only while it is showing.
     */
    private QMUIPopup mNormalPopup;

    private void dismissPop() {
        if (mNormalPopup != null && mNormalPopup.isShow()) {
            mNormalPopup.dismiss();
        }
    }

    /**
     * Any open popup is dismissed first, so its onDismiss sends popupToggleBright(true) before the
     * new popup's false. The listener therefore receives alternating false and true calls around
     * each popup. The new popup fills the width, closes on an outside touch and is anchored to
     * ll_cds with a top offset of qb_px_120.
     */
    private void showPop(View contentView, OnClickSearchListener listener) {
        dismissPop();
        mNormalPopup = new QMUIPopup(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .dismissIfOutsideTouch(true)
                .view(contentView)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .offsetYIfTop(UIUtils.getDimenPixel(R.dimen.qb_px_120))
                .shadow(false)
                .arrow(false)
                .animStyle(3)
                .onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (listener != null) {
                            listener.popupToggleBright(true);
                        }
                    }
                })
                .show(ll_cds);

        if (listener != null) {
            listener.popupToggleBright(false);
        }
    }

    /**
     * Restyling shared by every platform, chosen by the item's id. JG ASC or DESC selects the chip
     * and deselects the XL chip. XL ASC or DESC selects the chip and returns the first chip to its
     * ZH title. XL.XL follows condition.isXL(), restores its own title and resets the first chip.
     * The two price ids select or deselect the chip with a fixed title. Any other id changes
     * nothing here.
     */
    private void clickCommon(int index, GoodsPlatEnum gpe, SearchCondition condition, SConditionView cateView, SearchConditionItem conditionItem,
                             Double priceFrom, Double priceTo, boolean zhDisabled) {
        if (conditionItem == null) {
            return;
        }
        if (condition == null) {
            return;
        }
        if (cateView == null) {
            return;
        }
        if (conditionItem.id == SearchConditionEnum.JG.ASC.id() ||
                conditionItem.id == SearchConditionEnum.JG.DESC.id()) {
            cateView.invalidateUI(true);
            invalidateItemUI(SearchConditionEnum.XL.XL.id(), false);
        } else if (conditionItem.id == SearchConditionEnum.XL.ASC.id() ||
                conditionItem.id == SearchConditionEnum.XL.DESC.id()) {
            cateView.invalidateUI(true);
            resetZHItemUI(findZHView(SearchConditionEnum.ZH.id()));
        } else if (conditionItem.id == SearchConditionEnum.XL.XL.id()) {
            cateView.invalidateUI(condition.isXL());
            cateView.setTitle(SearchConditionEnum.XL.XL._name());
            // If the first chip holds a JG id, it is retitled as ZH and then selected unless
            // zhDisabled is true. If findZHView finds no chip, zhView is null and the call on it
            // throws. The catch prints the trace, and no other chip changes.
            try {
                SConditionView zhView = findZHView(SearchConditionEnum.ZH.id());
                if (isJG(zhView)) {
                    resetDefaultZHItemUI(zhView);
                }
                if (zhDisabled) {
                    zhView.invalidateUI(false);
                } else {
                    zhView.invalidateUI(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (conditionItem.id == SearchConditionEnum.JG.QJ_SURE.id()) {
            cateView.invalidateUI(true);
            cateView.setTitle(SearchConditionEnum.JG.QJ_SURE._name());
        } else if (conditionItem.id == SearchConditionEnum.JG.QJ_CANCEL.id()) {
            cateView.invalidateUI(false);
            cateView.setTitle(SearchConditionEnum.JG.QJ_CANCEL._name());
        }
    }

    /**
     * The chip's title always becomes the item's name. The ZY and JYQ chips follow their flags in
     * the condition, and turning either one on deselects the ZH chip. A ZH tap selects ZH and
     * clears both. For example, turning ZY on selects ZY and deselects ZH, and clickCommon then
     * matches none of its ids.
     */
    public void clickJDItem(int index, GoodsPlatEnum gpe, SearchJDCondition condition, SConditionView cateView, SearchConditionItem conditionItem,
                            Double priceFrom, Double priceTo) {
        if (conditionItem == null) return;
        if (condition == null) {
            return;
        }
        if (cateView == null) {
            return;
        }
        cateView.setTitle(conditionItem.name);
        if (conditionItem.id == SearchConditionEnum.JD.ZY.id()) {
            cateView.invalidateUI(condition.isZY());
            if (condition.isZY()) {
                invalidateItemUI(SearchConditionEnum.ZH.id(), false);
            }
        } else if (conditionItem.id == SearchConditionEnum.JD.JYQ.id()) {
            cateView.invalidateUI(condition.isQuan());
            if (condition.isQuan()) {
                invalidateItemUI(SearchConditionEnum.ZH.id(), false);
            }
        } else if (conditionItem.id == SearchConditionEnum.ZH.id()) {
            invalidateItemUI(SearchConditionEnum.ZH.id(), true);
            invalidateItemUI(SearchConditionEnum.JD.ZY.id(), false);
            invalidateItemUI(SearchConditionEnum.JD.JYQ.id(), false);
        }
        // zhDisabled is the inverse of isNeedZH, so an XL.XL tap reselects the ZH chip only when
        // the condition needs ZH.
        clickCommon(index, gpe, condition, cateView, conditionItem, priceFrom, priceTo, !condition.isNeedZH());
        // When ZH is needed and the condition is not of the JG type, the first chip goes back to a
        // selected ZH with its default title, even if it held a JG sort.
        if (gpe != null && condition.isNeedZH() && !condition.isJGType()) {
            SConditionView zhView = findZHView(SearchConditionEnum.ZH.id());
            resetZHItemUI(zhView);
        }
        // Storing the item last makes it the tag that the click handler and the lookup helpers
        // read from then on.
        cateView.setTag(conditionItem);
    }

    /**
     * Follows the same steps as clickJDItem with three toggles, TM, JYQ and BY. Turning any of
     * them on deselects the ZH chip, and a ZH tap selects ZH and clears all three.
     */
    public void clickTBItem(int index, GoodsPlatEnum gpe, SearchTBCondition condition, SConditionView cateView, SearchConditionItem conditionItem,
                            Double priceFrom, Double priceTo) {
        if (conditionItem == null) return;
        if (condition == null) {
            return;
        }
        if (cateView == null) {
            return;
        }
        cateView.setTitle(conditionItem.name);
        if (conditionItem.id == SearchConditionEnum.TB.TM.id()) {
            cateView.invalidateUI(condition.isTM());
            if (condition.isTM()) {
                invalidateItemUI(SearchConditionEnum.ZH.id(), false);
            }
        } else if (conditionItem.id == SearchConditionEnum.TB.JYQ.id()) {
            cateView.invalidateUI(condition.isQuan());
            if (condition.isQuan()) {
                invalidateItemUI(SearchConditionEnum.ZH.id(), false);
            }
        } else if (conditionItem.id == SearchConditionEnum.TB.BY.id()) {
            cateView.invalidateUI(condition.isPost());
            if (condition.isPost()) {
                invalidateItemUI(SearchConditionEnum.ZH.id(), false);
            }
        } else if (conditionItem.id == SearchConditionEnum.ZH.id()) {
            invalidateItemUI(SearchConditionEnum.ZH.id(), true);
            invalidateItemUI(SearchConditionEnum.TB.TM.id(), false);
            invalidateItemUI(SearchConditionEnum.TB.JYQ.id(), false);
            invalidateItemUI(SearchConditionEnum.TB.BY.id(), false);
        }
        clickCommon(index, gpe, condition, cateView, conditionItem, priceFrom, priceTo, !condition.isNeedZH());
        if (gpe != null && condition.isNeedZH() && !condition.isJGType()) {
            SConditionView zhView = findZHView(SearchConditionEnum.ZH.id());
            resetZHItemUI(zhView);
        }
        cateView.setTag(conditionItem);
    }

    /**
     * Follows the same steps as clickJDItem with two toggles, BYBT and JYQ. Turning either on
     * deselects ZH, and a ZH tap selects ZH and clears both.
     */
    public void clickPddItem(int index, GoodsPlatEnum gpe, SearchPDDCondition condition, SConditionView cateView, SearchConditionItem conditionItem,
                             Double priceFrom, Double priceTo) {
        if (conditionItem == null) return;
        if (condition == null) {
            return;
        }
        if (cateView == null) {
            return;
        }
        cateView.setTitle(conditionItem.name);
        if (conditionItem.id == SearchConditionEnum.PDD.BYBT.id()) {
            cateView.invalidateUI(condition.isBYBT());
            if (condition.isBYBT()) {
                invalidateItemUI(SearchConditionEnum.ZH.id(), false);
            }
        } else if (conditionItem.id == SearchConditionEnum.PDD.JYQ.id()) {
            cateView.invalidateUI(condition.isQuan());
            if (condition.isQuan()) {
                invalidateItemUI(SearchConditionEnum.ZH.id(), false);
            }
        } else if (conditionItem.id == SearchConditionEnum.ZH.id()) {
            invalidateItemUI(SearchConditionEnum.ZH.id(), true);
            invalidateItemUI(SearchConditionEnum.PDD.BYBT.id(), false);
            invalidateItemUI(SearchConditionEnum.PDD.JYQ.id(), false);
        }
        clickCommon(index, gpe, condition, cateView, conditionItem, priceFrom, priceTo, !condition.isNeedZH());
        if (gpe != null && condition.isNeedZH() && !condition.isJGType()) {
            SConditionView zhView = findZHView(SearchConditionEnum.ZH.id());
            resetZHItemUI(zhView);
        }
        cateView.setTag(conditionItem);
    }

    /**
     * There are no platform toggles here. Passing zhDisabled as true means an XL.XL tap leaves the
     * first chip deselected, and the ZH reset depends only on isJGType.
     */
    public void clickAllItem(int index, GoodsPlatEnum gpe, SearchAllCondition condition, SConditionView cateView, SearchConditionItem conditionItem,
                             Double priceFrom, Double priceTo) {
        if (conditionItem == null) return;
        if (condition == null) {
            return;
        }
        if (cateView == null) {
            return;
        }
        cateView.setTitle(conditionItem.name);
        if (conditionItem.id == SearchConditionEnum.ZH.id()) {
            invalidateItemUI(SearchConditionEnum.ZH.id(), true);
        }
        clickCommon(index, gpe, condition, cateView, conditionItem, priceFrom, priceTo, true);
        if (gpe != null && !condition.isJGType()) {
            SConditionView zhView = findZHView(SearchConditionEnum.ZH.id());
            resetZHItemUI(zhView);
        }
        cateView.setTag(conditionItem);
    }

    /**
     * Finds the first chip in the id's group and sets its selection, stopping at that match. ZH,
     * JG and XL match through the item's own predicates, and the platform ids need an exact match.
     * An id with no branch changes nothing. The tag is cast and used without a null check, so
     * every SConditionView child needs an item tag.
     */
    private void invalidateItemUI(int id, boolean select) {
        for (int i = 0; i < ll_cds.getChildCount(); i++) {
            View child = ll_cds.getChildAt(i);
            if (child == null) continue;
            if (child instanceof SConditionView) {
                SearchConditionItem oriCt = (SearchConditionItem) child.getTag();
                if (id == SearchConditionEnum.ZH.id()) {
                    if (oriCt.isZH()) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.JG.JG.id()) {
                    if (oriCt.isJG()) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.XL.XL.id()) {
                    if (oriCt.isXL()) {
                        ((SConditionView) child).invalidateUI(select);
                        // Also puts the id back to XL.XL, replacing an XL ASC or DESC order held
                        // by that chip.
                        oriCt.id = SearchConditionEnum.XL.XL.id();
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.JD.ZY.id()) {
                    if (oriCt.id == id) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.JD.JYQ.id()) {
                    if (oriCt.id == id) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.TB.TM.id()) {
                    if (oriCt.id == id) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.TB.JYQ.id()) {
                    if (oriCt.id == id) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.TB.BY.id()) {
                    if (oriCt.id == id) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.PDD.BYBT.id()) {
                    if (oriCt.id == id) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                } else if (id == SearchConditionEnum.PDD.JYQ.id()) {
                    if (oriCt.id == id) {
                        ((SConditionView) child).invalidateUI(select);
                        child.setTag(oriCt);
                        break;
                    }
                }
            }
        }
    }

    /**
     * For the ZH id, this returns the first chip whose id is ZH or any JG id, since the sort popup
     * can turn the ZH chip into a JG one. For XL.XL, it matches through isXL. It returns null for
     * other ids or when nothing matches.
     */
    private SConditionView findZHView(int id) {
        for (int i = 0; i < ll_cds.getChildCount(); i++) {
            View child = ll_cds.getChildAt(i);
            if (child == null) continue;
            if (child instanceof SConditionView) {
                SearchConditionItem oriCt = (SearchConditionItem) child.getTag();
                if (id == SearchConditionEnum.ZH.id()) {
                    if (oriCt.id == SearchConditionEnum.ZH.id()) {
                        return (SConditionView) child;
                    } else if (oriCt.id == SearchConditionEnum.JG.JG.id() ||
                            oriCt.id == SearchConditionEnum.JG.ASC.id() ||
                            oriCt.id == SearchConditionEnum.JG.DESC.id()) {
                        return (SConditionView) child;
                    }
                } else if (id == SearchConditionEnum.XL.XL.id()) {
                    if (oriCt.isXL()) {
                        return (SConditionView) child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Puts a chip holding ZH or any JG id back to ZH with ZH's title and selects it. A chip with
     * any other id, or with no tag, is left unchanged.
     */
    private void resetZHItemUI(SConditionView zhItemView) {
        if (zhItemView == null) return;
        SearchConditionItem oriCt = (SearchConditionItem) zhItemView.getTag();
        if (oriCt == null) return;
        if (oriCt.id == SearchConditionEnum.ZH.id()) {
            zhItemView.invalidateUI(true);
            oriCt.name = SearchConditionEnum.ZH._name();
            zhItemView.setTitle(oriCt.name);
            zhItemView.setTag(oriCt);
        } else if (oriCt.id == SearchConditionEnum.JG.JG.id() ||
                oriCt.id == SearchConditionEnum.JG.ASC.id() ||
                oriCt.id == SearchConditionEnum.JG.DESC.id()) {
            oriCt.id = SearchConditionEnum.ZH.id();
            oriCt.name = SearchConditionEnum.ZH._name();
            zhItemView.invalidateUI(true);
            zhItemView.setTitle(oriCt.name);
            zhItemView.setTag(oriCt);
        }
    }

    /**
     * Returns false for a null view or a missing tag instead of throwing.
     */
    private boolean isJG(SConditionView zhItemView) {
        if (zhItemView == null) return false;
        SearchConditionItem oriCt = (SearchConditionItem) zhItemView.getTag();
        if (oriCt == null) return false;
        return oriCt.isJG();
    }

    /**
     * Like resetZHItemUI, this converts JG ids back to ZH with its title, but it leaves the chip's
     * selection alone. clickCommon sets the selection right after calling it.
     */
    private void resetDefaultZHItemUI(SConditionView zhItemView) {
        if (zhItemView == null) return;
        SearchConditionItem oriCt = (SearchConditionItem) zhItemView.getTag();
        if (oriCt == null) return;
        if (oriCt.id == SearchConditionEnum.JG.JG.id() ||
                oriCt.id == SearchConditionEnum.JG.ASC.id() ||
                oriCt.id == SearchConditionEnum.JG.DESC.id()) {
            oriCt.id = SearchConditionEnum.ZH.id();
            oriCt.name = SearchConditionEnum.ZH._name();
            zhItemView.setTitle(oriCt.name);
            zhItemView.setTag(oriCt);
        }
    }

    /**
     * Callbacks for chip taps, confirmed or reset price ranges, and popup visibility.
     * popupToggleBright receives false when a popup is shown and true when it is dismissed.
     */
    public interface OnClickSearchListener {
        void onClick(int index, SConditionView cateView, SearchConditionItem conditionItem);

        void onPriceInterval(int index, SConditionView cateView, SearchConditionItem conditionItem,
                             Double priceFrom, Double priceTo);

        void popupToggleBright(boolean bright);
    }

    //回收销毁
    public void onDestory() {

    }
}
