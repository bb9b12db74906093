/*
 * Lists the user's exchanged cards in a pull-to-refresh, load-more list and lets each card number
 * be copied. On start, initView builds a CommonPager state container inside the frame, creates the
 * list and asks the presenter for page 1. Responses come back through listJDecard, which updates
 * paging state in iRecyclerPager and the adapter and then hands display to the pager. The
 * adapter's refresh flag, set by onRefresh and cleared by onLoadMore, decides whether a page
 * replaces or extends the list. The explanation text opens the guide screen.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.ui.base.CommonPager;
import com.jalvadex.app.mrjx.ui.base.IRecyclerPager;
import com.jalvadex.app.mrjx.ui.mime.contract.JCardContract;
import com.jalvadex.app.mrjx.ui.mime.module.JCardModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.JCardPresenter;
import com.jalvadex.app.mrjx.utils.WindowManager;
import com.jalvadex.app.mrjx.utils.statusbar.StatusBarUtil;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.views.ViewColor;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 1 领现金-----京卡兑换明细
 *
 */
public class JCardActivity extends BaseActivity<JCardPresenter, JCardModel> implements OnLoadMoreListener, OnRefreshListener, JCardContract.View {




  @Bind(R.id.toolbar)
  Toolbar toolbar;

  @Bind(R.id.iv_back)
  ImageView iv_back;

  @Bind(R.id.tv_explain)
  TextView tv_explain;

  @Bind(R.id.fl)
  FrameLayout fl;

  /**
   * Created lazily by initRecyclerView and reused on later calls.
   */
  private IRecyclerView recyclerView;
  /**
   * Holds pageNo, hasMore, total and the load-more footer shared between requests and responses.
   */
  private IRecyclerPager iRecyclerPager;//pager辅助类
  private CommonPager pager;//主控制器
  private CommonRecycleViewAdapter<RspJCard> mAdapter;

  /**
   * iRecyclerPager must exist before the first call, since the footer view is stored into it;
   * initView creates it first.
   */
  private void initRecyclerView() {
    if (recyclerView == null) {
      recyclerView = IRecyclerViewFactory.createIAll();
      recyclerView.setHasFixedSize(true);
      mAdapter = new CommonRecycleViewAdapter<RspJCard>(JCardActivity.this, R.layout.item_jcard) {
        @Override
        public void convert(ViewHolderHelper holder, RspJCard item, int position) {
          TextView tv_card = holder.getView(R.id.tv_card);
          TextView tv_stard = holder.getView(R.id.tv_stard);
          TextView tv_copy = holder.getView(R.id.tv_copy);//复制
          if (item != null) {
            // Negative prices show as 0 and fractions are dropped: 12.9 displays as "12".
            double price = Math.max(0,item.getPrice());
            tv_card.setText(Integer.toString((int) price));
            // The card number text is cleared when the item has no number.
            tv_stard.setText(TextUtils.isEmpty(item.getCardNo()) ? "" : item.getCardNo());
            tv_copy.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                WindowManager.onClickCopy(item.getCardNo());
              }
            });
          }
        }
      };
      recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
      recyclerView.setOnRefreshListener(this);
      recyclerView.setOnLoadMoreListener(this);
      iRecyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
      // Posting defers the refresh indicator until queued work on the view runs, after the
      // listeners and adapter below are set.
      recyclerView.post(new Runnable() {
        @Override public void run() {
          recyclerView.setRefreshing(true);
        }
      });
      recyclerView.setAdapter(mAdapter);
    } else {
      // Later calls, such as from the pager's showSuccess, only redraw the existing rows.
      recyclerView.getAdapter().notifyDataSetChanged();
    }
    //显示数据
    pager.changeViewTo(recyclerView);
  }

  //网络加载数据
  private void loadNetData() {
    // pageNo is reset to 1 on refresh and advances after each refresh or load-more page with items.
    mPresenter.listJDecard(iRecyclerPager.pageNo,
        UserInfoConstant.getSessionId());
  }


  public static void startAction(Activity activity) {
    activity.startActivity(new Intent(activity, JCardActivity.class));
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_jcard;
  }

  @Override
  public void initPresenter() {
    // Gives the presenter this activity as its view and mModel as its model, which the request and
    // its callbacks use.
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    ViewColor.setColorWhite(JCardActivity.this, UIUtils.getColor(R.color.white));
    StatusBarUtil.statusBarLightMode(JCardActivity.this);

    /********************************************** 初始化控制器 **********************************************/
    pager = new CommonPager() {
      @Override
      public void loadData() {
      }

      @Override
      public View emptyView() {
        return null;
      }

      @Override
      public void showSuccess() {
        initRecyclerView();
      }

      @Override
      public int nullLayoutTop() {
        return -1;
      }

      @Override
      public String nullInfo() {
        // Text shown when the first page comes back empty.
        return "您还没有京卡";
      }
    };
    //页码等辅助类
    iRecyclerPager = new IRecyclerPager() {
    };
    // The pager's container fills the frame so its progress, empty and list states cover the whole
    // area.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    pager.mCommonContainer.setLayoutParams(params);
    fl.addView(pager.mCommonContainer);
    /********************************************** 初始化recyclerView **********************************************/
    initRecyclerView();
    /********************************************** 第一次加载数据 **********************************************/
    pager.onLoadingData = true;
    pager.showProgress();//显示进度条
    loadNetData();
  }

  @Override public void initListener() {
    iv_back.setOnClickListener(this);
    tv_explain.setOnClickListener(this);
  }

  /**
   * A response counts as valid only with code "0" and non-null data; anything else goes to the
   * failure branch.
   */
  @Override public void listJDecard(BaseRespose<List<RspJCard>> respose) {
    /** 1. 设置isReadData，标识已读过数据 */
    pager.isReadData = true;
    /** 2. 从respose取出数据，设置isNull */
    if (respose != null && TextUtils.equals("0", respose.code)
      && respose.data != null) {
      /** 3. 如果data正常，设置hasMore，pager的pageNo状态等 */
      iRecyclerPager.hasMore = respose.hasMore;
      // hasMore from this response decides whether the next onLoadMore sends a request.
      iRecyclerPager.total = respose.total;
      // An empty list is treated as no data only on page 1; an empty later page just ends
      // load-more.
      if (respose.data.size() == 0 &&
        iRecyclerPager.pageNo == 1) {
        pager.isNullData = true;
      } else {
        // refresh逻辑1:如果是刷新，刷新后pageNo=2，且isNull=false
        if (mAdapter.getPageBean().isRefresh()) {
          recyclerView.setRefreshing(false);
          mAdapter.replaceAll(respose.data);
          // A refresh always loads page 1, so the next page to fetch is 2.
          iRecyclerPager.pageNo = 2;
          pager.isNullData = false;
        } else {
          // load逻辑1:如果是加载更多
          if (respose.data.size() > 0) {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.addAll(respose.data);
            // For example, after page 2 arrives, pageNo goes from 2 to 3; an empty page leaves it
            // unchanged and shows the end footer.
            iRecyclerPager.pageNo++;
          } else {
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
          }
          pager.isNullData = false;
        }
      }
    } else {
	    /** 4. 如果没有有效数据，视为加载失败，但需要考虑refresh和load的情况 */
      // refresh逻辑2:如果是刷新，展示刷新失败
      boolean wasRefresh = mAdapter.getPageBean().isRefresh();
	    recyclerView.setRefreshing(false);
	    mAdapter.getPageBean().setRefresh(false);
      if (!wasRefresh) recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
      // A failed refresh shows the empty state, while a failed load-more keeps the rows already
      // shown.
      pager.isNullData = wasRefresh;
    }
    /** 5. 数据装载完成，交给pager处理 */
    pager.runOnUiThread();
  }

  @Override public void onLoadMore(View loadMoreView) {
    // When the last response said no more pages, no request is sent and a toast is shown instead.
    if (iRecyclerPager.hasMore) {
      mAdapter.getPageBean().setRefresh(false);
      recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
      loadNetData();
    } else {
      ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
    }
  }

  @Override public void onRefresh() {
    // The flag must be set before the request so listJDecard replaces the list instead of
    // appending.
    mAdapter.getPageBean().setRefresh(true);
    iRecyclerPager.pageNo = 1;
    recyclerView.setRefreshing(true);
    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    loadNetData();
  }

  /**
   * Marking the data as unread before runOnUiThread lets the pager update its view from that flag.
   */
  @Override public void showErrorTip(String msg) {
    pager.isReadData = false;
    pager.runOnUiThread();
  }

  @Override public void showLoading(String title) {

  }

  @Override public void stopLoading() {

  }

  @Override protected void onResume() {
    super.onResume();

  }

  @Override public void processClick(int viewId) {
    switch (viewId) {
      case R.id.iv_back://返回
        finish();
        break;
      case R.id.tv_explain://卡券说明章节
        JCGuideActivity.startAction(this);
        break;
    }
  }




}
