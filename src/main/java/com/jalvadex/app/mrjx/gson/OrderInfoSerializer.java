/*
 * Writes an OrderInfo as a JsonObject using the same keys OrderDeserializer reads, including both
 * "isLikeSuc" and "likeSuc", and adds "tempSettleTime", which the deserializer works out from
 * settleDate instead. Nested buyInfo and comment are serialized through their own jsonSerialize
 * methods. A null source gives an empty object {}.
 */
package com.jalvadex.app.mrjx.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.gson.base.BaseSerializer;

import java.lang.reflect.Type;

public class OrderInfoSerializer extends BaseSerializer<OrderInfo> {

    @Override
    protected JsonElement _serialize(OrderInfo src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        if (src != null) {
            object.addProperty("mappingId", src.mappingId);
            object.addProperty("orderType", src.orderType);
            object.addProperty("orderStatusName", src.orderStatusName);
            object.addProperty("isLikeSuc", src.isLikeSuc);
            object.addProperty("orderNo", src.orderNo);
            object.addProperty("enableComment", src.enableComment);
            object.addProperty("orderCreateTime", src.orderCreateTime);
            object.addProperty("orderStatus", src.orderStatus);
            object.addProperty("sharePoint", src.sharePoint);

            object.addProperty("likeSuc", src.likeSuc);
            object.addProperty("point", src.point);
            object.addProperty("likeRecordId", src.likeRecordId);

            object.addProperty("isComment", src.isComment);
            object.addProperty("commentSuc", src.commentSuc);
            object.addProperty("settleDate", src.settleDate);
            object.addProperty("hasSettleDate", src.hasSettleDate);

            object.addProperty("estimateCommentPoint", src.estimateCommentPoint);
            object.addProperty("actualCommentPoint", src.actualCommentPoint);
            object.addProperty("tempSettleTime", src.tempSettleTime);


            // JsonObject.add stores JsonNull for a null value, so "buyInfo" and "comment" are
            // always present, as null when unset, and never left out.
            if (src.buyInfo != null) {
                object.add("buyInfo", src.buyInfo.jsonSerialize());
            } else {
                object.add("buyInfo", null);
            }
            if (src.comment != null) {
                object.add("comment", src.comment.jsonSerialize());
            } else {
                object.add("comment", null);
            }
        }
        return object;
    }
}
