/*
 * Turns a JSON array of orders into a list of OrderInfo. _deserialize sends each object element to
 * parseOrder. parseOrder sets the top-level fields, turns "settleDate" into epoch milliseconds,
 * accepts "orderNo" as a string or a number, and hands the nested "buyInfo" and "comment" objects
 * to parseBuyInfo and parseComment. Most numeric and text fields are set only when positive or
 * non-empty, so the bean defaults survive absent values. The class keeps no state.
 */
package com.jalvadex.app.mrjx.gson;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.vo.BuyInfo;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.gson.base.BaseDeserializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDeserializer extends BaseDeserializer<List<OrderInfo>> {

    @Override
    public List<OrderInfo> _deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonArray array = json.getAsJsonArray();
        // Stays null when the array is empty, so [] gives null rather than an empty list.
        List<OrderInfo> orders = null;
        if (array != null && array.size() > 0) {
            orders = new ArrayList<>(array.size());
            OrderInfo orderInfo;
            for (JsonElement jsonElement : array) {
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    orderInfo = parseOrder(jsonElement.getAsJsonObject());
                    if (orderInfo != null) {
                        orders.add(orderInfo);
                    }
                }
            }

        }
        return orders;
    }

    private OrderInfo parseOrder(JsonObject json) {
        if (json != null) {
            OrderInfo order = new OrderInfo();
            // Only positive ids, types, statuses and share points are set, so 0 leaves the
            // OrderInfo default.
            long mappingId = valueLong(json, "mappingId");
            if (mappingId > 0) {
                order.setMappingId(mappingId);
            }
            int orderType = valueInt(json, "orderType");
            if (orderType > 0) {
                order.setOrderType(orderType);
            }
            String orderStatusName = value(json, "orderStatusName");
            if (!TextUtils.isEmpty(orderStatusName)) {
                order.setOrderStatusName(orderStatusName);
            }
            String orderCreateTime = value(json, "orderCreateTime");
            if (!TextUtils.isEmpty(orderCreateTime)) {
                order.setOrderCreateTime(orderCreateTime);
            }
            int orderStatus = valueInt(json, "orderStatus");
            if (orderStatus > 0) {
                order.setOrderStatus(orderStatus);
            }
            float sharePoint = valueFloat(json, "sharePoint");
            if (sharePoint > 0) {
                order.setSharePoint(sharePoint);
            }
            // Two separate keys feed two separate setters: "likeSuc" goes to setTBLikeSuc and
            // "isLikeSuc" goes to setLikeSuc.
            order.setTBLikeSuc(valueBoolean(json, "likeSuc"));
            order.setEnableComment(valueBoolean(json, "enableComment"));
            order.setEnableLike(valueBoolean(json, "enableLike"));
            order.setLikeSuc(valueBoolean(json, "isLikeSuc"));
            order.setLikeRecordId(valueInt(json, "likeRecordId"));
            order.setPoint(valueFloat(json, "point"));
            order.setEstimateCommentPoint(valueDouble(json, "estimateCommentPoint"));
            order.setActualCommentPoint(valueDouble(json, "actualCommentPoint"));

            order.setReceiveLike(valueBoolean(json, "receiveLike"));
            order.setLikePoint(valueFloat(json, "likePoint"));
            order.setLikeReturnPoint(valueFloat(json, "likeReturnPoint"));

            order.setBasePoint(valueDouble(json, "basePoint"));
            order.setCommentPoint(valueDouble(json, "commentPoint"));

            order.setReceiveComment(valueBoolean(json, "receiveComment"));
            // Boolean.valueOf selects the setComment overload that takes a Boolean; the call at
            // the end, with a Shaidan, is a different overload.
            order.setComment(Boolean.valueOf(valueBoolean(json, "isComment")));
            order.setCommentSuc(valueBoolean(json, "commentSuc"));
            order.setHasSettleDate(valueBoolean(json, "hasSettleDate"));

            // The raw text is stored before parsing, so settleDate is kept even when parsing
            // fails.
            String settleDate = value(json, "settleDate");
            if (!TextUtils.isEmpty(settleDate)) {
                order.setSettleDate(settleDate);
                // Parsing uses the device's default time zone, so tempSettleTime is midnight at
                // the start of that day locally. parse(String) reads from the start and ignores
                // trailing text, so "yyyy-MM-dd HH:mm" input still parses to midnight.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date;
                try {
                    date = format.parse(settleDate);
                    if (date != null) {
                        order.setTempSettleTime(date.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // orderNo may arrive either as a string or as a number
            JsonPrimitive orderNoPri = prePrimitive(json, "orderNo");
            // A boolean primitive matches neither branch and leaves the order number unset. A
            // number such as 12345 is stored as the digits "12345".
            if (orderNoPri != null) {
                if (orderNoPri.isString()) {
                    order.setOrderNo(orderNoPri.getAsString());
                } else if (orderNoPri.isNumber()) {
                    try {
                        order.setOrderNo(String.valueOf(orderNoPri.getAsLong()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Both lookups cast the member, so an absent key gives null and the helper returns
            // null. A non-object value throws ClassCastException out of parseOrder.
            order.setBuyInfo(parseBuyInfo(json.getAsJsonObject("buyInfo")));
            order.setComment(parseComment(json.getAsJsonObject("comment")));
            return order;
        }
        return null;
    }

    /**
     * Builds a BuyInfo, copying prices, counts and strings only when they are positive or
     * non-empty.
     */
    private BuyInfo parseBuyInfo(JsonObject json) {
        if (json == null) {
            return null;
        }
        BuyInfo buyInfo = new BuyInfo();
        String skuName = value(json, "skuName");
        if (!TextUtils.isEmpty(skuName)) {
            buyInfo.setSkuName(skuName);
        }
        float oriPrice = valueFloat(json, "oriPrice");
        if (oriPrice > 0) {
            buyInfo.setOriPrice(oriPrice);
        }
        float returnPoint = valueFloat(json, "returnPoint");
        if (returnPoint > 0) {
            buyInfo.setReturnPoint(returnPoint);
        }
        float payPrice = valueFloat(json, "payPrice");
        if (payPrice > 0) {
            buyInfo.setPayPrice(payPrice);
        }
        int num = valueInt(json, "num");
        if (num > 0) {
            buyInfo.setNum(num);
        }
        int act = valueInt(json, "act");
        if (act > 0) {
            buyInfo.setAct(act);
        }
        // actName is set unconditionally, so an absent key may overwrite it with whatever the
        // value helper returns.
        buyInfo.setActName(value(json, "actName"));

        float saveMoney = valueFloat(json, "saveMoney");
        if (saveMoney > 0) {
            buyInfo.setSaveMoney(saveMoney);
        }
        String skuImage = value(json, "skuImage");
        if (!TextUtils.isEmpty(skuImage)) {
            buyInfo.setSkuImage(skuImage);
        }
        String goodsSign = value(json, "goodsSign");
        if (!TextUtils.isEmpty(goodsSign)) {
            buyInfo.setGoodsSign(goodsSign);
        }

        boolean returnCash = valueBoolean(json, "isReturnCash");
        // A false or absent "isReturnCash" becomes null rather than Boolean.FALSE; only true sets
        // Boolean.TRUE.
        buyInfo.setReturnCash(returnCash ? Boolean.valueOf(returnCash) : null);

        // "sku" is read only when it is a JSON number, so a string sku is ignored.
        JsonPrimitive skuPri = prePrimitive(json, "sku");
        if (skuPri != null && skuPri.isNumber()) {
            buyInfo.setSku(skuPri.getAsLong());
        }
        long skuId = valueLong(json, "skuId");
        if (skuId > 0) {
            buyInfo.setSkuId(skuId);
        }
        // The "returnCash" amount uses the setReturnCash overload for double. It runs after the
        // Boolean flag and only for positive amounts.
        double returnCash2 = valueDouble(json, "returnCash");
        if (returnCash2 > 0) {
            buyInfo.setReturnCash(returnCash2);
        }
        return buyInfo;
    }

    /**
     * Builds a Shaidan. Ids, audit status, saving and user type are set unconditionally, while the
     * text fields are set only when non-empty.
     */
    private Shaidan parseComment(JsonObject json) {
        if (json == null) {
            return null;
        }
        Shaidan shaidan = new Shaidan();
        shaidan.setMappingId(valueLong(json, "mappingId"));
        shaidan.setMappingCommentId(valueLong(json, "mappingCommentId"));
        shaidan.setAuditStatus(valueInt(json, "auditStatus"));
        shaidan.setSaveMoney(valueDouble(json, "saveMoney"));
        shaidan.setUserType(valueInt(json, "userType"));
        String content = value(json, "content");
        if (!TextUtils.isEmpty(content)) {
            shaidan.setContent(content);
        }
        String refuseResult = value(json, "refuseResult");
        if (!TextUtils.isEmpty(refuseResult)) {
            shaidan.setRefuseResult(refuseResult);
        }
        String createDate = value(json, "createDate");
        if (!TextUtils.isEmpty(createDate)) {
            shaidan.setCreateDate(createDate);
        }
        JsonArray images;
        if (json != null) {
            // A non-array "images" or any non-primitive element throws here; the exception is
            // caught, and setImages is then skipped, so no images are set. Empty strings are
            // dropped from the list.
            try {
                images = json.getAsJsonArray("images");
                if (images != null) {
                    List<String> imgs = new ArrayList<>();
                    for (JsonElement jsonElement : images) {
                        String path = jsonElement.getAsString();
                        if (!TextUtils.isEmpty(path)) {
                            imgs.add(path);
                        }
                    }
                    shaidan.setImages(imgs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shaidan;
    }
}
