/*
 * Holds one order record and turns its raw fields into display decisions: status checks, reward
 * amounts, goods title and image, and which like-share or comment step applies. Most flags and
 * amounts are nullable wrappers, and the lowercase helper methods turn null into false or 0 so
 * callers get a plain answer. Goods details are reached only through buyInfo. The object can be
 * flattened by jsonSerialize into a Gson tree, or passed between Android components as a
 * Parcelable. For the Parcelable path, the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.jalvadex.app.mrjx.bean.vo;

import com.jalvadex.app.mrjx.gson.IGson;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoodsInfo;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class OrderInfo implements Parcelable, IGson {
    /**
     * Order identifier that isSameMid compares against; a caller's id only matches when it is
     * positive.
     */
    public Long mappingId;
    /**
     * Compared against OrderTypeEnum type codes in isWM, platform and the isMT/isELM family.
     */
    public int orderType;
    public String orderStatusName;
    /**
     * Separate from likeSuc below. This field is read by isLikeSuc() and getLikeSuc(), while
     * likeSuc is read by isTBLikeSuc() and the share checks.
     */
    public Boolean isLikeSuc;//点赞成功
    public String orderNo;

    public Boolean enableComment;
    public Boolean enableLike;
    public String orderCreateTime;
    /**
     * Status codes as this class reads them: 1 waits for payment, 2 is paid, 3 and 4 count as
     * finished (4 also as cash returned), 10 is invalid and 11 is cancelled.
     */
    public int orderStatus;
    public Float sharePoint;
    public Boolean likeSuc;
    public Float point;
    public BuyInfo buyInfo;
    public Integer likeRecordId;
    public Boolean isComment;
    public Boolean commentSuc;
    public String settleDate;
    public Boolean hasSettleDate;//结算日

    public Double estimateCommentPoint;
    public Double actualCommentPoint;
    public Boolean receiveLike;
    public Float likePoint;
    public Float likeReturnPoint;
    public Double basePoint;
    public Double commentPoint;
    public Boolean receiveComment;
    public Shaidan comment;
    public List<User> liker;
    public User buyer;
    /**
     * When positive, days() prefers this over the settleDate string.
     */
    public Long tempSettleTime;

    public Long getMappingId() {
        return mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setEnableComment(Boolean enableComment) {
        this.enableComment = enableComment;
    }

    /**
     * A null flag reads as false.
     */
    public boolean getEnableLike() {
        return enableLike != null ? enableLike : false;
    }

    public void setEnableLike(Boolean enableLike) {
        this.enableLike = enableLike;
    }

    /**
     * Shares its name with the field isLikeSuc, which Java allows; both this method and getLikeSuc
     * read that field, not likeSuc.
     */
    public boolean isLikeSuc() {
        return isLikeSuc != null && isLikeSuc;
    }

    public Boolean getLikeSuc() {
        return isLikeSuc;
    }

    public void setLikeSuc(Boolean likeSuc) {
        isLikeSuc = likeSuc;
    }

    /**
     * Writes likeSuc, the flag behind isTBLikeSuc and canShareLike, and leaves isLikeSuc
     * untouched.
     */
    public void setTBLikeSuc(Boolean likeSuc) {
        this.likeSuc = likeSuc;
    }
    public boolean isTBLikeSuc(){
        return likeSuc != null && likeSuc;
    }


    public Float getPoint() {
        return point;
    }

    public void setPoint(Float point) {
        this.point = point;
    }

    public Float getLikePoint() {
        return likePoint;
    }

    public void setLikePoint(Float likePoint) {
        this.likePoint = likePoint;
    }

    //点赞预计返的奖励金额
    public float likePoint(){
        // Uses the stored like amount only once the like reward is received and the amount is
        // known; otherwise it falls back to the share amount. For example, receiveLike true with
        // likePoint 1.5 gives 1.5, while receiveLike null with sharePoint 2.0 gives 2.0, and with
        // sharePoint also null it gives 0.
        if (receiveLike() && this.likePoint != null){
            return likePoint;
        }
        return getSharePoint();
    }

    public Float getLikeReturnPoint() {
        return likeReturnPoint;
    }

    public void setLikeReturnPoint(Float likeReturnPoint) {
        this.likeReturnPoint = likeReturnPoint;
    }

    //点赞应该返的奖励金额
    public float likeReturnPoint(){
        // A null amount reads as 0.
        return likeReturnPoint != null ? likeReturnPoint : 0f;
    }

    public BuyInfo getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(BuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * A null share amount reads as 0, so the "> 0" share checks fail for orders that have no
     * amount.
     */
    public float getSharePoint() {
        return sharePoint != null ? sharePoint : 0f;
    }

    public void setSharePoint(Float sharePoint) {
        this.sharePoint = sharePoint;
    }

    public Boolean getReceiveLike() {
        return receiveLike;
    }

    public void setReceiveLike(Boolean receiveLike) {
        this.receiveLike = receiveLike;
    }

    public Shaidan getComment() {
        return comment;
    }

    public void setComment(Shaidan comment) {
        this.comment = comment;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public boolean hasSettleDate() {
        // True only when the flag is explicitly true and a non-empty date string is present; a
        // true flag with a null or empty settleDate still gives false.
        return hasSettleDate != null && hasSettleDate && !TextUtils.isEmpty(settleDate);
    }

    public void setHasSettleDate(Boolean hasSettleDate) {
        this.hasSettleDate = hasSettleDate;
    }

    public List<User> getLiker() {
        return liker;
    }

    public void setLiker(List<User> liker) {
        this.liker = liker;
    }

    public User getBuyer() {
        return buyer;
    }

    public void setBuyer(User buyer) {
        this.buyer = buyer;
    }

    public Long getTempSettleTime() {
        return tempSettleTime;
    }

    public void setTempSettleTime(Long tempSettleTime) {
        this.tempSettleTime = tempSettleTime;
    }

    public String days(){
        // A positive millisecond-style timestamp takes precedence. A null or non-positive
        // tempSettleTime falls through to the settleDate string.
        if (tempSettleTime != null && tempSettleTime > 0){
            return TimeUtil.remainingDays(tempSettleTime,TimeUtil.dateFormatYMD);
        }
        return TimeUtil.remainingDays(settleDate,TimeUtil.dateFormatYMD);
    }

    public boolean isComment() {
        return isComment != null ? isComment : false;
    }

    public boolean isCommentRefuse() {
        // A refused comment needs all three: the order is marked as commented, a comment object
        // exists, and that comment reports a failed audit.
        return isComment() && comment != null && comment.isAuditFailed();
    }

    public boolean showComment() {
        // Only finished orders (status 3 or 4) can show the comment entry, and only while no
        // comment has been made yet.
        if (orderStatus == 3 || orderStatus == 4){
            return !isComment();
        }
        return false;
    }

    /**
     * Overloads setComment(Shaidan), so a bare setComment(null) call is ambiguous and does not
     * compile; cast the argument to pick one.
     */
    public void setComment(Boolean comment) {
        isComment = comment;
    }

    public boolean isCommentSuc() {
        return commentSuc != null ? commentSuc : false;
    }

    public void setCommentSuc(Boolean commentSuc) {
        this.commentSuc = commentSuc;
    }

    public double getEstimateCommentPoint() {
        // A null estimate reads as 0, which showEstimateCommentPoint treats as nothing to show.
        return estimateCommentPoint!=null ? estimateCommentPoint : 0;
    }

    public void setEstimateCommentPoint(Double estimateCommentPoint) {
        this.estimateCommentPoint = estimateCommentPoint;
    }

    public boolean showEstimateCommentPoint() {
        return getEstimateCommentPoint() > 0;
    }

    public double getActualCommentPoint() {
        return actualCommentPoint!=null ? actualCommentPoint : 0;
    }

    public void setActualCommentPoint(Double actualCommentPoint) {
        this.actualCommentPoint = actualCommentPoint;
    }

    public Double getBasePoint() {
        return basePoint;
    }

    public double basePoint() {
        return basePoint!=null ? basePoint : 0;
    }

    public void setBasePoint(Double basePoint) {
        this.basePoint = basePoint;
    }

    public double getCommentPoint() {
        // Once the comment reward is received, only the actual commentPoint counts. Before that,
        // the estimate is preferred and commentPoint is only a fallback. For example,
        // receiveComment null, estimate 3.0 and commentPoint 5.0 gives 3.0; receiveComment true
        // with the same values gives 5.0.
        if (receiveComment()){
            return commentPoint != null ? commentPoint : 0;
        }
        return estimateCommentPoint!=null ? estimateCommentPoint : (commentPoint != null ? commentPoint : 0);
    }

    public void setCommentPoint(Double commentPoint) {
        this.commentPoint = commentPoint;
    }

    public Integer getLikeRecordId() {
        return likeRecordId;
    }

    public void setLikeRecordId(Integer likeRecordId) {
        this.likeRecordId = likeRecordId;
    }

    public Boolean getEnableComment() {
        return enableComment;
    }

    public Boolean getCommentSuc() {
        return commentSuc;
    }

    public Boolean getHasSettleDate() {
        return hasSettleDate;
    }

    public Boolean getReceiveComment() {
        return receiveComment;
    }

    public void setReceiveComment(Boolean receiveComment) {
        this.receiveComment = receiveComment;
    }

    public boolean receiveComment() {
        // A null flag reads as false.
        return receiveComment != null ? receiveComment : false;
    }

    public boolean isLikeRecordIdExist() {
        // Ids of zero or below count as absent, the same as null.
        return likeRecordId != null && likeRecordId > 0;
    }

    public Goods goods(){
        // Each goods accessor returns null when buyInfo is null; otherwise it returns whatever
        // buyInfo holds for that goods kind.
        return buyInfo!=null ? buyInfo.goods() : null;
    }
    public TBGoods tbGoods(){
        return buyInfo!=null ? buyInfo.tbGoods() : null;
    }
    public PDDGoods pddGoods(){
        return buyInfo!=null ? buyInfo.pddGoods() : null;
    }
    public PDDGoodsInfo pddGoodsInfo(){
        return buyInfo!=null ? buyInfo.pddGoodsInfo() : null;
    }
    public String skuImg(){
        // Tries the goods kinds in a fixed order and takes the first one present, using each
        // kind's own image accessor. Only when none is present does it fall back to
        // buyInfo.skuImage. It returns null without buyInfo.
        if (goods() != null){
            return goods().shareImg();
        }else if (tbGoods() != null){
            return tbGoods().img();
        }else if (pddGoods() != null){
            return pddGoods().img();
        }else if (buyInfo != null){
            return buyInfo.skuImage;
        }
        return null;
    }
    public String title(){
        // Uses the same precedence as skuImg: goods, then tbGoods (read from its title field
        // directly), then pddGoods, and finally buyInfo.skuName.
        if (goods() != null){
            return goods().title();
        }else if (tbGoods() != null){
            return tbGoods().title;
        }else if (pddGoods() != null){
            return pddGoods().title();
        }else if (buyInfo != null){
            return buyInfo.skuName;
        }
        return null;
    }

    public String goodsSign(){
        return buyInfo!=null ? buyInfo.goodsSign : null;
    }

    public Long itemId(){
        // Returns buyInfo.sku, or null without buyInfo.
        return buyInfo!=null ? buyInfo.sku : null;
    }

    public boolean enableComment(){
        return enableComment != null && enableComment;
    }
    public boolean isReturnCash(){
        return orderStatus == 4;
    }

    public boolean isInvalidCancel(){
        return orderStatus == 10;
    }

    public boolean isOrderCancel(){
        // Status 11 counts as cancelled, and so does a status name equal to the fixed cancel
        // label, whatever the numeric status.
        return orderStatus == 11 || TextUtils.equals(orderStatusName,"取消");
    }

    public boolean isWaitToPay(){
        return orderStatus == 1;
    }
    public boolean isPaid(){
        return orderStatus == 2;
    }
    public boolean isOrderFinish(){
        // Same range as postFinished: statuses 3 and 4 only.
        return orderStatus >= 3 && orderStatus <= 4;
    }
    public boolean canShareLike() {
        // Needs a status from 2 to 4, a positive share amount, and a TB like that has not yet
        // succeeded. recevieLikeShare is the same test with the TB like succeeded.
        return orderStatusIsRed() && !isTBLikeSuc() && getSharePoint() > 0;
    }

    public boolean recevieLikeShare() {
        return orderStatusIsRed() && isTBLikeSuc() && getSharePoint() > 0;
    }

    public boolean receiveLike(){
        return receiveLike != null && receiveLike;
    }

    public int orderStatus() {
        return orderStatus;

    }
    public boolean orderStatusIsRed(){
        // Statuses 2, 3 and 4 pass; 1, 10, 11 and every other value fail.
        return orderStatus >= 2 && orderStatus <= 4;
    }

    public String orderStatusStr(){
        // Checked top to bottom, so each branch only sees values that failed the ones above. 1
        // gives the unpaid label, any other value up to 2 gives the in-progress label, 3 and 4
        // give the finished label, and 10 and 11 have their own labels. Anything else, such as 5
        // or 12, gives null.
        if (orderStatus == 1){
            return "待付款";
        }else if (orderStatus <= 2) {
            return "订单进行中";
        }else if (orderStatus <= 4) {
            return "订单已完成";
        } else if (orderStatus == 10) {
            return "无效订单";
        } else if (orderStatus == 11) {
            return "订单取消";
        }
        return null;
    }

    public Long mappingCommentId(){
        return comment!=null?comment.mappingCommentId:null;
    }

    public boolean isSameId(Long mid,boolean byCommentId) {
        // Picks which id the caller's value is compared with: the comment's mapping comment id, or
        // the order's mapping id.
        return byCommentId?isSameCMId(mid):isSameMid(mid);
    }


    private boolean isSameMid(Long mid){
        if (mid != null && mid > 0){
            // Compares primitive longs, because == on two Long objects would compare identity. A
            // match on either the order's own mappingId or the comment's is enough.
            return (this.mappingId != null && mappingId.longValue() == mid.longValue()) || (comment!=null && comment.isSameMid(mid));
        }
        return false;
    }

    private boolean isSameCMId(Long cmid){
        if (cmid != null && cmid > 0){
            // Without a comment object there is nothing to match, so the result is false.
            return comment != null && comment.isSameCMId(cmid);
        }
        return false;
    }

    public float saveMoney(){
        // Returns 0 without buyInfo.
        return buyInfo != null ? buyInfo.saveMoney : 0;
    }
    public boolean postFinished(){
        return orderStatus == 3 || orderStatus == 4;
    }

    public boolean sdReady(){
        // Status 1 is always ready. Status 2 is ready only when a positive comment estimate exists
        // and comments are enabled.
        return orderStatus == 1 || (orderStatus == 2 && getEstimateCommentPoint() > 0 && enableComment());
    }

    public boolean sdEdit(){
        // sdEdit and sdReview share the same gate: finished status, positive estimate, and
        // comments enabled. They split on isComment: sdEdit is for orders not yet commented, and
        // sdReview needs a comment that reports it is under review.
        return postFinished() && getEstimateCommentPoint() > 0 && !isComment() && enableComment();
    }

    public boolean sdReview(){
        return postFinished() && getEstimateCommentPoint() > 0 && isComment() && enableComment() && comment != null && comment.isReview();
    }

    public boolean sdRefused(){
        // Uses getCommentPoint rather than the estimate alone, so a received order is judged by
        // its actual commentPoint.
        return postFinished() && getCommentPoint() > 0 && isCommentRefuse();
    }

    public boolean sdUnReceive(){
        return isCommentSuc();
    }

    public boolean sdReceived(){
        return receiveComment();
    }

    public boolean isWM(){
        // True for either of the two OrderTypeEnum types MT and ELM.
        return orderType == OrderTypeEnum.MT.getType() || orderType == OrderTypeEnum.ELM.getType();
    }

    public String platform(){
        // Those two types get hard-coded display names here; every other type takes its name from
        // OrderTypeEnum.plateName.
        if (orderType == OrderTypeEnum.MT.getType()){
            return "美团";
        }else if (orderType == OrderTypeEnum.ELM.getType()){
            return "饿了么";
        }
        return OrderTypeEnum.plateName(orderType);
    }

    public boolean isMT(){
        return orderType == OrderTypeEnum.MT.getType();
    }

    public boolean isELM(){
        return orderType == OrderTypeEnum.ELM.getType();
    }

    public boolean isMTWM(){
        // MT orders are split by buyInfo.act: isMTWM needs act 33 and isMTMC needs act 4. Without
        // buyInfo, both are false.
        return orderType == OrderTypeEnum.MT.getType() && (buyInfo != null && buyInfo.act == 33);
    }

    public boolean isMTMC(){
        return orderType == OrderTypeEnum.MT.getType() && (buyInfo != null && buyInfo.act == 4);
    }

    public boolean isELMWM(){
        return orderType == OrderTypeEnum.ELM.getType();
    }

    public boolean isELMMC(){
        return orderType == OrderTypeEnum.ELM.getType();
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "mappingId=" + mappingId +
                ", orderType=" + orderType +
                ", orderStatusName='" + orderStatusName + '\'' +
                ", isLikeSuc=" + isLikeSuc +
                ", orderNo='" + orderNo + '\'' +
                ", enableComment=" + enableComment +
                ", enableLike=" + enableLike +
                ", orderCreateTime='" + orderCreateTime + '\'' +
                ", orderStatus=" + orderStatus +
                ", sharePoint=" + sharePoint +
                ", likeSuc=" + likeSuc +
                ", point=" + point +
                ", buyInfo=" + buyInfo +
                ", likeRecordId=" + likeRecordId +
                ", isComment=" + isComment +
                ", commentSuc=" + commentSuc +
                ", settleDate='" + settleDate + '\'' +
                ", hasSettleDate=" + hasSettleDate +
                ", estimateCommentPoint=" + estimateCommentPoint +
                ", actualCommentPoint=" + actualCommentPoint +
                ", receiveLike=" + receiveLike +
                ", likePoint=" + likePoint +
                ", likeReturnPoint=" + likeReturnPoint +
                ", basePoint=" + basePoint +
                ", commentPoint=" + commentPoint +
                ", receiveComment=" + receiveComment +
                ", comment=" + comment +
                ", liker=" + liker +
                ", buyer=" + buyer +
                ", tempSettleTime=" + tempSettleTime +
                '}';
    }

    public JsonElement jsonSerialize() {
        // Builds a flat Gson object with one property per scalar field. Gson stores a null value
        // as JsonNull, so every listed key is present even when its field is unset.
        JsonObject dataObj = new JsonObject();

        dataObj.addProperty("mappingId", mappingId);
        dataObj.addProperty("orderType", orderType);
        dataObj.addProperty("orderStatusName", orderStatusName);
        dataObj.addProperty("isLikeSuc", isLikeSuc);
        dataObj.addProperty("orderNo", orderNo);
        dataObj.addProperty("enableComment", enableComment);
        dataObj.addProperty("enableLike", enableLike);
        dataObj.addProperty("orderCreateTime", orderCreateTime);
        dataObj.addProperty("orderStatus", orderStatus);
        dataObj.addProperty("sharePoint", sharePoint);
        dataObj.addProperty("likeSuc", likeSuc);
        dataObj.addProperty("point", point);
        dataObj.addProperty("likeRecordId", likeRecordId);
        dataObj.addProperty("isComment", isComment);
        dataObj.addProperty("commentSuc", commentSuc);
        dataObj.addProperty("settleDate", settleDate);
        dataObj.addProperty("hasSettleDate", hasSettleDate);
        dataObj.addProperty("estimateCommentPoint", estimateCommentPoint);
        dataObj.addProperty("actualCommentPoint", actualCommentPoint);
        dataObj.addProperty("receiveLike", receiveLike);
        dataObj.addProperty("likePoint", likePoint);
        dataObj.addProperty("likeReturnPoint", likeReturnPoint);
        dataObj.addProperty("basePoint", basePoint);
        dataObj.addProperty("commentPoint", commentPoint);
        dataObj.addProperty("receiveComment", receiveComment);
        dataObj.addProperty("tempSettleTime", tempSettleTime);

        // buyInfo is nested as its own serialized tree, or as a JSON null when it is missing.
        if (buyInfo != null) {
            dataObj.add("buyInfo", buyInfo.jsonSerialize());
        }else {
            dataObj.add("buyInfo", null);
        }

        return dataObj;
    }

    public OrderInfo() {
    }

    protected OrderInfo(Parcel in) {
        // Reads back what writeToParcel wrote, field by field in the same order. Any change to one
        // side must be mirrored in the other, or later fields are read from the wrong bytes.
        if (in.readByte() == 0) {
            mappingId = null;
        } else {
            mappingId = in.readLong();
        }
        orderType = in.readInt();
        orderStatusName = in.readString();
        byte tmpIsLikeSuc = in.readByte();
        // A Boolean comes back from its marker byte: 0 gives null, 1 gives true, and any other
        // value (2 is what gets written) gives false.
        isLikeSuc = tmpIsLikeSuc == 0 ? null : tmpIsLikeSuc == 1;
        orderNo = in.readString();
        byte tmpEnableComment = in.readByte();
        enableComment = tmpEnableComment == 0 ? null : tmpEnableComment == 1;
        byte tmpEnableLike = in.readByte();
        enableLike = tmpEnableLike == 0 ? null : tmpEnableLike == 1;
        orderCreateTime = in.readString();
        orderStatus = in.readInt();
        if (in.readByte() == 0) {
            sharePoint = null;
        } else {
            sharePoint = in.readFloat();
        }
        byte tmpLikeSuc = in.readByte();
        likeSuc = tmpLikeSuc == 0 ? null : tmpLikeSuc == 1;
        if (in.readByte() == 0) {
            point = null;
        } else {
            point = in.readFloat();
        }
        // Nested parcelables are read with their own class loader. A null written on the other
        // side comes back as null.
        buyInfo = in.readParcelable(BuyInfo.class.getClassLoader());
        if (in.readByte() == 0) {
            likeRecordId = null;
        } else {
            likeRecordId = in.readInt();
        }
        byte tmpIsComment = in.readByte();
        isComment = tmpIsComment == 0 ? null : tmpIsComment == 1;
        byte tmpCommentSuc = in.readByte();
        commentSuc = tmpCommentSuc == 0 ? null : tmpCommentSuc == 1;
        settleDate = in.readString();
        byte tmpHasSettleDate = in.readByte();
        hasSettleDate = tmpHasSettleDate == 0 ? null : tmpHasSettleDate == 1;
        if (in.readByte() == 0) {
            estimateCommentPoint = null;
        } else {
            estimateCommentPoint = in.readDouble();
        }
        if (in.readByte() == 0) {
            actualCommentPoint = null;
        } else {
            actualCommentPoint = in.readDouble();
        }
        byte tmpReceiveLike = in.readByte();
        receiveLike = tmpReceiveLike == 0 ? null : tmpReceiveLike == 1;
        if (in.readByte() == 0) {
            likePoint = null;
        } else {
            likePoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            likeReturnPoint = null;
        } else {
            likeReturnPoint = in.readFloat();
        }
        if (in.readByte() == 0) {
            basePoint = null;
        } else {
            basePoint = in.readDouble();
        }
        if (in.readByte() == 0) {
            commentPoint = null;
        } else {
            commentPoint = in.readDouble();
        }
        byte tmpReceiveComment = in.readByte();
        receiveComment = tmpReceiveComment == 0 ? null : tmpReceiveComment == 1;
        comment = in.readParcelable(Shaidan.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel; the list is rebuilt with the User creator.
        liker = in.createTypedArrayList(User.CREATOR);
        buyer = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number is written as a presence byte (0 for null, 1 for present), followed
        // by the value only when it is present.
        if (mappingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mappingId);
        }
        dest.writeInt(orderType);
        dest.writeString(orderStatusName);
        // Each nullable Boolean is written as one byte: 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (isLikeSuc == null ? 0 : isLikeSuc ? 1 : 2));
        dest.writeString(orderNo);
        dest.writeByte((byte) (enableComment == null ? 0 : enableComment ? 1 : 2));
        dest.writeByte((byte) (enableLike == null ? 0 : enableLike ? 1 : 2));
        dest.writeString(orderCreateTime);
        dest.writeInt(orderStatus);
        if (sharePoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(sharePoint);
        }
        dest.writeByte((byte) (likeSuc == null ? 0 : likeSuc ? 1 : 2));
        if (point == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(point);
        }
        // writeParcelable accepts null, and readParcelable in the constructor then yields null.
        dest.writeParcelable(buyInfo, flags);
        if (likeRecordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(likeRecordId);
        }
        dest.writeByte((byte) (isComment == null ? 0 : isComment ? 1 : 2));
        dest.writeByte((byte) (commentSuc == null ? 0 : commentSuc ? 1 : 2));
        dest.writeString(settleDate);
        dest.writeByte((byte) (hasSettleDate == null ? 0 : hasSettleDate ? 1 : 2));
        if (estimateCommentPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(estimateCommentPoint);
        }
        if (actualCommentPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(actualCommentPoint);
        }
        dest.writeByte((byte) (receiveLike == null ? 0 : receiveLike ? 1 : 2));
        if (likePoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(likePoint);
        }
        if (likeReturnPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(likeReturnPoint);
        }
        if (basePoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(basePoint);
        }
        if (commentPoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(commentPoint);
        }
        dest.writeByte((byte) (receiveComment == null ? 0 : receiveComment ? 1 : 2));
        dest.writeParcelable(comment, flags);
        dest.writeTypedList(liker);
        dest.writeParcelable(buyer, flags);
    }

    /**
     * Android uses this creator to rebuild instances and arrays when unparcelling; it routes to
     * the Parcel constructor.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
