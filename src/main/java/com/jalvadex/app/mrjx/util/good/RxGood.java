/*
 * Post-processes server responses before they reach the UI. Each public factory returns an RxFunc
 * whose action changes the payload of a BaseRespose in place and returns that same response
 * object, so it can sit in a reactive chain; a null response or null data passes through
 * untouched. Goods prices go through initSKU (Goods) or initTBSKU (TBGoods), articles through
 * initZhm, which calls those and rewrites publishDate as relative time plus a suffix. Feed and
 * topic factories also precompute lineCount layout hints by measuring text with FontTxtHelper
 * against dimension resources, and full() rewrites image and link URLs.
 */
package com.jalvadex.app.mrjx.util.good;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.ShaidanList;
import com.jalvadex.app.mrjx.bean.svo.SuperSku;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.vo.RecomGoods;
import com.jalvadex.app.mrjx.bean.vo.SecondGoods;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.font.FontTxtHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RxGood {

	/**
	 * Suffix appended after TimeUtil.lightTime output wherever a publish or create date is turned
	 * into display text (zhmGroup, zhmGroupNoTopic, initZhm).
	 */
	private static final String PUBDATEDESC = "发布";

	//商品款式处理
	public static RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<Goods>>> sku() {

		// Normalizes every Goods in the list through initSKU; null entries in the list are
		// tolerated because initSKU returns early on null.
		return new RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<Goods>>>() {
			@Override
			public BaseRespose<List<Goods>> action(BaseRespose<List<Goods>> goods) {
				if (goods != null && goods.data != null) {
					for (Goods good : goods.data) {
						initSKU(good);
					}
				}
				return goods;
			}
		};
	}

	//商品款式处理
	public static RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<Goods>>> priceAndTime() {
		// Runs the same per-item initSKU pass as sku().
		return new RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<Goods>>>() {
			@Override
			public BaseRespose<List<Goods>> action(BaseRespose<List<Goods>> goods) {
				if (goods != null && goods.data != null) {
					for (Goods good : goods.data) {
						initSKU(good);
					}
				}
				return goods;
			}
		};
	}

	//综合搜索的商品，文章处理
	public static RxFunc<BaseRespose<List<WholeSearch>>, BaseRespose<List<WholeSearch>>> whole() {

		// Each search hit is normalized by exactly one branch, in the order JD sku, then TB item,
		// then article, so a hit carrying several of them only has the first one processed.
		return new RxFunc<BaseRespose<List<WholeSearch>>, BaseRespose<List<WholeSearch>>>() {

			@Override
			public BaseRespose<List<WholeSearch>> action(BaseRespose<List<WholeSearch>> goods) {
				if (goods != null && goods.data != null) {
					for (WholeSearch wholeSearch : goods.data) {
						if (wholeSearch.sku != null) {
							initSKU(wholeSearch.sku);
						} else {
							if (wholeSearch.item != null) {
								initTBSKU(wholeSearch.item);
							} else {
								if (wholeSearch.article != null) {
									initZhm(wholeSearch.article);
								}
							}
						}
					}
				}
				return goods;
			}
		};
	}

	//banner处理
	public static RxFunc<BaseRespose<List<Banner>>, BaseRespose<List<Banner>>> banners() {
		// Only banners that carry a sku are touched; other banner kinds pass through as they came.
		return new RxFunc<BaseRespose<List<Banner>>, BaseRespose<List<Banner>>>() {
			@Override
			public BaseRespose<List<Banner>> action(BaseRespose<List<Banner>> banners) {
				if (banners != null && banners.data != null) {
					for (Banner banner : banners.data) {
						if (banner.sku != null) {
							initSKU(banner.sku);
						}
					}

				}
				return banners;
			}
		};
	}


	//精选商品处理
	public static RxFunc<BaseRespose<List<JXGoods>>, BaseRespose<List<JXGoods>>> jx() {
		// A sku takes precedence over an article; an entry with both only gets its sku normalized.
		return new RxFunc<BaseRespose<List<JXGoods>>, BaseRespose<List<JXGoods>>>() {
			@Override
			public BaseRespose<List<JXGoods>> action(BaseRespose<List<JXGoods>> banners) {
				if (banners != null && banners.data != null) {
					for (JXGoods banner : banners.data) {
						if (banner.sku != null) {
							initSKU(banner.sku);
						} else {
							if (banner.article != null) {
								initZhm(banner.article);
							}
						}
					}

				}
				return banners;
			}
		};
	}


	//晒单列表处理
	public static RxFunc<BaseRespose<List<ShaidanList>>, BaseRespose<List<ShaidanList>>> shaidanList() {
		// The comment's goods are normalized with the same kind as the parent: a JD sku parent
		// normalizes comment.sku, a TB item parent normalizes comment.item. A null comment sku or
		// item is fine since both init methods return on null.
		return new RxFunc<BaseRespose<List<ShaidanList>>, BaseRespose<List<ShaidanList>>>() {
			@Override
			public BaseRespose<List<ShaidanList>> action(BaseRespose<List<ShaidanList>> shaidans) {
				if (shaidans != null && shaidans.data != null) {
					for (ShaidanList banner : shaidans.data) {
						if (banner.sku != null) {
							initSKU(banner.sku);
							if (banner.comment != null) {
								initSKU(banner.comment.sku);
							}
						} else {
							if (banner.item != null) {
								initTBSKU(banner.item);
								if (banner.comment != null) {
									initTBSKU(banner.comment.item);
								}
							}
						}
					}

				}
				return shaidans;
			}
		};
	}


	//评论列表处理
	public static RxFunc<BaseRespose<List<Shaidan>>, BaseRespose<List<Shaidan>>> mimeComment() {
		// A comment's JD sku wins over its TB item; only one of them is normalized.
		return new RxFunc<BaseRespose<List<Shaidan>>, BaseRespose<List<Shaidan>>>() {
			@Override
			public BaseRespose<List<Shaidan>> action(BaseRespose<List<Shaidan>> shaidans) {
				if (shaidans != null && shaidans.data != null) {
					for (Shaidan shaidan : shaidans.data) {
						if (shaidan.sku != null) {
							initSKU(shaidan.sku);
						} else {
							if (shaidan.item != null) {
								initTBSKU(shaidan.item);
							}
						}
					}

				}
				return shaidans;
			}
		};
	}

	//超级推荐处理
	public static RxFunc<BaseRespose<SuperSku>, BaseRespose<SuperSku>> superSku() {
		// headSku and goodsList are handled identically: null elements are skipped and, per
		// element, the JD sku is preferred over the TB sku.
		return new RxFunc<BaseRespose<SuperSku>, BaseRespose<SuperSku>>() {
			@Override
			public BaseRespose<SuperSku> action(BaseRespose<SuperSku> superSkuBaseRespose) {
				if (superSkuBaseRespose != null && superSkuBaseRespose.data != null) {
					if (superSkuBaseRespose.data.getHeadSku() != null && superSkuBaseRespose.data.getHeadSku().size() > 0) {
						for (int i = 0; i < superSkuBaseRespose.data.getHeadSku().size(); i++) {
							GoodsList skuInfoBean = superSkuBaseRespose.data.getHeadSku().get(i);
							if (skuInfoBean != null) {
								if (skuInfoBean.getJdSku() != null) {
									RxGood.initSKU(skuInfoBean.getJdSku());
								} else if (skuInfoBean.getTbSku() != null) {
									RxGood.initTBSKU(skuInfoBean.getTbSku());
								}
							}
						}
					}
					if (superSkuBaseRespose.data.getGoodsList() != null && superSkuBaseRespose.data.getGoodsList().size() > 0) {
						for (int i = 0; i < superSkuBaseRespose.data.getGoodsList().size(); i++) {
							GoodsList skuInfoBean = superSkuBaseRespose.data.getGoodsList().get(i);
							if (skuInfoBean != null) {
								if (skuInfoBean.getJdSku() != null) {
									RxGood.initSKU(skuInfoBean.getJdSku());
								} else if (skuInfoBean.getTbSku() != null) {
									RxGood.initTBSKU(skuInfoBean.getTbSku());
								}
							}
						}
					}
				}
				return superSkuBaseRespose;
			}
		};
	}


	//商品列表处理
	public static RxFunc<BaseRespose<List<GoodsList>>, BaseRespose<List<GoodsList>>> goodsList() {
		// Same per-element rule as in superSku(): skip nulls, JD sku first, otherwise TB sku.
		return new RxFunc<BaseRespose<List<GoodsList>>, BaseRespose<List<GoodsList>>>() {
			@Override
			public BaseRespose<List<GoodsList>> action(BaseRespose<List<GoodsList>> indexGroupBeanBaseRespose) {
				if (indexGroupBeanBaseRespose != null && indexGroupBeanBaseRespose.data != null) {
					for (GoodsList skuInfoBean : indexGroupBeanBaseRespose.data) {
						if (skuInfoBean != null) {
							if (skuInfoBean.getJdSku() != null) {
								RxGood.initSKU(skuInfoBean.getJdSku());
							} else if (skuInfoBean.getTbSku() != null) {
								RxGood.initTBSKU(skuInfoBean.getTbSku());
							}
						}
					}
				}
				return indexGroupBeanBaseRespose;
			}
		};
	}

	/**
	 * Builds a fixed list of type 2 topics. The list holds eight entries and the last five are the
	 * same t4 instance, so any field set on one of them, such as lineCount, shows on all five.
	 */
	private static List<TagKeyword> createTopics() {
		List<TagKeyword> list = new ArrayList<>();

		TagKeyword t1 = new TagKeyword();
		t1.name = "居家好物";
		t1.id = 513;
		t1.type = 2;

		TagKeyword t2 = new TagKeyword();
		t2.name = "健康好食";
		t2.id = 342;
		t2.type = 2;

		TagKeyword t3 = new TagKeyword();
		t3.name = "不吃零食会死星人";
		t3.id = 18;
		t3.type = 2;

		TagKeyword t4 = new TagKeyword();
		t4.name = "冰激凌&冰棍儿";
		t4.id = 19;
		t4.type = 2;

		list.add(t1);
		list.add(t2);
		list.add(t3);
		list.add(t4);
		list.add(t4);
		list.add(t4);
		list.add(t4);
		list.add(t4);

		return list;
	}

	//分组处理：文章、评论、话题
	public static RxFunc<BaseRespose<List<ZhmGroup>>, BaseRespose<List<ZhmGroup>>> zhmGroup() {
		// Handles three kinds of group, picked in order: article, else comment, else a list of
		// topics. Goods are normalized, publishDate is copied onto the group as display text, and
		// lineCount is set for comments and each topic.
		return new RxFunc<BaseRespose<List<ZhmGroup>>, BaseRespose<List<ZhmGroup>>>() {

			@Override
			public BaseRespose<List<ZhmGroup>> action(BaseRespose<List<ZhmGroup>> listBaseRespose) {
				if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
					// One FontTxtHelper is shared by every group in this emission; each
					// measurement is preceded by its own setFontType call, so a measurement must
					// stay after the setFontType of its branch.
					FontTxtHelper fontTxtHelper = new FontTxtHelper();
					// Pixel thresholds resolved once per emission: w1 for comment titles, w2 for
					// topic names.
					int w1 = UIUtils.getDimenPixel(R.dimen.qb_px_238);
					int w2 = UIUtils.getDimenPixel(R.dimen.qb_px_168);
					for (int i = 0; i < listBaseRespose.data.size(); i++) {
						ZhmGroup zhmGroup = listBaseRespose.data.get(i);
						if (zhmGroup == null) continue;

						if (zhmGroup.article != null) {
							if (zhmGroup.article.sku != null) {
								initSKU(zhmGroup.article.sku);
							} else if (zhmGroup.article.tbItem != null) {
								initTBSKU(zhmGroup.article.tbItem);
							}
							if (!TextUtils.isEmpty(zhmGroup.article.publishDate)) {
								// The formatted date goes on the group; article.publishDate itself
								// is left unchanged here.
								zhmGroup.publishDate = TimeUtil.lightTime(zhmGroup.article.publishDate) + PUBDATEDESC;
							}
						} else {
							if (zhmGroup.comment != null) {
								if (zhmGroup.comment.sku != null) {
									initSKU(zhmGroup.comment.sku);
								} else if (zhmGroup.comment.item != null) {
									initTBSKU(zhmGroup.comment.item);
								}
								// Goods attached to the comment's order are normalized separately
								// from the comment's own goods, again JD goods before TB goods.
								if (zhmGroup.comment.order != null) {
									if (zhmGroup.comment.order.goods() != null) {
										initSKU(zhmGroup.comment.order.goods());
									} else if (zhmGroup.comment.order.tbGoods() != null) {
										initTBSKU(zhmGroup.comment.order.tbGoods());
									}
								}
								// Default of 2 holds when there is a title, the first topic has a
								// name and the title is no wider than w1. Without a title the
								// rules below yield 3 with a named first topic and 4 otherwise;
								// with a title and no named topic they yield 3.
								zhmGroup.lineCount = 2;
								if (!TextUtils.isEmpty(zhmGroup.comment.title)) {

									//标题存在
									if (zhmGroup.comment.topics != null && zhmGroup.comment.topics.size() > 0) {
										//话题存在
										TagKeyword tagKeyword = zhmGroup.comment.topics.get(0);
										// Only the first topic decides; later topics in the list
										// are never looked at for line counting.
										if (!TextUtils.isEmpty(tagKeyword.name)) {
											fontTxtHelper.setFontType(FontType.MEDIUM, UIUtils.getDimenPixel(R.dimen.qb_px_18), UIUtils.getColor(R.color.dark_gray));
											int width = fontTxtHelper.width(zhmGroup.comment.title, UIUtils.getDimenPixel(R.dimen.qb_px_18));
											// Example: if qb_px_238 resolves to 476 px and the
											// title measures 500 px, then 500 > 476 and the title
											// is given a single line, leaving room for the topic.
											if (width > w1) {
												zhmGroup.lineCount = 1;
											}
										} else {
											//话题不存在
											zhmGroup.lineCount = 3;
										}
									} else {
										//话题不存在
										zhmGroup.lineCount = 3;
									}

								} else {
									//标题不存在
									if (zhmGroup.comment.topics != null && zhmGroup.comment.topics.size() > 0) {
										//话题存在
										TagKeyword tagKeyword = zhmGroup.comment.topics.get(0);
										if (!TextUtils.isEmpty(tagKeyword.name)) {
											zhmGroup.lineCount = 3;
										} else {
											//话题不存在
											zhmGroup.lineCount = 4;
										}
									} else {
										//话题不存在
										zhmGroup.lineCount = 4;
									}
								}
								// A comment's date comes from createDate rather than publishDate.
								if (!TextUtils.isEmpty(zhmGroup.comment.createDate)) {
									zhmGroup.publishDate = TimeUtil.lightTime(zhmGroup.comment.createDate) + PUBDATEDESC;
								}
							} else {
								//topic类型
								if (zhmGroup.topic != null && zhmGroup.topic.size() > 0) {
									// The font is set once before the loop because every topic in
									// this group is measured with the same settings.
									fontTxtHelper.setFontType(FontType.MEDIUM, UIUtils.getDimenPixel(R.dimen.qb_px_16), UIUtils.getColor(R.color.white));
									for (int j = 0; j < zhmGroup.topic.size(); j++) {
										TagKeyword topic = zhmGroup.topic.get(j);
										if (topic != null && !TextUtils.isEmpty(topic.name)) {
											int width = fontTxtHelper.width(topic.name, UIUtils.getDimenPixel(R.dimen.qb_px_18));
											// A topic name wider than w2 gets 2 lines, otherwise
											// 1; topics that are null or have an empty name keep
											// whatever lineCount they had.
											if (width > w2) {
												topic.lineCount = 2;
											} else {
												topic.lineCount = 1;
											}
										}
									}
								}
							}
						}
					}

				}
				return listBaseRespose;
			}
		};
	}


	//话题标题行数处理
	public static RxFunc<BaseRespose<List<TagKeyword>>, BaseRespose<List<TagKeyword>>> zhmHeaderTopic() {
		// Header topics: each named topic is measured in bold against the qb_px_286 width, giving
		// 2 lines when wider and 1 otherwise.
		return new RxFunc<BaseRespose<List<TagKeyword>>, BaseRespose<List<TagKeyword>>>() {

			@Override
			public BaseRespose<List<TagKeyword>> action(BaseRespose<List<TagKeyword>> listBaseRespose) {
				if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
					FontTxtHelper fontTxtHelper = new FontTxtHelper();
					int w1 = UIUtils.getDimenPixel(R.dimen.qb_px_286);
					fontTxtHelper.setFontType(FontType.BLOD, UIUtils.getDimenPixel(R.dimen.qb_px_18), UIUtils.getColor(R.color.white));
					for (int i = 0; i < listBaseRespose.data.size(); i++) {
						TagKeyword topic = listBaseRespose.data.get(i);
						if (topic != null && !TextUtils.isEmpty(topic.name)) {
							int width = fontTxtHelper.width(topic.name, UIUtils.getDimenPixel(R.dimen.qb_px_18));
							if (width > w1) {
								topic.lineCount = 2;
							} else {
								topic.lineCount = 1;
							}
						}
					}

				}
				return listBaseRespose;
			}
		};
	}


	//分组处理：去掉话题类型及话题标签
	public static RxFunc<BaseRespose<List<ZhmGroup>>, BaseRespose<List<ZhmGroup>>> zhmGroupNoTopic() {
		// Variant of zhmGroup that drops every group of type 3 from the list and strips topic tags
		// from articles and comments before computing the same publish date and lineCount fields.
		// Groups with neither article nor comment are kept unchanged.
		return new RxFunc<BaseRespose<List<ZhmGroup>>, BaseRespose<List<ZhmGroup>>>() {

			@Override
			public BaseRespose<List<ZhmGroup>> action(BaseRespose<List<ZhmGroup>> listBaseRespose) {
				if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
					// Removal goes through the iterator so the list can shrink during the walk
					// without a ConcurrentModificationException; the data list must support
					// remove().
					Iterator<ZhmGroup> zhmGroupIterator = listBaseRespose.data.iterator();
					while (zhmGroupIterator.hasNext()) {
						ZhmGroup zhmGroup = zhmGroupIterator.next();
						if (zhmGroup == null) continue;
						if (zhmGroup.type == 3) {
							zhmGroupIterator.remove();
							continue;
						}
						if (zhmGroup.article != null) {
							if (zhmGroup.article.sku != null) {
								initSKU(zhmGroup.article.sku);
							} else if (zhmGroup.article.tbItem != null) {
								initTBSKU(zhmGroup.article.tbItem);
							}
							zhmGroup.article.topicTag = null;
							if (!TextUtils.isEmpty(zhmGroup.article.publishDate)) {
								zhmGroup.publishDate = TimeUtil.lightTime(zhmGroup.article.publishDate) + PUBDATEDESC;
							}
						} else {
							if (zhmGroup.comment != null) {
								if (zhmGroup.comment.sku != null) {
									initSKU(zhmGroup.comment.sku);
								} else if (zhmGroup.comment.item != null) {
									initTBSKU(zhmGroup.comment.item);
								}
								if (zhmGroup.comment.order != null) {
									if (zhmGroup.comment.order.goods() != null) {
										initSKU(zhmGroup.comment.order.goods());
									} else if (zhmGroup.comment.order.tbGoods() != null) {
										initTBSKU(zhmGroup.comment.order.tbGoods());
									}
								}
								// topics is cleared before the line count checks, so those checks
								// always see null: a comment with a title ends with lineCount 3
								// and one without a title ends with 4.
								zhmGroup.comment.topics = null;
								zhmGroup.lineCount = 2;

								if (!TextUtils.isEmpty(zhmGroup.comment.title)) {
									//标题存在
									if (zhmGroup.comment.topics != null && zhmGroup.comment.topics.size() > 0) {
										TagKeyword tagKeyword = zhmGroup.comment.topics.get(0);
										if (TextUtils.isEmpty(tagKeyword.name)) {
											//话题不存在
											zhmGroup.lineCount = 3;
										}
									} else {
										//话题不存在
										zhmGroup.lineCount = 3;
									}

								} else {
									//标题不存在
									if (zhmGroup.comment.topics != null && zhmGroup.comment.topics.size() > 0) {
										//话题存在
										TagKeyword tagKeyword = zhmGroup.comment.topics.get(0);
										if (!TextUtils.isEmpty(tagKeyword.name)) {
											zhmGroup.lineCount = 3;
										} else {
											//话题不存在
											zhmGroup.lineCount = 4;
										}
									} else {
										//话题不存在
										zhmGroup.lineCount = 4;
									}
								}
								if (!TextUtils.isEmpty(zhmGroup.comment.createDate)) {
									zhmGroup.publishDate = TimeUtil.lightTime(zhmGroup.comment.createDate) + PUBDATEDESC;
								}
							}
						}
					}

				}
				return listBaseRespose;
			}
		};
	}

	//晒单处理
	public static RxFunc<BaseRespose<Shaidan>, BaseRespose<Shaidan>> shaidan() {
		// Single comment detail: the JD sku wins over the TB item.
		return new RxFunc<BaseRespose<Shaidan>, BaseRespose<Shaidan>>() {
			@Override
			public BaseRespose<Shaidan> action(BaseRespose<Shaidan> shaidanBaseRespose) {
				if (shaidanBaseRespose != null && shaidanBaseRespose.data != null) {
					if (shaidanBaseRespose.data.sku != null) {
						initSKU(shaidanBaseRespose.data.sku);
					} else if (shaidanBaseRespose.data.item != null) {
						initTBSKU(shaidanBaseRespose.data.item);
					}
				}
				return shaidanBaseRespose;
			}
		};
	}

	//数据处理
	public static RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<TBGoods>>> tbs() {
		// Applies fullTBSKU to every TB item, so prices and URLs are both rewritten.
		return new RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<TBGoods>>>() {
			@Override
			public BaseRespose<List<TBGoods>> action(BaseRespose<List<TBGoods>> tbs) {
				if (tbs != null && tbs.data != null) {
					for (TBGoods tbGoods : tbs.data) {
						fullTBSKU(tbGoods);
					}
				}
				return tbs;
			}
		};
	}

	//价格处理并补全图片、链接地址
	public static void fullTBSKU(TBGoods tbGoods) {
		if (tbGoods != null) {
			initTBSKU(tbGoods);
			tbGoods.image = full(tbGoods.image);
			tbGoods.whiteImage = full(tbGoods.whiteImage);
			tbGoods.itemUrl = full(tbGoods.itemUrl);
			if (tbGoods.coupon != null) {
				tbGoods.coupon.shareUrl = full(tbGoods.coupon.shareUrl);
			}
		}
	}

	//数据处理
	public static RxFunc<BaseRespose<TBGoods>, BaseRespose<TBGoods>> tb() {
		// Single-item form of tbs().
		return new RxFunc<BaseRespose<TBGoods>, BaseRespose<TBGoods>>() {
			@Override
			public BaseRespose<TBGoods> action(BaseRespose<TBGoods> tbGoodsBaseRespose) {
				if (tbGoodsBaseRespose != null && tbGoodsBaseRespose.data != null) {
					fullTBSKU(tbGoodsBaseRespose.data);
				}
				return tbGoodsBaseRespose;
			}
		};
	}

	//替换图片尺寸并补全协议头
	public static String full(String url) {
		if (TextUtils.isEmpty(url)) return url;
		String full = url.replaceAll("/n[0-9]/", "/shaidan/");
		full = full.replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
		if (!full.startsWith("http://") && !full.startsWith("https://")) {
			if (full.startsWith("//")) {
				full = "https:" + full;
			} else {
				full = "https://" + full;
			}
		}
		return full;
	}

	//文章列表处理
	public static RxFunc<BaseRespose<List<Zhm>>, BaseRespose<List<Zhm>>> article() {
		// Runs initZhm over every article; null articles are skipped inside initZhm.
		return new RxFunc<BaseRespose<List<Zhm>>, BaseRespose<List<Zhm>>>() {
			@Override
			public BaseRespose<List<Zhm>> action(BaseRespose<List<Zhm>> listBaseRespose) {
				if (listBaseRespose != null && listBaseRespose.data != null) {
					for (Zhm article : listBaseRespose.data) {
						initZhm(article);
					}
				}
				return listBaseRespose;
			}
		};
	}

	/**
	 * Single-article form of article().
	 */
	public static RxFunc<BaseRespose<Zhm>, BaseRespose<Zhm>> zhm() {
		return new RxFunc<BaseRespose<Zhm>, BaseRespose<Zhm>>() {
			@Override
			public BaseRespose<Zhm> action(BaseRespose<Zhm> articleBaseRespose) {
				if (articleBaseRespose != null && articleBaseRespose.data != null) {
					initZhm(articleBaseRespose.data);
				}
				return articleBaseRespose;
			}
		};
	}

	//文章详情处理，封面图插入到首位
	public static RxFunc<BaseRespose<Zhm>, BaseRespose<Zhm>> zhmItem() {
		// After normalizing, inserts an IMAGE item built from the cover image at index 0, creating
		// the item list if it is null. Each application adds another cover item, and the item is
		// added even when coverImage is null.
		return new RxFunc<BaseRespose<Zhm>, BaseRespose<Zhm>>() {
			@Override
			public BaseRespose<Zhm> action(BaseRespose<Zhm> articleBaseRespose) {
				if (articleBaseRespose != null && articleBaseRespose.data != null) {
					initZhm(articleBaseRespose.data);
					if (articleBaseRespose.data.item == null) {
						articleBaseRespose.data.item = new ArrayList<>();
					}
					ArticleItem item = new ArticleItem();
					item.itemType = ArticleItemEnum.IMAGE.value();
					item.image = articleBaseRespose.data.coverImage;
					item.imageProp = articleBaseRespose.data.coverImageProp;
					articleBaseRespose.data.item.add(0, item);
				}
				return articleBaseRespose;
			}
		};
	}


	//商品价格处理
	public static void initSKU(Goods sku) {
		if (sku == null) return;
		if (!TextUtils.isEmpty(sku.title)) {
			// Line breaks are removed so titles render on the intended number of lines.
			sku.title = sku.title.replaceAll("\r|\n", "");
		}
		boolean isCoupon = false;
		//领券后价
		if (sku.afterCouponPrice != null && sku.afterCouponPrice > 0) {
			isCoupon = true;
			// Because price is overwritten here, an item whose originPrice is 0 ends up with
			// originPrice equal to afterCouponPrice via the fallbacks below.
			sku.price = sku.afterCouponPrice;
		}

		//秒杀处理
		if (sku.isSeckill() && sku.seckillInfo != null) {
			sku.originPrice = sku.seckillInfo.seckillOriPrice;
			if (!isCoupon) {
				sku.price = sku.seckillInfo.seckillPrice;
			}
		}

		//拼购
		if (sku.isPingou() && sku.pingouInfo != null) {
			// originPrice is filled from the current price before price is replaced with the
			// group-buy price, so the pre-discount value is kept.
			sku.originPrice = sku.originPrice > 0 ? sku.originPrice : sku.price;
			if (!isCoupon) {
				sku.price = sku.pingouInfo.pingouPrice;
			}
		}


		if (sku.coupons != null && sku.coupons.size() > 0) {
			sku.originPrice = sku.originPrice > 0 ? sku.originPrice : sku.price;
			if (!isCoupon) {
				// Only the first coupon is applied, and the result is clamped at 0 so a large
				// discount cannot give a negative price.
				sku.price = Math.max(0, MathUtils.minus(sku.price, sku.coupons.get(0).discount));
			}
		} else {
			sku.originPrice = sku.originPrice > 0 ? sku.originPrice : sku.price;
		}
		// discountStr is left unset for a zero or negative price.
		if (sku.price > 0) {
			sku.discountStr = MathUtils.discount(sku.price, sku.originPrice);
		}
	}

	//淘宝商品价格处理
	public static void initTBSKU(TBGoods sku) {
		if (sku == null) return;
		if (!TextUtils.isEmpty(sku.title)) {
			sku.title = sku.title.replaceAll("\r|\n", "");
		}
		float price = sku.zkFinalPrice != null ? sku.zkFinalPrice : 0;
		sku.originPrice = sku.originPrice > 0 ? sku.originPrice : price;
		sku.price = price > 0 ? price : sku.price;
		if (sku.coupon != null) {
			sku.price = sku.price - sku.coupon.discount;
		}
		if (sku.price > 0) {
			sku.discountStr = MathUtils.discount(sku.price, sku.originPrice);
		}
	}

	//文章标题、价格、发布时间处理
	private static void initZhm(Zhm article) {
		if (article == null) return;
		if (!TextUtils.isEmpty(article.title)) {
			article.title = article.title.replaceAll("\r|\n", "");
		}
		if (article.sku != null) {
			initSKU(article.sku);
			if (article.payPrice() > 0) {
				if (article.perAmount > 0 && article.perAmount > 0) {
					article.sku.discountStr = MathUtils.discount((float) article.payPrice(), article.sku.originPrice);
				} else {
					article.sku.discountStr = MathUtils.discount((float) (article.payPrice() - article.sku.estimatePoint), article.sku.originPrice);
				}
			}
		} else if (article.tbItem != null) {
			initTBSKU(article.tbItem);
		}
		if (!TextUtils.isEmpty(article.publishDate)) {
			article.publishDate = TimeUtil.lightTime(article.publishDate) + PUBDATEDESC;
		}
	}

	//关联商品标签价格
	public static RxFunc<BaseRespose<List<RecomGoods>>, BaseRespose<List<RecomGoods>>> initZHMPrice() {
		return new RxFunc<BaseRespose<List<RecomGoods>>, BaseRespose<List<RecomGoods>>>() {
			@Override
			public BaseRespose<List<RecomGoods>> action(BaseRespose<List<RecomGoods>> listBaseRespose) {
				if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {

					for (RecomGoods recomGoods : listBaseRespose.data) {
						if (recomGoods.sku != null) {
							initSKU(recomGoods.sku);
							if (!TextUtils.isEmpty(recomGoods.sku.images)) {
								Gson gson = new Gson();
								String[] images = gson.fromJson(recomGoods.sku.images, new TypeToken<String[]>() {
								}.getType());
								if (images != null && images.length > 0) {
									recomGoods.sku.firstImg = images[0];
									if (images.length > 1) {
										recomGoods.sku.twoImg = images[1];
									}
									if (images.length > 2) {
										recomGoods.sku.threeImg = images[2];
									}
								}
							}
						}
					}
				}
				return listBaseRespose;
			}
		};
	}


	//原价取保留价
	public static RxFunc<BaseRespose<List<SecondGoods>>, BaseRespose<List<SecondGoods>>> secondPrice() {
		return new RxFunc<BaseRespose<List<SecondGoods>>, BaseRespose<List<SecondGoods>>>() {
			@Override
			public BaseRespose<List<SecondGoods>> action(BaseRespose<List<SecondGoods>> shaidans) {
				if (shaidans != null && shaidans.data != null) {
					for (SecondGoods banner : shaidans.data) {
						banner.originPrice = banner.reservePrice;
					}
				}
				return shaidans;
			}
		};
	}

	/**
	 * Builds a countdown text from now (sysTime, epoch ms) to startTime parsed as year-month-day
	 * hour-minute-second. An empty or unparseable time gives "", and a time not in the future
	 * gives the ended text. Buckets use truncating division: under 1 hour in minutes, under 1 day
	 * in hours, under 30 days in days, 365 days or more in years, otherwise in 30-day months.
	 * Example: 5,400,000 ms left is at least one hour, so 5,400,000 / 3,600,000 = 1 hour.
	 */
	private static String time(long sysTime, String startTime) {
		if (TextUtils.isEmpty(startTime)) return "";
		Date startDate = TimeUtil.getDateByFormat(startTime, TimeUtil.dateFormatYMDHMS);

		if (startDate == null) return "";
		long dateLine = startDate.getTime();
		if (dateLine <= sysTime) {
			return "活动已经结束";
		}

		long dValu = dateLine - sysTime;

		if (dValu < 1000 * 60 * 60) {
			return "还有" + (dValu / (60 * 1000)) + "分钟到期";
		}

		if (dValu < 1000 * 60 * 60 * 24) {
			return "还有" + (dValu / (1000 * 60 * 60)) + "小时到期";
		}

		// The long literal is needed here: 30 days in ms is 2,592,000,000, which exceeds
		// Integer.MAX_VALUE and would overflow in int arithmetic; the one-day product of
		// 86,400,000 still fits in an int.
		if (dValu < 1000L * 60 * 60 * 24 * 30) {
			return "还有" + (dValu / (1000 * 60 * 60 * 24)) + "天到期";
		}

		if (dValu >= 1000L * 60 * 60 * 24 * 365) {
			return "还有" + dValu / (1000L * 60 * 60 * 24 * 365) + "年到期";
		}
		return "还有" + dValu / (1000L * 60 * 60 * 24 * 30) + "月到期";
	}

	//推荐列表话题行数处理
	public static RxFunc<BaseRespose<List<JTRecom>>, BaseRespose<List<JTRecom>>> jtRecom() {
		// For recommendation entries with no article but a topic, measures the topic name in bold
		// against the qb_px_133 width and sets lineCount to 2 when it is wider, else 1.
		return new RxFunc<BaseRespose<List<JTRecom>>, BaseRespose<List<JTRecom>>>() {
			@Override
			public BaseRespose<List<JTRecom>> action(BaseRespose<List<JTRecom>> listBaseRespose) {
				if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {

					FontTxtHelper fontTxtHelper = new FontTxtHelper();
					int w1 = UIUtils.getDimenPixel(R.dimen.qb_px_133);

					for (int i = 0; i < listBaseRespose.data.size(); i++) {
						JTRecom zhmGroup = listBaseRespose.data.get(i);
						if (zhmGroup == null) continue;
						if (zhmGroup.article == null) {
							if (zhmGroup.topic != null) {
								zhmGroup.topic.getBgColor();
								fontTxtHelper.setFontType(FontType.BLOD, UIUtils.getDimenPixel(R.dimen.qb_px_16), UIUtils.getColor(R.color.white));

								TagKeyword topic = zhmGroup.topic;
								if (topic != null && !TextUtils.isEmpty(topic.name)) {
									int width = fontTxtHelper.width(topic.name, UIUtils.getDimenPixel(R.dimen.qb_px_18));
									if (width > w1) {
										topic.lineCount = 2;
									} else {
										topic.lineCount = 1;
									}
								}
							} else if (zhmGroup.superSku == null && zhmGroup.rank == null && zhmGroup.skuList == null) {
								ZtcPreview uTry = zhmGroup.uTry;
							}
						}
					}

				}
				return listBaseRespose;
			}
		};
	}

	//消息提醒push处理
	public static RxFunc<BaseRespose<List<NoticePush>>, BaseRespose<List<NoticePush>>> noticePush() {
		// Notices that carry an article are left alone; for the rest, a JD sku is normalized in
		// preference to a TB item.
		return new RxFunc<BaseRespose<List<NoticePush>>, BaseRespose<List<NoticePush>>>() {
			@Override
			public BaseRespose<List<NoticePush>> action(BaseRespose<List<NoticePush>> tbs) {
				if (tbs != null && tbs.data != null && tbs.data.size() > 0) {
					for (int i = 0; i < tbs.data.size(); i++) {
						NoticePush notice = tbs.data.get(i);
						if (notice != null && notice.article == null) {
							if (notice.sku != null) {
								initSKU(notice.sku);
							} else {
								if (notice.tbItem != null) {
									initTBSKU(notice.tbItem);
								} else {
									PDDGoods pddGoods = notice.pddGoods;
								}
							}
						}
					}
				}
				return tbs;
			}
		};
	}
}
