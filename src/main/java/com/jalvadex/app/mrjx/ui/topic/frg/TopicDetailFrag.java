/*
 * Shows one topic tab's feed of ZhmGroup items, articles or comments, in a vertical list that
 * supports load-more but not pull refresh. loadDataImpl asks the presenter for pages of 30 using
 * the TopicItemDesc given to the constructor, and listZhm and showErrorTip pass the outcome to the
 * base class list(). Like taps go through a lazily created ZhmLikeManager whose callback updates
 * the tapped row. A ZHM_LIKE event from elsewhere replaces the matching row by id. Other taps open
 * a detail screen chosen by the item type.
 */
package com.jalvadex.app.mrjx.ui.topic.frg;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCFragment;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.enums.ZhmGroupEnum;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TopicItemDesc;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.ShaidanDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.contact.TopicContract;
import com.jalvadex.app.mrjx.ui.detail.manager.ILikeCallback;
import com.jalvadex.app.mrjx.ui.detail.manager.ZhmLikeManager;
import com.jalvadex.app.mrjx.ui.detail.module.TopicModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.TopicPresenter;
import com.jalvadex.app.mrjx.ui.main.adapter.ZhmCateAdapter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

//
// 话题列表
//

public class TopicDetailFrag<T> extends IRCFragment<TopicPresenter, TopicModel, ZhmGroup> implements TopicContract.View {
    /**
     * Created on the first like tap; its callback writes like results back into mAdapter rows.
     */
    private ZhmLikeManager mZhmLikeManager;
    /**
     * Tab descriptor that supplies type, tagId and the ordering flags for every list request;
     * while null, no requests are made.
     */
    private TopicItemDesc mTopicTab;
    private int mCurrentIndex;

    public TopicDetailFrag() {
    }

    /**
     * Only a TopicItemDesc argument is kept; any other type leaves mTopicTab null, so loadDataImpl
     * sends nothing.
     */
    public <T> TopicDetailFrag(T t, int pos) {
        if (t != null && t instanceof TopicItemDesc) {
            mTopicTab = (TopicItemDesc) t;
        }
        mCurrentIndex = pos;
    }

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        if (mRxManager == null) return;
        // Keeps this list in step with likes made on other screens: the first row whose id matches
        // the posted group is replaced by it, and a group absent from this list is ignored.
        mRxManager.on("ZHM_LIKE", new RxCusmer<ZhmGroup>() {
            @Override
            public void cusmer(ZhmGroup group) {
                if (group == null) return;
                if (mAdapter == null || mAdapter.getSize() <= 0) {
                    return;
                }
                int index = -1;
                for (int i = 0; i < mAdapter.getAll().size(); i++) {
                    ZhmGroup item = mAdapter.get(i);
                    if (group.isEqualsId(item)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0 && index < mAdapter.getSize()) {
                    mAdapter.replaceAt(index, group);
                }
            }
        });
    }


    /**
     * Built lazily so the callback is set before the first likeAction call; later taps reuse the
     * same manager.
     */
    private void initLikeManager() {
        if (mZhmLikeManager == null) {
            mZhmLikeManager = new ZhmLikeManager();
            mZhmLikeManager.setILikeCallback(new ILikeCallback() {

                @Override
                public void like(PublishCommentEnum type, int pos, Long id, BaseRespose respose) {
                    if (respose != null) {
                        // On success the like count is raised by one locally rather than reloaded,
                        // so 5 becomes 6, and the row is redrawn. Article is checked before
                        // comment, so a group holding both updates only the article.
                        if (TextUtils.equals(respose.code, "0")) {//点赞成功，增加一次点赞量
                            if (mAdapter != null && pos >= 0 && pos < mAdapter.getSize()) {
                                ZhmGroup item = mAdapter.get(pos);
                                if (item.article != null) {
                                    int likeCount = item.article.getLikeCount();
                                    likeCount += 1;
                                    item.article.setLikeCount(likeCount);
                                    item.article.setLike(true);
                                    mAdapter.replaceAt(pos, item);
                                } else if (item.comment != null) {
                                    int likeCount = item.comment.getLikeCount();
                                    likeCount += 1;
                                    item.comment.setLikeCount(likeCount);
                                    item.comment.setLike(true);
                                    mAdapter.replaceAt(pos, item);
                                }
                            }
                        } else {
                            // The -5 handling sits inside the non-empty errmsg check, so a -5
                            // reply with no message changes neither the toast nor the row.
                            if (!TextUtils.isEmpty(respose.errmsg)) {
                                JTToast.showShort(respose.errmsg);
                                if (TextUtils.equals(respose.code, "-5")) {//改点赞已处理，需要更新UI上的状态
                                    if (mAdapter != null && pos >= 0 && pos < mAdapter.getSize()) {
                                        ZhmGroup item = mAdapter.get(pos);
                                        if (item.article != null) {
                                            item.article.setLike(true);
                                        } else if (item.comment != null) {
                                            item.comment.setLike(true);
                                        }
                                        // replaceAt runs even when the item has neither article
                                        // nor comment, which just redraws it unchanged.
                                        mAdapter.replaceAt(pos, item);
                                    }
                                }
                            }
                        }
                    }
                }

            });
        }
    }

    @Override
    public boolean supportRefresh() {
        return false;
    }

    @Override
    public boolean supportLoad() {
        // Besides returning true, this turns off pull refresh and nested scrolling on the list
        // each time it is called.
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setNestedScrollingEnabled(false);
        }
        return true;
    }

    @Override
    public void loadDataImpl() {
        if (mTopicTab != null) {
            // mPageNo is inherited from the base class; each request asks for 30 items and takes
            // type, tagId and the two append flags from the tab.
            mPresenter.listZhm(UserConstant.getSessionIdNull(), 0, null, mTopicTab.type, null, mTopicTab.tagId, null,mTopicTab.appendShareOrder,mTopicTab.appendTopic,mPageNo, 30);
        }
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }


    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int left = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // Adapter positions below 2 and the last two positions get no offset; the rest get
                // qb_px_12 on the left, right and bottom. With 10 items, positions 0, 1, 8 and 9
                // sit flush and positions 2 to 7 are inset.
                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                if (position < 2 || position >= count - 2) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(left, 0, left, left);
                }
            }
        };
    }

    private boolean hasHeaderView() {
        // True only when the list has a header container with at least one child view.
        return recyclerView != null && recyclerView.getHeaderContainer() != null && recyclerView.getHeaderContainer().getChildCount() > 0;
    }

    @Override
    public boolean changeNest() {
        return false;
    }

    @Override
    public void initAppLayout(float verticalOffset) {
    }


    @Override
    public void addScrollListener() {
        if (recyclerView != null) {
            // This only enlarges the off-screen view cache to 10 rows; no scroll listener is
            // added.
            recyclerView.setItemViewCacheSize(10);
        }
    }

    @Override
    protected View emptyView() {
        return null;
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        // mAdapter is assigned here; the like callback and the ZHM_LIKE handler depend on it and
        // return early while it is null.
        mAdapter = new ZhmCateAdapter(UIUtils.getContext(), new ArrayList<ZhmGroup>(), null);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ZhmGroup>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ZhmGroup zhmGroup, int pos) {
                if (zhmGroup == null) return;
                // A tap on the v_thumb view is a like action; any other tap on the row navigates.
                if ((view.getId() == R.id.v_thumb)) {
                    initLikeManager();
                    if (zhmGroup.article != null) {
                        // Articles are liked as ZHM by articleId and comments as SD by
                        // mappingCommentId; pos lets the callback find the row to update.
                        mZhmLikeManager.likeAction(TopicDetailFrag.this, PublishCommentEnum.ZHM, UserConstant.getSessionIdNull(), pos, zhmGroup.article.articleId);
                    } else if (zhmGroup.comment != null) {
                        mZhmLikeManager.likeAction(TopicDetailFrag.this, PublishCommentEnum.SD, UserConstant.getSessionIdNull(), pos, zhmGroup.comment.mappingCommentId);
                    }
                } else {
                    if (zhmGroup.type == ZhmGroupEnum.TOPIC.value()) {//话题项不跳转

                    } else if (zhmGroup.type == ZhmGroupEnum.SHAIDANITEM.value()) {//晒单详情页面
                        ShaidanDetailActivity.startAction(getActivity(), zhmGroup.comment);
                    } else if (zhmGroup.type == ZhmGroupEnum.ZHM_ALBUM.value()) {//榨货姆详情页面
                        if (zhmGroup.article != null) {
                            ArticleDetailActivity.startAction(getActivity(), zhmGroup.article);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ZhmGroup zhmGroup, int i) {
                return false;
            }
        });
        // recyclerView must already exist when the base class calls adapter(), since it is used
        // here without a null check.
        recyclerView.setAdapter(mAdapter);
        return mAdapter;
    }

    @Override
    protected void processClick(int pos) {

    }

    @Override
    public View specialFootView() {
        // The footer gets qb_px_22 of space above and below and none at the sides.
        IRCMimeFooterView footView = new IRCMimeFooterView(UIUtils.getContext());
        footView.layoutRect(0, UIUtils.getDimenPixel(R.dimen.qb_px_22), 0, UIUtils.getDimenPixel(R.dimen.qb_px_22));
        return footView;
    }

    @Override
    protected String nullInfo() {
        return "暂无内容";
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause, keyed by the same class name, bracket each
        // visible period for Umeng page statistics.
        MobclickAgent.onPageStart(TopicDetailFrag.class.getSimpleName()); //统计页面
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TopicDetailFrag.class.getSimpleName());
    }


    @Override
    public void showErrorTip(String s) {
        // Errors go to list(null), the same base-class entry that successful responses reach
        // through listZhm.
        list(null);
    }

    @Override
    protected void onLoadMore() {
        // Delegates to the base-class overload with null.
        onLoadMore(null);
    }

    @Override
    public void listZhm(BaseRespose<List<ZhmGroup>> respose) {
        list(respose);
    }

    @Override
    public void listDetail(List<ZhmGroup> zhmGroups, int pageNo, boolean isFromClick) {

    }

    @Override
    public void topicDetail(BaseRespose<TagKeyword> respose) {

    }

    @Override
    public void listTopicItem(List<TopicItemDesc> itemDescs) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
