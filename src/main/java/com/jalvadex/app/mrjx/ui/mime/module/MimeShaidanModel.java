/*
 * Requests a page of order comments for the session and parses the raw body with Gson; the
 * pipeline matches MimePubModel.listMyComment step for step.
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.ui.mime.contact.OrderCommentContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class MimeShaidanModel implements OrderCommentContract.Model {

	@Override
	public Observable<BaseRespose<List<Shaidan>>> listMyComment(
			String sessionId, int pageNo, int pageSize) {
		// Only the session and paging values are sent, with no filters.
		return Api.getDefault(1)
				.listMyOrderComment(sessionId, pageNo, pageSize)
				.map(new RxFunc<ResponseBody, BaseRespose<List<Shaidan>>>() {
					@Override
					public BaseRespose<List<Shaidan>> action(
							ResponseBody t) {
						String json = RspJson2Bean.getJson(t);
						// An empty body gives a null packet without calling Gson; the TypeToken
						// subclass keeps the generic List<Shaidan> type for parsing.
						BaseRespose<List<Shaidan>> dataPacket = !TextUtils
								.isEmpty(json) ? new Gson()
								.fromJson(
										json,
										new TypeToken<BaseRespose<List<Shaidan>>>() {
										}.getType()) : null;
						// RxGood.mimeComment() then maps whatever checkNull returns.
						return RxBaseRespose.checkNull(dataPacket);
					}
				}).map(RxGood.mimeComment())
				.compose(RxSchedulers.<BaseRespose<List<Shaidan>>> io_main());
	}

}
