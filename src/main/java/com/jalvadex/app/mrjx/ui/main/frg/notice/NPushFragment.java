/*
 * Shows a paged list of push notices on top of a list-fragment base class. Each page is fetched
 * through the presenter's listNotice call with the session id, the current page number and a page
 * size of 10, and the response is passed to the base class's list handling. Two event-bus keys
 * drive reloads: "NOTICE_REFRESH" either reloads page one or scrolls to the top and starts the
 * list's pull-refresh animation by reflection, and "LOGIN_STATUS" reloads page one after a
 * successful login. Tapping an item opens a goods detail, an article or a web page, chosen by its
 * actionType, and marks the item read.
 */
package com.jalvadex.app.mrjx.ui.main.frg.notice;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NoticeDate;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.notice.adapter.NoticePushAdapter;
import com.jalvadex.app.mrjx.ui.notice.contract.NoticePushContact;
import com.jalvadex.app.mrjx.ui.notice.module.NoticePushModel;
import com.jalvadex.app.mrjx.ui.notice.presenter.NoticePushPresenter;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.app.mrjx.util.zhm.ZhmManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NPushFragment extends IRCFragment<NoticePushPresenter, NoticePushModel, NoticePush> implements NoticePushContact.View {


	@Override
	protected void initView() {
		initRx();
	}

	private void initRx() {
		mRxManager.on("NOTICE_REFRESH", new RxCusmer<String>() {
			@Override
			public void cusmer(String flag) {
				if (TextUtils.equals(flag, "NOTICE_PUSH")) {
					// While the pager shows its empty state, mPager.dynamic() is called instead of
					// scrolling a list that has no rows.
					if (mPager != null && mPager.isNullData) {
						mPager.dynamic();
					} else {
						if (recyclerView != null) {
							recyclerView.smoothScrollToPosition(0);
							// The layout manager's immediate jump follows the smooth scroll, so
							// the list ends at position 0 either way.
							RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
							if (lm != null) {
								lm.scrollToPosition(0);
							}
							// 通过反射触发列表的下拉刷新动画
							Class<?> mClass = recyclerView.getClass();
							try {
								// The private field mStatus is set to 2 and then
								// onFingerUpStartAnimating is invoked. If the RecyclerView class
								// lacks either member, the exception is only printed and no
								// refresh starts.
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
					// Any flag other than "NOTICE_PUSH" resets paging to page one and reloads
					// directly.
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
				// Both the flag and UserConstant.isLogIn() must hold, so a LOGIN_SUCCESS post
				// while logged out is ignored.
				if (TextUtils.equals(flag, "LOGIN_SUCCESS") && UserConstant.isLogIn()) {
					mPageNo = 1;
					// Unlike the NOTICE_REFRESH path, mHasMore is set to false here.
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
		// The page size is fixed at 10, and mPageNo is reset to 1 by both event handlers above.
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

	@Override
	public CommonRecycleViewAdapter adapter() {
		// The adapter is created on first call and reused afterwards, until onDestroy sets it back
		// to null.
		if (mAdapter == null) {
			mAdapter = new NoticePushAdapter(UIUtils.getContext(), new ArrayList<>());
			//item内容的已读
			((NoticePushAdapter) mAdapter).setOnMsgReadListener(new NoticePushAdapter.OnNoticeListener() {
				@Override
				public void onRead(NoticePush notice, int position, int actionType) {
					if (getActivity() == null || notice == null) {
						return;
					}
					// Action 1 opens the attached goods with the NOTICE source code. Action 2
					// opens notice.data as an article through ZhmManager, or in the in-app browser
					// when isH5. Any other action opens nothing, but the notice is still marked
					// read.
					if (actionType == 1) {
						Goods sku = notice.sku;
						if (sku != null) {
							GoodDetailActivity.startAction(getActivity(), SourceCodeEnum.NOTICE.value(), sku);
						}
					} else if (actionType == 2) {
						if (!TextUtils.isEmpty(notice.data)) {
							if (notice.isArticle() || notice.isH5()) {
								if (notice.isArticle()) {
									ZhmManager.getInstance().openArticle((AppCompatActivity) getActivity(), UserConstant.getSessionIdNull(), notice.data);
								} else {
									JTAliBrowserActivity.startAction(getActivity(), notice.data);
								}
							}
						}
					}

					// Read state changes only locally here, and just that row is redrawn.
					if (!notice.isRead) {
						notice.isRead = true;
						mAdapter.notifyItemChanged(position);
					}
				}
			});
		}
		return mAdapter;
	}


	@Override
	public void listDetail(List<NoticePush> results, int totalPage, boolean hasNext) {
		// Example: with mTotal at 3, a call with totalPage 4 and hasNext true reloads the unread
		// count once and sets mTotal to 4. A repeated 4 then does nothing.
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
		MobclickAgent.onPageStart(NPushFragment.class.getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(NPushFragment.class.getSimpleName());
	}

	@Override
	public void showErrorTip(String msg) {
		// On error, isReadData is cleared on the pager and its runOnUiThread is called.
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

	}

	public void setReadBy(BaseRespose respose, Notice notice, int position) {

	}

	@Override
	public void loginFailed() {
		// Logs out locally and posts "logout" on LOGIN_STATUS, which this fragment's own listener
		// ignores because it reacts only to LOGIN_SUCCESS. Then it opens the login screen.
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
				// loadUnReadNotice is looked up by name on MainActivity, so renaming it only
				// prints a NoSuchMethodException and the unread count is not reloaded.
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
			// Errors from adapter cleanup are swallowed, so the list teardown and
			// super.onDestroy() still run.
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

		// The base teardown runs last, after the adapter and list fields have been cleared.
		super.onDestroy();
	}
}
