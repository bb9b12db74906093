/*
 * Loads a menu's GoodsList entries page by page for the view's listMenu callback. A first page of
 * 10 or fewer entries pulls in page 2, and both are joined with page 1 first. If page 2 fails,
 * page 1 is still shown with hasMore set. The subscription is disposed at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.list.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.ui.list.contract.MenuSuperSkuContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class MenuSuperSkuPresenter extends MenuSuperSkuContact.Presenter {

    /**
     * localData is placed in front of the fetched entries. On the internal second call it carries
     * page 1's entries.
     */
    @Override
    public void listMenu(String sessionId, ListMenu menu, final int pageNo, Integer pageSize, List<GoodsList> localData) {
        if (menu == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mModel.listMenu(sessionId, menu, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<GoodsList>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<GoodsList>> res) {
                        if (getView() != null) {

                            // A short first page also loads page 2 and hands both over together.
                            if (pageNo == 1) {
                                // For example, page 1 with 3 entries fetches page 2. If page 2
                                // returns no entries, combine makes page 1's list the whole
                                // result, and the view gets just those 3. Page 1 with 11 entries
                                // is shown at once.
                                if (res.data != null && res.data.size() <= 10) {
                                    // Passing 2 as pageNo keeps this nested call from recursing
                                    // again.
                                    listMenu(sessionId, menu, 2, pageSize, res.data);
                                    return;
                                }
                            }

                            BaseRespose<List<GoodsList>> netData = combine(res, localData);
                            getView().listMenu(netData);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                        // A failed page 2 still shows the short page 1 it carries; load-more asks for page 2 again.
                        if (localData != null && !localData.isEmpty()) {
                            // With null data in the OK response, combine uses the carried entries
                            // as the entire list.
                            BaseRespose<List<GoodsList>> page1 = combine(new BaseRespose<List<GoodsList>>(BaseRespose.OK, null), localData);
                            page1.hasMore = true;
                            getView().listMenu(page1);
                            return;
                        }
                        getView().listMenu(new BaseRespose<List<GoodsList>>("-10000", msg));
                    }
                });
    }

    // Puts the locally held items in front of the fetched ones.
    private <T> BaseRespose<List<T>> combine(BaseRespose<List<T>> data, List<T> localData) {
        // Returns data untouched, null included, when localData is null or empty. Otherwise it
        // inserts localData at index 0 of the fetched list, changing that list in place.
        if (localData != null && localData.size() > 0) {
            if (data == null)
                data = new BaseRespose<>();
            if (data.data != null && !data.data.isEmpty()) {
                data.data.addAll(0, localData);
            } else {
                data.data = localData;
            }
        }
        return data;
    }
}
