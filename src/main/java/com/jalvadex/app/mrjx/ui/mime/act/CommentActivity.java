/*
 * Lists the user's own comments (MimeComment) in a vertical list, loaded through
 * NCommentPresenter.listMyComment and drawn by MimeCommentAdapter inside IRCActivity. A
 * "MIME_REFRESH" event that carries "MIME_COMMENT" sets isNeedChange and reloads from page one,
 * whether or not the list holds items. listMyComment clears that flag on a response with code "0"
 * and then passes the data to the base class's list method. Tapping a comment opens the article
 * stored in its article field.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.base.IRCActivity;
import com.jalvadex.app.mrjx.bean.svo.MimeComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.divider.LinearBottomDecoration;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
import com.jalvadex.app.mrjx.ui.main.contract.NCommentContact;
import com.jalvadex.app.mrjx.ui.main.module.NCommentModel;
import com.jalvadex.app.mrjx.ui.main.presenter.NCommentPresenter;
import com.jalvadex.app.mrjx.ui.mime.adapter.MimeCommentAdapter;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc :  我的评论
 */
@Route(path = "/ui/mime/act/CommentActivity")
public class CommentActivity extends IRCActivity<NCommentPresenter, NCommentModel, MimeComment> implements NCommentContact.View {

    public static void startAction(Context context) {
        ARouter.getInstance()
                .build("/ui/mime/act/CommentActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }


    @Override
    protected void _initView(Bundle savedInstanceState) {
        initRx();
    }

    private void initRx() {
        mRxManager.on("MIME_REFRESH", new RxCusmer<String>() {
            @Override
            public void cusmer(String name) {
                // Unlike the collect screen, the current items are not checked, so an empty list
                // reloads too.
                if(TextUtils.equals("MIME_COMMENT",name)){
                    // The flag is set before the reload so that listMyComment can clear it once a
                    // successful response arrives.
                    isNeedChange = true;
                    mPageNo = 1;
                    mHasMore = true;
                    loadNetData();
                }
            }
        });
    }

    /**
     * Set by the refresh event and cleared by a successful listMyComment response.
     */
    protected boolean isNeedChange;

    @Override
    public void onIntent(Bundle bundle) {
        tv_title.setText(UIUtils.getString(R.string.mime_tab_comment));
    }

    @Override
    public void loadDataImpl() {
        // Only the session id and the page number are sent; the last argument is null.
        mPresenter.listMyComment(UserConstant.getSessionId(), mPageNo, null);
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        // A single vertical column with normal, non-reversed order.
        return new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        int margin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        return new LinearBottomDecoration(margin, 0, margin, margin);
    }

    @Override
    public void addScrollListener() {
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    public CommonRecycleViewAdapter adapter() {
        MimeCommentAdapter collectAdapter = new MimeCommentAdapter(
                UIUtils.getContext(),
                new ArrayList<MimeComment>()
        );
        // Only a null row is skipped; every other row opens its article.
        collectAdapter.setOnItemClickListener(new OnItemClickListener<MimeComment>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MimeComment good, int position) {
                if (good == null) {
                    return;
                }
                ArticleDetailActivity.startAction(CommentActivity.this, good.article);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, MimeComment good, int position) {
                return false;
            }
        });
        return collectAdapter;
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
    public boolean footerView() {
        return true;
    }

    @Override
    public void listDetail(List<MimeComment> txt, int page, boolean isLastPage) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void _initListener() {

    }

    @Override
    public void processClick(int viewId) {

    }

    @Override
    protected String _nullInfo() {
        return "暂无评论";
    }

    @Override
    public void listMyComment(BaseRespose<List<MimeComment>> data) {
        // Only a response with code "0" clears isNeedChange. The data is handed to list in every
        // case, null included.
        if (isNeedChange && data != null && TextUtils.equals("0", data.code)) {
            isNeedChange = false;
        }
        list(data);
    }

    /**
     * Required by NCommentContact.View; this screen does nothing with it.
     */
    @Override
    public void postComment(BaseRespose<ZhmComment> data, int parentPos, Long id, Long refreshId) {

    }

}
