/*
 * Shows one article's detail screen: author header, images, SKU views, comment blocks, a topic
 * list and a paged two-column grid of recommended SKUs inside a NestedScrollView. onIntent reads
 * the article JSON from the bundle, draws the header at once, and asks the presenter for the full
 * detail, the comment list and the topic list. Answers come back through the ZhmContract.View
 * callbacks, which update the views and the shared fields mZHM, mPageNo, mLastListId, mHasMore and
 * mLoadingMore. The first articleDetail answer for an article with SKUs starts loadOther, which
 * loads the first grid page, coupons and product comments. Clicks go through processClick into the
 * share, comment, like and buy flows, and leaving the screen posts comment events on mRxManager.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppConstant;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.ActionEnum;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.enums.CouponType;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.enums.UserCouponEnum;
import com.jalvadex.app.mrjx.bean.enums.ZhmPlateFormEnum;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.callback.dialog.IEditTextChangeCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.callback.lj.ICouponCallback;
import com.jalvadex.app.mrjx.callback.zhm.OnImgClickListener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.comment.act.JDCommentActivity;
import com.jalvadex.app.mrjx.ui.comment.act.JTCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.contact.ZhmContract;
import com.jalvadex.app.mrjx.ui.detail.module.ZhmModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.ZhmPresenter;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.ui.jd.convert.LinkConvert;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.adapter.JTSKUAdapter;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.util.pdd.PddTradeCaller;
import com.jalvadex.app.mrjx.util.share.ShareMobDelegate;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.JTCommentView;
import com.jalvadex.app.mrjx.view.detail.CommentView;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.toolbar.ADetailToolbar;
import com.jalvadex.app.mrjx.view.zhm.ZhmBottomView;
import com.jalvadex.app.mrjx.view.zhm.ZhmImgView;
import com.jalvadex.app.mrjx.view.zhm.ZhmSkuListView;
import com.jalvadex.app.mrjx.view.zhm.ZhmSkuView;
import com.jalvadex.app.mrjx.view.zhm.ZhmTopicListView;
import com.jalvadex.app.mrjx.widget.action.PushCommentDialog;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.ArticleShareFragment;
import com.jalvadex.app.mrjx.widget.lj.LJHintFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 什么值得买详情
 */
@Route(path = "/ui/detail/act/ZHMDetailActivity")
public class ZHMDetailActivity extends BaseActivity<ZhmPresenter, ZhmModel> implements
		ZhmContract.View, OnLoadMoreListener {
	
	/**
	 * ButterKnife injects these views by id from the act_detail_zhm layout, so every use below
	 * depends on that binding having happened before initView runs.
	 */
	@BindView(R.id.coor)
	CoordinatorLayout coor;
	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.collaps_toolbar)
	CollapsingToolbarLayout collaps_toolbar;
	@BindView(R.id.nsv)
	NestedScrollView nsv;
	@BindView(R.id.ll_gdetail_top)
	View ll_gdetail_top;
	@BindView(R.id.toolbar_top)
	Toolbar toolbar_top;
	@BindView(R.id.gd_toolbar)
	ADetailToolbar gd_toolbar;
	
	@BindView(R.id.iv_avator)
	ImageView iv_avator;
	@BindView(R.id.tv_nick)
	TextView tv_nick;
	@BindView(R.id.tv_date)
	TextView tv_date;
	@BindView(R.id.v_sku)
	ZhmSkuView v_sku;
	@BindView(R.id.v_zhm_imgs)
	ZhmImgView v_zhm_imgs;
	@BindView(R.id.v_sku_list)
	ZhmSkuListView v_sku_list;
	
	@BindView(R.id.v_comment)
	JTCommentView v_comment;
	@BindView(R.id.v_jdcomment)
	CommentView v_jdcomment;
	@BindView(R.id.v_bot)
	ZhmBottomView v_bot;
	@BindView(R.id.v_topics)
	ZhmTopicListView v_topics;
	@BindView(R.id.v_topics_bg)
	View v_topics_bg;
	//加载更多数据
	@BindView(R.id.rv)
	IRecyclerView rv;
	
	private ShareMobDelegate mShareActionUtils;
	
	private CommonRecycleViewAdapter mAdapter;
	
	/**
	 * The current article. onIntent takes it from the bundle JSON, articleDetail replaces it with
	 * the server copy, and onDestroy sets it to null, which is why most methods check it first.
	 */
	private Zhm mZHM;
	/**
	 * 1-based page of the recommendation grid. listCategory replaces the adapter contents when it
	 * is 1 and appends for any higher page.
	 */
	private int mPageNo;
	/**
	 * The searchId from the last listCategory response, sent back with the next page request.
	 * initData resets it to null for a new article.
	 */
	private String mLastListId;
	/**
	 * Set from the server's hasMore flag; onLoadMore advances the page only while it is true.
	 */
	private boolean mHasMore;
	/**
	 * True from the moment a next page is requested until listCategory answers, so repeated bottom
	 * hits send one request.
	 */
	private boolean mLoadingMore;
	/**
	 * The user's valid coupon whose sku.skuId equals the article's skuId. While it is non-null,
	 * goToJD skips the coupon hint dialog.
	 */
	private UserCoupon mGoodUserCoupon;
	/**
	 * Set after a successful comment post and read by noticeComment when the screen finishes.
	 */
	private boolean mCommentChange;
	/**
	 * Set once a like succeeds or the server answers "-5". noticeLike posts nothing until it is
	 * set.
	 */
	private boolean mLikeAction = false;
	
	/**
	 * Serialises the article to JSON under the "ZHM" key that onIntent reads back. If the context
	 * or the article is null, nothing starts.
	 */
	public static void startAction(Context context, Zhm zhm) {
		if (context == null) return;
		if (zhm == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("ZHM", new Gson().toJson(zhm));
		startAction(context, bundle);
	}
	
	private static void startAction(Context context, Bundle bundle) {
		ARouter.getInstance().build("/ui/detail/act/ZHMDetailActivity")
				.with(bundle)
				.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
				.navigation(context);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.act_detail_zhm;
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		initRecyclerView();
		initToolbar();
		initListener();
	}
	
	/**
	 * Clears per-article paging, coupon and comment state and empties the grid. A reused instance
	 * that shows another article then starts again at page 1, scrolled to the top.
	 */
	private void initData() {
		mCommentChange = false;
		mGoodUserCoupon = null;
		mPageNo = 1;
		mHasMore = false;
		mLastListId = null;
		if (mAdapter != null) {
			mAdapter.clear();
		}
		smoothScrolltoTop();
	}
	
	/**
	 * Pushes the toolbar down by the status bar height and the app bar by that height plus
	 * qb_px_5. A minimum height of 0 lets the collapsing toolbar collapse fully.
	 */
	private void initToolbar() {
		int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(this);
		//距离状态栏
		LayoutParamsManger.marginParams(gd_toolbar, statusBarHeight, 0);
		LayoutParamsManger.marginParams(appbar, statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_5), 0);
		collaps_toolbar.setMinimumHeight(0);
		// Sets the toolbar's private mIsTop field by name before setUI and setBg run.
		InvokeImpl.setField(gd_toolbar, "mIsTop", true);
		gd_toolbar.setUI(false);
		gd_toolbar.setBg(UIUtils.getColor(R.color.zhm_bg));
		// Asks the coordinator to measure again so the new margins take effect.
		coor.requestLayout();
	}
	
	@Override
	public void onIntent(Bundle bundle) {
		UmengConstant.page("ZHM_DETAIL");
		initData();
		String zhmstr = bundle.getString("ZHM");
		if (!TextUtils.isEmpty(zhmstr)) {
			// The TypeToken gives Gson the Zhm type. A missing or empty string leaves mZHM at
			// whatever value it already had.
			mZHM = new Gson().fromJson(zhmstr, new TypeToken<Zhm>() {
			}.getType());
		}
		// The header is drawn from the bundle copy before any network answer. The server copy is
		// drawn again in articleDetail.
		detailUI(mZHM);
		// Three requests are sent: the detail, the comment list and the topic list. The topic list
		// asks for page 1 with 5 items.
		if (mZHM != null) {
			//获取详情
			mPresenter.articleDetail(UserConstant.getSessionIdNull(), mZHM.articleId);
			//加载京条评论
			loadJTCommentList(mZHM.articleId);
			//加载买点
			mPresenter.listByArticleId(UserConstant.getSessionIdNull(), mZHM.articleId, 1, 5);
		}
	}
	
	//获取详情
	private void loadNetDetail() {
		if (mZHM != null) {
			mPresenter.articleDetail(UserConstant.getSessionIdNull(), mZHM.articleId);
		}
	}
	
	/**
	 * Requests grid page mPageNo, then coupons when the presenter finds a positive skuId. Product
	 * comments are requested only when goodsPlatform is 1 and the sku string is non-empty. In
	 * every other case the comment view is still set up, with null, for example when goodsPlatform
	 * is 2.
	 */
	private void loadOther() {
		loadNetData();
		//获取优惠券
		if (mZHM != null) {
			Long skuId = mPresenter.skuId(mZHM.sku);
			if (skuId != null && skuId > 0) {
				mPresenter.couponList(UserConstant.getSessionIdNull(), CouponType.VALID_USE.getValue(), skuId);
			}
			String sku = null;
			if (mZHM.goodsPlatform == 1 && mZHM.sku != null) {
				sku = mZHM.sku.sku;
			}
			//获取京东评论
			if (!TextUtils.isEmpty(sku)) {
				mPresenter.listJDComment(sku, 0, 10);
			} else {
				listJDComment(null);
			}
		}
	}
	
	/**
	 * A null id falls back to the current article's id. onActivityResult relies on this when it
	 * reloads the list.
	 */
	private void loadJTCommentList(Long articleId) {
		if (articleId == null) {
			articleId = mZHM == null ? null : mZHM.articleId;
		}
		//获取京条评论
		v_comment.listComment(this, UserConstant.getSessionIdNull(),
				PublishCommentEnum.ZHM,
				null, null, null, articleId,
				2, 1, 10);
	}
	
	/**
	 * Asks for 30 items of page mPageNo and passes mLastListId so the server can continue the same
	 * result list.
	 */
	private void loadNetData() {
		if (mZHM != null) {
			mPresenter.listCategory(UserConstant.getSessionIdNull(), mZHM, mLastListId, mPageNo, 30);
		}
	}
	
	/**
	 * Both scrolls are needed because the app bar collapses apart from the nested scroll content.
	 * Scrolling only one would leave the other offset.
	 */
	public void smoothScrolltoTop() {
		mPresenter.nestScrolltoTop(nsv);
		mPresenter.appbarScrolltoTop(appbar);
	}
	
	private void initRecyclerView() {
		// The grid has nested scrolling and its own load-more turned off, so paging is driven from
		// here. For a 3000px child in an 1800px viewport, the check matches at scrollY 1200 and
		// calls onLoadMore with a null view.
		nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				boolean isBottom = scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight());
				if (isBottom) {
					onLoadMore(null);
				}
			}
		});
		if (mAdapter == null) {
			// Two spans laid out vertically. The decoration below treats span index 0 as the left
			// column.
			GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
			layoutManager.setSmoothScrollbarEnabled(true);
			layoutManager.setAutoMeasureEnabled(true);
			rv.setLayoutManager(layoutManager);
			rv.addItemDecoration(itemDecoration());
			rv.setHasFixedSize(true);
			// Refresh and the library's own load-more are turned off. The listener is still
			// registered, and onLoadMore is called from the scroll listener above.
			rv.setOnRefreshListener(null);
			rv.setRefreshEnabled(false);
			rv.setLoadMoreEnabled(false);
			rv.setOnLoadMoreListener(this);
			rv.setNestedScrollingEnabled(false);
			// Keeps up to 200 item views cached, because inside the NestedScrollView the whole
			// grid is laid out at once.
			rv.setItemViewCacheSize(200);
			rv.setBackgroundColor(Color.TRANSPARENT);
			if (mAdapter == null) {
				// An item click opens the matching detail screen through goToJTSKU. A long click
				// is not consumed.
				mAdapter = new JTSKUAdapter(this, new ArrayList<>());
				mAdapter.setOnItemClickListener(new OnItemClickListener<JTSKU>() {
					@Override
					public void onItemClick(ViewGroup parent, View view, JTSKU jtsku, int position) {
						goToJTSKU(jtsku);
					}
					
					@Override
					public boolean onItemLongClick(ViewGroup parent, View view, JTSKU jtsku, int position) {
						return false;
					}
				});
				rv.setAdapter(mAdapter);
			}
		}
	}
	
	/**
	 * Adapter positions 0 and 1 and the last two positions get no offsets. Other items get a
	 * bottom gap of spacePixels and half of it on the inner side of their column. If qb_px_12
	 * resolves to 24px, each side gets 12px, so columns are 24px apart. With 10 items, positions 2
	 * to 7 are spaced and 8 and 9 are not.
	 */
	public RecyclerView.ItemDecoration itemDecoration() {
		int spacePixels = UIUtils.getDimenPixel(R.dimen.qb_px_12);
		return new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				//获取Item的位置
				int childAdapterPosition = parent.getChildAdapterPosition(view);
				int countAll = parent.getAdapter().getItemCount();
				if (childAdapterPosition == 0) {
					outRect.set(0, 0, 0, 0);
				} else if (childAdapterPosition == 1) {
					outRect.set(0, 0, 0, 0);
				} else {
					int total = countAll - 2;
					if (childAdapterPosition >= total) {
						outRect.set(0, 0, 0, 0);
					} else {
						GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
						int spanIndex = layoutParams.getSpanIndex();
						outRect.top = 0;
						if (spanIndex == 0) {
							outRect.left = 0;
							outRect.right = spacePixels / 2;
						} else {
							outRect.right = 0;
							outRect.left = spacePixels / 2;
						}
						outRect.bottom = spacePixels;
					}
				}
			}
		};
	}
	
	@Override
	public void onLoadMore(View loadMoreView) {
		// The footer shows LOADING first and is hidden again when there is no next page. Otherwise
		// listCategory hides it when the response arrives.
		// While a page is in flight, reaching the bottom again requests nothing.
		if (mLoadingMore) {
			return;
		}
		rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
		if (mHasMore) {
			mLoadingMore = true;
			// The page is advanced before the request so that listCategory sees mPageNo > 1 and
			// appends instead of replacing.
			mPageNo++;
			loadNetData();
		} else {
			rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		}
	}
	
	private void initListener() {
		// The activity itself is the click listener for the toolbar, the SKU view and the bottom
		// bar.
		gd_toolbar.setListener(this);
		v_sku.setListener(this);
		v_bot.setListener(this);
	}
	
	@Override
	public void processClick(int viewId) {
		switch (viewId) {
			case R.id.iv_back:
				//返回
				onFinish();
				break;
			case R.id.iv_share:
				//分享
				onAction(ActionEnum.SHARE);
				break;
			case R.id.cv_root_comment:
				if (mZHM != null) {
					if (mZHM.comment != null && mZHM.comment.size() > 0) {
						JTCommentActivity.startAction(this, mZHM);
					} else {
						//发表评论
						postComment();
					}
				}
				break;
			case R.id.v_comment_post:
				//发表评论
				postComment();
				break;
			case R.id.v_comment:
				JTCommentActivity.startAction(this, mZHM);
				break;
			case R.id.v_like:
				//点赞
				Zhm article = mZHM;
				Long articleId = article == null ? null : article.articleId;
				// The like request is sent only when an article id is known. The result arrives in
				// likeArticle.
				if (mPresenter != null && articleId != null) {
					mPresenter.likeArticle(UserConstant.getSessionIdNull(), articleId);
				}
				break;
			case R.id.v_sku_bg:
				goToDetail();
				break;
			case R.id.v_buy:
			case R.id.v_sku_discount:
				goToJD();
				break;
			default:
				break;
		}
	}
	
	/**
	 * The dialog opens only after LoginManager reports success; a failure does nothing. The text
	 * entered is posted as a ZHM-type comment on the current article, and the result arrives in
	 * postComment(BaseRespose).
	 */
	private void postComment() {
		LoginManager.setLoginCallback(this, new IBindCallback() {
			@Override
			public void onSucess() {
				//评论
				actionDialog(PushCommentDialog.class, null, new IEditTextChangeCallback() {
					@Override
					public void txt(String s) {
						if (mZHM == null) return;
						mPresenter.postComment(UserConstant.getSessionIdNull(),
								PublishCommentEnum.ZHM.value(),
								null, null, null,
								mZHM.articleId, s, null, null);
					}
				});
			}
			
			@Override
			public void onFailed() {
			}
		});
	}
	
	//点击分享
	private void onAction(ActionEnum actionEn) {
		// Only SHARE is handled, and only after the login callback succeeds. Any other action does
		// nothing.
		if (mZHM == null) return;
		LoginManager.setLoginCallback(this, new IBindCallback() {
			@Override
			public void onSucess() {
				switch (actionEn) {
					case SHARE:
						//分享
						onShare();
						break;
					default:
						break;
				}
			}
			
			@Override
			public void onFailed() {
			}
		});
	}
	
	//分享
	private void onShare() {
		// An empty message is ignored. Otherwise a loading tip is shown and the article is shared,
		// and any exception from the share call is only printed.
		DialogFragmentManager.getInstance().show(this,
				ArticleShareFragment.class, null, new IShareCallback() {
					@Override
					public void share(String msgContent, LinkResult linkResult) {
						if (TextUtils.isEmpty(msgContent)) {
							return;
						}
						try {
							QMTipUtils.getInstance()
									.showNormal(ZHMDetailActivity.this, QMTipUtils.Type.LOADING, null);
							ShareWXUtils.shareArticle(ZHMDetailActivity.this, msgContent, mZHM);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	/**
	 * Builds an event map with platform, source code, type, article id and, when present, sku and
	 * title. It sends PLATFORM_LIKE when qq is true and PLATFORM_SHARE otherwise.
	 */
	private void umengPlatForm(String platform, boolean qq) {
		Map<String, Object> map = new HashMap<>();
		map.put("plateform", platform);
		map.put("sourceCode", SourceCodeEnum.ZHM.value());
		map.put("type", "ZHM");
		if (mZHM != null) {
			map.put("articleId", String.valueOf(mZHM.articleId));
			if (mZHM.sku != null) {
				map.put("sku", mZHM.sku.sku);
				map.put("title", mZHM.sku.title);
			}
		}
		if (qq) {
			UmengConstant.onEvent("PLATFORM_LIKE", map);
		} else {
			UmengConstant.onEvent("PLATFORM_SHARE", map);
		}
	}
	
	/**
	 * Opens any BaseDialogFragment subclass through the shared DialogFragmentManager, passing one
	 * argument object and a callback.
	 */
	private void actionDialog(Class<? extends BaseDialogFragment> clz, Object object, IDCallback dCallback) {
		DialogFragmentManager.getInstance()
				.show(this, clz, object, dCallback);
	}
	
	/**
	 * Draws only the header. When publishDate is empty the date label is hidden; otherwise it
	 * shows TimeUtil.lightTime's text with "发布" appended.
	 */
	private void detailUI(Zhm zhm) {
		if (zhm == null) return;
		//头像
		if (zhm.user != null) {
			ImgUtils.displayCircle(iv_avator, zhm.user.avatar);
			tv_nick.setText(zhm.user.nickname, TextView.BufferType.SPANNABLE);
		}
		//发布时间
		if (!TextUtils.isEmpty(zhm.publishDate)) {
			ViewUtils.visibleStatus(tv_date, View.VISIBLE);
			String date = TimeUtil.lightTime(zhm.publishDate);
			tv_date.setText(date + "发布");
		} else {
			ViewUtils.visibleStatus(tv_date, View.GONE);
		}
	}
	
	/***** 网络请求回调*****/
	@Override
	public void articleDetail(String code, Zhm article) {
		if (TextUtils.equals("-1", code)) {
			//文章被删除
			onFinish();
			return;
		}
		if (article == null) {
			return;
		}
		mZHM = article;
		// loadOther runs only while the grid is empty and the article has SKUs, so a repeated
		// detail answer does not reload the grid. If the first page came back empty, the adapter
		// stays at size 0 and a later detail answer would run loadOther again.
		if (mZHM != null) {
			//加载推荐商品、优惠券及评论
			if (mZHM != null
					&& mAdapter != null
					&& mAdapter.getSize() == 0
					&& !mZHM.isNoSku()) {
				loadOther();
			}
			if (mZHM.user != null) {
				ImgUtils.displayCircle(iv_avator, mZHM.user.avatar);
				tv_nick.setText(mZHM.user.nickname);
			}
			// One listener is shared by the SKU views. It reads the ArticleItem stored as each
			// clicked view's tag and hands it to clickItem.
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArticleItem tag = (ArticleItem) v.getTag();
					clickItem(tag);
				}
			};
			//文章图片
			try {
				// Image taps are given an empty callback. init is wrapped so that an exception
				// while building the images does not stop the SKU and bottom views below.
				v_zhm_imgs.init(mZHM, new OnImgClickListener() {
					@Override
					public void onClick(List<String> imgs, int index) {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			//文章sku
			v_sku.init(mZHM, this, listener);
			v_sku_list.init(mZHM, listener);
		}
		v_bot.initUI(mZHM);
		if (v_comment != null) {
			// Passes the comment view the ZHM type and article id, with the activity as the third
			// argument.
			v_comment.commentKey(PublishCommentEnum.ZHM, mZHM.articleId, this);
		}
	}
	
	/**
	 * Items that are not coupons open the pdd link directly, or go to callJD when their platform
	 * is JD. Coupons and other platforms go through LinkConvert. In every case the click is then
	 * recorded with the item id.
	 */
	private void clickItem(ArticleItem articleItem) {
		if (articleItem == null) return;
		boolean isConvert = true;
		if (articleItem.itemType != ArticleItemEnum.COUPON.value()) {
			if (articleItem.isPdd()) {
				PddTradeCaller.getInstance().startPdd(ZHMDetailActivity.this, articleItem.link);
				isConvert = false;
			} else if (articleItem.goodsPlatform == ZhmPlateFormEnum.JD.value()
			) {
				//京东
				callJD(articleItem);
				isConvert = false;
			}
		}
		//商品ID转换
		if (isConvert) {
			LinkConvert.getInstance().convert(this, articleItem, mZHM);
		}
		//埋点
		mPresenter.clickArticleItem(UserConstant.getSessionIdNull(), articleItem.itemId);
	}
	
	/*************************************************
	 * 请求回调接口↓...
	 *************************************************/
	@Override
	public void postComment(BaseRespose<ZhmComment> baseRespose) {
		// Code "0" counts as success. Any other code is passed to CommBaseRespose.resp.
		// mCommentChange is set even when the success response carries no data.
		if (baseRespose != null) {
			if (TextUtils.equals("0", baseRespose.code)) {
				//发表评论
				if (baseRespose.data != null) {
					ViewUtils.visibleStatus(v_comment, View.VISIBLE);
					int cc = 0;
					if (mZHM != null) {
						// The total shown is the article's count plus one, and the count stored
						// in mZHM is raised to match.
						cc = mZHM.getCommentCount() + 1;
						mZHM.setCommentCount(cc);
					}
					v_bot.setCommentTotal(cc);
					v_comment.postComment(baseRespose);
				}
				mCommentChange = true;
			} else {
				CommBaseRespose.resp(this, baseRespose);
			}
		}
	}
	
	@Override
	public void listByArticleId(BaseRespose<List<Shaidan>> baseRespose) {
		ViewUtils.visibleStatus(v_topics_bg, View.GONE);
		if (baseRespose != null) {
			if (TextUtils.equals("0", baseRespose.code)) {
				if (baseRespose.data == null || baseRespose.data.size() <= 0) {
					return;
				}
				ViewUtils.visibleStatus(v_topics_bg, View.VISIBLE);
				Long articleId = null;
				if (mZHM != null) {
					articleId = mZHM.articleId;
				}
				v_topics.init(baseRespose.data, baseRespose.total, articleId);
			} else {
				CommBaseRespose.resp(this, baseRespose);
			}
		}
	}
	
	@Override
	public void listComment(List<ZhmComment> list, int total) {
		
	}
	
	@Override
	public void likeArticle(BaseRespose baseRespose, Long articleId) {
		if (baseRespose != null) {
			if (TextUtils.equals("0", baseRespose.code)) {
				if (mZHM != null) {
					int likeCount = mZHM.getLikeCount() + 1;
					mZHM.setLike(true);
					mZHM.setLikeCount(likeCount);
					v_bot.setLike(true);
					v_bot.setLikeCount(likeCount);
					mLikeAction = true;
					noticeLike();
				}
				JTToast.showShort("点赞成功");
			} else if (!TextUtils.isEmpty(baseRespose.errmsg)) {
				JTToast.showShort(baseRespose.errmsg);
				if (TextUtils.equals(baseRespose.code, "-9998")) {
					UserConstant.loginOut();
					JTLoginActivity.startAction(this);
				} else if (TextUtils.equals(baseRespose.code, "-5")) {
					if (mZHM != null) {
						mZHM.setLike(true);
					}
					v_bot.setLike(true);
					mLikeAction = true;
					noticeLike();
				}
			}
		}
	}
	
	@Override
	public void goodDetail(Goods o) {
		if (o != null) {
			loadOther();
		}
	}
	
	@Override
	public void listJDComment(JDCommentInfo commentListInfo) {
		v_jdcomment.init(commentListInfo, SourceCodeEnum.ZHM.value(), "商品评价");
		v_jdcomment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mZHM != null) {
					if (mZHM.sku != null) {
						JDCommentActivity.startAction(ZHMDetailActivity.this, mZHM.sku, SourceCodeEnum.ZHM.value(),
								null, null);
					}
				}
			}
		});
	}
	
	@Override
	public void listCategory(BaseRespose<List<JTSKU>> baseRespose) {
		mLoadingMore = false;
		rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		if (baseRespose != null) {
			mLastListId = baseRespose.searchId;
			mHasMore = baseRespose.hasMore;
			if (TextUtils.equals("0", baseRespose.code)) {
				if (baseRespose.data != null && baseRespose.data.size() > 0) {
					if (mPageNo == 1) {
						mAdapter.replaceAll(baseRespose.data);
					} else {
						mAdapter.addAll(baseRespose.data);
					}
				}
			} else if (!TextUtils.isEmpty(baseRespose.errmsg)) {
				ToastUtil.showShort(baseRespose.errmsg);
			}
			// The end footer is added only when the footer container is empty, so repeated last
			// pages do not stack footers. When more pages exist, the footer is removed.
			if (!mHasMore) {
				//没有更多了
				if (rv.getFooterContainer() != null && rv.getFooterContainer().getChildCount() == 0) {
					IRCFooterView loadMoreFooterView = new IRCFooterView(UIUtils.getContext());
					rv.addFooterView(loadMoreFooterView);
				}
			} else if (rv.getFooterContainer() != null) {
				rv.removeFooterView();
			}
		}
	}
	
	@Override
	public void receiveGiftCoupon(LinkResult linkResult) {
		if (mZHM != null && mZHM.sku != null) {
			linkResult.sku = mZHM.sku.sku;
			linkResult.skuId = mZHM.sku.skuId;
			linkResult.estimatePoint = mZHM.sku.estimatePoint;
			if (mZHM.sku.coupons != null && mZHM.sku.coupons.size() > 0) {
				linkResult.discount = mZHM.sku.coupons.get(0).discount;
			}
			if (!TextUtils.isEmpty(linkResult.link)) {
				JDCallManager.getInstance()
						.jdURLChecker(ZHMDetailActivity.this, linkResult, new JDURLCallback() {
							@Override
							public void showDialog(LinkResult link) {

							}
						});
			}
			mRxManager.post("LJ_CHANGE", 0);
		}
	}
	
	@Override
	public void couponList(List<UserCoupon> couponList) {
		if (couponList != null && couponList.size() > 0) {
			if (mZHM != null && mZHM.sku != null && mZHM.sku.skuId != null) {
				for (UserCoupon userCoupon : couponList) {
					if (userCoupon != null && userCoupon.sku != null
							&& userCoupon.sku.skuId != null
							&& userCoupon.sku.skuId.longValue() == mZHM.sku.skuId.longValue()
					) {
						mGoodUserCoupon = userCoupon;
						break;
					}
				}
			}
		}
	}
	
	/********************* 请求回调*******************/
	
	
	private void goToJTSKU(JTSKU jtsku) {
		if (jtsku == null) return;
		if (jtsku.sku != null) {
			Long userId = null;
			if (mZHM != null && mZHM.user != null) {
				userId = mZHM.user.userId;
			}
			GoodDetailActivity.startAction(this,
					SourceCodeEnum.COMMENT.value(),
					userId,
					jtsku.sku, null);
		} else if (jtsku.tbSku != null) {
			TBGoodDetailActivity.startAction(this, null, jtsku.tbSku);
		} else if (jtsku.pddSku != null) {
			PddDetailActivity.startAction(this, jtsku.pddSku);
		}
	}
	
	/**
	 * The first match wins: tbItem, then pddGoods, then the coupon hint dialog, then callJD. The
	 * dialog shows only when a stored coupon is neither used nor expired and no matching user
	 * coupon was found.
	 */
	private void goToJD() {
		if (mZHM == null) return;
		//领券
		if (mZHM.tbItem != null) {
			//淘宝
			AliTradeCaller.getInstance()
					.openTB(this, null, mZHM.tbItem);
		} else if (mZHM.pddGoods != null) {
			//拼多多
			UmengConstant.page("GOODS_GOPDD");
			PddTradeCaller.getInstance().startPdd(this, mZHM.pddGoods);
		} else if (LJManager.ljCouponDetail != null
				&& LJManager.ljCouponDetail.userCoupon != null
				&& !LJManager.isUse()
				&& !LJManager.isExpire()
				&& mGoodUserCoupon == null) {
			//有未使用且未过期的优惠券
			LJManager.isUse();
			DialogFragmentManager.getInstance()
					.show(ZHMDetailActivity.this, LJHintFragment.class, null, new ICouponCallback() {
						@Override
						public void coupon(UserCouponEnum userCouponEnum) {
							//领取优惠券回调
							if (userCouponEnum == UserCouponEnum.GOTCOUPON
									&& mZHM != null && mZHM.sku != null) {
								Long skuId = mPresenter.skuId(mZHM.sku);
								String sku = null;
								// The sku string is sent only when there is no positive skuId. For
								// example, a skuId of 0 sends mZHM.sku.sku instead.
								if (skuId == null || skuId <= 0) {
									sku = mZHM.sku.sku;
								}
								mPresenter.receiveCoupon(ZHMDetailActivity.this,
										UserConstant.getSessionId(),
										LJManager.couponId,
										skuId,
										sku,
										mZHM.sku.couponId(), mZHM.userId);
							} else if (userCouponEnum == UserCouponEnum.GOTOJD) {
								//进入京东
								callJD();
							}
						}
					});
		} else {
			callJD();
		}
	}
	
	/**
	 * Uses the same order as goToDetail's buy path: tbItem, then pddGoods, then the JD-style goods
	 * detail for the article's sku.
	 */
	private void goToDetail() {
		if (mZHM == null) return;
		if (mZHM.tbItem != null) {
			//淘宝
			TBGoodDetailActivity.startAction(this, null, mZHM.tbItem);
		} else if (mZHM.pddGoods != null) {
			//拼多多
			PddDetailActivity.startAction(this, mZHM.pddGoods);
		} else {
			GoodDetailActivity.startAction(this,
					SourceCodeEnum.ZHM.value(),
					mZHM.sku);
		}
	}
	
	/**
	 * Opens the article's own sku with an empty dialog callback.
	 */
	private void callJD() {
		if (mZHM != null) {
			UmengConstant.page("ZHM_GOJD");
			JTConvert.getInstance()
					.startJD(this, mZHM.sku, null, null, SourceCodeEnum.ZHM.value(),
							JTConvertEnum.STARTJD,
							new JDURLCallback() {
								@Override
								public void showDialog(LinkResult link) {

								}
							});
		}
	}
	
	/**
	 * Opens an article item by its itemId instead of the article sku, and passes no callback.
	 */
	private void callJD(ArticleItem articleItem) {
		if (articleItem != null) {
			UmengConstant.page("ZHM_GOJD");
			JTConvert.getInstance()
					.startJD(this, articleItem.itemId, null, null, SourceCodeEnum.ZHM.value(),
							JTConvertEnum.STARTJD,
							null);
		}
	}
	
	private Long pUserId() {
		if (mZHM != null) {
			return mZHM.pUserId();
		}
		return null;
	}
	
	//评论总数累加
	private void addCommentTotal() {
		if (v_bot == null) return;
		int c = 0;
		if (mZHM != null) {
			c = mZHM.getCommentCount() + 1;
		}
		mZHM.setCommentCount(c);
		v_bot.setCommentTotal(c);
	}
	
	//评论总数降低
	private void subCommentTotal() {
		if (v_bot == null) return;
		int c = 0;
		if (mZHM != null) {
			c = mZHM.getCommentCount() - 1;
		}
		mZHM.setCommentCount(c);
		v_bot.setCommentTotal(c);
	}
	
	private void detailCommentTotal() {
		if (mZHM == null) {
			return;
		}
		if (mZHM.articleId == null) {
			
		}
	}
	
	/******************************************************
	 * 接口回调
	 ******************************************************/
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == AppConstant.COMMENT.START_CODE && data != null) {
			loadJTCommentList(null);
		}
	}
	
	
	
	/******************************************************
	 * 生命周期
	 ******************************************************/
	@Override
	public void initImmersionBar() {
		// titleBar keeps the toolbar clear of the status bar. The status bar uses zhm_bg with dark
		// icons.
		super.initImmersionBar();
		mImmersionBar.titleBar(toolbar_top)//解决状态栏和布局重叠问题，任选其一
				.statusBarColor(R.color.zhm_bg)
				.statusBarDarkFont(true)    //状态栏字体是深色，不写默认为亮色
				.keyboardEnable(false)
				.init();
	}
	
	@Override
	public void onBackPressed() {
		onFinish();
	}
	
	@Override
	public void onFinish() {
		noticeComment();
		super.onFinish();
	}
	
	private void noticeComment() {
		// Posts only after a comment was posted here, so other screens refresh their comment data.
		if (mCommentChange && mRxManager != null) {
			//评论动作已经改变
			mRxManager.post("MIME_REFRESH", "MIME_COMMENT");
		}
	}
	
	/**
	 * Posts only after a like in this screen that left the article liked. ZhmGroup.create may
	 * return null, and then nothing is sent.
	 */
	private void noticeLike() {
		if (!mLikeAction) return;
		if (mZHM == null) return;
		if (!mZHM.getLike()) return;
		ZhmGroup likeItem = ZhmGroup.create(mZHM);
		if (likeItem == null) return;
		mRxManager.post("ZHM_LIKE", likeItem);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		QMTipUtils.onDestory();
		if (v_sku_list != null) {
			v_sku_list.onDestory();
			v_sku_list = null;
		}
		if (mShareActionUtils != null) {
			mShareActionUtils.onDestory();
			mShareActionUtils = null;
		}
		ShareWXminiUtils.onDestory();
		mCommentChange = false;
		mZHM = null;
		ShareWXUtils.onDestory();
	}
	
	@Override
	public void showErrorTip(String msg) {
		
	}
	
	@Override
	public void clickItem(com.jalvadex.basebean.BaseRespose baseRespose) {
		
	}
	
	@Override
	public void initAppLayout(float rateOfTopBar) {
		
	}
	
}
