/*
 * Shows a tab strip and pager of topic tags. initView registers a selection callback on the
 * ZhmCateManager singleton and asks the presenter for keyword groups, and the reply arrives in
 * listKeywordByGroup. Both the reply and the callback pass a TagKeywordGroup to listTab, which
 * rebuilds the pager adapter and tab titles, and then to selectItem, which picks a tab. Tab taps
 * write the chosen group id and tag id back into the same singleton. onDestroy clears the callback
 * and nulls the view fields, so later calls must cope with a null tabs or vp.
 */
package com.jalvadex.app.mrjx.ui.main.frg.zhm;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.callback.zhm.IZhmCateItemCallback;
import com.jalvadex.app.mrjx.ui.main.contract.ZhmCateContract;
import com.jalvadex.app.mrjx.ui.main.manager.ZhmCateManager;
import com.jalvadex.app.mrjx.ui.main.module.ZhmCateModel;
import com.jalvadex.app.mrjx.ui.main.presenter.ZhmCatePresenter;
import com.jalvadex.app.mrjx.ui.main.vpadapter.ZHMCateAdapter;
import com.jalvadex.app.mrjx.util.share.LoadingUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.zhm.ZhmCateGroupAnimView;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.ScrollViewPager;

import java.util.List;

public class ZhmCateFragment extends BaseToolbarFragment<ZhmCatePresenter, ZhmCateModel> implements ZhmCateContract.View {

    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.v_anim_cate)
    ZhmCateGroupAnimView v_anim_cate;

    @BindView(R.id.tabs_cate_item)
    SlidingTabLayout tabs;
    // 更多的话题选择
    @BindView(R.id.iv_topic_more)
    View iv_topic_more;
    @BindView(R.id.vp_cate_item)
    ScrollViewPager vp;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_zhm_cate;
    }

    @Override
    protected void initView() {
        initToolbar();

        // The callback is registered before the presenter request, so a group chosen elsewhere can
        // rebuild the tabs. The manager keeps this fragment reachable until onDestroy sets the
        // callback back to null.
        ZhmCateManager.getInstance().setIZhmCateItemCallback(new IZhmCateItemCallback() {
            @Override
            public void select(TagKeywordGroup tagKeywordGroup) {
                if (tagKeywordGroup != null) {
                    listTab(tagKeywordGroup);
                    List<TagKeyword> tag = tagKeywordGroup.getTag();
                    // A selected id of 0 stores the first tag's id and picks tab 0. Any other id
                    // picks the tab whose tag id matches it, and with no match the tab stays where
                    // setViewPager left it.
                    int id = ZhmCateManager.getInstance().getSelectId();
                    if (id == 0) {// 全部
                        if (tag != null && tag.size() > 0) {
                            ZhmCateManager.getInstance().setCateId(tagKeywordGroup.getGroupId(), tag.get(0).getId());
                        }
                        selectItem(0);
                    } else if (tag != null && tag.size() > 0) {
                        for (int i = 0; i < tag.size(); i++) {
                            TagKeyword tagKeyword = tag.get(i);
                            if (tagKeyword != null && tagKeyword.getId() == id) {
                                selectItem(i);
                                break;
                            }
                        }
                    }

                }
            }
        });
        mPresenter.listKeywordByGroup();

        initRx();
        initListener();
    }

    //======== onRefresh刷新 ========
    private void onRefresh() {
        if (vp != null) {
            int currentItem = vp.getCurrentItem();
            String action = null;
            // Only pages 0 and 1 map to an action; any other page leaves action null and nothing
            // is posted.
            if (currentItem == 0) {
                action = "ZHM_ZHM";
            } else if (currentItem == 1) {
                action = "ZHM_ZTC";
            }
            if (!TextUtils.isEmpty(action)) {
                mRxManager.post("ZHM_REFRESH", action);
            }
        }
    }

    //======== 话题TAB数据 ========
    public void listTab(final TagKeywordGroup tagKeywordGroup) {
        if (tagKeywordGroup == null) {
            return;
        }
        final List<TagKeyword> titles = tagKeywordGroup.getTag();
        if (tabs != null) {
            if (vp != null) {
                // 每次都用当前分组的标签重建适配器
                ZHMCateAdapter pagerAdapter = new ZHMCateAdapter(getChildFragmentManager(), titles);
                vp.setAdapter(pagerAdapter);
                // Keeps one page on each side of the current page alive.
                vp.setOffscreenPageLimit(1);
                String[] titles2 = null;
                // Titles are copied in tag order so tab i matches adapter page i; a null or empty
                // tag list gives zero tabs.
                if (titles != null && titles.size() > 0) {
                    titles2 = new String[titles.size()];
                    for (int i = 0; i < titles.size(); i++) {
                        titles2[i] = titles.get(i).name;
                    }
                } else {
                    titles2 = new String[0];
                }
                tabs.setViewPager(vp, titles2);
                tabs.requestLayout();
                tabs.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        updateTabUI(position, true);
                        vp.setCurrentItem(position);
                        // Out-of-range positions are skipped, so the manager only receives the id
                        // of a tag that exists.
                        if (titles != null) {
                            if (position >= 0 && position < titles.size()) {
                                ZhmCateManager.getInstance().setCateId(tagKeywordGroup.getGroupId(), titles.get(position).getId());
                            }
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        updateTabUI(position, false);
                    }

                    // select true draws the title with stroke width fontValue(1) in dark_gray, and
                    // false uses fontValue(0) in save_desc. The text is then reset from titles.
                    public void updateTabUI(int position, boolean select) {
                        TextView titleView = tabs.getTitleView(position);
                        if (titleView != null) {
                            TextPaint tp = titleView.getPaint();
                            tp.setStyle(Paint.Style.FILL_AND_STROKE);
                            tp.setStrokeWidth(FontType.fontValue(select ? 1 : 0));
                            tp.setColor(UIUtils.getColor(select ? R.color.dark_gray : R.color.save_desc));
                            titleView.setText(titles.get(position).name);
                        }
                    }
                });
            }
        }
    }

    // 设置选中正文标题大小
    private void setSelectTabsUI() {
        tabs.setTextSelectColor(UIUtils.getColor(R.color.dark_gray));
        tabs.setTextSelectFont(2);
    }

    private void selectItem(int index) {
        // Any exception, such as the NullPointerException when onDestroy has nulled tabs, is
        // printed and swallowed, so callers never fail here.
        try {
            tabs.setCurrentTab(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause, both under the class's simple
        // name.
        MobclickAgent.onPageStart(ZhmCateFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ZhmCateFragment.class.getSimpleName());
    }

    @Override
    public void initListener() {
        // The fragment handles the click itself, and processClick only acts on iv_topic_more,
        // which toggles v_anim_cate.
        iv_topic_more.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_topic_more:
                v_anim_cate.openOrClose();
                break;
        }
    }

    @Override
    public void listTopic(BaseRespose<List<TagKeyword>> data) {

    }

    @Override
    public void listKeywordByGroup(BaseRespose<List<TagKeywordGroup>> data) {
        // Only a response with code "0" is read, and the first group with a non-empty tag list
        // wins. A non-zero code shows errmsg as a toast when errmsg is not empty.
        TagKeywordGroup tagKeywordGroup = null;
        if (data != null) {
            if (TextUtils.equals(data.code, "0")) {
                if (data.data != null && data.data.size() > 0) {
                    for (TagKeywordGroup tkg : data.data) {
                        if (tkg != null && tkg.getTag() != null && tkg.getTag().size() > 0) {
                            tagKeywordGroup = tkg;
                            break;
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(data.errmsg)) {
                JTToast.showShort(data.errmsg);
            }
        }
        if (tagKeywordGroup != null && tagKeywordGroup.getTag() != null) {// 增加一个全部的标签
            // The inserted "全部" tag has a null id and goes into the response's own list at index
            // 0, so every real tag moves one place right: tags A,B become 全部,A,B, and tab 0 is 全部.
            TagKeyword tagKeyword = new TagKeyword();
            tagKeyword.id = null;
            tagKeyword.name = "全部";
            tagKeywordGroup.getTag().add(0, tagKeyword);
        }

        // With no usable group, listTab returns at once and selectItem(0) acts on whatever tabs
        // already hold.
        listTab(tagKeywordGroup);
        selectItem(0);
    }

    @Override
    public void listZhm(BaseRespose<List<ZhmGroup>> respose) {

    }

    @Override
    public void showErrorTip(String message) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // The status bar becomes transparent with dark text and icons, and it does not adjust
            // for the keyboard.
            mImmersionBar.statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .init();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the singleton's callback first stops the manager from calling into this
        // destroyed fragment.
        ZhmCateManager.getInstance().setIZhmCateItemCallback(null);
        if (vp != null) {
            vp.removeAllViews();
            vp = null;
        }
        if (tabs != null) {
            tabs = null;
        }
        LoadingUtils.onDestory();
        super.onDestroy();
    }

    private void initToolbar() {

    }

    private void initRx() {

    }

}
