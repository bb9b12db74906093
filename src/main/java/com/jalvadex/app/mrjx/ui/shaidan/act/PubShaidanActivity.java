/*
 * Screen where the user writes and publishes a review ("shaidan") for one order. An order arrives
 * as JSON in the launch bundle. The screen shows a heading and point line, takes a title
 * (20-character limit) and body text, and lets the user pick topics in another screen and up to
 * six images. Images appear in a three-column grid where items can be dragged onto a delete zone.
 * Publishing sends everything through the presenter, and the reply comes back in
 * orderComment(BaseRespose), which shows a success dialog and posts bus events. mOrderInfo,
 * mSelectTags and the adapter's image list are the state that the init, result and publish paths
 * share.
 */
package com.jalvadex.app.mrjx.ui.shaidan.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.OnKeyboardListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.jalvadex.anychat.view.RoundLinearLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppConstant;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.MainType;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.callback.dialog.ISDClickCallback;
import com.jalvadex.app.mrjx.divider.OrderCommentDecoration;
import com.jalvadex.app.mrjx.gson.OrderInfoSerializer;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.main.frg.notice.NMessageFragment;
import com.jalvadex.app.mrjx.ui.mime.act.MimeZhmActivity;
import com.jalvadex.app.mrjx.ui.mime.frg.MimeShaidanFragment;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.ui.search.manager.SearchUIManager;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.PubShaidanAdapter;
import com.jalvadex.app.mrjx.ui.shaidan.contact.PubShaidanContact;
import com.jalvadex.app.mrjx.ui.shaidan.module.PubShaidanModel;
import com.jalvadex.app.mrjx.ui.shaidan.presenter.PubShaidanPresenter;
import com.jalvadex.app.mrjx.ui.topic.normal.act.ChooseTopicListActivity;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.ArticleSkuView;
import com.jalvadex.app.mrjx.view.drag.OnRecyclerItemClickListener;
import com.jalvadex.app.mrjx.view.drag.TouchDragHelper;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.SDSuccessFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.ShaidanImgFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.ShaidanRefuseFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.basebean.BaseUpLoadRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path must equal the string built in startAction, or navigation will not reach this
 * activity.
 */
@Route(path = "/ui/order/act/PubShaidanActivity")
public class PubShaidanActivity extends BaseActivity<PubShaidanPresenter, PubShaidanModel> implements PubShaidanContact.View {

    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_top)
    View fl_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_toolbar)
    View fl_toolbar;
    @BindView(R.id.ll_content)
    RoundLinearLayout ll_content;
    @BindView(R.id.tv_share_title)
    TextView tv_share_title;
    @BindView(R.id.tv_share_point)
    TextView tv_share_point;
    @BindView(R.id.v_order_sku)
    ArticleSkuView v_order_sku;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_title_num)
    TextView tv_title_num;
    @BindView(R.id.v_choose_topic)
    View v_choose_topic;
    @BindView(R.id.v_topics)
    TopicListView v_topics;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.fl_bot)
    View fl_bot;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.v_bot)
    View v_bot;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    /**
     * Holds the selected image paths; its list from getAll() is also handed to the drag helper, so
     * both must stay in sync through fullImgs.
     */
    private PubShaidanAdapter mCommentAdapter;
    private IOverScrollDecor mIOverDecor;
    private ItemTouchHelper mItemTouchHelper;
    private TouchDragHelper mImgTouchCallback;

    /**
     * Simple class name of the launching screen; successDialog compares it against
     * MimeShaidanFragment, OrderDetailActivity and NMessageFragment to decide where to go after
     * publishing.
     */
    private String mFrom = null;

    /**
     * Parsed from the ORDER_INFO extra; stays null when that extra is absent, in which case no
     * point line is shown and publishComment only re-enables the button.
     */
    private OrderInfo mOrderInfo = null;
    /**
     * Topics picked in the topic list screen; replaced as a whole in onActivityResult and turned
     * into ids by tagIds() when publishing.
     */
    public  List<TagKeyword>     mSelectTags = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_order_pubcomm;
    }

    private void initLayout() {

    }

    /**
     * Convenience overload that launches without a caller tag.
     */
    public static void startAction(Context context, OrderInfo order) {
        startAction(context, order, null);
    }
    public static void startAction(Context context, OrderInfo order, String from) {
        // With a null order the bundle stays null, so the from tag is dropped as well and onIntent
        // sees no order.
        Bundle bundle = null;
        if (null!=order) {
            bundle = new Bundle();
            // The order is written with the custom OrderInfoSerializer registered for OrderInfo,
            // while onIntent reads it back with a plain Gson instance.
            String sdinfo = new GsonBuilder()
                    .registerTypeAdapter(OrderInfo.class, new OrderInfoSerializer())
                    .create().toJson(order);
            bundle.putString("ORDER_INFO", sdinfo);
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("ORDER_FROM", from);
            }
        }
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
        // stacking a second one.
        ARouter.getInstance().build("/ui/order/act/PubShaidanActivity")
                .with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs the setup steps in a fixed order: text listeners, toolbar styling, image grid, then
        // click listeners.
        initLayout();
        initEdit();
        initUI();
        initGV();
        initListener();
        UmengConstant.page("GUIDE_DETAIL");
    }
    private void initEdit() {

        // Title watcher: while the length is below 20 the counter shows the remaining count (7
        // characters gives "13"); at 20 or more the counter is hidden and a toast is shown.
        et_title.addTextChangedListener(new TextWatcher() {

            CharSequence  input;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = et_title.getText().toString();
                if (text.length()<20) {
                    tv_title_num.setText( String.format("%d", 20-text.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_title.getText().toString();
                if (!TextUtils.isEmpty(text) && text.length()>=20) {
                    ToastUtil.showShort("最多输入20个字");
                    ViewUtils.visibleStatus(tv_title_num, View.GONE);
                } else {
                    ViewUtils.visibleStatus(tv_title_num, View.VISIBLE);
                }
            }
        });
        // Lets the multi-line body scroll inside the outer NestedScrollView: the parent is told
        // not to intercept on down and move, and is released on up.
        et_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false keeps the EditText's own touch handling (cursor, selection)
                // working.
                return false;
            }
        });
    }

    private void initUI() {
        // The cast requires fl_toolbar to sit in a FrameLayout; the top margin pushes it below the
        // status bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_toolbar.getLayoutParams();
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        params.topMargin = statusHeight;
        fl_toolbar.setLayoutParams(params);
        // Minimum height keeps the toolbar visible when the collapsing layout is fully collapsed.
        collaps_toolbar.setMinimumHeight(UIUtils.getDimenPixel(R.dimen.qb_px_50));
        //渐变色
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {0xFF00BCF2,0xFF0EC1F3});//渐变颜色 从上到下
        gradient.setCornerRadius(0f);//矩形 默认0
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //线性渐变 必须
        fl_toolbar.setBackground(gradient);
        // The overscroll decorator is attached only once and detached again in onDestroy.
        if (null==mIOverDecor) {
            //  边界回弹效果
            mIOverDecor = OverScrollDecoratorHelper.setUpOverScroll(nsv);
        }
    }

    @Override
    public void onIntent(Bundle bundle) {
        // Restores the order passed by startAction; an empty or missing extra leaves mOrderInfo
        // null.
        String sdinfo = bundle.getString("ORDER_INFO");
        if (!TextUtils.isEmpty(sdinfo)) {
            mOrderInfo = new Gson().fromJson(sdinfo, new TypeToken<OrderInfo>() {}.getType());
        }
        // Defaults to null when no caller tag was passed.
        mFrom = bundle.getString("ORDER_FROM", null);
        //显示title
        txtTitle();
        txtPoint();
        // The SKU view is initialised even when mOrderInfo is null.
        v_order_sku.init(mOrderInfo);
        //重新评论
        if (null != mOrderInfo && null != mOrderInfo.comment && mOrderInfo.comment.isAuditFailed()) {
            if (!TextUtils.isEmpty(mOrderInfo.comment.refuseResult)) {
                DialogFragmentManager.getInstance().show(this, ShaidanRefuseFragment.class,
                        mOrderInfo.comment.refuseResult, new IDClickCallback() {
                    @Override
                    public void onClick(int which) {
                        // Button 1 of the refusal dialog closes the screen.
                        if (which==1) {
                            if (null!=PubShaidanActivity.this) {
                                onFinish();
                            }
                        }
                    }
                });
            } else {
                ToastUtil.showShort("审核失败, 请编辑后重新提交");
            }
            if (!TextUtils.isEmpty(mOrderInfo.comment.title)) {
                et_title.setText(mOrderInfo.comment.title);
                // Moves the cursor to the end of the prefilled text.
                et_title.setSelection(mOrderInfo.comment.title.length());
            }
            if (!TextUtils.isEmpty(mOrderInfo.comment.content)) {
                et_content.setText(mOrderInfo.comment.content);
                et_content.setSelection(mOrderInfo.comment.content.length());
            }
            if (null!=mOrderInfo.comment.images && mOrderInfo.comment.images.size()>0) {
                // Goes through fullImgs so the drag helper's list and the container height are
                // updated along with the adapter.
                fullImgs(mOrderInfo.comment.images);
            }
        }
    }

    private void txtTitle() {
        // The whole heading gets one size; the first four characters are drawn normal and the rest
        // bold.
        String txt = "分享你的购物经验";
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_20)), 0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0,4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.BLOD), 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_share_title.setText(spannableString);
    }

    private void txtPoint() {
        // Without an order there are no points to show, so tv_share_point keeps its layout
        // visibility.
        if (null == mOrderInfo) {
            return;
        }
        // The text is a 2-character prefix, the formatted points and a 2-character suffix. If
        // pointStr were "1.5" (length 3), the spans are normal 0–2, bold 2–5 and normal 5–7, so
        // only the number is bold.
        String pointStr = NumFormatUtils.format(mOrderInfo.getEstimateCommentPoint());
        String txt = "获得"+pointStr+"返利";
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0,2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.BLOD), 2,2+pointStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 2+pointStr.length(),4+pointStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ViewUtils.visibleStatus(tv_share_point, View.VISIBLE);
        tv_share_point.setText(spannableString);
    }

    private void initGV() {
        // Guarded so the adapter, drag helper and RecyclerView setup happen only once.
        if (null == mCommentAdapter) {
            mCommentAdapter = new PubShaidanAdapter(this, null);
            //滑动
            if (null==mImgTouchCallback) {
                // The drag helper works on the adapter's own list and on the scroll view.
                mImgTouchCallback = new TouchDragHelper(mCommentAdapter, mCommentAdapter.getAll(), nsv);
                mImgTouchCallback.setDragListener(new TouchDragHelper.DragListener() {
                    @Override
                    public void deleteState(boolean delete) {
                        if (delete) {
                            tv_delete.setAlpha(0.8f);
                            tv_delete.setText("松手即可删除");
                        } else {
                            tv_delete.setAlpha(0.5f);
                            tv_delete.setText("拖到此处删除");
                        }
                    }

                    @Override
                    public void dragState(boolean isStart) {
                        if (isStart) {
                            fl_bot.setVisibility(View.GONE);
                            tv_delete.setVisibility(View.VISIBLE);
                        } else {
                            tv_delete.setVisibility(View.GONE);
                            fl_bot.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void deleteOk() {
                        changeLayout();
                    }

                    @Override
                    public void clearView() {

                    }
                });
            }
            // The touch helper drives reordering and delete-by-drag using mImgTouchCallback.
            mItemTouchHelper = new ItemTouchHelper(mImgTouchCallback);
            mItemTouchHelper.attachToRecyclerView(rv);
            // Three columns; changeLayout's row math divides by the same 3.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
            int dist = UIUtils.getDimenPixel(R.dimen.qb_px_8);
            rv.setLayoutManager(gridLayoutManager);
            rv.addItemDecoration(new OrderCommentDecoration(dist, dist));
            rv.setHasFixedSize(true);
            rv.setAdapter(mCommentAdapter);
            mCommentAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, String data, int position) {
                    if (null!= view) {
                        // Item clicks are told apart by the clicked child's id: the delete icon
                        // removes an image and the add tile opens the picker.
                        if (view.getId() == R.id.iv_del) {
                            //删除
                            changeLayout();
                        } else if (view.getId() == R.id.iv_add) {
                            //拍照
                            openAlbum();
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, String data, int position) {
                    return false;
                }
            });
            rv.addOnItemTouchListener(new OnRecyclerItemClickListener(rv) {

                @Override
                public void onLongClick(RecyclerView.ViewHolder vh) {
                    // Only positions below mCommentAdapter.size() start a drag; the keyboard is
                    // hidden first so it doesn't cover the grid.
                    int position = vh.getAdapterPosition();
                    if (position < mCommentAdapter.size()) {
                        closeSoft();
                        if (null != mItemTouchHelper) {
                            mItemTouchHelper.startDrag(vh);
                        }
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {

                }

                @Override
                public void onOtherClick(MotionEvent e) {

                }

            });
            // Lets a dragged item draw outside ll_content's bounds instead of being clipped.
            ll_content.setClipChildren(false);
        }
    }

    private void changeLayout() {
        // Fixes ll_content's height from the grid rows. For 4 items: 4/3 = 1 row, remainder 1 adds
        // a row, so 2 rows. Height = qb_px_306 + 2 × qb_px_110 + 1 × qb_px_8 gap + the topic
        // view's measured height.
        int maxLine = mCommentAdapter.getItemCount()/3;
        int left = mCommentAdapter.getItemCount() % 3;
        int basicH = UIUtils.getDimenPixel(R.dimen.qb_px_306);
        //GV : 预留高度
        if (left > 0) {
            maxLine += 1;
        }
        basicH += UIUtils.getDimenPixel(R.dimen.qb_px_110)*maxLine;
        if (maxLine > 1) {
            basicH += UIUtils.getDimenPixel(R.dimen.qb_px_8) * (maxLine-1);
        }
        if (null != v_topics) {
            // getMeasuredHeight is 0 until the topic view has been measured at least once.
            basicH += v_topics.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = ll_content.getLayoutParams();
        params.height = basicH;
        ll_content.setLayoutParams(params);
        ll_content.requestLayout();
        nsv.requestLayout();
        // Refreshes the hint text to match whether any images are present.
        showHint();
    }

    private void openAlbum() {
        // Stops the picker from opening once the adapter reports its limit.
        if (mCommentAdapter.isLitmit()) {
            ToastUtil.showShort("图片已经达到最大数量");
        } else {
            // Multi-select image picker with camera, no video, three columns, at most six picks,
            // request code 4. onActivityResult treats any request code other than the topic one as
            // an image result and reads its "pic" extra.
            Album.image(PubShaidanActivity.this)
                    .multipleChoice()
                    .camera(true)
                    .isVideo(false)
                    .dircentSend(true)
                    .isAvator(false)
                    .reuestCode(4)
                    .columnCount(3)
                    .selectCount(6)
                    .onNext(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(ArrayList<AlbumFile> result) {
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                        }
                    })
                    .start();
        }
    }

    private void initListener() {
        // Clicks on these three views are dispatched by id to processClick.
        iv_back.setOnClickListener(this);
        v_choose_topic.setOnClickListener(this);
        v_bot.setOnClickListener(this);
    }


    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back: {
                onFinish();
                break;
            }
            case R.id.v_choose_topic: {
                // Passes the current selection; the result is read in onActivityResult when the
                // request code is AppConstant.TOPIC.START_CODE.
                ChooseTopicListActivity.startAction(this, mSelectTags);
                break;
            }
            case R.id.v_bot: {
                publishComment();
                break;
            }
        }
    }

    private void publishComment() {
        // The publish bar is made unclickable up front to block repeat taps; each exit path, or
        // the server reply, makes it clickable again.
        String content = et_content.getText().toString().trim();
        et_content.setCursorVisible(false);
        v_bot.setClickable(false);
        // Empty or whitespace-only body is rejected before anything else is checked.
        if (TextUtils.isEmpty(content)) {
            v_bot.setClickable(true);
            ToastUtil.showShort("评论不能为空");
        } else {
            String title = et_title.getText().toString().trim();
            et_title.setCursorVisible(false);
            if (null!=mOrderInfo) {
                Long mappingId = mOrderInfo.mappingId;
                List<String> tmpList = mCommentAdapter.getAll();
                String imgStr = null;
                // Images are sent as a JSON array string, capped at six: eight paths send only the
                // first six. With no images imgStr stays null.
                if (null != tmpList && tmpList.size() > 0) {
                    if (tmpList.size() > 6) {
                        imgStr = new Gson().toJson(tmpList.subList(0, 6));
                    } else {
                        imgStr = new Gson().toJson(tmpList);
                    }
                }
                if (TextUtils.isEmpty(imgStr)) {
                    // With no images a dialog asks what to do: button 1 publishes without images,
                    // button 2 opens the picker.
                    DialogFragmentManager.getInstance().show(this, ShaidanImgFragment.class, null, new IDClickCallback() {
                        @Override
                        public void onClick(int which) {
                            if (null!=v_bot) {
                                v_bot.setClickable(true);

                            }
                            if (which == 1) {
                                orderComment(mappingId, content, null, title);
                            } else if (which == 2) {
                                if (null != PubShaidanActivity.this) {
                                    openAlbum();
                                }
                            }
                        }
                    });
                    // Re-enabled right away because the dialog, not the button, now controls what
                    // happens next.
                    v_bot.setClickable(true);
                } else {
                    orderComment(mappingId, content, imgStr, title);
                }
            } else {
                v_bot.setClickable(true);
            }
        }
    }
    /**
     * Topic ids may be null when none are chosen; the session id comes from UserConstant.
     */
    private void orderComment(Long mappingId, String content, String imgStr, String title) {
        List<Integer> tagIds = tagIds();
        mPresenter.orderComment(UserConstant.getSessionIdNull(), mappingId, content, imgStr, title, tagIds);
    }

    @Override
    public void orderComment(BaseRespose<Object> baseRespose) {
        if (null!=v_bot ) {
            v_bot.setClickable(true);
        }
        if (null != baseRespose) {
            if (TextUtils.equals("0", baseRespose.code)) {
                if (null!=mOrderInfo && null != mRxManager && null != mOrderInfo.mappingId) {
                    mRxManager.post("ORDER_COMMENT", mOrderInfo.mappingId);
                }
                successDialog();
            } else if (!TextUtils.isEmpty(baseRespose.errmsg)) {
                JTToast.showShort(baseRespose.errmsg);
                if (TextUtils.equals("4", baseRespose.code)) {
                    if (null!=mOrderInfo && null != mRxManager && null != mOrderInfo.mappingId) {
                        mRxManager.post("ORDER_COMMENT", mOrderInfo.mappingId);
                    }
                    onFinish();
                }
            }
        }

    }

    @Override
    public void uploadFile(BaseUpLoadRespose<String> baseUpLoadRespose) {

    }

    private void successDialog() {
        // Button 1 posts SHAIDAN_ORDER "refresh" and opens MimeZhmActivity at index 1, unless the
        // caller was MimeShaidanFragment. Other buttons post SHAIDAN_ORDER "finish" for
        // MimeShaidanFragment or OrderDetailActivity callers, or SHAIDAN_MAIN with the MIME type
        // for NMessageFragment callers. In every case the screen closes afterward.
        DialogFragmentManager.getInstance().show(this, SDSuccessFragment.class, null, new ISDClickCallback() {
            @Override
            public void onClick(int which) {
                if (which == 1) {
                    // 返回主界面
                    if (TextUtils.isEmpty(mFrom) || !TextUtils.equals(mFrom, MimeShaidanFragment.class.getSimpleName())) {
                        if (null!=mRxManager) {
                            mRxManager.post("SHAIDAN_ORDER", "refresh");
                        }
                        MimeZhmActivity.startAction(PubShaidanActivity.this, 1);
                    }
                } else {
                    // 返回上级界面
                    if (!TextUtils.isEmpty(mFrom) && (TextUtils.equals(mFrom, MimeShaidanFragment.class.getSimpleName()) ||
                            TextUtils.equals(mFrom, OrderDetailActivity.class.getSimpleName()))){
                        if (null!=mRxManager) {
                            mRxManager.post("SHAIDAN_ORDER", "finish");
                        }
                    } else if (!TextUtils.isEmpty(mFrom) && TextUtils.equals(mFrom, NMessageFragment.class.getSimpleName())){
                        //回到首页我的
                        if (null!=mRxManager) {
                            mRxManager.post("SHAIDAN_MAIN", MainType.MIME.getType());
                        }
                    }
                }
                onFinish();
            }
        });
    }

    private  List<Integer> tagIds() {
        //话题
        List<Integer> ids = null;
        List<TagKeyword> tmpTopics = mSelectTags;
        if (null != tmpTopics && tmpTopics.size() > 0) {
            ids = new ArrayList<>(tmpTopics.size());
            for (int i = 0; i < tmpTopics.size(); i++) {
                TagKeyword tmpBean = tmpTopics.get(i);
                if (null != tmpBean && tmpBean.getId() > 0) {
                    ids.add(tmpBean.getId());
                }
            }
        }
        return ids;
    }

    private String tagIdStrs() {
        //话题
        StringBuffer ids = new StringBuffer();
        List<TagKeyword> tmpTopics = mSelectTags;
        if (null != tmpTopics && tmpTopics.size() > 0) {
            for (int i = 0; i < tmpTopics.size(); i++) {
                TagKeyword tmpBean = tmpTopics.get(i);
                if (null != tmpBean && tmpBean.getId() > 0) {
                    if (i == 0) {
                        ids.append(tmpBean.getId());
                    } else {
                        ids.append(",");
                        ids.append(tmpBean.getId());
                    }
                }
            }
        }
        String idStr = ids.toString().trim();
        ids.delete(0, ids.length());
        if (TextUtils.isEmpty(idStr)) {
            idStr = null;
        }
        return idStr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent or without extras are ignored.
        if (null==data) {
            return;
        }
        Bundle extras = data.getExtras();
        if (null == extras) {
            return;
        }
        if (requestCode == AppConstant.TOPIC.START_CODE) {
            //话题返回
            String chooseTopicData = extras.getString("TOPIC_TAGID", null);
            if (null != mSelectTags) {
                // The old selection is dropped before parsing, so an empty result clears every
                // topic.
                mSelectTags.clear();
            }
            mSelectTags = null;
            if (!TextUtils.isEmpty(chooseTopicData)) {
                mSelectTags = new Gson().fromJson(chooseTopicData, new TypeToken<List<TagKeyword>>() {
                }.getType());
            }
            // Redraws the topic list from the new selection.
            showFlows();
        } else {
            //图片返回
            String tmpTopics = data.getStringExtra("pic");
            if (TextUtils.isEmpty(tmpTopics)) {
                return;
            }
            showImgs(tmpTopics);
        }
    }

    //展示话题
    private void showFlows() {
        // The topic view receives null when nothing is selected.
        v_topics.setTopics(mSelectTags);
        v_topics.setOnTopicClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    //添加图片
    private void showImgs(String tmpTopics) {
        //组合一些图片数据
        if (!TextUtils.isEmpty(tmpTopics)) {
            List<String> tmpList = null;
            if (!TextUtils.isEmpty(tmpTopics)) {
                // Splits the comma list and keeps at most six entries: "a,b,c,d,e,f,g,h" yields
                // the first six paths.
                String[] imgs = tmpTopics.split(",");
                if (null!=imgs && imgs.length>0) {
                    tmpList = new ArrayList<>();
                    for (int i = 0; i<Math.min(imgs.length,6); i++) {
                        String tmp =imgs[i];
                        tmpList.add(tmp);
                    }
                }

            }
            fullImgs(tmpList);
        }
    }

    private void fullImgs(List<String> tmpList) {
        // Appends the paths to the adapter, hands the updated list to the drag helper and
        // recomputes the container height; null or empty input changes nothing.
        if (null!=tmpList && tmpList.size()>0) {
            if (null != mCommentAdapter) {
                mCommentAdapter.addData(tmpList);
            }
            if (null!=mImgTouchCallback){
                mImgTouchCallback.setImg(mCommentAdapter.getAll());
            }
            changeLayout();
        }
    }

    private void showHint() {
        boolean hit;
        // The plain hint is shown when there are no images; otherwise it is replaced with a
        // two-colour version that adds an editing tip.
        if((null != mCommentAdapter.getAll() && mCommentAdapter.getAll().size()>0)) {
            hit = false;
        } else {
            hit = true;
        }
        if (hit) {
            if (!TextUtils.equals(tv_hint.getText().toString(), UIUtils.getString(R.string.order_comment_hit))) {
                tv_hint.setText(UIUtils.getString(R.string.order_comment_hit));
            }
        } else {
            // The styled text's string differs from the plain hint, so the span is built only once
            // after images appear, and the plain text returns once all images are gone.
            if (TextUtils.equals(tv_hint.getText().toString(), UIUtils.getString(R.string.order_comment_hit))) {
                String txt= UIUtils.getString(R.string.order_comment_hit);
                SpannableString spannableString = new SpannableString(txt+"(长按下图即可编辑)");
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.mid_gray)), 0,txt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), txt.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_hint.setText(spannableString);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The adapter gets the first chance to consume Back.
        if (null != mCommentAdapter && mCommentAdapter.onBackPressed()) {
            return;
        }
        if (!isFinishing()) {
            // For a review that failed audit, Back asks for confirmation first, and button 0
            // closes the screen.
            if (null != mOrderInfo && null != mOrderInfo.comment && mOrderInfo.comment.isAuditFailed()) {
                DialogFragmentManager.getInstance().show(this, HintSureFragment.class,
                        new HintInfo("确认退出?", "您审核失败的经验还未提交!", "确定", "取消"), new IDClickCallback() {
                            @Override
                            public void onClick(int which) {
                                if (which == 0) {
                                    onFinish();
                                }
                            }
                        });
                return;
            }
        }
        onFinish();
    }

    //显示软键盘
    private void showSoft(){
        SoftNormalUtils.showKeyboard(et_content);
    }

    public void closeSoft() {
            // Hides the keyboard for both editors, since either may hold focus.
            if (null != et_title) {
                SoftNormalUtils.hideKeyboard(this, et_title);
            }
        if (null != et_content) {
            SoftNormalUtils.hideKeyboard(this, et_content);
        }

    }
    @Override
    public void initAppLayout(float v, int i) {
    }

    @Override
    public void onFinish() {
        closeSoft();
        // The activity finishes only when SearchUIManager.smoothTopOpen() returns false.
        if (!SearchUIManager.smoothTopOpen()) {
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // Pads the toolbar below the status bar and tracks the keyboard with
            // SOFT_INPUT_ADJUST_NOTHING, so the window is not resized when the keyboard opens.
            mImmersionBar
                    .titleBar(toolbar)
                    .statusBarColor(R.color.order_comment_top)
                    .statusBarDarkFont(false)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    .setOnKeyboardListener (new OnKeyboardListener() {
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        }
                    })
                    .init();
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog manager, adapter, drag helper, touch helper and overscroll
        // decorator.
        DialogFragmentManager.onDestory();
        mOrderInfo = null;
        if (null != mCommentAdapter) {
            mCommentAdapter.onDestory();
            mCommentAdapter = null;
        }
        if (null != mImgTouchCallback) {
            mImgTouchCallback.onDestory();
            mImgTouchCallback = null;
        }
        if (null != mItemTouchHelper) {
            // Attaching to null removes the touch helper's listeners from the RecyclerView.
            mItemTouchHelper.attachToRecyclerView(null);
            mItemTouchHelper = null;
        }
        if (null != mIOverDecor) {
            mIOverDecor.detach();
            mIOverDecor = null;
        }
    }
}
