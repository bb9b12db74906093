/*
 * Fragment for the search page's idle state: a card for goods taken from the clipboard, and a flow
 * of past search keywords. initView asks the presenter for history, and the historys callback
 * fills listKey and his_flow in the same order. update() keeps both in step by inserting or moving
 * a keyword to the front. Tapping a keyword turns it into a SearchItem and passes it to the host,
 * which is cast to SearchActivity. onDestroy saves the keyword list as JSON under "his_tag" in the
 * default MMKV.
 */
package com.jalvadex.app.mrjx.ui.search.frg;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.overscroll.VerticalOverScrollBounceEffectDecorator;
import com.jalvadex.app.mrjx.overscroll.adapters.ScrollViewOverScrollNoTopAdapter;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.search.contact.SearchNormalContact;
import com.jalvadex.app.mrjx.ui.search.manager.SearchConvert;
import com.jalvadex.app.mrjx.ui.search.module.SearchNormalModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchNormalPresenter;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.view.detail.GoodSkuView;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SearchNormalFrg extends BaseFragment<SearchNormalPresenter, SearchNormalModel> implements SearchNormalContact.View {

	@BindView(R.id.nest)
	ScrollView nest;
	@BindView(R.id.sku_title_hint)
	View sku_title_hint;
	@BindView(R.id.v_sku)
	GoodSkuView v_sku;
	@BindView(R.id.clear_his)
	View clear_his;
	@BindView(R.id.his_flow)
	FlowLayout his_flow;// 历史记录

	/**
	 * Index i in this list matches child i of his_flow, which update() relies on when it calls
	 * removeViewAt with a list index. It is null before history arrives and after clearing.
	 */
	private List<String> listKey = null;
	private Goods mClipBoardSKU = null;
	private TBGoods mClipBoardTBSKU = null;

	@Override
	protected int getLayoutResource() {
		return R.layout.frg_search_normal;
	}

	/**
	 * Only one card is shown: Goods wins over TBGoods when both are set.
	 */
	public void clipBoardSKU(Goods mClipBoardSKU, TBGoods mClipBoardTBSKU) {
		this.mClipBoardSKU = mClipBoardSKU;
		this.mClipBoardTBSKU = mClipBoardTBSKU;
		showUI();
	}

	protected void initView() {
		mPresenter.historys();
		showUI();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden)
			showUI();
	}

	private void showUI() {
		// clipBoardSKU can run before views are bound. The values stay in the fields and are drawn
		// on the next showUI call.
		if (sku_title_hint == null) return;
		if (mClipBoardSKU != null) {
			sku_title_hint.setVisibility(View.VISIBLE);
			v_sku.setVisibility(View.VISIBLE);
			v_sku.init(mClipBoardSKU, SearchNormalFrg.this);
		} else if (mClipBoardTBSKU != null) {
			sku_title_hint.setVisibility(View.VISIBLE);
			v_sku.setVisibility(View.VISIBLE);
			v_sku.init(mClipBoardTBSKU, SearchNormalFrg.this);
		} else {
			sku_title_hint.setVisibility(View.GONE);
			v_sku.setVisibility(View.GONE);
		}
		// This is built once. The helper's decorator is detached at once and replaced by a
		// vertical bounce decorator over ScrollViewOverScrollNoTopAdapter, so only that one stays
		// on nest.
		if (mScrollDecor == null) {
			mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(nest);
			mScrollDecor.detach();
			mScrollDecor = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollNoTopAdapter(nest));
		}
		// Each time the panel is shown, the scroll view goes back to the top.
		nest.smoothScrollTo(0, 0);
	}

	private IOverScrollDecor mScrollDecor;// 滑动

	@Override
	protected void initListener() {
		v_sku.setOnClickListener(this);
		clear_his.setOnClickListener(this);// 清除历史记录
	}

	@Override
	protected void processClick(int viewId) {
		FragmentActivity activity = getActivity();
		switch (viewId) {
			case R.id.clear_his://清除历史记录
				mPresenter.clearHistory();
				break;
			case R.id.v_sku:
				if (mClipBoardSKU != null) {
					GoodDetailActivity.startAction(activity, SourceCodeEnum.CLIPBOARD.value(), mClipBoardSKU);
				} else if (mClipBoardTBSKU != null) {
					goToTB();
				}
				break;
			case R.id.sku_coupon:
				// JD goods are sent through JTConvert with STARTJD. TB goods open the same detail
				// page as a tap on the card.
				if (mClipBoardSKU != null) {
					UmengConstant.page("CLIPBOARD_GOJD");
					JTConvert.getInstance().startJD((AppCompatActivity) activity, mClipBoardSKU, null, null, SourceCodeEnum.CLIPBOARD.value(), JTConvertEnum.STARTJD);
				} else if (mClipBoardTBSKU != null) {
					goToTB();
				}
				break;
		}
	}

	private void goToTB() {
		if (mClipBoardTBSKU != null) {
			UmengConstant.page("CLIPBOARD_GOTB");
			TBGoodDetailActivity.startAction(getActivity(), null, mClipBoardTBSKU);
		}
	}

	/**
	 * Example with list [a,b,c]: update("c") finds index 2, so the list becomes [c,a,b], view 2 is
	 * removed and a new view goes in at 0. update("a") finds index 0 and changes nothing.
	 * update("d") gives [d,a,b,c]. An empty string is ignored, and the list has no size cap.
	 */
	public void update(String str) {
		if (TextUtils.isEmpty(str)) return;
		if (listKey == null) listKey = new ArrayList<>();
		int contains = -1;
		if (listKey.size() > 0) {
			for (int i = 0; i < listKey.size(); i++) {
				String key = listKey.get(i);
				if (TextUtils.equals(str, key)) {
					contains = i;
					break;
				}
			}
		}
		if (contains < 0) {
			listKey.add(0, str);
			his_flow.addView(addView(str), 0);// 不包含直接加头部
			his_flow.requestLayout();
		} else if (contains != 0) {
			listKey.remove(contains);
			listKey.add(0, str);// 包含并且不在头部
			his_flow.removeViewAt(contains);
			his_flow.addView(addView(str), 0);
			his_flow.requestLayout();
		}
	}

	/**
	 * 清除历史记录
	 */
	@Override
	public void clearHistorys(String msg) {
		// With listKey null, onDestroy skips writing "his_tag" unless update() adds keywords
		// first, because update() creates a new list.
		if (listKey != null) {
			listKey.clear();
			listKey = null;
		}
		if (his_flow != null)
			his_flow.removeAllViews();
	}

	@Override
	public void historys(List<String> listKey) {
		// The list passed in is kept as the same object, so update() edits that object in place.
		this.listKey = listKey;
		his_flow.removeAllViews();
		his_flow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// A null list leaves the flow empty and listKey null.
		if (listKey == null) return;
		for (int i = 0; i < listKey.size(); i++) {
			his_flow.addView(addView(listKey.get(i)));
		}
		his_flow.requestLayout();
	}

	/**
	 * Each keyword gets a tag view. The keyword is stored as the TextView's tag so the click
	 * handler can read it back.
	 */
	private View addView(String text) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_tag, null);
		TextView tv = item.findViewById(R.id.tv_tags);
		FontManager.mediumFont(tv, text);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		item.setLayoutParams(layoutParams);
		tv.setTag(text);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String key = (String) v.getTag();
				// A null result starts no search, because show() returns early. The history action
				// is still reported.
				SearchItem searchItem = SearchConvert.convert(key, null, null, null, null);
				if (searchItem != null) {
					((SearchActivity) getActivity()).setEditText(key);
				}
				show(searchItem);
				umengSearchAction(key, "SEARCH_HISTORY");
			}
		});
		return item;
	}

	private void show(SearchItem searchItem) {
		if (searchItem == null) return;
		// For type 3 with a category, the edit text shows the category name instead of the typed
		// key.
		if (searchItem != null && searchItem.categorys != null && searchItem.type == 3) {
			((SearchActivity) getActivity()).setEditText(searchItem.categorys.getName());
		}
		((SearchActivity) getActivity()).startResult(searchItem);
	}


	/**
	 * 友盟统计的搜索action
	 */
	private void umengSearchAction(String se, String actionCode) {
		// The host's method is found by reflection. getDeclaredMethod only sees methods declared
		// on the activity's own class, not inherited ones. Any lookup or call failure is printed
		// and ignored.
		FragmentActivity activity = getActivity();
		if (activity == null) return;
		Class cls = activity.getClass();
		try {
			Method method = cls.getDeclaredMethod("umengSearchAction", String.class, String.class);
			method.setAccessible(true);
			method.invoke(activity, se, actionCode);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A recreated view shows no card until clipBoardSKU is called again.
		mClipBoardSKU = null;
		mClipBoardTBSKU = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mScrollDecor != null) {
			mScrollDecor.detach();
			mScrollDecor = null;
		}
		if (listKey != null) {

			// The list is saved only while it is non-null, then emptied in place.
			MMKV.defaultMMKV().encode("his_tag", new Gson().toJson(listKey));

			listKey.clear();
		}
		listKey = null;
	}

	/**
	 * These contract callbacks are left empty in this fragment.
	 */
	@Override
	public void categorys(List<ListCategorys> listcategorys) {
	}

	@Override
	public void listBanner(BaseRespose<List<Banner>> respose, Integer tag) {
	}

	@Override
	public void listHotBoard(BaseRespose<List<Banner>> respose, Integer tag) {
	}

	@Override
	public void showErrorTip(String message) {
	}

}
