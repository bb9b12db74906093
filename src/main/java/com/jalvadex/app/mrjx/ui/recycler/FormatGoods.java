/*
 * Filters response lists in place and returns the same response object. clearNoValueData removes
 * goods whose formatted estimate point is zero or below or whose coupon list is null or empty;
 * null entries are kept. clearSearcheData applies the same test to the goods of type 1 results,
 * removes every type 3 result and keeps all other types. A null response or null list is returned
 * unchanged.
 */
package com.jalvadex.app.mrjx.ui.recycler;

import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSearchResult;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.basebean.BaseRespose;

import java.util.Iterator;
import java.util.List;

/**
 * 除去无效数据
 */
public class FormatGoods {
    public static BaseRespose<List<RspGoods>> clearNoValueData(BaseRespose<List<RspGoods>> data){
        if(data!=null&&data.data!=null){
            // Iterator.remove lets entries be dropped during the walk without the
            // ConcurrentModificationException that List.remove inside a for-each would raise; the
            // list must support removal.
            Iterator<RspGoods> iterator = data.data.iterator();
            while (iterator.hasNext()){
                RspGoods bean = iterator.next();

                // Example: a point that formats to 0.0 is removed, and so is a point of 1.5 with
                // an empty coupon list; 1.5 with one coupon stays.
                if(bean!=null && (FormatValueUtils.formtdoublePonitStandard(bean.getEstimatePoint())<=0||(bean.getCoupons()==null)||(bean.getCoupons()!=null&&bean.getCoupons().size()==0))){//服务点小于等于0或没有优惠券算无效数据
                    iterator.remove();//删除
                }
            }

        }
        return data;
    }

    public static BaseRespose<List<RspSearchResult>> clearSearcheData(BaseRespose<List<RspSearchResult>> data){
        if(data!=null&&data.data!=null){
            Iterator<RspSearchResult> iterator = data.data.iterator();
            while (iterator.hasNext()){
                RspSearchResult bean = iterator.next();
                if(bean!=null){
                    // Type 1 results carry their goods in getSku, which is checked with the same
                    // rule as clearNoValueData.
                    if(bean.getType()==1){
                        RspGoods sku = bean.getSku();
                        if(FormatValueUtils.formtdoublePonitStandard(sku.getEstimatePoint())<=0||(sku.getCoupons()==null)||(sku.getCoupons()!=null&&sku.getCoupons().size()==0)){//服务点小于等于0或没有优惠券算无效数据
                            iterator.remove();//删除
                        }
                    }else if(bean.getType()==3){
                        // Type 3 results are dropped whatever they contain.
                        iterator.remove();//删除
                    }

                }

            }

        }
        return data;
    }
}
