/*
 * Shows a product detail screen for one goods item, reached through ARouter with extras built by
 * the static startAction overloads: a Gson-serialized Goods, a source code, an optional parent
 * user id and item id, or a push message. onIntent resets per-item state and reads those extras.
 * It then draws the passed Goods at once and asks the presenter for the full detail, comments, a
 * paged same-category grid and the user's coupons; results come back through the GoodContract.View
 * callbacks, which refill the views. Buying runs goToJD and then callJD, whose path depends on
 * mSourceCode and on whether a matching user coupon was found. Static fields on LuckMissionView,
 * NoticeHintFragment, LJManager and UmengConstant are shared state read and written here.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.sloadmore.ILoadRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.ActionEnum;
import com.jalvadex.app.mrjx.bean.enums.CouponType;
import com.jalvadex.app.mrjx.bean.enums.JTConvertEnum;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.enums.UserCouponEnum;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.bean.vo.Collect;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.callback.lj.ICouponCallback;
import com.jalvadex.app.mrjx.divider.IRVGridSpacingItemDecoration;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.GoodContract;
import com.jalvadex.app.mrjx.ui.detail.module.GoodModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.GoodPresenter;
import com.jalvadex.app.mrjx.ui.jd.convert.JTConvert;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.adapter.GSKUAdapter;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.share.manager.SharePermission;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.util.permission.PermissionManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.view.detail.CommentView;
import com.jalvadex.app.mrjx.view.detail.GDetailBottomView;
import com.jalvadex.app.mrjx.view.detail.GoodDetailView;
import com.jalvadex.app.mrjx.view.detail.GoodSkuView;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.app.mrjx.view.toolbar.GDetailToolbar;
import com.jalvadex.app.mrjx.widget.action.SkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.app.mrjx.widget.lj.LJHintFragment;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/ui/detail/act/GoodDetailActivity")
public class GoodDetailActivity extends BaseActivity<GoodPresenter, GoodModel>
    implements GoodContract.View, OnLoadMoreListener {
  /**
   * Views bound by ButterKnife from the act_detail_good layout ids.
   */
  @BindView(R.id.appbar) AppBarLayout appbar;
  @BindView(R.id.coor) CoordinatorLayout coor;
  @BindView(R.id.gd_toolbar) GDetailToolbar gd_toolbar;
  @BindView(R.id.iv_bg) ImageView iv_bg;
  @BindView(R.id.ll_gdetail_top) View ll_gdetail_top;
  @BindView(R.id.luckmission) LuckMissionView luckmission;
  @BindView(R.id.nsv) NestedScrollView nsv;
  @BindView(R.id.rv) ILoadRecyclerView rv;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.v_bot) GDetailBottomView v_bot;
  @BindView(R.id.v_comment) CommentView v_comment;
  @BindView(R.id.v_detail) GoodDetailView v_detail;
  @BindView(R.id.v_sku) GoodSkuView v_sku;
  /**
   * Goods on screen: first the summary from the extras, then replaced by each non-null presenter
   * detail result in goodDetail.
   */
  private Goods mGoods;
  /**
   * Origin tag for this visit. It picks the conversion path in callJD and is attached to analytics
   * events and to shared goods. Tapping a related item overwrites it with CATE unless it is FREE.
   */
  private String mSourceCode;
  /**
   * Parent user passed to conversion and coupon calls; null when the extra is absent or not
   * positive.
   */
  private Long mPUserId;
  private GSKUAdapter mAdapter;
  /**
   * Taken from the last listSKU response; onLoadMore asks for another page only while this is
   * true.
   */
  private boolean mHasMore;
  /**
   * Set before a page request and cleared in listSKU, so repeated scroll-bottom events don't send
   * duplicate requests.
   */
  private boolean mLoadingMore;
  /**
   * 1-based page of the category grid. Page 1 replaces the grid contents and also triggers the
   * coupon request.
   */
  private int mPageNo;
  /**
   * First coupon from couponList whose sku id equals the shown goods. When set, callJD buys
   * through its buyLink and goToJD skips the LJ coupon dialog.
   */
  private UserCoupon mGoodUserCoupon;

  /**
   * Article item id. For ZHM or ARTICLE sources, callJD passes it to the converter in place of
   * mGoods.
   */
  private String mItemId;

  /**
   * Opens the screen without parent user or item id; a null sourceCode becomes JX in the
   * five-argument overload.
   */
  public static void startAction(Context context, String sourceCode, Goods goods) {
    startAction(context, sourceCode, null, goods, null);
  }

  /**
   * Builds a Goods from the article fields (sku is the string form of item.skuCode) and opens it
   * with source ARTICLE, keeping the article item id. A null item or context opens nothing.
   */
  public static void startAction(Context context, ArticleItem item, Long pUserId) {
    if (item == null || context == null) {
      return;
    }
    Goods goods = new Goods();
    goods.title = item.caption;
    goods.image = item.image;
    goods.link = item.link;
    goods.skuId = item.skuId;
    goods.price = item.payPrice;
    goods.originPrice = item.price;
    goods.sku = String.valueOf(item.skuCode);
    startAction(context, SourceCodeEnum.ARTICLE.value(), pUserId, goods, item.itemId);
  }

  /**
   * Opens the screen only when the push message names a product. For example, skuId 0 with an
   * empty sku opens nothing. The message travels as a parcelable that onIntent checks before any
   * other extra.
   */
  public static void startAction(Context context, JDJPushMSG message) {
    if (message == null) {
      return;
    }
    if (message.skuId > 0 || !TextUtils.isEmpty(message.sku)) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("JPUSH_MESSAGE", message);
      startAction(context, bundle);
    }
  }

  /**
   * Packs the goods as JSON plus its source, parent user and item id into a bundle. A null context
   * or null goods returns without navigating.
   */
  public static void startAction(
      Context context,
      String sourceCode,
      Long pUserId,
      Goods goods,
      String itemId) {
    if (context == null) {
      return;
    }
    if (goods == null) {
      return;
    }
    Bundle bundle = new Bundle();
    // The goods travel as a JSON string; onIntent turns it back into a Goods with Gson.
    String json = new Gson().toJson(goods);
    bundle.putString("GOODS", json);
    bundle.putString("SOURCECODE", sourceCode == null ? SourceCodeEnum.JX.value() : sourceCode);
    // The key is written only for a non-null id; onIntent reads a missing key as 0 and treats it
    // as no parent user.
    if (pUserId != null) {
      bundle.putLong("GOODS_PUSERID", pUserId);
    }
    if (itemId != null) {
      bundle.putString("ITEMID", itemId);
    }
    startAction(context, bundle);
  }

  /**
   * FLAG_ACTIVITY_SINGLE_TOP lets Android reuse an instance already on top rather than stacking a
   * new one. A related item tapped here can therefore land in this same instance, which is why
   * onIntent resets state through initData first.
   */
  private static void startAction(Context context, Bundle bundle) {
    ARouter.getInstance() //
        .build("/ui/detail/act/GoodDetailActivity")
        .with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
  }

  /**
   * One-time setup of the grid, toolbar insets and listeners; no data is requested here.
   */
  @Override
  public void initView(Bundle savedInstanceState) {
    initRecyclerView();
    initToolbar();
    initListener();
  }

  /**
   * Clears the page, matched coupon, parent user and item id left by a previous item and scrolls
   * back to the top. mGoods and mSourceCode are not cleared here; onIntent assigns them
   * afterwards.
   */
  private void initData() {
    mPageNo = 1;
    mGoodUserCoupon = null;
    mHasMore = false;
    mPUserId = null;
    mItemId = null;
    smoothScrolltoTop();
  }

  private void initToolbar() {
    mPresenter.adjustToolbar(toolbar, 0, 0, 0);
    // The top header is pushed down by the status bar height plus the qb_px_0 dimension, so it
    // sits below a transparent status bar.
    mPresenter.adjustToolbar(ll_gdetail_top, 0, QMUIDisplayHelper.getStatusBarHeight(this) + UIUtils.getDimenPixel(R.dimen.qb_px_0), 0);
    mPresenter.initAppBarLayout(appbar);
  }

  /**
   * Two entry paths. A push message sets the source to CLIPBOARD or NOTICE and requests only the
   * detail and, for a positive skuId, the coupons; the views fill when goodDetail is called back.
   * Otherwise the goods summary in the extras is drawn first and then refreshed.
   */
  @Override public void onIntent(Bundle extras) {
    initData();
    UmengConstant.page("GOODS_DETAIL");
    JDJPushMSG message = extras.getParcelable("JPUSH_MESSAGE");
    if (message != null) {
      if (message.isClipBoard()) {
        mSourceCode = SourceCodeEnum.CLIPBOARD.value();
      } else {
        mSourceCode = SourceCodeEnum.NOTICE.value();
      }
      mPresenter.goodDetail(UserConstant.getSessionIdNull(), message.sku, message.skuId);
      if (message.skuId > 0) {
        mPresenter.couponList(UserConstant.getSessionIdNull(), CouponType.VALID_USE.getValue(), message.skuId);
      }
      return;
    }
    // getLong returns 0 for a missing key, so both a missing extra and a non-positive one give
    // null.
    long extra = extras.getLong("GOODS_PUSERID");
    if (extra > 0) {
      mPUserId = extra;
    } else {
      mPUserId = null;
    }
    mSourceCode = extras.getString("SOURCECODE");
    String goodsJson = extras.getString("GOODS");
    // With an empty GOODS extra, mGoods keeps whatever value it already had.
    if (!TextUtils.isEmpty(goodsJson)) {
      mGoods = new Gson().fromJson(goodsJson, new TypeToken<Goods>() {
      }.getType());
    }
    mItemId = extras.getString("ITEMID");
    // Draws the summary at once. changeCate is false, so no category request is sent here;
    // loadNetData below sends it.
    goodDetail(false, null, mGoods);
    mPresenter.goodDetail(UserConstant.getSessionIdNull(), mGoods.sku, mGoods.skuId);
    // @TAG 进入页面刷数据
    v_bot.init(mGoods, mSourceCode, this);
    v_comment.initSKU(mGoods);
    mPresenter.listComment(mGoods.sku, 0, 10);
    gd_toolbar.setTitle(mGoods);
    // Because initData set mPageNo to 1, this loads the first category page and the coupon list.
    loadNetData();
    showLuck();
    accomplishedJDCopy();
  }

  /**
   * 复制领取京豆检测
   */
  private void showLuck() {
    // The mission view is shown when the mission type is order, or when it is jdcopy with both ids
    // set and the view not yet visible. Both cases pass the order page value to
    // checkVisiableIndex.
    if ((TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue()))
        || (TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue())
            && LuckMissionView.MISSIONID != null
            && LuckMissionView.LOTTERYID != null
            && luckmission.getVisibility() != View.VISIBLE)
    ) {
      luckmission.checkVisiableIndex(MissionPage.order.getValue());
    }
  }

  private void accomplishedJDCopy() {
    // Reports the jdcopy mission as done only when the type matches and both static ids are
    // present.
    if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue()) && LuckMissionView.LOTTERYID != null
        && LuckMissionView.MISSIONID != null) {
      luckmission.accomplishedJDCopy(UserConstant.getSessionIdNull(), LuckMissionView.MISSIONID, LuckMissionView.LOTTERYID);
    }
  }

  private void initRecyclerView() {
    // The grid has nested scrolling turned off, so the outer NestedScrollView does the scrolling
    // and the bottom is found here. For example, a child 3000 px tall in a 1800 px viewport
    // reaches the bottom at scrollY 1200, which calls onLoadMore(null).
    nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int
          oldScrollX, int oldScrollY) {
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
          onLoadMore(null);
        }
      }
    });

    // Built only once per instance, because a reused instance keeps its adapter and only its data
    // is swapped.
    if (mAdapter == null) {
      GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
      manager.setSmoothScrollbarEnabled(true);
      manager.setAutoMeasureEnabled(true);
      rv.setLayoutManager(manager);
      final int offset = UIUtils.getDimenPixel(R.dimen.qb_px_12);
      rv.addItemDecoration(new IRVGridSpacingItemDecoration(2, offset, 0, offset, offset));
      rv.setHasFixedSize(true);
      rv.setLoadMoreEnabled(true);
      rv.setOnLoadMoreListener(this);
      rv.setNestedScrollingEnabled(false);
      rv.setBackgroundColor(Color.TRANSPARENT);
      rv.addOnScrollListener(new ImageAutoLoadScrollListener());
      mAdapter = new GSKUAdapter(this, new ArrayList<>());
      mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
        // Opening a related item reopens this activity with that goods. A FREE source is kept; any
        // other source is first switched to CATE on this instance.
        @Override public void onItemClick(ViewGroup parent, View view, Goods goods, int position) {
          if (goods != null) {
            if (TextUtils.equals(GoodDetailActivity.this.mSourceCode, SourceCodeEnum.FREE.value())) {
              startAction(GoodDetailActivity.this, GoodDetailActivity.this.mSourceCode, goods);
            } else {
              GoodDetailActivity.this.mSourceCode = SourceCodeEnum.CATE.value();
              startAction(GoodDetailActivity.this, GoodDetailActivity.this.mSourceCode, goods);
            }
          }
        }

        @Override public boolean onItemLongClick(ViewGroup parent, View view, Goods t, int position) {
          return false;
        }
      });
      rv.setAdapter(mAdapter);
    }
  }

  /**
   * Requests page mPageNo of 30 items in the goods' category; coupons are requested only along
   * with page 1. Nothing happens while mGoods is null.
   */
  private void loadNetData() {
    if (mGoods != null) {
      mPresenter.listCategory(UserConstant.getSessionIdNull(), mGoods.categoryId, mPageNo, 30);
      if (mPageNo == 1) {
        mPresenter.couponList(UserConstant.getSessionIdNull(), CouponType.VALID_USE.getValue(), mPresenter.skuId(mGoods));
      }
    }
  }

  @Override public void onLoadMore(View view) {
    // Each call advances one page while hasMore holds. At the end, the footer is hidden and the
    // no-more toast is shown. While a page is in flight nothing is requested.
    if (mLoadingMore) {
      return;
    }
    // The footer is set to LOADING before the hasMore check and hidden again either just below or
    // in listSKU. After page 1 with hasMore true, this call asks for page 2.
    rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    if (mHasMore) {
      mLoadingMore = true;
      mPageNo++;
      loadNetData();
    } else {
      rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
      ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
    }
  }

  private void initListener() {
    gd_toolbar.setListener(this);
    // From the mission view, back goes to the JD buy flow when isGoToJD says so. Otherwise it
    // posts MISSION_BACK and closes the screen.
    luckmission.setOnBackListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (luckmission != null && luckmission.isGoToJD()) {
          goToJD();
        } else {
          mRxManager.post("MISSION_BACK", "back");
          GoodDetailActivity.this.finish();
        }
      }
    });
  }

  //*************************************************************************************************
  //SmoothScroll
  //*************************************************************************************************

  public void smoothScrolltoTop() {
    mPresenter.nestScrolltoTop(nsv);
    mPresenter.appbarScrolltoTop(appbar);
  }

  /**
   * Coupon and buy clicks both enter the same goToJD flow.
   */
  @Override public void processClick(int id) {
    switch (id) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_more:
        SearchActivity.startAction(this);
        break;
      case R.id.iv_share:
        onAction(ActionEnum.SHARE);
        break;
      case R.id.sku_coupon:
        goToJD();
        break;
      case R.id.v_buy:
        goToJD();
        break;
      default:
        break;
    }
  }

  //*************************************************************************************************
  //CallJD
  //*************************************************************************************************

  private void callJD() {
    // Marking the notice type JD lets checkBanner in onResume offer the notification prompt after
    // the user comes back from JD.
    NoticeHintFragment.NOTICE_TYPE = NoticeHintType.JD;
    UmengConstant.page("GOODS_GOJD");
    // One extra page event is logged, chosen by how the clipboard search that led here was
    // classified.
    if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_KEY_GOODS")) {
      UmengConstant.page("CLIPBOARD_KEY_GOJD");
    } else if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_LINK")) {
      UmengConstant.page("CLIPBOARD_LINK_GOJD");
    } else if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_GOODS")) {
      UmengConstant.page("CLIPBOARD_GOJD");
    }

    // ZHM and ARTICLE sources convert through JTConvert with the item id when present, else the
    // goods. Their dialog callback runs buyAfterLogic.
    if (TextUtils.equals(mSourceCode, SourceCodeEnum.ZHM.value())
        || TextUtils.equals(mSourceCode, SourceCodeEnum.ARTICLE.value())) {
      JTConvert.getInstance()
          .startJD(GoodDetailActivity.this, mItemId == null ? mGoods : mItemId, mPUserId, null, mSourceCode, JTConvertEnum.STARTJD, new JDURLCallback() {
            @Override
            public void showDialog(LinkResult linkResult) {
              buyAfterLogic();
            }
          });
    } else {
      // With a matched user coupon, the coupon's buyLink is checked directly with this goods' sku,
      // skuId and estimatePoint. Without one, JTConvert converts the goods and its callback does
      // nothing, so buyAfterLogic is not reached on that path.
      if (mGoodUserCoupon != null) {
        NoticeHintFragment.NOTICE_TYPE = NoticeHintType.JD;
        LinkResult linkResult = new LinkResult();
        linkResult.sku = mGoods.sku;
        linkResult.skuId = mGoods.skuId;
        linkResult.estimatePoint = mGoods.estimatePoint;
        linkResult.link = mGoodUserCoupon.buyLink;
        JDCallManager.getInstance().jdURLChecker(GoodDetailActivity.this, linkResult, new JDURLCallback() {
          @Override
          public void showDialog(LinkResult linkResult) {
            buyAfterLogic();
          }
        });
      } else {
        JTConvert.getInstance()
            .startJD(GoodDetailActivity.this, mGoods, mPUserId, null, mSourceCode, JTConvertEnum.STARTJD, new JDURLCallback() {
              @Override
              public void showDialog(LinkResult linkResult) {
              }
            });
      }
    }

    // Logged on every path, whether or not a link opens.
    umengJD();
  }

  private void goToJD() {
    // The LJ coupon dialog appears only when a global LJ coupon with a user coupon exists, is
    // neither used nor expired, and no matching user coupon was found for this goods.
    if (LJManager.ljCouponDetail != null && LJManager.ljCouponDetail.userCoupon != null && !LJManager.isUse() && !LJManager.isExpire() && mGoodUserCoupon == null) {
      LJManager.isUse();
      DialogFragmentManager.getInstance().show(this, LJHintFragment.class, null, new ICouponCallback() {
        @Override
        public void coupon(UserCouponEnum type) {
          // GOTCOUPON claims the coupon for this goods, and the result arrives in
          // receiveGiftCoupon. GOTOJD goes straight to callJD. Any other choice does nothing.
          if (type == UserCouponEnum.GOTCOUPON && mGoods != null && mGoods.skuId != null) {
            Long skuId = null;
            if (mGoods != null) {
              skuId = mPresenter.skuId(mGoods);
            }
            String sku = null;
            // The sku string is sent only as a fallback. For example, a skuId of 0 or null sends
            // the sku instead.
            if (skuId == null || skuId <= 0) {
              sku = mPresenter.sku(mGoods);
            }
            mPresenter.receiveCoupon(GoodDetailActivity.this, UserConstant.getSessionIdNull(), LJManager.couponId, skuId, sku, mGoods.couponId(),
                mPUserId);
          } else if (type == UserCouponEnum.GOTOJD) {
            callJD();
          }
        }
      });
    } else {
      callJD();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    checkBanner();
  }

  private void checkBanner() {
    // When the type is JD and system notifications are off, the prompt is shown once and the type
    // is cleared. If notifications are on, the type stays set and checkPUSH runs on every resume.
    if (NoticeHintFragment.NOTICE_TYPE != null) {
      // 弹出系统通知弹窗
      boolean notificationEnabled = JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext());
      if (NoticeHintFragment.NOTICE_TYPE.value() == NoticeHintType.JD.value() && !notificationEnabled) {
        DialogFragmentManager.getInstance().show(this, NoticeHintFragment.class, NoticeHintType.JD, null);
        NoticeHintFragment.NOTICE_TYPE = null;
      }
      UmengConstant.checkPUSH();
    }
  }

  /**
   * 下单弹窗校验显示优先级
   */
  private void buyAfterLogic() {
    // Only order-type missions get the "already ordered?" dialog after a JD link is handled.
    if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue())) {
      showLuckBuy();
    }
  }

  //*************************************************************************************************
  //ACTION
  //*************************************************************************************************

  private void onAction(ActionEnum action) {
    // The action runs only inside LoginManager's success callback; a failed login does nothing.
    if (mGoods == null) {
      return;
    }
    LoginManager.setLoginCallback(this, new IBindCallback() {
      @Override
      public void onSucess() {
        switch (action) {
          case COLLECT:
            onCollect();
            break;
          case SHARE:
            onShare(false);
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

  //*************************************************************************************************
  //Collect
  //*************************************************************************************************

  private void onCollect() {
    // Sends the current collect state; the server's new state comes back in collect(). Nothing is
    // sent while isCollect is null.
    if (mGoods.isCollect != null) {
      mPresenter.collect(UserConstant.getSessionIdNull(), mGoods.skuId, mGoods.isCollect);
    }
  }

  //*************************************************************************************************
  //Share
  //*************************************************************************************************

  private void onShare(final boolean isLike) {
    onShareImpl(isLike);
  }

  private void onShareImpl(final boolean isLike) {
    // The source is stamped onto the goods before the dialog gets it. isLike picks the tips dialog
    // over the plain share dialog.
    if (mGoods != null) {
      mGoods.sourceCode = mSourceCode;
    }
    DialogFragmentManager.getInstance()
        .show(this, isLike ? SkuTipsShareDialog.class : SkuShareDialog.class, mGoods, new IShareCallback() {
          @Override
          public void share(final String platForm, final LinkResult linkResult) {
            // When PermissionManager returns a request, sharing waits until every permission is
            // granted and then runs on the UI thread. A null request shares at once.
            XXPermissions permissions = PermissionManager.req(GoodDetailActivity.this);
            if (permissions != null) {
              permissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                  if (all && GoodDetailActivity.this != null) {
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        onShareActionImpl(isLike, platForm, linkResult);
                      }
                    });
                  }
                }
              });
            } else {
              onShareActionImpl(isLike, platForm, linkResult);
            }
          }
        });
  }

  private void onShareActionImpl(boolean isLike, String platForm, LinkResult linkResult) {
    // An empty platform or a null link shows nothing. Otherwise a loading tip is shown before the
    // share call.
    if (TextUtils.isEmpty(platForm)) {
      return;
    }
    if (linkResult == null) {
      return;
    }
    QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
    // The like path shares through the mini-program helper and logs clipboard-specific like
    // events; the plain path shares through ShareWXUtils.
    if (isLike) {
      ShareWXminiUtils.share(GoodDetailActivity.this, platForm, mGoods, linkResult);
      UmengConstant.page("GOODS_LIKE");
      if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_KEY_GOODS")) {
        UmengConstant.page("CLIPBOARD_KEY_LIKE");
      } else if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_LINK")) {
        UmengConstant.page("CLIPBOARD_LINK_LIKE");
      } else if (TextUtils.equals(UmengConstant.CLIPBOARD.SEARCH_TYPE, "CLIPBOARD_GOODS")) {
        UmengConstant.page("CLIPBOARD_LIKE");
      }
    } else {
      ShareWXUtils.share(GoodDetailActivity.this, platForm, mGoods, linkResult);
      UmengConstant.page("GOODS_SHARE");
    }
    umengPlatForm(platForm, isLike);
  }

  //*************************************************************************************************
  //USER ACTION UMENG
  //*************************************************************************************************
  private void umengJD() {
    // Event fields: source, fixed type GOODS, and sku and title when goods are present.
    Map<String, Object> map = new HashMap<>();
    map.put("sourceCode", mSourceCode);
    map.put("type", "GOODS");
    if (mGoods != null) {
      map.put("sku", mGoods.sku);
      map.put("title", mGoods.title);
    }
    UmengConstant.onEvent("GOODS_GOJD_DETIAL", map);
  }

  /**
   * Same fields as umengJD plus the platform; isLike chooses between the PLATFORM_LIKE and
   * PLATFORM_SHARE event names.
   */
  private void umengPlatForm(String plateForm, boolean isLike) {
    Map<String, Object> map = new HashMap<>();
    map.put("plateform", plateForm);
    map.put("sourceCode", mSourceCode);
    map.put("type", "GOODS");
    if (mGoods != null) {
      map.put("sku", mGoods.sku);
      map.put("title", mGoods.title);
    }
    if (isLike) {
      UmengConstant.onEvent("PLATFORM_LIKE", map);
    } else {
      UmengConstant.onEvent("PLATFORM_SHARE", map);
    }
  }

  /**
   * @TAG 显示是否已经下单
   */
  private void showLuckBuy() {
    // An answer at index 0 shows the order mission and reports it accomplished; any other answer
    // does nothing.
    DialogFragmentManager.getInstance()
        .show(this, HintSureFragment.class, new HintInfo(null, "您是否已经下单", "已下单", "没有", true), new IDClickCallback() {
          @Override public void onClick(int index) {
            if (index == 0) {
              luckmission.checkVisiableIndex(MissionPage.order.getValue());
              luckmission.accomplishedHint();
            }
          }
        });
  }

  //********************************************************************************
  //GoodsContract
  //********************************************************************************

  @Override public void goodDetail(boolean changeCate, String code, Goods goods) {
    // A code of "-1" closes the screen. A null goods leaves the current views as they are.
    if (TextUtils.equals("-1", code)) {
      onFinish();
      return;
    }
    if (goods != null) {
      mGoods = goods;
      // A true changeCate reloads the category grid at the current mPageNo.
      if (changeCate) {
        loadCategory();
      }
      String url = mGoods.shareImg();
      ImgUtils.loadBlurry(iv_bg, url);
      v_sku.init(mGoods, this);
      v_detail.init(mGoods);
      v_bot.init(mGoods, mSourceCode, this);
      v_comment.initSKU(mGoods);
    }
  }

  /**
   * Unlike loadNetData, this sends a null category when mGoods is null and never requests coupons.
   */
  private void loadCategory() {
    Integer category = null;
    if (mGoods != null) {
      category = mGoods.categoryId;
    }
    mPresenter.listCategory(UserConstant.getSessionIdNull(), category, mPageNo, 30);
  }

  @Override public void collect(Long skuId, Collect collect) {
    // Stores the server's collect state, shows the matching toast and posts MIME_REFRESH so other
    // screens can reload collections.
    if (collect != null) {
      mGoods.isCollect = collect.isCollect;
      if (collect.isCollect) {
        QMTipToast.getInstance().show(v_bot, QMDialogType.ONLY_TEXT, "成功收藏");
      } else {
        QMTipToast.getInstance().show(v_bot, QMDialogType.ONLY_TEXT, "取消收藏");
      }
      mRxManager.post("MIME_REFRESH", "MIME_COLLECT");
    }
  }

  @Override public void listComment(JDCommentInfo commentInfo) {
    v_comment.init(commentInfo, mSourceCode, null);
  }

  @Override public void listSKU(BaseRespose<List<Goods>> resp) {
    // The loading flag and footer are cleared first, even for a null response, so the next scroll
    // can request again.
    mLoadingMore = false;
    rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    if (resp != null) {
      // hasMore is taken from any non-null response, including error responses.
      mHasMore = resp.hasMore;
      // Code "0" means success. Page 1 replaces the grid and later pages append; empty data leaves
      // the grid untouched. Other codes toast errmsg when it is present.
      if (TextUtils.equals("0", resp.code)) {
        if (resp.data != null && resp.data.size() > 0) {
          if (mPageNo == 1) {
            mAdapter.replaceAll(resp.data);
          } else {
            mAdapter.addAll(resp.data);
          }
        }
      } else {
        if (!TextUtils.isEmpty(resp.errmsg)) {
          ToastUtil.showShort(resp.errmsg);
        }
      }
    }
  }

  @Override public void showErrorTip(String msg) {
  }

  @Override public void receiveGiftCoupon(LinkResult data) {
    // Completes the claimed coupon's link with this goods' sku, skuId, estimatePoint and first
    // coupon discount. JD is opened only for a non-empty link, but LJ_CHANGE is posted either way.
    if (mGoods != null) {
      data.sku = mGoods.sku;
      data.skuId = mGoods.skuId;
      data.estimatePoint = mGoods.estimatePoint;
      if (mGoods.coupons != null && mGoods.coupons.size() > 0) {
        data.discount = mGoods.coupons.get(0).discount;
      }
      if (!TextUtils.isEmpty(data.link)) {
        JDCallManager.getInstance().jdURLChecker(GoodDetailActivity.this, data, new JDURLCallback() {
          @Override
          public void showDialog(LinkResult linkResult) {
            buyAfterLogic();
          }
        });
      }
      mRxManager.post("LJ_CHANGE", 0);
    }
  }

  @Override public void couponList(List<UserCoupon> coupons) {
    if (coupons != null && coupons.size() > 0) {
      if (mGoods != null && mGoods.skuId != null) {
        for (UserCoupon coupon : coupons) {
          if (coupon != null) {
            // Ids are compared by longValue because comparing two Long objects with == tests
            // identity, not value. A later call with no match keeps the previously matched coupon.
            if (coupon.sku != null && coupon.sku.skuId != null
                && coupon.sku.skuId.longValue() == mGoods.skuId.longValue()) {
              mGoodUserCoupon = coupon;
              break;
            }
          }
        }
      }
    }
  }

  @Override public void initAppLayout(float fraction) {
    // 0.12 is the app bar fraction that separates the two toolbar styles. The isTop checks mean
    // the immersion bar is rebuilt only when the fraction crosses 0.12, not on every scroll tick.
    // For example, 0.05 gives a transparent bar with light icons, and 0.3 gives a white bar with
    // dark icons.
    if (fraction <= 0.12f && !gd_toolbar.isTop()) {
      gd_toolbar.setUI(true);
      mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    } else if (fraction > 0.12f && gd_toolbar.isTop()) {
      gd_toolbar.setUI(false);
      mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }
  }

  @Override public void initImmersionBar() {
    super.initImmersionBar();
    // Starts with a transparent status bar and light icons, matching the expanded header.
    mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
  }

  @Override public void onBackPressed() {
    // The comment view can consume back first, for example to close its own panel. Otherwise the
    // screen finishes through onFinish.
    if (v_comment == null || !v_comment.onBackPressed()) {
      super.onFinish();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.act_detail_good;
  }

  @Override protected void onDestroy() {
    // Releases the comment view and the static helpers. It also clears the clipboard search type,
    // so later screens don't log clipboard events left over from this visit.
    super.onDestroy();
    if (v_comment != null) {
      v_comment.onDestory();
      v_comment = null;
    }
    QMTipUtils.onDestory();
    UmengConstant.CLIPBOARD.SEARCH_TYPE = null;
    ShareWXminiUtils.onDestory();
    mItemId = null;
    mGoods = null;
    mPUserId = null;
    ShareWXUtils.onDestory();
    DialogFragmentManager.onDestory();
    SharePermission.onDestory();
  }
}
