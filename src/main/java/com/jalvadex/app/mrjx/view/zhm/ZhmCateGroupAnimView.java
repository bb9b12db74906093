/*
 * Drives a category panel that slides down from above the screen. openOrClose asks ZhmCateManager
 * for keyword groups, fullUI builds one ZhmCateGroupView per group into ll_topic, and
 * startTranxlateY slides the panel to y 0 before alphaAnim fades v_bot in. The reset and confirm
 * buttons pick a group, put a "全部" tag in front when it is missing, and pass it to
 * ZhmCateManager.noticeAll before closing. mIsOpen and mIsAnimLoading are shared by the click
 * handlers and the animation listener, and openOrClose ignores calls while a slide is running.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.callback.zhm.IZhmCateItemUICallback;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.main.manager.ZhmCateManager;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZhmCateGroupAnimView extends FrameLayout {

    private LinearLayout ll_topic;
    private View v_reset, v_sure;
    private View v_bot;
    /**
     * mIsOpen turns true only when the opening slide ends, not when it starts; mIsAnimLoading is
     * true from the start of a slide until it ends or is cancelled.
     */
    private boolean mIsOpen, mIsAnimLoading;
    /**
     * Holds the groups from the last load; it is null before any load and after a failed one, and
     * while it is null or empty the reset and confirm handlers only close the panel.
     */
    private List<TagKeywordGroup> mAllTagGroup;

    public ZhmCateGroupAnimView(Context context) {
        this(context, null);
    }

    public ZhmCateGroupAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmCateGroupAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pop_zhmcate, this, true);
        ll_topic = findViewById(R.id.ll_categroup_cate);
        v_reset = findViewById(R.id.v_reset);
        v_sure = findViewById(R.id.v_sure);
        v_bot = findViewById(R.id.v_bot);
        // Raises v_bot above its sibling views, so the strip whose alpha alphaAnim changes is
        // drawn on top of them.
        v_bot.bringToFront();
        //窗口移动到屏幕外,完全看不到
        ViewPropertyAnimator.animate(ZhmCateGroupAnimView.this).y(-QMUIDisplayHelper.getScreenHeight(UIUtils.getContext())).setDuration(0).start();
        //初始状态关闭
        mIsOpen = false;
        mIsAnimLoading = false;
        // A tap on the panel's own area closes it, through the same close path as the buttons.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        //重置
        v_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset always uses the first group in mAllTagGroup and selects it with a null
                // category id, so the null-id tag stands for the whole group.
                if (mAllTagGroup != null && mAllTagGroup.size() > 0) {
                    TagKeywordGroup cloneGroup = mAllTagGroup.get(0);
                    if (cloneGroup != null && cloneGroup.getTag() != null && cloneGroup.getTag().size() > 0) {
                        //默认选中全部
                        ZhmCateManager.getInstance().setCateId(cloneGroup.getGroupId(), null);
                        TagKeywordGroup group = TagKeywordGroup.copy(cloneGroup);
                        List<TagKeyword> list = group.getTag();
                        // The null-id "全部" tag is inserted only when the first tag is null or not
                        // already named "全部", so a list that already starts with it gets no second
                        // one at index 0.
                        if (list != null && list.size() > 0 && (list.get(0) == null || !TextUtils.equals("全部", list.get(0).name))) {
                            TagKeyword tagKeyword = new TagKeyword();
                            tagKeyword.id = null;
                            tagKeyword.name = "全部";
                            list.add(0, tagKeyword);
                        }
                        ZhmCateManager.getInstance().noticeAll(group);
                    }
                }
                // The panel closes even when there was nothing to reset.
                close();
            }
        });

        //确定
        v_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllTagGroup != null && mAllTagGroup.size() > 0) {
                    // Confirm reads the group id and category id currently stored in
                    // ZhmCateManager, which the item grids are expected to have set.
                    int groupId = ZhmCateManager.getInstance().getGroupId();
                    int cateId = ZhmCateManager.getInstance().getSelectId();
                    // Skips null groups, groups with another id and groups without tags, then
                    // searches the matching group for a tag whose id equals cateId, skipping null
                    // ids such as "全部". Example: with groupId 3 and cateId 12, only the group with
                    // id 3 is scanned, and if its tags have ids 12 and 15 the first one matches
                    // and that group is sent on.
                    for (TagKeywordGroup cloneGroup : mAllTagGroup) {
                        if (cloneGroup == null) {
                            continue;
                        }
                        if (groupId != cloneGroup.getGroupId()) {
                            continue;
                        }
                        if (cloneGroup.getTag() == null || cloneGroup.getTag().size() <= 0) {
                            continue;
                        }
                        for (int i = 0; i < cloneGroup.getTag().size(); i++) {
                            if (cloneGroup.getTag().get(i).id == null) {
                                continue;
                            }
                            if (cateId == cloneGroup.getTag().get(i).id) {
                                TagKeywordGroup group = TagKeywordGroup.copy(cloneGroup);
                                List<TagKeyword> list = group.getTag();
                                if (list != null && list.size() > 0 && (list.get(0) == null || !TextUtils.equals("全部", list.get(0).name))) {
                                    TagKeyword tagKeyword = new TagKeyword();
                                    tagKeyword.id = null;
                                    tagKeyword.name = "全部";
                                    list.add(0, tagKeyword);
                                }
                                ZhmCateManager.getInstance().noticeAll(group);
                                // This break leaves only the tag loop; the outer loop still visits
                                // the remaining groups.
                                break;
                            }
                        }
                    }
                }
                close();
            }
        });
        // Redraws the category items: each child of ll_topic is cast to ZhmCateGroupView, which
        // holds because fullUI adds only views made by createChildView, and each child refreshes
        // its grid.
        ZhmCateManager.getInstance().setItemUICallback(new IZhmCateItemUICallback() {
            @Override
            public void updateUI() {
                if (ll_topic == null) {
                    return;
                }
                if (ll_topic.getChildCount() <= 0) {
                    return;
                }
                for (int i = 0; i < ll_topic.getChildCount(); i++) {
                    ZhmCateGroupView zhmCateGroupView = (ZhmCateGroupView) ll_topic.getChildAt(i);
                    if (zhmCateGroupView == null) {
                        continue;
                    }
                    zhmCateGroupView.notifyItem();
                }
            }
        });

    }

    /**
     * 关闭
     */
    private void close() {
        // The v_bot fade (100 ms) and the slide out (150 ms) start together; unlike openOrClose,
        // close does not check mIsAnimLoading.
        alphaAnim(1, 0);
        startTranxlateY(false);
        // mIsOpen is cleared at once here and again when the closing slide ends.
        mIsOpen = false;
    }

    /**
     * 打开/关闭
     */
    public void openOrClose() {
        if (mIsAnimLoading) {
            //如果正在执行动画,那么屏蔽用户操作
            return;
        }
        if (mIsOpen) {
            alphaAnim(1, 0);
            startTranxlateY(false);
            mIsOpen = false;
        } else {
            // Before loading, the panel is moved above the screen with a zero-length animation, so
            // the slide always starts from minus the screen height; it only reappears once fullUI
            // gets a non-empty list.
            ViewPropertyAnimator.animate(ZhmCateGroupAnimView.this).y(-QMUIDisplayHelper.getScreenHeight(UIUtils.getContext())).setDuration(0).start();
            // The context is cast to AppCompatActivity for the request, so this view must live
            // inside one.
            ZhmCateManager.getInstance().keyGroup(((AppCompatActivity) getContext()), new ZhmCateManager.ZHMCATECallback() {
                @Override
                public void listKeywordByGroup(BaseRespose<List<TagKeywordGroup>> data) {
                    // A null response hides the panel without changing mAllTagGroup.
                    if (data == null) {
                        resetStatus();
                        return;
                    }
                    List<TagKeywordGroup> tagGroupList = null;
                    // Only code "0" with a non-empty list counts as data; any other code shows
                    // errmsg when present, and in every case without data fullUI receives null and
                    // hides the panel.
                    if (TextUtils.equals(data.code, "0")) {
                        if (data.data != null && data.data.size() > 0) {
                            tagGroupList = data.data;
                        }
                    } else if (!TextUtils.isEmpty(data.errmsg)) {
                        JTToast.showShort(data.errmsg);
                    }
                    fullUI(tagGroupList);
                }
            });
        }
    }

    /**
     * 重置状态
     */
    private void resetStatus() {
        mIsOpen = false;
        // GONE hides the panel at once, with no slide; it stays hidden until a later successful
        // load sets it VISIBLE.
        setVisibility(View.GONE);
    }

    /**
     * 填充UI
     *
     * @param allTagGroup
     */
    private void fullUI(List<TagKeywordGroup> allTagGroup) {
        // The list is stored before the checks, so a failed load also empties the groups the
        // buttons work on.
        mAllTagGroup = allTagGroup;
        if (ll_topic == null || getContext() == null) {
            //状态异常,主动关闭UI
            resetStatus();
            return;
        }
        if (allTagGroup == null || allTagGroup.isEmpty()) {
            //状态异常,主动关闭UI
            resetStatus();
        } else {
            // Old group views are removed first, so opening again does not add a second set of
            // rows.
            ll_topic.removeAllViews();
            ll_topic.setGravity(Gravity.CENTER_VERTICAL);
            if (allTagGroup == null) {
                return;
            }
            int index = 0;
            for (TagKeywordGroup group : allTagGroup) {
                View childView = createChildView(index, allTagGroup.size(), group);
                if (childView != null) {
                    // A click that reaches a group row's own view closes the panel.
                    childView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            close();
                        }
                    });
                    ll_topic.addView(childView);
                }
                index++;
            }
            ll_topic.requestLayout();
            // Asks the grandparent of ll_topic to lay out again as well, so the enclosing views
            // are measured with the new rows.
            ll_topic.getParent().getParent().requestLayout();
            setVisibility(View.VISIBLE);
            startTranxlateY(true);
        }
    }

    /**
     * 创建孩子
     */
    private View createChildView(int position, int groupSize, TagKeywordGroup group) {
        if (group == null) {
            return null;
        }
        // Each row is a full-width, wrap-height ZhmCateGroupView filled from the group, which is
        // also kept as the view's tag.
        ZhmCateGroupView child = new ZhmCateGroupView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        child.init(position, group);
        child.setLayoutParams(layoutParams);
        child.setTag(group);
        return child;
    }

    /**
     * 平移动画
     *
     * @param isOpen
     */
    private void startTranxlateY(boolean isOpen) {
        //属性动画移动Ui,指定动画时长为150ms
        ViewPropertyAnimator.animate(ZhmCateGroupAnimView.this)
                .y(isOpen ? 0 : -QMUIDisplayHelper.getScreenHeight(UIUtils.getContext()))
                .setDuration(150).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsAnimLoading = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnimLoading = false;
                // When opening, v_bot fades from 0 to 1 and mIsOpen turns true only after the
                // slide arrives; when closing, the fade out has already started together with the
                // slide.
                if (isOpen) {
                    alphaAnim(0, 1);
                    mIsOpen = true;
                } else {
                    mIsOpen = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled slide clears the busy flag but leaves mIsOpen as it was.
                mIsAnimLoading = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * 渐变动画
     */
    private void alphaAnim(float start, float end) {
        // Changes only v_bot's alpha, linearly over 100 ms with no repeat; for example
        // alphaAnim(1, 0) takes v_bot from opaque to invisible, and the panel's own alpha is never
        // touched.
        ValueAnimator anim = ValueAnimator.ofFloat(start, end);
        anim.setDuration(100).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float borderAlpha = (float) valueAnimator.getAnimatedValue();
                if (v_bot != null) {
                    v_bot.setAlpha(borderAlpha);
                }
            }
        });
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(0);
        anim.start();
    }

}
