/*
 * Shows the signed-in user's own comments as a paged list, with paging state (mPageNo, mHasMore)
 * and rendering handled by the LMFragment base. loadDataImpl asks the presenter for the current
 * page, and the presenter's answer comes back through listMyComment, which passes it to list. A
 * "MIME_REFRESH" event carrying "MIME_COMMENT" restarts loading from page one and sets
 * isNeedChange, so the next successful response also updates the comment count in the parent
 * MimeFragment.
 */
package com.jalvadex.app.mrjx.ui.main.frg.mime;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.LMFragment;
import com.jalvadex.app.mrjx.bean.svo.MimeComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.contract.NCommentContact;
import com.jalvadex.app.mrjx.ui.main.frg.main.MimeFragment;
import com.jalvadex.app.mrjx.ui.main.module.NCommentModel;
import com.jalvadex.app.mrjx.ui.main.presenter.NCommentPresenter;
import com.jalvadex.app.mrjx.ui.mime.adapter.MimeCommentAdapter;
import com.jalvadex.app.mrjx.view.irc.IRCMimeFooterView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * desc   :    我的评论
 * ================================================
 */
public class CommentFragment extends LMFragment<NCommentPresenter, NCommentModel, MimeComment> implements NCommentContact.View{

    /**
     * Set only by a MIME_COMMENT refresh event and cleared by the first response whose code is
     * "0", so the parent count updates once per refresh and not on every later page.
     */
    protected boolean isNeedChange;

    @Override
    protected void initView() {
        initRx();
    }

    private void initRx() {
        // Messages other than "MIME_COMMENT" on this channel are ignored.
        mRxManager.on("MIME_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String msg) {
                if (TextUtils.equals("MIME_COMMENT", msg)) {
                    isNeedChange = true;
                    // The page and the more-pages flag are reset before loadNetData, so a refresh
                    // made after reaching page 3 requests page 1 again.
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
    }

    @Override
    public void loadDataImpl() {
        // Sends the session id and the current page number, with null as the third argument.
        mPresenter.listMyComment(UserConstant.getSessionId(), mPageNo, null);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        // One dimension resource supplies three of the decoration's four values, and the second is
        // 0.
        int dim = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearDecoration(dim, 0, dim, dim);
    }

    @Override
    public void addScrollListener() {
        // Lets RecyclerView keep up to 10 off-screen item views for reuse without rebinding.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public LMCommonRVAdapter adapter() {
        MimeCommentAdapter adapter = new MimeCommentAdapter(UIUtils.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener<MimeComment>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MimeComment data, int position) {
                // Null items are ignored; any other tap opens the detail screen for the comment's
                // article.
                if (data != null) {
                    ArticleDetailActivity.startAction(getActivity(), data.article);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, MimeComment data, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return null;
    }

    @Override
    public View specialFootView() {
        return new IRCMimeFooterView(UIUtils.getContext());
    }

    @Override
    public void listDetail(List<MimeComment> commentList, boolean refresh) {

    }

    @Override
    public void listMyComment(BaseRespose<List<MimeComment>> respose) {
        // The count is pushed only when a refresh is pending, the response is non-null and its
        // code is "0"; the cast requires the parent fragment to be a MimeFragment.
        if (isNeedChange && respose!=null && TextUtils.equals("0",respose.code)) {
            isNeedChange = false;
            ((MimeFragment) getParentFragment()).changeCount("MIME_COMMENT",respose.total);
        }
        // Runs whether or not the count was updated, so every response, including a failed one,
        // reaches the base list handling.
        list(respose);
    }

    @Override
    public void postComment(BaseRespose<ZhmComment> respose, int position, Long commentId, Long isZan) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void processClick(int position) {

    }

    /*************************************************数据统计*******************************************************/

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple class name, so the page is timed
        // only while resumed.
        MobclickAgent.onPageStart(CommentFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CommentFragment.class.getSimpleName());
    }

    @Override
    protected void onLoadMore() {
        // Forwards to the base overload with a null argument.
        onLoadMore(null);
    }

    @Override
    public boolean changeNest() {
        return true;
    }
}
