package com.jalvadex.app.mrjx.ui.main.frg.notice;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.bean.svo.NoticeDate;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.notice.adapter.CalendarAdapter;
import com.jalvadex.app.mrjx.ui.notice.contract.NoticePushContact;
import com.jalvadex.app.mrjx.ui.notice.module.NoticePushModel;
import com.jalvadex.app.mrjx.ui.notice.presenter.NoticePushPresenter;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.app.mrjx.view.notice.NoticeDateView;
import com.jalvadex.app.mrjx.view.zhm.ZhmFeaturedView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NPushFragmentGroup extends IRCFragment<NoticePushPresenter, NoticePushModel, NoticePush> implements NoticePushContact.View {


	@Override
	protected void initView() {
		initRx();
	}

	private void initRx() {
		mRxManager.on("NOTICE_REFRESH", new RxCusmer<String>() {
			@Override
			public void cusmer(String flag) {
				if (TextUtils.equals(flag, "NOTICE_PUSH")) {
					// When the empty-data page is showing there is no list to pull, so the pager
					// reloads itself instead.
					if (mPager != null && mPager.isNullData) {
						mPager.dynamic();
					} else {
						if (recyclerView != null) {
							recyclerView.smoothScrollToPosition(0);
							// Jumps straight to the first item, so the list is at the top even if
							// the smooth scroll above has not finished.
							RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
							if (lm != null) {
								lm.scrollToPosition(0);
							}
							// 通过反射触发列表的下拉刷新动画
							Class<?> mClass = recyclerView.getClass();
							try {
								// getDeclaredField and getDeclaredMethod only find members
								// declared on the list's own runtime class. If that class or these
								// names change, the list scrolls up without starting a refresh.
								Field mStatus = mClass.getDeclaredField("mStatus");
								mStatus.setAccessible(true);
								mStatus.set(recyclerView, 2);
								Method m = mClass.getDeclaredMethod("onFingerUpStartAnimating");
								m.setAccessible(true);
								m.invoke(recyclerView);
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (NoSuchMethodException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								e.printStackTrace();
							} catch (NoSuchFieldException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					// Any other flag reloads from page 1 and allows load-more again.
					mPageNo = 1;
					mHasMore = true;
					loadNetData();
				}
			}
		});

		//监听登录状态,如果是登录成功就刷新
		mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
			@Override
			public void cusmer(String flag) {
				// Only a successful login that UserConstant confirms reloads the list. The
				// "logout" flag is ignored.
				if (TextUtils.equals(flag, "LOGIN_SUCCESS") && UserConstant.isLogIn()) {
					mPageNo = 1;
					mHasMore = false;
					loadNetData();
				}
			}
		});
	}

	@Override
	public boolean supportRefresh() {
		return true;
	}

	@Override
	public boolean supportLoad() {
		return true;
	}

	@Override
	public void loadDataImpl() {
		// The date header is requested only on page 1, so a refresh can rebuild it but load-more
		// never does.
		if (mPageNo == 1) {
			loadNoticeDate();
		}
		mPresenter.listNotice(UserConstant.getSessionIdNull(), mPageNo, 10);
	}

	@Override
	public void addScrollListener() {

	}

	@Override
	public RecyclerView.LayoutManager layoutManager() {
		return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
	}

	@Override
	public RecyclerView.ItemDecoration itemDecoration() {
		int padding = UIUtils.getDimenPixel(R.dimen.qb_px_12);
		return new LinearBottomDecoration(padding, 0, padding, padding);
	}

	@Override
	protected String nullInfo() {
		return "暂无通知";
	}

	@Override
	public void processClick(int position) {

	}

	// 加载head
	private void loadNoticeDate() {
		if (mPresenter != null) {
			if (recyclerView != null
					&& recyclerView.getHeaderContainer().getChildCount() == 0) {
				mPresenter.listDate();
			}
		}
	}


	@Override
	public CommonRecycleViewAdapter adapter() {
		if (mAdapter == null) {
			mAdapter = new CalendarAdapter(UIUtils.getContext(), new ArrayList<>());
			//item内容的已读
			mAdapter.setOnItemClickListener(new OnItemClickListener<NoticePush>() {
				@Override
				public void onItemClick(ViewGroup parent, View view, NoticePush notice, int position) {
					// A detached fragment or missing item returns early, so nothing is opened or
					// marked read.
					if (getActivity() == null || notice == null) {
						return;
					}
					// The first non-null target wins: goods, then Taobao item, then Pdd goods,
					// then article, and only then the page type.
					if (notice.sku != null) {
						GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.NOTICE.value(), notice.sku);
					} else if (notice.tbItem != null) {
						TBGoodDetailActivity.startAction(getActivity(), notice.tbItem);
					} else if (notice.pddGoods != null) {
						PddDetailActivity.startAction(getActivity(), notice.pddGoods);
					} else if (notice.article != null) {
						ArticleDetailActivity.startAction(getActivity(), notice.article);
					} else if (notice.article != null) {
						ArticleDetailActivity.startAction(getActivity(), notice.article);
					} else if (TextUtils.equals(notice.page, "tbActive")) {
						if (!TextUtils.isEmpty(notice.data)) {
							AliTradeCaller.getInstance().openByActId(getActivity(), notice.data);
						}
					} else if (notice.isH5() || TextUtils.equals(notice.page, "pddActive")) {
						if (!TextUtils.isEmpty(notice.data)) {
							JTAliBrowserActivity.startAction(getActivity(), notice.data);
						}
					} else {
						// The fallback opens the takeaway page only for MTWM or ELM notices. Any
						// other notice is just marked read.
						if (notice.isMTWM()) {
							WMActivity.startAction(getActivity(), WMEnum.MTWM.getId());
						} else if (notice.isELM()) {
							WMActivity.startAction(getActivity(), WMEnum.ELMWM.getId());
						}
					}

					// The item is marked read locally and only its row is redrawn, even when
					// nothing was opened.
					if (!notice.isRead) {
						notice.isRead = true;
						mAdapter.notifyItemChanged(position);
					}
				}

				@Override
				public boolean onItemLongClick(ViewGroup parent, View view, NoticePush msgItem, int position) {
					return false;
				}
			});
		}
		return mAdapter;
	}

	@Override
	public void listDetail(List<NoticePush> results, int totalPage, boolean hasNext) {
		// The unread count is reloaded only when more pages exist and the total page count
		// changed. mTotal keeps that count, so the same total does not trigger another reload.
		if (hasNext && mTotal != totalPage) {
			//重新调用接口
			reLoadReadNotice();
			mTotal = totalPage;
		}
	}

	@Override
	public boolean changeNest() {
		return false;
	}

	@Override
	public View specialFootView() {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports under NPushFragment's name, so both fragments count as the same analytics page.
		MobclickAgent.onPageStart(NPushFragment.class.getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(NPushFragment.class.getSimpleName());
	}

	@Override
	public void showErrorTip(String msg) {
		if (mPager != null) {
			mPager.isReadData = false;
			mPager.runOnUiThread();
		}
	}

	@Override
	public void listNotice(BaseRespose<List<NoticePush>> respose) {
		list(respose);
	}

	@Override
	public void listDate(List<NoticeDate> list) {
		if (recyclerView == null) return;
		// A null or empty date list leaves the header unchanged.
		if (list != null && list.size() > 0) {
			LinearLayout container = recyclerView.getHeaderContainer();
			NoticeDateView mView = null;
			if (container.getChildCount() > 0 && container.getChildAt(0) != null && container.getChildAt(0) instanceof ZhmFeaturedView) {
				mView = (NoticeDateView) container.getChildAt(0);
			}
			if (mView == null) {
				mView = new NoticeDateView(getActivity());
			}
			mView.init(list);
			// Lets the header's children draw outside their own bounds.
			container.setClipChildren(false);
			recyclerView.addHeaderView(mView);
		}
	}

	public void setReadBy(BaseRespose respose, Notice notice, int position) {

	}

	@Override
	public void loginFailed() {
		// Clears the login, tells listeners about the logout, then opens the login screen.
		UserConstant.loginOut();
		if (mRxManager != null) {
			mRxManager.post("LOGIN_STATUS", "logout");
		}
		JTLoginActivity.startAction(getActivity());
	}

	//重新去调用已读
	private void reLoadReadNotice() {
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity != null && fragmentActivity instanceof MainActivity) {
			try {
				// Looks the method up by name on MainActivity. If it is missing or throws, the
				// error is only printed.
				Method method = MainActivity.class.getDeclaredMethod("loadUnReadNotice");
				method.setAccessible(true);
				method.invoke(fragmentActivity);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public void onDestroy() {
		if (mAdapter != null) {
			// A failure in the adapter teardown is swallowed, so the remaining cleanup still runs.
			try {
				mAdapter.onDestory();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mAdapter = null;
		}
		if (recyclerView != null) {
			recyclerView.onDestory();
			recyclerView = null;
		}
		LoadingUtils.onDestory();

		super.onDestroy();
	}
}
