/*
 * Fetches pages of goods for listing screens, selected by tag, by menu or by category. Tag and
 * category requests share the 18-argument listSKU2 call, which fills one filter slot plus the
 * paging values and returns a typed Retrofit Response. Menu requests call the endpoint named by
 * ListMenu.getApi() with the query map from createMap and parse the raw body with Gson. Every
 * result passes through checkNull and an RxGood mapper, then RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.ListTag;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.main.contract.ListSKUContact;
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

public class ListSKUModel implements ListSKUContact.Model {

	@Override
	public Observable<BaseRespose<List<Goods>>> listTag(String token, ListTag listTag, int pageNum, Integer pageSize) {
		// listTag must be non-null, since getId() is called on it. Its id fills the fifteenth
		// argument, pageNum and pageSize fill the seventeenth and eighteenth, and every other
		// filter is null.
		return Api.getDefault(1).listSKU2(token, null, null, null, null, null,
				null, null, null, null, null, null, null, null, listTag
						.getId(), null, pageNum, pageSize).map(
				new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
					@Override
					public BaseRespose<List<Goods>> action(
							Response<BaseRespose<List<Goods>>> listResponse) {
						// The Response already holds a typed body, so no Gson step is needed here.
						return RxBaseRespose.checkNull(RspJson2Bean
								.getJson(listResponse));
					}
				}).map(RxGood.<List<Goods>>sku()).compose(
				RxSchedulers.<BaseRespose<List<Goods>>>io_main());

	}

	@Override
	public Observable<BaseRespose<List<Goods>>> listMenu(String token, ListMenu listMenu, int pageNum, Integer pageSize) {
		// token and the paging values go into the map built by ListMenu.createMap rather than as
		// separate arguments.
		return Api.getDefault(1).listMenu(listMenu.getApi(), listMenu.createMap(token,pageNum, pageSize))
				.map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
					@Override
					public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
						BaseRespose<List<Goods>> baseResponse = null;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							Gson gson = new Gson();
							baseResponse = gson.fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() { }.getType());
						}
						return RxBaseRespose.checkNull(baseResponse);
					}
				}).map(RxGood.<List<Goods>>sku()).compose(RxSchedulers.io_main());

	}

	@Override
	public Observable<BaseRespose<List<Zhm>>> listMenuZhm(String token, ListMenu listMenu, int pageNum, Integer pageSize) {
		// Sends the same request as listMenu; only the parsed item type (Zhm) and the
		// RxGood.article() mapper differ.
		return Api.getDefault(1).listMenu(listMenu.getApi(), listMenu.createMap(token,pageNum, pageSize))
				.map(new RxFunc<ResponseBody, BaseRespose<List<Zhm>>>() {
					@Override
					public BaseRespose<List<Zhm>> action(ResponseBody responseBody) {
						BaseRespose<List<Zhm>> baseResponse = null;
						String json = RspJson2Bean.getJson(responseBody);
						if (!TextUtils.isEmpty(json)) {
							Gson gson = new Gson();
							baseResponse = gson.fromJson(json, new TypeToken<BaseRespose<List<Zhm>>>() { }.getType());
						}
						return RxBaseRespose.checkNull(baseResponse);
					}
				}).map(RxGood.<List<Zhm>>article()).compose(RxSchedulers.io_main());

	}

	@Override
	public Observable<BaseRespose<List<Goods>>> listCategory(String token, ListCategorys listCategory, int pageNum, Integer pageSize) {
		// At most one of these three ids is set. All stay null when listCategory is null or its
		// grade is not 0, 1 or 2, and the request then has no category filter.
		Integer categoryId=null;
		Integer subCategoryId=null;
		Integer thirdCategoryId=null;
		if (listCategory != null) {
			// Grade picks the slot: 0 goes to the fifth argument, 1 to the seventh and 2 to the
			// eighth. For example, grade 1 with id 42 sends 42 as subCategoryId and null in the
			// other two slots.
			if (listCategory.getGrade() == 0) {
				categoryId=listCategory.getId();
			} else if (listCategory.getGrade() == 1) {
				subCategoryId=listCategory.getId();
			} else if (listCategory.getGrade() == 2) {
				thirdCategoryId=listCategory.getId();
			}
		}
		return Api.getDefault(1).listSKU2(token, null,
				null, null,
				categoryId, null,
				subCategoryId, thirdCategoryId, null,
				null, null, null,
				null, null,
				null, null, pageNum, pageSize).map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
			@Override
			public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> listResponse) {
				return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
			}
		}).map(RxGood.<List<Goods>>sku()).compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
	}

}
