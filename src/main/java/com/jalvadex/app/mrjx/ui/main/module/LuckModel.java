/*
 * Backs a lottery screen with five requests: active lotteries, forecast lotteries, joining a
 * lottery, goods of a category, and guessed-like goods. Each calls the Api service from
 * Api.getDefault(1), converts the response in an RxFunc map step ending in
 * RxBaseRespose.checkNull, and composes it with RxSchedulers.io_main(). The two lottery lists
 * share one shape and differ only by the isForecast flag each method stamps on its items, so every
 * item records which request produced it.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.ui.main.contract.LuckContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LuckModel implements LuckContact.Model {

	@Override
	public Observable<BaseRespose<List<LotteryActive>>> activeLottery(String token) {
		// The Retrofit Response already carries a typed body, so this step only extracts it
		// through RspJson2Bean.getJson.
		return Api.getDefault(1).activeLottery(token).map(new RxFunc<Response<BaseRespose<List<LotteryActive>>>, BaseRespose<List<LotteryActive>>>() {
			@Override
			public BaseRespose<List<LotteryActive>> action(Response<BaseRespose<List<LotteryActive>>> baseRespose) {
				return RxBaseRespose.checkNull(RspJson2Bean.getJson(baseRespose));
			}
		}).map(new RxFunc<BaseRespose<List<LotteryActive>>, BaseRespose<List<LotteryActive>>>() {
			@Override
			public BaseRespose<List<LotteryActive>> action(BaseRespose<List<LotteryActive>> listBaseRespose) {
				// Every item from this request gets isForecast false; null or empty data passes
				// through unchanged.
				if (listBaseRespose != null && listBaseRespose.data != null
						&& listBaseRespose.data.size() > 0) {
					for (int index = 0; index < listBaseRespose.data.size(); index++) {
						listBaseRespose.data.get(index).isForecast = false;
					}
				}
				return RxBaseRespose.checkNull(listBaseRespose);
			}
		}).compose(RxSchedulers.<BaseRespose<List<LotteryActive>>>io_main());
	}

	@Override
	public Observable<BaseRespose<List<LotteryActive>>> forecastLottery(String token, int day) {
		// day is passed to the server as given, with no range check here.
		return Api.getDefault(1).forecastLottery(token, day).map(new RxFunc<Response<BaseRespose<List<LotteryActive>>>, BaseRespose<List<LotteryActive>>>() {
			@Override
			public BaseRespose<List<LotteryActive>> action(Response<BaseRespose<List<LotteryActive>>> baseRespose) {
				return RxBaseRespose.checkNull(RspJson2Bean.getJson(baseRespose));
			}
		}).map(new RxFunc<BaseRespose<List<LotteryActive>>, BaseRespose<List<LotteryActive>>>() {
			@Override
			public BaseRespose<List<LotteryActive>> action(BaseRespose<List<LotteryActive>> listBaseRespose) {
				// Mirrors activeLottery but sets isForecast true on every item.
				if (listBaseRespose != null && listBaseRespose.data != null
						&& listBaseRespose.data.size() > 0) {
					for (int index = 0; index < listBaseRespose.data.size(); index++) {
						listBaseRespose.data.get(index).isForecast = true;
					}
				}
				return RxBaseRespose.checkNull(listBaseRespose);
			}
		}).compose(RxSchedulers.<BaseRespose<List<LotteryActive>>>io_main());
	}

	@Override
	public Observable<BaseRespose<LuckJoin>> joinLottery(String token, Long lotteryId) {
		// onTerminateDetach drops the references between upstream and downstream when the stream
		// ends or is disposed, so the subscriber is not held after the join finishes.
		return Api.getDefault(1).joinLottery(token, lotteryId).onTerminateDetach().map(new RxFunc<Response<BaseRespose<LuckJoin>>, BaseRespose<LuckJoin>>() {
			@Override
			public BaseRespose<LuckJoin> action(Response<BaseRespose<LuckJoin>> baseRespose) {
				return RxBaseRespose.checkNull(RspJson2Bean.getJson(baseRespose));
			}
		}).compose(RxSchedulers.<BaseRespose<LuckJoin>>io_main());
	}

	@Override
	public Observable<BaseRespose<List<Goods>>> maintainCatSkus(String token, Integer cid, int pageNum, int pageSize) {
		// Unlike guessLike, the parsed goods are returned without an RxGood mapping step.
		return Api.getDefault(1).maintainCatSkus(token, cid, pageNum, pageSize).map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
			@Override
			public BaseRespose<List<Goods>> action(ResponseBody baseResponse) {
				BaseRespose<List<Goods>> baseRespose = null;
				String json = RspJson2Bean.getJson(baseResponse);
				// An empty body leaves baseRespose null, and that null is what checkNull then
				// receives.
				if (!TextUtils.isEmpty(json)) {
					Gson gson = new Gson();
					baseRespose = gson.fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
					}.getType());
				}
				return RxBaseRespose.checkNull(baseRespose);
			}
		}).compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
	}

	@Override
	public Observable<BaseRespose<List<Goods>>> guessLike(String token,  int pageNo, int pageSize, Integer hasCoupon, int userType,String userId) {
		// hasCoupon is a boxed Integer and so can be passed as null, while the paging and user
		// values are sent as given. The parsed list then goes through RxGood.sku().
		return Api.getDefault(1).guessLikeV3(token, pageNo, pageSize, hasCoupon, userType, userId).onTerminateDetach().map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
			@Override
			public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
				BaseRespose<List<Goods>> baseResponse=null;
				String json = RspJson2Bean.getJson(responseBody);
				if(!TextUtils.isEmpty(json)){
					Gson gson = new Gson();
					baseResponse = gson.fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
					}.getType());
				}
				return RxBaseRespose.checkNull(baseResponse);
			}
		}).map(RxGood.<List<Goods>>sku()).compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
	}
}
