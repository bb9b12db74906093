/*
 * Builds two paged requests whose raw response bodies are read as JSON text and parsed with Gson
 * into BaseRespose lists, one for articles and one for order comments. Each parsed packet goes
 * through RxBaseRespose.checkNull, then an RxGood mapping specific to the list type, then
 * RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.mime.contact.MimePubContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class MimePubModel implements MimePubContract.Model {

	@Override
	public Observable<BaseRespose<List<Zhm>>> listArticle(String sessionId,
			Long userId, Integer type, int pageNo, int pageSize) {
		// The fixed true and the four nulls are passed by position; only sessionId, userId, type
		// and the paging values come from the caller.
		Observable<BaseRespose<List<Zhm>>> obResult = Api
				.getDefault(1)
				.listArticle(
						sessionId,
						userId, type, true, null, null, null, null,
						pageNo, pageSize)
				.map(new RxFunc<ResponseBody, BaseRespose<List<Zhm>>>() {
					@Override
					public BaseRespose<List<Zhm>> action(ResponseBody t) {
						String json = RspJson2Bean.getJson(t);
						// Empty body text yields a null packet without calling Gson; the anonymous
						// TypeToken subclass keeps the full generic type so Gson builds Zhm
						// objects rather than untyped maps.
						BaseRespose<List<Zhm>> dataPacket = !TextUtils
								.isEmpty(json) ? new Gson().fromJson(
								json,
								new TypeToken<BaseRespose<List<Zhm>>>() {
								}.getType()) : null;
						// checkNull runs before RxGood.article(), so that mapper receives its
						// output.
						return RxBaseRespose.checkNull(dataPacket);
					}
				}).map(RxGood.article())
				.compose(RxSchedulers.<BaseRespose<List<Zhm>>>io_main());
		return obResult;
	}

	@Override
	public Observable<BaseRespose<List<Shaidan>>> listMyComment(
			String sessionId, int pageNo, int pageSize) {
		// Same parsing as listArticle, with RxGood.mimeComment() as the list-specific step.
		return Api.getDefault(1)
				.listMyOrderComment(sessionId, pageNo, pageSize)
				.map(new RxFunc<ResponseBody, BaseRespose<List<Shaidan>>>() {
					@Override
					public BaseRespose<List<Shaidan>> action(
							ResponseBody t) {
						String json = RspJson2Bean.getJson(t);
						BaseRespose<List<Shaidan>> dataPacket = !TextUtils
								.isEmpty(json) ? new Gson()
								.fromJson(
										json,
										new TypeToken<BaseRespose<List<Shaidan>>>() {
										}.getType()) : null;
						return RxBaseRespose.checkNull(dataPacket);
					}
				}).map(RxGood.mimeComment())
				.compose(RxSchedulers.<BaseRespose<List<Shaidan>>> io_main());
	}

}
