/*
 * Lists the Zhm entries returned for the current user id, page by page, inside a CommLayout, and
 * fills three counter views above the list. initView wires the layout callback, starts it with
 * dynamic() and asks the presenter for the counters. The callback's loadData builds the list once
 * and requests a page, and showSuccess switches the layout to that list. Presenter results come
 * back through listArticle, articleState and delZhm. mPageNo and mHasMore are the paging state
 * shared by refresh, load-more and list(): page 1 replaces the adapter contents and later pages
 * append.
 */
package com.jalvadex.app.mrjx.ui.mime.frg;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.MimeZhmCount;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.callback.dialog.ICommentHandleCallback;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.rvmanager.JTLinearLayoutManager;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmListContract;
import com.jalvadex.app.mrjx.ui.main.module.ZhmListModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ZhmListPresenter;
import com.jalvadex.app.mrjx.ui.mime.adapter.EditZhmAdapter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.comm.CommLayout;
import com.jalvadex.app.mrjx.view.comm.ICommCallback;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.irc.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.widget.action.DeleteDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.base.BaseFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MimeZhmFragment extends BaseFragment<ZhmListPresenter, ZhmListModel> implements ZhmListContract.View,
		OnRefreshListener, OnLoadMoreListener {
	@BindView(R.id.tv_today)
	TextView tv_today;
	@BindView(R.id.tv_month)
	TextView tv_month;
	@BindView(R.id.tv_sum)
	TextView tv_sum;

	@BindView(R.id.pager)
	CommLayout mPager;

	private IRecyclerView recyclerView;
	protected CommonRecycleViewAdapter<Zhm> mAdapter;
	/**
	 * Copied from each non-null list response; load-more only requests another page while it is
	 * true.
	 */
	protected boolean mHasMore;
	/**
	 * Page to request next; 1 means the result replaces the list rather than appending, and
	 * onRefresh resets it to 1.
	 */
	protected int mPageNo = 1;
	protected int mPageSize = 20;
	protected boolean isNeedChange;

	public MimeZhmFragment() {
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.frg_mime_zhm;
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initView() {
		initPager();
		initListener();
		// The counters are requested only here, so refresh and load-more never update them.
		mPresenter.articleState(UserConstant.getSessionIdNull());
	}

	private void initPager() {
		mPager.setICommCallback(new ICommCallback() {
			@Override
			public void showSuccess() {
				// Only this path passes true, so the layout is switched to the list only when it
				// reports success.
				initRecyclerView(true);
			}

			@Override
			public void loadData() {
				// Builds the list without switching to it (changeView false) and then requests the
				// current page.
				loadNetData();
			}

			@Override
			public View emptyView() {
				return null;
			}

			@Override
			public String nullInfo() {
				return "暂未发表";
			}

			@Override
			public int nullLayoutTop() {
				return -1;
			}
		});
		mPager.dynamic();
	}

	protected void loadNetData() {
		initRecyclerView(false);
		loadDataImpl();
	}

	private void initRecyclerView(boolean changeView) {
		if (mPager == null) {
			return;
		}
		// The view and adapter are each created once; later calls, such as from every load-more,
		// skip both blocks and at most switch the view.
		if (recyclerView == null) {
			recyclerView = IRecyclerViewFactory.createNoPadding();
			// orientation 1: vertical
			recyclerView.setLayoutManager(new JTLinearLayoutManager(  
					UIUtils.getContext(), 1, false));
			int size = UIUtils.getDimenPixel(R.dimen.qb_px_12);
			recyclerView.addItemDecoration(new LinearBottomDecoration(size, 0,
					size, size));
			recyclerView.setHasFixedSize(true);
			recyclerView.setOnRefreshListener(this);
			recyclerView.setOnLoadMoreListener(this);
			recyclerView.setNestedScrollingEnabled(true);
			recyclerView.setBackgroundColor(Color.TRANSPARENT);
			recyclerView.setItemViewCacheSize(10);
			recyclerView.addOnScrollListener(new ImageAutoLoadScrollListener(
					UIUtils.getContext()));
			// Registers the built list as the layout's success view.
			mPager.success = recyclerView;
		}

		if (mAdapter == null) {
			mAdapter = new EditZhmAdapter(getActivity(),
					new ArrayList<Zhm>());
			mAdapter.setOnItemClickListener(new OnItemClickListener<Zhm>() {
				@Override
				public void onItemClick(ViewGroup parent, View view,
						Zhm zhm, int position) {
					if (view == null) {
						return;
					}
					// Any click target other than the more icon opens the detail screen; the more
					// icon starts the delete flow with the row's position.
					if (view.getId() != R.id.iv_ac_more) {
						ArticleDetailActivity.startAction(getActivity(), zhm);
					} else {
						deleteZhm(zhm, position);
					}
				}

				@Override
				public boolean onItemLongClick(ViewGroup parent, View view,
						Zhm item, int position) {
					return false;
				}
			});
			recyclerView.setAdapter(mAdapter);
		}
		if (changeView && mPager != null) {
			mPager.changeViewTo(recyclerView);
		}
	}

	@Override
	public void onRefresh() {
		recyclerView.setRefreshing(true);
		// Resetting to page 1 makes list() replace the adapter contents and rewrite the total;
		// loadDataImpl is called directly because the list already exists.
		mPageNo = 1;
		loadDataImpl();
	}

	@Override
	public void onLoadMore(View loadMoreView) {
		// 加载更多
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
		// With more pages the number is advanced before the request, for example 2 becomes 3;
		// otherwise the footer status is hidden and a no-more hint is shown with no request sent.
		if (mHasMore) {
			mPageNo++;
			loadNetData();
		} else {
			recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
			ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
		}
	}

	private void loadDataImpl() {
		// Sends the current mPageNo and mPageSize with three null filters, so callers must set the
		// page number before calling.
		mPresenter.listArticle(UserConstant.getSessionIdNull(),
				UserConstant.getUserId(), null, null, null,
				mPageNo, mPageSize);
	}

	private void deleteZhm(final Zhm zhm, final int position) {
		// Rows without an article id get no dialog and cannot be deleted.
		if (zhm == null || zhm.articleId == null) {
			return;
		}
		DialogFragmentManager.getInstance().show(getActivity(),
				DeleteDialog.class, null, new ICommentHandleCallback() {
					@Override
					public void handle(String action) {
						// Only the dialog action equal to this literal sends the delete request;
						// any other action sends nothing.
						if (TextUtils.equals(action, "删除")) {
							// The position captured at click time travels with the request so
							// delZhm can remove that same row.
							mPresenter.delZhm(UserConstant.getSessionIdNull(),
									zhm.articleId, position);
						}
					}
				});
	}

	@Override
	protected void processClick(int resId) {

	}

	@Override
	public void showErrorTip(String msg) {

	}

	@Override
	public void listBanner(BaseRespose<JXGoods> respose) {

	}

	@Override
	public void listArticle(BaseRespose<List<Zhm>> respose) {
		// A response with code "0" clears isNeedChange before the shared list handling.
		if (isNeedChange && respose != null
				&& TextUtils.equals("0", respose.code)) {
			isNeedChange = false;
		}
		list(respose);
	}

	/**
	 * Both loading indicators are stopped first, so a null or failed response still ends loading.
	 * An empty later page leaves the adapter untouched, while page 1 always replaces it. A null response keeps mHasMore
	 * and shows a total of 0 on page 1.
	 */
	public void list(BaseRespose<List<Zhm>> respose) {
		if (recyclerView == null) {
			return;
		}
		recyclerView.setRefreshing(false);
		recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		// Set on every response that reaches this point, successful or not, before the layout is
		// told to update.
		mPager.isReadData = true;
		int sum = 0;
		if (respose != null) {
			mHasMore = respose.hasMore;
			sum = respose.total;
			// Code "0" is the only success case; any other code leaves the adapter as it was and
			// shows errmsg when it is present.
			if (TextUtils.equals("0", respose.code)) {
				if (mPageNo == 1) {
					mAdapter.replaceAll(respose.data != null ? respose.data : new ArrayList<Zhm>());
				} else if (respose.data != null && respose.data.size() > 0) {
					mAdapter.addAll(respose.data);
				}
			} else {
				if (!TextUtils.isEmpty(respose.errmsg)) {
					ToastUtil.showShort(respose.errmsg);
				}
			}
			// Without more pages a single end footer is added only while the footer container is
			// empty, so repeated last pages do not stack footers; with more pages any footer is
			// removed.
			if (!mHasMore && recyclerView.getFooterContainer() != null
					&& recyclerView.getFooterContainer().getChildCount() == 0) {
				recyclerView.addFooterView(new IRCFooterView(UIUtils
						.getContext()));
			} else if (mHasMore && recyclerView.getFooterContainer() != null) {
				recyclerView.removeFooterView();
			}
		}
		// The total is written only for page 1, so appending later pages never rewrites it; on
		// page 1 it comes from the response even when the code is not "0".
		if (mPageNo == 1) {
			tv_sum.setText(String.valueOf(sum));
		}
		if (mPager != null) {
			// Emptiness is judged from the adapter, not the response, so a failed later page over
			// existing rows still counts as not empty, while an empty page 1 gives isNullData
			// true.
			mPager.isNullData = (mAdapter.getAll() == null || mAdapter
					.getAll().isEmpty());
			mPager.runOnUIThread();
		}
	}

	@Override
	public void articleState(BaseRespose<MimeZhmCount> respose) {
		// A missing response or payload leaves both counters showing their previous text.
		if (respose == null || respose.data == null) {
			return;
		}
		tv_today.setText(String.valueOf(respose.data.today));
		// tv_month is filled from the payload's week field.
		tv_month.setText(String.valueOf(respose.data.week));
	}

	@Override
	public void delZhm(BaseRespose respose, Long articleId, int position) {
		// On code "0" the row at the position captured when the dialog opened is removed;
		// otherwise errmsg is shown when present and the list stays unchanged.
		if (TextUtils.equals("0", respose.code)) {
			QMTipToast.getInstance()
					.show(getActivity(), QMDialogType.SUCCESS, "删除成功");
			mAdapter.removeAt(position);
		} else {
			if (!TextUtils.isEmpty(respose.errmsg)) {
				JTToast.showShort(respose.errmsg);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
