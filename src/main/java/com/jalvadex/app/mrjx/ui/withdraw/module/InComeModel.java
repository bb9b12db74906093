/*
 * Loads one page of monthly sales groups and shapes it for display. The body from
 * Api.getDefault(1).month is parsed by RspJson2Bean.getJson and RxBaseRespose.checkNull. Only when
 * the code is "0", a second map drops months with no goods, adds a current-month entry where
 * needed, flags the current month and builds each item's title. getJson separately reads a text
 * file from the app's assets.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.app.mrjx.ui.withdraw.contract.InComeContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class InComeModel implements InComeContact.Model {
    @Override
    public Observable<BaseRespose<List<MonthInfo>>> incomeList(String sessionId, int pageNo, int pageSize) {
        return Api.getDefault(1).month(sessionId, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<MonthInfo>>>, BaseRespose<List<MonthInfo>>>() {
                    @Override
                    public BaseRespose<List<MonthInfo>> action(Response<BaseRespose<List<MonthInfo>>> responseResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseResponse));
                    }
                }).map(new RxFunc<BaseRespose<List<MonthInfo>>, BaseRespose<List<MonthInfo>>>() {
                    @Override
                    public BaseRespose<List<MonthInfo>> action(BaseRespose<List<MonthInfo>> intBaseRespose) {

                        // A null response, or any code other than "0", skips every step below.
                        if (intBaseRespose != null && TextUtils.equals("0", intBaseRespose.code)) {
                            // year and month are the values each MonthInfo is compared with below.
                            // month is one more than TimeUtil.year(1).
                            int year = TimeUtil.year(0);
                            int month = TimeUtil.year(1) + 1;
                            int day = TimeUtil.year(2);

                            // drop months without any goods
                            if (intBaseRespose.data != null && intBaseRespose.data.size() > 0) {
                                // Removal goes through the Iterator, because removing during a
                                // for-each throws ConcurrentModificationException. Null entries
                                // are kept; only a non-null month whose data is null or empty is
                                // removed.
                                Iterator<MonthInfo> it = intBaseRespose.data.iterator();
                                while (it.hasNext()) {
                                    MonthInfo monthInfo = it.next();
                                    if (monthInfo != null && (monthInfo.data == null || monthInfo.data.isEmpty())) {
                                        it.remove();
                                    }
                                }
                            }

                            // If no month is left, one empty MonthInfo for the current year and
                            // month is added. This means data.get(0) below always has an element.
                            if (intBaseRespose.data == null || intBaseRespose.data.isEmpty()) {
                                intBaseRespose.data = new ArrayList<>();
                                MonthInfo monthInfo = new MonthInfo();
                                monthInfo.year = year;
                                monthInfo.month = month;
                                intBaseRespose.data.add(monthInfo);
                            }

                            // on the first page, make sure the current month comes first
                            if (pageNo == 1 && intBaseRespose.data.get(0) != null && (year > intBaseRespose.data.get(0).year || (year == intBaseRespose.data.get(0).year &&
                                    month != intBaseRespose.data.get(0).month))) {
                                MonthInfo monthInfo = new MonthInfo();
                                monthInfo.year = year;
                                monthInfo.month = month;
                                intBaseRespose.data.add(0, monthInfo);
                            }

                            StringBuffer stringBuffer = new StringBuffer();
                            MonthInfo monthInfo;
                            MonthGoods goods;
                            // The loop stops at the first null month, so later months keep their
                            // isCurrentMonth flag and their titles unchanged.
                            for (int i = 0; i < intBaseRespose.data.size(); i++) {
                                monthInfo = intBaseRespose.data.get(i);
                                if (monthInfo == null) {
                                    break;
                                }
                                // True only when both the year and the month match.
                                monthInfo.isCurrentMonth = monthInfo.year == year && month == monthInfo.month;
                                if (monthInfo.data != null && monthInfo.data.size() > 0) {
                                    stringBuffer.delete(0, stringBuffer.length());
                                    for (int j = 0; j < monthInfo.data.size(); j++) {

                                        goods = monthInfo.data.get(j);

                                        // A null item ends this month's loop, and the items after
                                        // it get no title.
                                        if (goods == null) {
                                            break;
                                        }

                                        // The title uses the same format as in InComeListModel:
                                        // nickname, then "售出 ", then the sku title, each part only
                                        // if present.
                                        if (goods != null && goods.buyer != null && !TextUtils.isEmpty(goods.buyer.nickname)) {
                                            stringBuffer.append(goods.buyer.nickname);
                                        }
                                        stringBuffer.append("售出 ");
                                        if (goods.sku != null && !TextUtils.isEmpty(goods.sku.title)) {
                                            stringBuffer.append(goods.sku.title);
                                        }
                                        goods.title = stringBuffer.toString();
                                        stringBuffer.delete(0, stringBuffer.length());
                                    }
                                }
                            }
                        }

                        return RxBaseRespose.checkNull(intBaseRespose);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<MonthInfo>>>io_main());
    }

    /**
     * Reads the named asset as UTF-8 and joins its lines with no separator, since readLine drops
     * line endings; lines "{" and "}" give "{}". try-with-resources closes the stream. On
     * IOException the stack trace is printed and the text read so far is returned.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //得到资源中的asset数据流
        AssetManager assetManager = UIUtils.getContext().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
