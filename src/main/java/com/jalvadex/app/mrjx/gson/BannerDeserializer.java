/*
 * Turns a response envelope into a BaseRespose holding a list of Banner objects. deserialize
 * copies code and errmsg, then passes each object in the data array to parseBanner. parseBanner
 * fills scalar fields through the typed value helpers and passes the nested sku to parseSku, which
 * builds a Goods with its coupons, video, seckill and pingou sub-objects. parseExtra flattens
 * extParams into a string map. Each typed helper falls back to null, 0 or false when the key is
 * empty or BaseGson.prePrimitive yields no primitive.
 */
package com.jalvadex.app.mrjx.gson;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.jalvadex.app.mrjx.gson.base.BaseGson;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PingouInfo;
import com.jalvadex.app.mrjx.bean.svo.SeckillInfo;
import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.bean.vo.Video;
import com.jalvadex.basebean.BaseRespose;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BannerDeserializer implements JsonDeserializer<BaseRespose<List<Banner>>> {
    @Override
    public BaseRespose<List<Banner>> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        final BaseRespose<List<Banner>> result = new BaseRespose<>();
        if (object != null) {
            result.code = value(object, "code");
            result.errmsg = value(object, "errmsg");
            // Gson's getAsJsonArray returns null when "data" is absent, but throws
            // ClassCastException when it is present and not an array.
            JsonArray dataArray = object.getAsJsonArray("data");
            List<Banner> list = null;
            // An absent or empty array leaves list null, so callers get result.data == null, not
            // an empty list. Elements that are not objects are skipped, so the list can end up
            // shorter than the array.
            if (dataArray != null && dataArray.size() > 0) {
                int size = dataArray.size();
                list = new ArrayList<>(size);
                JsonObject dataObj;
                for (JsonElement je : dataArray) {
                    if (je != null && je.isJsonObject()) {
                        dataObj = je.getAsJsonObject();
                        Banner banner = parseBanner(dataObj);
                        if (banner != null) {
                            list.add(banner);
                        }
                    }
                }
            }
            result.data = list;
        } else {
            // The fixed error code and a server-error message stand in for the envelope fields.
            result.code = "-9999";
            result.errmsg = "服务器异常";
        }

        return result;
    }

    /**
     * Returns null for an empty or absent key. Numbers and booleans come back in their string
     * form.
     */
    private String value(JsonObject object, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String value = null;
        final JsonPrimitive p = BaseGson.prePrimitive(object, key);
        if (p != null) {
            value = p.getAsString();
        }
        return value;
    }

    /**
     * Defaults to 0 when key is empty or no primitive is found. Gson's getAsInt throws
     * NumberFormatException on a non-numeric string, and that exception leaves deserialize unless
     * the caller catches it.
     */
    private int valueInt(JsonObject object, String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        int value = 0;
        final JsonPrimitive p = BaseGson.prePrimitive(object, key);
        if (p != null) {
            value = p.getAsInt();
        }
        return value;
    }

    /**
     * Returns a boxed Long so an absent value stays null and is not confused with 0, unlike
     * valueInt and valueFloat.
     */
    private Long valueLong(JsonObject object, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Long value = null;
        final JsonPrimitive p = BaseGson.prePrimitive(object, key);
        if (p != null) {
            value = p.getAsLong();
        }
        return value;
    }

    private double valueDouble(JsonObject object, String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        double value = 0;
        final JsonPrimitive p = BaseGson.prePrimitive(object, key);
        if (p != null) {
            value = p.getAsDouble();
        }
        return value;
    }

    private float valueFloat(JsonObject object, String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        float value = 0;
        final JsonPrimitive p = BaseGson.prePrimitive(object, key);
        if (p != null) {
            value = p.getAsFloat();
        }
        return value;
    }

    /**
     * Gson's getAsBoolean reads a string primitive through Boolean.parseBoolean, so any text other
     * than "true" (ignoring case) gives false.
     */
    private boolean valueBool(JsonObject object, String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean value = false;
        final JsonPrimitive p = BaseGson.prePrimitive(object, key);
        if (p != null) {
            value = p.getAsBoolean();
        }
        return value;
    }

    private Banner parseBanner(JsonObject object) {
        Banner banner = null;
        if (object != null) {
            banner = new Banner();
            // String fields are set only when non-empty, so an absent or "" value leaves whatever
            // default Banner already holds.
            String image = value(object, "image");
            if (!TextUtils.isEmpty(image)) {
                banner.setImage(image);
            }
            String imagetwo = value(object, "imagetwo");
            if (!TextUtils.isEmpty(imagetwo)) {
                banner.setImagetwo(imagetwo);
            }
            String image3 = value(object, "image3");
            if (!TextUtils.isEmpty(image3)) {
                banner.setImage3(image3);
            }
            String smallImage = value(object, "smallImage");
            if (!TextUtils.isEmpty(smallImage)) {
                banner.setSmallImage(smallImage);
            }
            banner.setBannerId(valueInt(object, "bannerId"));
            banner.setId(valueInt(object, "id"));
            banner.setPosition(valueInt(object, "position"));
            banner.setType(valueInt(object, "type"));
            banner.setDataType(valueInt(object, "dataType"));
            // Only ecPlatform is guarded: a failure to read it leaves the Banner default and is
            // swallowed. The other valueInt calls above are not guarded and propagate out of
            // deserialize.
            try {
                banner.setEcPlatform(valueInt(object, "ecPlatform"));
            } catch (Exception ignored) {
            }

            String link = value(object, "link");
            if (!TextUtils.isEmpty(link)) {
                banner.setLink(link);
            }
            String title = value(object, "title");
            if (!TextUtils.isEmpty(title)) {
                banner.setTitle(title);
            }
            String thirdCats = value(object, "thirdCats");
            if (!TextUtils.isEmpty(thirdCats)) {
                banner.setThirdCats(thirdCats);
            }

            String desc = value(object, "desc");
            if (!TextUtils.isEmpty(desc)) {
                banner.setDesc(desc);
            }

            String searchPageTab = value(object, "searchPageTab");
            if (!TextUtils.isEmpty(searchPageTab)) {
                banner.setSearchPageTab(searchPageTab);
            }

            // getAsJsonObject returns null when extParams is absent and throws ClassCastException
            // when it is present but not an object.
            JsonObject _extParams = object.getAsJsonObject("extParams");
            if (_extParams != null) {
                banner.set_extParams(parseExtra(_extParams));
            }
            // parseSku returns null for an absent sku, so banner.sku is set to null in that case
            // rather than left untouched.
            banner.setSku(parseSku(object.getAsJsonObject("sku")));
        }
        return banner;
    }

    /**
     * Unlike parseBanner, this passes string values straight to the setters, so absent keys set
     * null. JSON keys with an "is" prefix (isJdSale, isValid and others) feed setters without that
     * prefix.
     */
    private Goods parseSku(JsonObject object) {
        if (object == null) {
            return null;
        }
        Goods sku = new Goods();
        sku.setSkuId(valueLong(object, "skuId"));
        sku.setFreeId(valueLong(object, "freeId"));
        sku.setTitle(value(object, "title"));
        sku.setPrice(valueFloat(object, "price"));
        sku.setOriginPrice(valueFloat(object, "originPrice"));
        sku.setCategoryName(value(object, "categoryName"));
        sku.setHdImg(value(object, "hdImg"));
        sku.setSku(value(object, "sku"));
        sku.setJdSale(valueBool(object, "isJdSale"));
        sku.setChoiceness(valueBool(object, "isChoiceness"));
        sku.setHasVideo(valueBool(object, "hasVideo"));
        sku.setPingou(valueBool(object, "isPingou"));
        sku.setValid(valueBool(object, "isValid"));
        sku.setCollect(valueBool(object, "isCollect"));
        sku.setSeckill(valueBool(object, "isSeckill"));
        sku.setIs99(valueBool(object, "is99"));
        sku.setHasNode(valueBool(object, "hasNode"));
        sku.setSolitaireHas(valueBool(object, "solitaireHas"));
        sku.setHasMsg(valueBool(object, "hasMsg"));
        sku.setShopHas(valueBool(object, "shopHas"));
        sku.setChecked(valueBool(object, "isChecked"));

        sku.setImage(value(object, "image"));
        sku.setImages(value(object, "images"));
        sku.setComments(valueInt(object, "comments"));
        sku.setCollectTotal(valueInt(object, "collectTotal"));
        sku.setSoldTotal(valueLong(object, "soldTotal"));
        sku.setOrderSharePoint(valueFloat(object, "orderSharePoint"));
        sku.setEstimatePoint(valueFloat(object, "estimatePoint"));
        sku.setShareTotal(valueInt(object, "shareTotal"));
        sku.setMaterialUrl(value(object, "materialUrl"));
        sku.setNodeTotal(valueInt(object, "nodeTotal"));
        sku.setCategoryId(valueInt(object, "categoryId"));
        sku.setGoodCommentsRate(valueFloat(object, "goodCommentsRate"));
        sku.setBrandName(value(object, "brandName"));
        sku.setBrandId(valueInt(object, "brandId"));
        sku.setDiscountStr(value(object, "discountStr"));
        sku.setSeckillStartTime(value(object, "seckillStartTime"));
        sku.setSeckillEndTime(value(object, "seckillEndTime"));
        sku.setEndTime(value(object, "endTime"));
        sku.setFirstImg(value(object, "firstImg"));
        sku.setTwoImg(value(object, "twoImg"));
        sku.setThreeImg(value(object, "threeImg"));
        sku.setShareLink(value(object, "shareLink"));
        sku.setLink(value(object, "link"));
        sku.setAfterCouponPrice(valueFloat(object, "afterCouponPrice"));
        sku.setSourceCode(value(object, "sourceCode"));

        JsonArray couponsArray = object.getAsJsonArray("coupons");
        // Coupons are set only for a non-empty array; otherwise setCoupons is never called and
        // Goods keeps its own default. Non-object entries are skipped.
        if (couponsArray != null && couponsArray.size() > 0) {
            int size = couponsArray.size();
            List<Coupons> list = new ArrayList<>(size);
            JsonObject couponObj;
            for (JsonElement je : couponsArray) {
                if (je != null && je.isJsonObject()) {
                    couponObj = je.getAsJsonObject();
                    Coupons coupons = parseCoupon(couponObj);
                    if (coupons != null) {
                        list.add(coupons);
                    }
                }
            }
            sku.setCoupons(list);
        }

        sku.setVideo(parseVideo(object.getAsJsonObject("video")));

        sku.setSeckillInfo(parseSeckillInfo(object.getAsJsonObject("seckillInfo")));
        // pingouInfo is assigned to the field directly rather than through a setter.
        sku.pingouInfo = parsePingouInfo(object.getAsJsonObject("pingouInfo"));
        return sku;
    }

    private PingouInfo parsePingouInfo(JsonObject object) {
        if (object == null) {
            return null;
        }

        PingouInfo pingouInfo = new PingouInfo();
        pingouInfo.setPingouPrice(valueFloat(object, "pingouPrice"));
        pingouInfo.setPingouTmCount(valueInt(object, "pingouTmCount"));
        pingouInfo.setPingouStartTime(value(object, "pingouStartTime"));
        pingouInfo.setPingouEndTime(value(object, "pingouEndTime"));
        return pingouInfo;
    }

    private SeckillInfo parseSeckillInfo(JsonObject object) {
        if (object == null) {
            return null;
        }

        SeckillInfo seckillInfo = new SeckillInfo();
        seckillInfo.setSeckillOriPrice(valueFloat(object, "seckillOriPrice"));
        seckillInfo.setSeckillPrice(valueFloat(object, "seckillPrice"));
        seckillInfo.setSeckillStartTime(value(object, "seckillStartTime"));
        seckillInfo.setSeckillEndTime(value(object, "seckillEndTime"));
        return seckillInfo;
    }

    private Video parseVideo(JsonObject object) {
        if (object == null) {
            return null;
        }
        Video video = new Video();
        video.setDuration(valueInt(object, "duration"));
        video.setRefreshDate(value(object, "refreshDate"));
        video.setImageUrl(value(object, "imageUrl"));
        video.setWidth(valueInt(object, "width"));
        video.setVideoId(valueInt(object, "videoId"));
        video.setNeedRefresh(valueBool(object, "needRefresh"));
        video.setJdVideoId(valueInt(object, "jdVideoId"));
        video.setSkuId(valueInt(object, "skuId"));
        video.setCreateDate(value(object, "createDate"));
        video.setPlayUrl(value(object, "playUrl"));
        video.setHeight(valueInt(object, "height"));
        video.setStatus(valueInt(object, "status"));
        return video;
    }

    private Coupons parseCoupon(JsonObject obj) {
        if (obj == null) {
            return null;
        }
        Coupons coupons = new Coupons();
        coupons.setSendContent(value(obj, "sendContent"));
        coupons.setWechatOnly(valueBool(obj, "isWechatOnly"));
        coupons.setStartDate(value(obj, "startDate"));
        coupons.setEndDate(value(obj, "endDate"));
        coupons.setBuyLink(value(obj, "buyLink"));
        coupons.setQuota(valueFloat(obj, "quota"));
        coupons.setLink(value(obj, "link"));
        coupons.setDiscount(valueFloat(obj, "discount"));
        coupons.setCapture(value(obj, "capture"));
        coupons.setCouponId(valueLong(obj, "couponId"));
        return coupons;
    }

    /**
     * Flattens each entry to a string. A primitive becomes its string form, an array becomes its
     * JSON text, and an object or JSON null is stored as a null value. Example:
     * {"a":1,"b":[1,2],"c":{}} gives a="1", b="[1,2]", c=null. An empty key is dropped. A null obj
     * returns null, and an object with no keys returns an empty map.
     */
    private Map<String, String> parseExtra(JsonObject obj) {
        Map<String, String> map = null;
        if (obj != null) {
            map = new HashMap<>();
            String value;
            final Set<String> keys = obj.keySet();
            if (keys != null && keys.size() > 0) {
                JsonElement valueElement;
                for (String key : keys) {
                    valueElement = obj.get(key);
                    if (valueElement != null) {
                        value = null;
                        if (valueElement.isJsonPrimitive()) {
                            value = valueElement.getAsJsonPrimitive().getAsString();
                        } else if (valueElement.isJsonArray()) {
                            JsonArray array = valueElement.getAsJsonArray();
                            if (array != null) {
                                value = array.toString();
                            }
                        }
                        if (!TextUtils.isEmpty(key)) {
                            map.put(key, value);
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Returns the text after the last '.', e.g. "a.b.C" gives "C". A null value, an empty value or
     * one with no dot comes back unchanged; a trailing dot gives "".
     */
    private String sub(String value) {
        if (value != null && !"".equals(value)) {
            int index = value.lastIndexOf(".");
            if (index >= 0) {
                value = value.substring(index + 1);
            }
        }
        return value;
    }
}
