/*
 * Supplies the home recommendation screen with data. Each method calls the Api service from
 * Api.getDefault(1), turns the raw ResponseBody into a BaseRespose in an RxFunc map step, and
 * composes the result with RxSchedulers.io_main(). listBanner repackages a banner list into one
 * JTRecom and pads it through banners() so the list can wrap around. listHomeSkus parses the same
 * JSON twice, merging the style values from JTRecomDeserializer into the plain Gson result before
 * RxGood.jtRecom() runs.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.gson.BannerDeserializer;
import com.jalvadex.app.mrjx.gson.JTRecomDeserializer;
import com.jalvadex.app.mrjx.ui.main.contract.JTRecomContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class JTRecomModel implements JTRecomContract.Model {

	/***
	 * banner轮播图
	 *
	 */
	@Override
	public Observable<BaseRespose<JTRecom>> listBanner(int pos, int platform) {
		return Api.getDefault(1).listBannerBody(pos, platform, null, 4)
				.map(new RxFunc<ResponseBody, BaseRespose<JTRecom>>() {
					@Override
					public BaseRespose<JTRecom> action(ResponseBody responseBody) {
						BaseRespose<List<Banner>> baseRespose = null;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							GsonBuilder simple = new GsonBuilder();
							// Gson matches type adapters by exact type, so BannerDeserializer
							// handles only values declared as List<ListMenu> inside the response.
							// The outer List<Banner> is read by Gson's default handling.
							simple.registerTypeAdapter(new TypeToken<List<ListMenu>>() {

							}.getType(), new BannerDeserializer());
							Gson gson = simple.create();
							baseRespose = gson.fromJson(json, new TypeToken<BaseRespose<List<Banner>>>() {

							}.getType());
						}
						// A response object is always returned. When nothing was parsed it stays a
						// fresh BaseRespose with no data. code, errmsg, hasMore and total are
						// copied only from a parsed response.
						BaseRespose<JTRecom> jtRecomBaseRespose = new BaseRespose<>();
						if (baseRespose != null) {
							jtRecomBaseRespose.code = baseRespose.code;
							jtRecomBaseRespose.errmsg = baseRespose.errmsg;
							jtRecomBaseRespose.hasMore = baseRespose.hasMore;
							jtRecomBaseRespose.total = baseRespose.total;
							// data is set only for a non-empty banner list, so an empty list
							// leaves data null rather than an empty JTRecom.
							if (baseRespose.data != null
									&& (baseRespose.data.size()) > 0) {
								jtRecomBaseRespose.data = new JTRecom();
								jtRecomBaseRespose.data.banners = baseRespose.data;

								if (jtRecomBaseRespose.data.banners.size()>0) {
									for (Banner banner : jtRecomBaseRespose.data.banners) {
										if (banner.sku != null) {
											RxGood.initSKU(banner.sku);
										}
									}
								}

								// The list is padded in place after the SKUs are initialised, so
								// the copied edge items are the same Banner objects already
								// processed above.
								banners(jtRecomBaseRespose.data.banners);
							}
						}

						return RxBaseRespose.checkNull(jtRecomBaseRespose);
					}
				}).compose(RxSchedulers.<BaseRespose<JTRecom>>io_main());
	}

	/**
	 * For a list of two or more, adds the last item at the front and the original first item at
	 * the end; for example, [A,B,C] becomes [C,A,B,C,A]. Null, empty and single-item lists come
	 * back unchanged. The list is changed in place, so it must accept add().
	 */
	public <T>  List<T> banners(List<T> banners){
		if(banners==null||banners.isEmpty()){
			return banners;
		}
		if(banners.size()>=2){
			// first must be read before the insert at index 0 shifts it to index 1.
			T first=banners.get(0);
			banners.add(0,banners.get(banners.size()-1));
			banners.add(first);
		}
		return banners;
	}

	@Override
	public Observable<BaseRespose<List<JTRecom>>> listHomeSkus(String token, int page, Integer pageSize) {
		return Api.getDefault(1).listHomeSkus(token, page, pageSize).map(new RxFunc<ResponseBody, BaseRespose<List<JTRecom>>>() {
			@Override
			public BaseRespose<List<JTRecom>> action(ResponseBody responseBody) {
				BaseRespose<List<JTRecom>> baseResponse = null;

				String json = RspJson2Bean.getJson(responseBody);
				if (!TextUtils.isEmpty(json)) {
					Gson gson = new Gson();
					// First pass: plain Gson builds the item list that is finally returned.
					baseResponse = gson.fromJson(json, new TypeToken<BaseRespose<List<JTRecom>>>() {
					}.getType());
				}

				if (!TextUtils.isEmpty(json)) {
					BaseRespose<List<JTRecom>> baseResponse2 = null;
					// Second pass over the same JSON with JTRecomDeserializer; it serves only as
					// the source of each item's style.
					Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<List<JTRecom>>() {
					}.getType(), new JTRecomDeserializer()).create();
					baseResponse2 = gson.fromJson(json, new TypeToken<BaseRespose<List<JTRecom>>>() {
					}.getType());
					if (baseResponse2 != null && baseResponse2.data != null
							&& baseResponse2.data.size() > 0) {
						// Styles are copied by index only when both lists are non-empty and equal
						// in length. For example, 10 and 10 items copy style[i] for i from 0 to 9,
						// while 10 against 9 copies nothing and the first pass's values stand.
						if (baseResponse == null || baseResponse.data == null
								|| baseResponse.data.size() <= 0
								|| baseResponse.data.size() != baseResponse2.data.size()) {

						} else {
							for (int index = 0; index < baseResponse2.data.size(); index++) {
								baseResponse.data.get(index).style = baseResponse2.data
										.get(index).style;
							}
						}
					}
					// The second pass's list is cleared and dropped once its styles have been
					// taken.
					if (baseResponse2 != null) {
						if (baseResponse2.data != null) {
							baseResponse2.data.clear();
						}
						baseResponse2.data = null;
					}
				}

				return RxBaseRespose.checkNull(baseResponse);
			}
		}).map(RxGood.<List<JTRecom>>jtRecom()).compose(RxSchedulers.<BaseRespose<List<JTRecom>>>io_main());
	}

}
