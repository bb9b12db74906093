/*
 * Loads the data for a goods listing screen. listBanner reads a banner list and wraps it in one
 * JXGoods, and listJX reads a page of JXGoods and passes it through RxGood.jx(). Both call the Api
 * service from Api.getDefault(1), parse the ResponseBody with Gson inside an RxFunc map step, wrap
 * the result with RxBaseRespose.checkNull, and compose it with RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.gson.BannerDeserializer;
import com.jalvadex.app.mrjx.ui.main.contract.JXContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class JXModel implements JXContract.Model {

	@Override
	public Observable<BaseRespose<JXGoods>> listBanner(int pos, int platform) {
		// Uses the same request and banner parsing as the recommendation model's banner call, but
		// keeps the list exactly as returned, with no padded edge items.
		return Api.getDefault(1).listBannerBody(pos, platform, null, 4).map(new RxFunc<ResponseBody, BaseRespose<JXGoods>>() {
			@Override
			public BaseRespose<JXGoods> action(ResponseBody responseBody) {
				BaseRespose<List<Banner>> baseRespose = null;
				String json = RspJson2Bean.getJson(responseBody);
				if (!TextUtils.isEmpty(json)) {
					// The adapter applies only to values typed List<ListMenu>; the List<Banner>
					// itself uses Gson's default handling.
					Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<List<ListMenu>>() {}.getType(),
							new BannerDeserializer()).create();
					baseRespose = gson.fromJson(json, new TypeToken<BaseRespose<List<Banner>>>() {}.getType());
				}
				// code, errmsg, hasMore and total carry over only from a parsed response. data is
				// set only when at least one banner came back, so an empty list leaves it null.
				BaseRespose<JXGoods> jxGoodsBaseRespose = new BaseRespose<>();
				if (baseRespose != null) {
					jxGoodsBaseRespose.code = baseRespose.code;
					jxGoodsBaseRespose.errmsg = baseRespose.errmsg;
					jxGoodsBaseRespose.hasMore = baseRespose.hasMore;
					jxGoodsBaseRespose.total = baseRespose.total;
					if (baseRespose.data != null && (baseRespose.data.size()) > 0) {
						jxGoodsBaseRespose.data = new JXGoods();
						jxGoodsBaseRespose.data.banners = baseRespose.data;
						if (jxGoodsBaseRespose.data.banners.size()>0) {
							// Each non-null sku is passed to RxGood.initSKU before the response
							// leaves this step; banners without one are skipped.
							for (Banner banner : jxGoodsBaseRespose.data.banners) {
								if (banner.sku != null) {
									RxGood.initSKU(banner.sku);
								}
							}
						}
					}
				}
				return RxBaseRespose.checkNull(jxGoodsBaseRespose);
			}
		}).compose(RxSchedulers.<BaseRespose<JXGoods>>io_main());
	}

	@Override
	public Observable<BaseRespose<List<JXGoods>>> listJX(String token, int page, Integer pageSize, Long fromId) {
		// The order differs from this method's parameters: fromId comes second, then the fixed
		// true and 3, then page and pageSize.
		return Api.getDefault(1).listJX(token, fromId, true, 3, page, pageSize).map(new RxFunc<ResponseBody, BaseRespose<List<JXGoods>>>() {
			@Override
			public BaseRespose<List<JXGoods>> action(ResponseBody responseBody) {
				BaseRespose<List<JXGoods>> baseResponse = null;

				String json = RspJson2Bean.getJson(responseBody);
				// An empty body leaves baseResponse null, and that null is what checkNull
				// receives.
				if (!TextUtils.isEmpty(json)) {
					Gson gson = new Gson();
					baseResponse = gson.fromJson(json, new TypeToken<BaseRespose<List<JXGoods>>>() { }.getType());
				}
				return RxBaseRespose.checkNull(baseResponse);
			}
		}).map(RxGood.<List<JXGoods>>jx()).compose(RxSchedulers.io_main());
	}

}
