/*
 * Fetches a page of monthly income records and passes the outcome to the view, and fills and sizes
 * a summary header for it. The request is bound by AutoDispose to ON_DESTROY of the inherited
 * lifecycle, so no callback runs once the screen is destroyed. setTopView and getTopItemHeight are
 * independent helpers that read only their arguments and resources.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.app.mrjx.ui.withdraw.contract.InComeContact;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class IncomePresenter extends InComeContact.Presenter {

    @Override
    public void incomeList(String sessionId, int pageNo, int pageSize) {
        mModel.incomeList(sessionId,pageNo,pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<MonthInfo>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<MonthInfo>> res) {
                                   getView().incomeList(res);
                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                if(getView()==null) return;
                                // Failures reach the view through the same incomeList callback, as
                                // a response with code "-9999" holding the error message.
                                getView().incomeList(new BaseRespose<>("-9999",error));
                            }
                        });

    }



    /**
     * The three views are looked up before the null check, and when topInfo is null nothing is
     * written, so they keep whatever text they had. A status of 2 picks the actual-income label;
     * any other status picks the estimated-income label.
     */
    public void setTopView(ViewGroup fl,MonthInfo topInfo){
        TextView tv_buycount = fl.findViewById(R.id.tv_buycount);
        TextView tv_income = fl.findViewById(R.id.tv_income);
        TextView tv_income_des = fl.findViewById(R.id.tv_income_des);
        if(topInfo!=null){
            if(topInfo.status==2){
                tv_income_des.setText("实际收入");
            }else{
                tv_income_des.setText("预估收入");
            }
            tv_buycount.setText(String.valueOf(topInfo.totalOrderCount));
            tv_income.setText(NumFormatUtils.pointUP(2,topInfo.totalCommission));
        }
    }


    /**
     * The height is the qb_px_72 and qb_px_28 dimensions plus one qb_px_80 per goods entry. For
     * example, three goods give that base plus three times qb_px_80, while a null list yields the
     * base alone.
     */
    public int getTopItemHeight(List<MonthGoods> monthGoodsList){
        int contentHeight = UIUtils.getDimenPixel(R.dimen.qb_px_72) + UIUtils.getDimenPixel(R.dimen.qb_px_28);
        if(monthGoodsList != null){
            return contentHeight +  monthGoodsList.size() * UIUtils.getDimenPixel(R.dimen.qb_px_80);
        }
        return contentHeight;
    }

}
