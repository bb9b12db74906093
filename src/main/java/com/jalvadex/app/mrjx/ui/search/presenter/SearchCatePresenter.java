/*
 * Loads the category list for one of three sources and passes it to the view's cates callback.
 * cate calls tbcate for type 2 and pddcate for type 1. Any other value goes to jdcate. Each of the
 * three asks the model for its list and forwards the reply. When the model request fails, the
 * method builds a fixed fallback list instead, so the view still receives categories rather than
 * an error. Every subscription is tied to mLifecycle and disposed at ON_DESTROY, and every
 * callback checks getView() before calling it.
 */
package com.jalvadex.app.mrjx.ui.search.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateContact;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses mModel, mLifecycle and getView() from SearchCateContact.Presenter. When mModel is null,
 * each load method returns without calling the view.
 */
public class SearchCatePresenter extends SearchCateContact.Presenter {
    @Override
    public void cate(int type) {
        // Only 2 and 1 are matched exactly. For example, 0, 3 and -1 all end up in jdcate.
        if (type == 2) {
            tbcate();
        } else if (type == 1) {
            pddcate();
        } else {
            // isRecommend is always false on this path, so cate() never asks the model for the
            // recommended categories.
            jdcate(UserConstant.getSessionIdNull(), false);
        }
    }

    /**
     * On success the model's list goes to the view unchanged. The session id comes from
     * UserConstant.getSessionIdNull() when reached through cate.
     */
    private void jdcate(String sessionId, Boolean isRecommend) {
        // With no model the view gets no callback at all, not even the fallback list.
        if (null == mModel) {
            return;
        }
        // AutoDispose ends the subscription when mLifecycle reaches ON_DESTROY, so neither
        // callback runs after that event.
        mModel.jdcate(sessionId, isRecommend)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<ListCategorys>>() {
                               @Override
                               protected void _onNext(List<ListCategorys> data) {
                                   if (getView() != null) {
                                       getView().cates(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   // The error message is ignored. The view receives eight
                                   // hard-coded entries built with ListCategorys.create, so a
                                   // failed load still fills the category list.
                                   if (getView() != null) {
                                       List<ListCategorys> cates = new ArrayList<>();
                                       cates.add(ListCategorys.create(1320, "食品饮料"));
                                       cates.add(ListCategorys.create(12218, "生鲜"));
                                       cates.add(ListCategorys.create(1620, "家居日用"));
                                       cates.add(ListCategorys.create(1319, "母婴"));
                                       cates.add(ListCategorys.create(737, "家电"));
                                       cates.add(ListCategorys.create(652, "数码"));
                                       cates.add(ListCategorys.create(1315, "服饰内衣"));
                                       cates.add(ListCategorys.create(6994, "宠物"));
                                       getView().cates(cates);
                                   }
                               }
                           }
                );
    }

    /**
     * Same flow as jdcate but with no arguments. Its fallback has ten entries built with
     * ListCategorys.createPdd rather than create.
     */
    private void pddcate() {
        if (null == mModel) {
            return;
        }
        mModel.pddcate()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<ListCategorys>>() {
                               @Override
                               protected void _onNext(List<ListCategorys> data) {
                                   if (getView() != null) {
                                       getView().cates(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       List<ListCategorys> cates = new ArrayList<>();
                                       cates.add(ListCategorys.createPdd(239, "男装"));
                                       cates.add(ListCategorys.createPdd(2603, "办公用品"));
                                       cates.add(ListCategorys.createPdd(2933, "3C数码配件"));
                                       cates.add(ListCategorys.createPdd(5752, "影音电器"));
                                       cates.add(ListCategorys.createPdd(5834, "手机"));
                                       cates.add(ListCategorys.createPdd(5839, "二手数码"));
                                       cates.add(ListCategorys.createPdd(5851, "电脑"));
                                       cates.add(ListCategorys.createPdd(5955, "厨房电器"));
                                       cates.add(ListCategorys.createPdd(6076, "大家电"));
                                       cates.add(ListCategorys.createPdd(6128, "生活电器"));
                                       getView().cates(cates);
                                   }
                               }
                           }
                );
    }

    /**
     * Same flow again. The six fallback ids are read from TaoBaoEnum.HQ values, not literals, so
     * changing those enum values changes this fallback list as well.
     */
    private void tbcate() {
        if (null == mModel) {
            return;
        }
        mModel.tbcate()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<ListCategorys>>() {
                               @Override
                               protected void _onNext(List<ListCategorys> data) {
                                   if (getView() != null) {
                                       getView().cates(data);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String msg) {
                                   if (getView() != null) {
                                       List<ListCategorys> cates = new ArrayList<>();
                                       // ZongHe is added first, so it heads the fallback list the
                                       // view shows.
                                       cates.add(ListCategorys.create(TaoBaoEnum.HQ.ZongHe.value(), "综合"));
                                       cates.add(ListCategorys.create(TaoBaoEnum.HQ.NvZhuang.value(), "女装"));
                                       cates.add(ListCategorys.create(TaoBaoEnum.HQ.MeiZhuang.value(), "美妆个护"));
                                       cates.add(ListCategorys.create(TaoBaoEnum.HQ.XieBao.value(), "鞋包配饰"));
                                       cates.add(ListCategorys.create(TaoBaoEnum.HQ.JiaDian.value(), "数码家电"));
                                       cates.add(ListCategorys.create(TaoBaoEnum.HQ.YunDong.value(), "运动户外"));
                                       getView().cates(cates);
                                   }
                               }
                           }
                );
    }
}
