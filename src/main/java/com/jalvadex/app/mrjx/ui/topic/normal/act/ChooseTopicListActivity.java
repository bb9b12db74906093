/*
 * Lets the user pick up to three topic tags and hands the selection back to the screen that opened
 * it. startAction serializes any preselected TagKeyword list to JSON under "TOPIC_TAGID" and opens
 * the screen through ARouter with a request code. onIntent parses that JSON back into mSelectTags,
 * draws the chips and asks the presenter for the first page of topics. The presenter answers
 * through listTopics and keywords. Tapping a row's choose button adds a tag and tapping a chip
 * removes it, with every change re-rendered by fullTopics. The confirm button returns the cleaned
 * list as JSON under the same key.
 */
package com.jalvadex.app.mrjx.ui.topic.normal.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.topic.normal.contract.ChooseTopicContract;
import com.jalvadex.app.mrjx.ui.topic.normal.module.ChooseTopicModel;
import com.jalvadex.app.mrjx.ui.topic.normal.presenter.ChooseTopicPresenter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicKeywordView;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicListView;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicSearchView;
import com.jalvadex.app.mrjx.view.choosetopic.ChooseTopicViewImpl;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/ui/topic/normal/act/ChooseTopicListActivity")
public class ChooseTopicListActivity extends BaseActivity<ChooseTopicPresenter, ChooseTopicModel>
        implements ChooseTopicContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by the generated binding class when the activity is bound, and set back to null by
     * its unbind.
     */
    @BindView(R.id.v_root) ViewGroup v_root;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_back) View iv_back;
    @BindView(R.id.v_topics) ChooseTopicListView v_topics;
    @BindView(R.id.v_search) ChooseTopicSearchView v_search;
    @BindView(R.id.sv_success) ChooseTopicViewImpl sv_success;
    @BindView(R.id.v_keyword) ChooseTopicKeywordView v_keyword;
    @BindView(R.id.v_sure) View v_sure;

    /**
     * The shared selection that the list click handler, the chip click handler and the confirm
     * button all read and change; insertAndCheckTopic keeps it at no more than three entries.
     */
    public List<TagKeyword> mSelectTags = null;

    /**
     * Passes null tags, so the bundle carries no "TOPIC_TAGID" key and the screen starts with an
     * empty selection.
     */
    public static void startAction(Context context) {
        if(context == null) {
            return;
        }
        startAction((Activity)context, null);
    }

    public static void startAction(Context context, List<TagKeyword> tags) {
        if(context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // A null or empty list leaves the key out instead of writing "[]", so onIntent sees an
        // empty string and builds a fresh list.
        if(tags != null && tags.size() > 0) {
            bundle.putString("TOPIC_TAGID", new Gson().toJson(tags));
        }
        startActionImpl((Activity)context, bundle);
    }

    private static void startActionImpl(Activity context, Bundle bundle) {
        try {
            // The request code lets the caller receive the result set in processClick; any routing
            // exception is printed and swallowed, so a failed launch shows the user nothing.
            ARouter.getInstance().build("/ui/topic/normal/act/ChooseTopicListActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context, AppConstant.TOPIC.START_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRx();
        initToolbar();
        initSuccessView();
        initListener();
    }

    private void initSuccessView(){
        this.sv_success.setOnItemClickListener(new OnItemClickListener<TagKeyword>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TagKeyword topic, int position) {
                if(topic == null || view == null) {
                    return;
                }
                if(view == null || topic == null) {
                    return;
                }
                // Creates the list on demand, because insertAndCheckTopic silently ignores a null
                // list.
                if (mSelectTags == null) {
                    mSelectTags = new ArrayList<>();
                }
                // Only taps on the row's v_choose child add the topic; taps elsewhere in the row
                // do nothing here.
                if (view.getId() == R.id.v_choose) {
                    insertAndCheckTopic(topic);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TagKeyword topic, int position) {
                return false;
            }
        });
    }

    private void startResult(String label) {
    }

    private void insertAndCheckTopic(TagKeyword topic){
        if(mSelectTags != null) {

            // The limit is checked before duplicates, so with three tags already chosen even a
            // repeat tap gets the limit toast; with size 2 the new tag can still be added.
            if(mSelectTags.size() >= 3) {
                JTToast.showShort("最多仅能添加3个话题哦");
                return;
            }

            // Duplicates are found with TagKeyword.isSame rather than equals, and null entries are
            // skipped.
            for(int i = 0; i < mSelectTags.size(); i++) {
                TagKeyword topic0 = mSelectTags.get(i);
                if(topic0 != null) {
                    if(topic0.isSame(topic)) {
                        JTToast.showShort("此话题已经添加过");
                        return;
                    }
                }
            }
            mSelectTags.add(topic);
            fullTopics();
        }
    }

    private void initToolbar() {
        // Offsets the toolbar by the status bar height, which initImmersionBar turns transparent
        // and draws over.
        int statusH = QMUIDisplayHelper.getStatusBarHeight(this);
        LayoutParamsManger.frameParams(this.toolbar, 0, statusH, 0, 0);
        if(v_root != null) {
            v_root.requestLayout();
        }
    }

    @Override
    public void onIntent(Bundle bundle) {
        if (bundle != null) {
            String tagsJs = bundle.getString("TOPIC_TAGID", null);
            if (!TextUtils.isEmpty(tagsJs)) {
                // The TypeToken keeps the generic element type so Gson builds TagKeyword objects
                // and not maps; the parsed list may still contain null entries.
                this.mSelectTags = new Gson().fromJson(tagsJs,  new TypeToken<List<TagKeyword>>() {
                }.getType());
            }
        }
        // Guarantees a non-null list from here on; chips are drawn only when the launch bundle
        // brought tags.
        if(mSelectTags == null) {
            mSelectTags = new ArrayList<>();
        } else if(mSelectTags != null && mSelectTags.size() > 0) {
            fullTopics();
        }
        loadNetData();
    }

    private void loadNetData(){
        if (this.mPresenter != null &&  this.sv_success != null) {
            // Requests 20 topics from the page number that sv_success currently reports.
            this.mPresenter.listTopics(UserConstant.getSessionIdNull(), true, null, sv_success.pageNo(), 20);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_topic;
    }

    public void initListener(){
        iv_back.setOnClickListener(this);
        v_sure.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_sure:
                // The result carries "TOPIC_TAGID" as JSON with null entries stripped, or null
                // when nothing was chosen, always under result code 11.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                String topics = null;
                if(mSelectTags != null && mSelectTags.size() > 0) {
                    Iterator<TagKeyword> it = mSelectTags.iterator();
                    while(it.hasNext()) {
                        TagKeyword topic = it.next();
                        if(topic == null) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the list.
                            it.remove();
                        }
                    }
                    topics = new Gson().toJson(mSelectTags);
                }
                bundle.putString("TOPIC_TAGID", topics);
                intent.putExtras(bundle);
                setResult(11, intent);
                onFinish();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.titleBar(toolbar).statusBarColorInt(Color.TRANSPARENT).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
    }

    private void initRx() {
    }

    private void searchKeywords(String text){
        if(!TextUtils.isEmpty(text)) {
            if(mPresenter != null) {
                // The presenter remembers the query, and it comes back as lastKeyword in
                // keywords().
                mPresenter.startSearch(text);
                mPresenter.setLastKeywords(text);
            }
        } else {
            // Empty text hides the suggestion view instead of starting a search.
            ViewUtils.visibleStatus(this.v_keyword, View.GONE);
        }
    }

    @Override
    public void keywords(String lastKeyword, BaseRespose<List<TagKeyword>> baseRespose) {
        // The live text of the search field and the keyword the response was requested for are
        // both handed to the keyword view.
        String key = this.v_search.getEdText();
        if(this.v_keyword != null) {
            this.v_keyword.keywords(key, lastKeyword, baseRespose);
        }
    }

    @Override
    public void listTopics(BaseRespose<List<TagKeyword>> baseRespose) {
        sv_success.list(baseRespose);
    }

    /**
     * Rebuilds the chip row from mSelectTags and hides it when the list is empty. Each chip's
     * listener removes the first entry that isSame as that chip's tag and re-renders only when
     * something was removed. Removing the last chip therefore hides the row.
     */
    private void fullTopics(){
        if(this.mSelectTags == null) {
            mSelectTags = new ArrayList<>();
        }
        if(mSelectTags.isEmpty()) {
            ViewUtils.visibleStatus(v_topics, View.GONE);
        } else {
            ViewUtils.visibleStatus(v_topics, View.VISIBLE);
            v_topics.setTopics(mSelectTags, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v == null) {
                        return;
                    }
                    // The cast expects each chip view to carry its TagKeyword as the view tag.
                    TagKeyword topic = (TagKeyword) v.getTag();
                    if(mSelectTags == null) {
                        return;
                    }
                    if(topic != null) {
                        Iterator<TagKeyword> it = mSelectTags.iterator();
                        boolean change = false;
                        while(it.hasNext()) {
                            TagKeyword topic0 = it.next();
                            if(topic0 != null && topic0.isSame(topic)) {
                                change = true;
                                it.remove();
                                break;
                            }
                        }
                        if(change) {
                            fullTopics();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    private void showResult(String key){
        mSearchKey = key;
        mPresenter.startSearch(null);
    }

    private String mSearchKey;
}
