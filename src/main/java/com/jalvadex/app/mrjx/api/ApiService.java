/*
 * Declares the app's HTTP endpoints as a Retrofit service, so Retrofit generates the
 * implementation and builds each request from the annotations. Every method returns a cold RxJava
 * Observable: no request leaves until something subscribes, and each subscription issues a fresh
 * call. Most methods are form-encoded POSTs whose relative paths resolve against the Retrofit base
 * URL, and most of them carry the caller's session string as a sessionId field. A few are GETs
 * driven by query parameters or by a whole URL passed in at call time. Results come in three
 * shapes: Response wrappers that expose status and headers without failing on non-2xx codes, raw
 * ResponseBody values that the caller parses, and bare decoded bodies that report HTTP errors
 * through onError. The interface holds no state, so any ordering between calls rests with the
 * callers.
 */
package com.jalvadex.app.mrjx.api;

import com.jalvadex.app.mrjx.bean.ali.AliDetail;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.chat.ChatDetail;
import com.jalvadex.app.mrjx.bean.chat.Topic;
import com.jalvadex.app.mrjx.bean.chat.TopicUserInfo;
import com.jalvadex.app.mrjx.bean.chat.group.GMsg;
import com.jalvadex.app.mrjx.bean.chat.group.GTopic;
import com.jalvadex.app.mrjx.bean.chat.group.GTweet;
import com.jalvadex.app.mrjx.bean.comm.Member;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.HistorySku;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.svo.LotteryDraw;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.svo.SearchKey;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.bean.vo.AccomplishedMission;
import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.BuyMenu;
import com.jalvadex.app.mrjx.bean.vo.CheckGoods;
import com.jalvadex.app.mrjx.bean.vo.Collect;
import com.jalvadex.app.mrjx.bean.vo.Content;
import com.jalvadex.app.mrjx.bean.vo.ContentCategorys;
import com.jalvadex.app.mrjx.bean.vo.CreateGroup;
import com.jalvadex.app.mrjx.bean.vo.Earning;
import com.jalvadex.app.mrjx.bean.vo.FAQ;
import com.jalvadex.app.mrjx.bean.vo.GoodLink;
import com.jalvadex.app.mrjx.bean.vo.HomeConfig;
import com.jalvadex.app.mrjx.bean.vo.HomeTQG;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.Luck;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.bean.vo.Mission;
import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.bean.vo.OAuthChannel;
import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.bean.vo.RecomCat;
import com.jalvadex.app.mrjx.bean.vo.RecomGoods;
import com.jalvadex.app.mrjx.bean.vo.RelationShip;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.bean.vo.SecondGoods;
import com.jalvadex.app.mrjx.bean.vo.ShareLinkResult;
import com.jalvadex.app.mrjx.bean.vo.SubClause;
import com.jalvadex.app.mrjx.bean.vo.TopicInviteCode;
import com.jalvadex.app.mrjx.bean.vo.UnlimitQrcode;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.basebean.BaseUpLoadRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The mobile string is URL-encoded into the form body, so a character such as & is sent as
     * %26. A null mobile drops the field entirely instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("app/user/sendCaptcha")
    Observable<Response<BaseRespose<String>>> sendCaptcha(@Field("mobile") String mobile);

    /**
     * Returns the raw ResponseBody, which Retrofit buffers in memory because no method here asks
     * for streaming; parsing is left to the caller. A non-2xx status reaches subscribers as an
     * HttpException from the RxJava call adapter. A later overload with the same Java name posts
     * to app/user/userInfo and adds a userId.
     */
    @FormUrlEncoded
    @POST("app/user/getInfo")
    Observable<ResponseBody> userInfo(@Field("sessionId") String sessionId);

    /**
     * topicId and userId are primitive longs, so both are always sent, 0 included. Boxed
     * parameters elsewhere in this interface vanish from the form when they are null. block below
     * posts the same three fields to app/v2/topic/block.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/unBlock")
    Observable<Response<BaseRespose<String>>> unBlock(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("userId") long userId);

    @FormUrlEncoded
    @POST("app/user/menuConfig")
    Observable<Response<BaseRespose<BuyMenu>>> menuConfig(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/v2/topic/block")
    Observable<Response<BaseRespose<String>>> block(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("userId") long userId);

    /**
     * The body is decoded as a String inside Response, so the Retrofit instance needs a converter
     * that can produce String, and any JSON parsing happens in the caller. pageNo and pageSize are
     * primitives and always present.
     */
    @FormUrlEncoded
    @POST("app/v2/friend/blackList")
    Observable<Response<String>> blackList(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Uses the raw BaseRespose type with no type argument, so the compiler checks no payload type
     * for callers of this method.
     */
    @FormUrlEncoded
    @POST("app/user/bindCommunityCodeInvteCode")
    Observable<Response<BaseRespose>> bindInviteCode(@Field("sessionId") String sessionId, @Field("inviteCode") String inviteCode);

    /**
     * Every field here is a String. Any of them that is null is left out of the form, so the
     * server sees a missing field, not an empty one.
     */
    @FormUrlEncoded
    @POST("app/user/bindMobile")
    Observable<ResponseBody> bindMobile(@Field("mobile") String mobile, @Field("idfa") String idfa, @Field("channel") String channel, @Field("captcha") String captcha, @Field("sessionId") String sessionId);

    /**
     * isFocus is a boxed Boolean. true and false are sent as the text true or false, and null
     * omits the field altogether.
     */
    @FormUrlEncoded
    @POST("app/user/bindWechatByCode")
    Observable<ResponseBody> bindWX(@Field("sessionId") String sessionId, @Field("code") String code, @Field("idfa") String idfa, @Field("channel") String channel, @Field("appId") String appId, @Field("isFocus") Boolean isFocus);

    /**
     * money is a boxed Double. With default string conversion it is sent in its toString form, so
     * 12.5 goes out as 12.5 but 10000000.0 goes out as 1.0E7. freeWithdraw and withdraw use the
     * same three fields.
     */
    @FormUrlEncoded
    @POST("app/user/backPointWithdraw")
    Observable<ResponseBody> backPointWithdraw(@Field("sessionId") String sessionId, @Field("money") Double money, @Field("appId") String appId);

    @POST("app/init")
    Observable<Response<String>> init();

    /**
     * Of the ten fields, the Long, Integer, Boolean and String ones are each omitted when null. A
     * login that has no invite context can pass null for freeId, lotteryId, inviteType,
     * tmpSessionId and debug, and the form then carries only the remaining fields. This request
     * has no sessionId field.
     */
    @FormUrlEncoded
    @POST("app/user/loginByMobile")
    Observable<ResponseBody> loginByMobile(@Field("mobile") String mobile, @Field("idfa") String idfa, @Field("channel") String channel, @Field("captcha") String captcha, @Field("inviteCode") String inviteCode, @Field("freeId") Long freeId, @Field("lotteryId") Long lotteryId, @Field("inviteType") Integer inviteType, @Field("tmpSessionId") String tmpSessionId, @Field("debug") Boolean debug);

    /**
     * loginByThirdV2 below has the same nine fields. Only the path differs, app/user/loginByCode
     * against app/v2/user/loginByCode, so switching between the two changes the endpoint but not
     * the request body.
     */
    @FormUrlEncoded
    @POST("app/user/loginByCode")
    Observable<ResponseBody> loginByThird(@Field("sessionId") String sessionId, @Field("code") String code, @Field("idfa") String idfa, @Field("channel") String channel, @Field("appId") String appId, @Field("inviteCode") String inviteCode, @Field("freeId") Long freeId, @Field("lotteryId") Long lotteryId, @Field("inviteType") Integer inviteType);

    @FormUrlEncoded
    @POST("app/v2/user/loginByCode")
    Observable<ResponseBody> loginByThirdV2(@Field("sessionId") String sessionId, @Field("code") String code, @Field("idfa") String idfa, @Field("channel") String channel, @Field("appId") String appId, @Field("inviteCode") String inviteCode, @Field("freeId") Long freeId, @Field("lotteryId") Long lotteryId, @Field("inviteType") Integer inviteType);

    /**
     * content travels in the form body rather than the URL, so a long text is not bounded by URL
     * length.
     */
    @FormUrlEncoded
    @POST("app/user/saveFeedback")
    Observable<Response<BaseRespose<String>>> feedback(@Field("sessionId") String sessionId, @Field("content") String content);

    @FormUrlEncoded
    @POST("app/coupon/detail")
    Observable<Response<BaseRespose<LJCouponDetail>>> couponDetail(@Field("sessionId") String sessionId, @Field("couponId") Integer couponId);

    @FormUrlEncoded
    @POST("app/user/extInfo")
    Observable<Response<BaseRespose<ExtInfo>>> extInfo(@Field("sessionId") String sessionId);

    /**
     * pageNo and pageSize are boxed here, so passing null for either omits it. Most other list
     * calls declare them as int, which are always sent.
     */
    @FormUrlEncoded
    @POST("app/user/listCollect")
    Observable<Response<BaseRespose<List<Goods>>>> listCollect(@Field("sessionId") String sessionId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Of the eleven fields, loadTotal and pageNo are ints and always present; the rest drop out
     * when null. A caller filtering only by tagId can pass null for userId, type, commentCount,
     * tagName and the two append flags. An overload with the same Java name posts a different
     * field set to app/article/list.
     */
    @FormUrlEncoded
    @POST("app/zhm/list")
    Observable<ResponseBody> listArticle(@Field("sessionId") String sessionId, @Field("loadTotal") int loadTotal, @Field("userId") Integer userId, @Field("type") Integer type, @Field("commentCount") Integer commentCount, @Field("tagId") Integer tagId, @Field("tagName") String tagName, @Field("appendShareOrder") Boolean appendShareOrder, @Field("appendTopic") Boolean appendTopic, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * The Java parameters beginDate and endDate are sent under the names startTime and endTime.
     * The strings pass through untouched, so their format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("app/user/listOrders")
    Observable<Response<BaseRespose<List<OrderGoods>>>> listJDOrder(@Field("sessionId") String sessionId, @Field("startTime") String beginDate, @Field("endTime") String endDate, @Field("orderStatus") Integer orderStatus, @Field("type") Integer type, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/coupon/list")
    Observable<ResponseBody> couponList(@Field("sessionId") String sessionId, @Field("type") int type, @Field("skuId") Long skuId);

    /**
     * skuId and topicId are both nullable Longs. Either can be left null, and it is then absent
     * from the form.
     */
    @FormUrlEncoded
    @POST("app/user/footprint")
    Observable<Response<BaseRespose<String>>> footprint(@Field("sessionId") String sessionId, @Field("skuId") Long skuId, @Field("topicId") Long topicId);

    /**
     * Overloads the session-only userInfo above by Java name but targets app/user/userInfo and
     * decodes into RspUser inside Response. Status and headers therefore stay available, and a
     * non-2xx code is emitted as a value instead of raising an error.
     */
    @FormUrlEncoded
    @POST("app/user/userInfo")
    Observable<Response<RspUser>> userInfo(@Field("sessionId") String sessionId, @Field("userId") long userId);

    @FormUrlEncoded
    @POST("app/user/listEnableFreeShopping")
    Observable<ResponseBody> listEnableFreeShopping(@Field("sessionId") String sessionId, @Field("isFree") Boolean isFree, @Field("isDone") Boolean isDone, @Field("pageNo") int pageNo);

    /**
     * The Java parameter url is sent as the field named string. size is an int and always sent, so
     * 0 goes out as 0 rather than being skipped.
     */
    @FormUrlEncoded
    @POST("app/user/strToQr")
    Observable<Response<String>> strToQr(@Field("string") String url, @Field("size") int size, @Field("sessionId") String sessionId);

    /**
     * Paired with listJX below. This method posts only pageNo and a nullable fromId to
     * app/goods/jingxuan. listJX posts to the v2 path and adds isNew, v and a nullable pageSize.
     */
    @FormUrlEncoded
    @POST("app/goods/jingxuan")
    Observable<ResponseBody> listJXOld(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("fromId") Long fromId);

    /**
     * The Java parameter version travels as the single-letter field v, and it is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/jingxuan")
    Observable<ResponseBody> listJX(@Field("sessionId") String sessionId, @Field("fromId") Long fromId, @Field("isNew") Boolean isNew, @Field("v") Integer version, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/activity/getFreeInfo")
    Observable<ResponseBody> getFreeInfo(@Field("sessionId") String sessionId, @Field("freeId") Long freeId);

    @FormUrlEncoded
    @POST("app/user/listMyCoupon")
    Observable<Response<BaseRespose<List<Goods>>>> listMyCoupon(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Carries no sessionId, so the form holds only position and pageSize, and both are always
     * sent.
     */
    @FormUrlEncoded
    @POST("app/activity/scrollingMessage")
    Observable<Response<BaseRespose<List<Banner>>>> scrollingMessage(@Field("position") int position, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/user/pointRecord")
    Observable<Response<String>> pointRecord(@Field("sessionId") String sessionId, @Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/tbk/goods/getActInfo")
    Observable<ResponseBody> getActInfo(@Field("sessionId") String sessionId, @Field("actId") String actId);

    /**
     * Mirror of collect below: both send sessionId and skuId and decode a Collect envelope, and
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("app/user/removeCollect")
    Observable<Response<BaseRespose<Collect>>> removeCollect(@Field("sessionId") String token, @Field("skuId") Long skuId);

    @FormUrlEncoded
    @POST("app/user/collect")
    Observable<Response<BaseRespose<Collect>>> collect(@Field("sessionId") String sessionId, @Field("skuId") Long skuId);

    /**
     * The path has no app/ prefix and ends in .config, yet it still resolves relative to the base
     * URL. The body is decoded straight into FAQ with no envelope. faqCreat reads appfaq3x.config
     * into the same type.
     */
    @POST("appfaq.config")
    Observable<Response<FAQ>> faq();

    @POST("appfaq3x.config")
    Observable<Response<FAQ>> faqCreat();

    /**
     * Three methods request message lists. This overload posts only paging fields to
     * app/user/listMsg. listOldMsg adds pType on the v2 path, and the four-argument listMsg
     * overload adds pType on app/user/msg/list. Java picks the overload by argument count.
     */
    @FormUrlEncoded
    @POST("app/user/listMsg")
    Observable<Response<BaseRespose<List<Notice>>>> listMsg(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * pType is an int and always sent, while pageNo and pageSize are boxed and may be left out.
     */
    @FormUrlEncoded
    @POST("app/v2/user/listMsg")
    Observable<Response<BaseRespose<List<Notice>>>> listOldMsg(@Field("sessionId") String sessionId, @Field("pType") int pType, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/msg/list")
    Observable<Response<BaseRespose<List<Notice>>>> listMsg(@Field("sessionId") String sessionId, @Field("pType") int pType, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/goods/safeFlow")
    Observable<ResponseBody> safeFlow(@Field("sessionId") String sessionId);

    /**
     * hasCoupon is the only nullable number, and userId, a String, is also dropped when null.
     * guessLikeV3 sends the same fields to the v3 path. listJDGuess posts to that same v3 path but
     * decodes the reply into a Goods list.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/guessLike")
    Observable<ResponseBody> guessLike(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("hasCoupon") Integer hasCoupon, @Field("userType") int userType, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("app/v3/goods/guessLike")
    Observable<ResponseBody> guessLikeV3(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("hasCoupon") Integer hasCoupon, @Field("userType") int userType, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("app/goods/hugeRebate")
    Observable<ResponseBody> hugeRebate(@Field("sessionId") String sessionId, @Field("planId") Integer planId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * avatar goes as a plain string field, so this call carries no file content. uploadFile is the
     * method here that posts a RequestBody.
     */
    @FormUrlEncoded
    @POST("app/user/setAvatar")
    Observable<Response<BaseRespose<User>>> setAvatar(@Field("sessionId") String sessionId, @Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("app/user/getShareData")
    Observable<Response<String>> shareData(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/user/setNickname")
    Observable<Response<BaseRespose<User>>> setNickName(@Field("sessionId") String sessionId, @Field("nickname") String nickname);

    /**
     * Retrofit writes form fields in parameter order, so type precedes sessionId in the body. The
     * server looks fields up by name, not by position.
     */
    @FormUrlEncoded
    @POST("app/user/regDevice")
    Observable<Response<BaseRespose<String>>> regDevice(@Field("type") Integer type, @Field("sessionId") String sessionId, @Field("channel") String channel, @Field("deviceCode") String deviceCode, @Field("deviceUid") String deviceUid);

    @FormUrlEncoded
    @POST("app/user/setPush")
    Observable<Response<String>> setPush(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/user/logout")
    Observable<Response<String>> logOut(@Field("sessionId") String sessionId);

    /**
     * Sends no sessionId field; the form holds only the two paging values, both always present.
     */
    @FormUrlEncoded
    @POST("app/user/pubTbOrders")
    Observable<Response<String>> pubTbOrders(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * userId is nullable and omitted when null. mobile and captcha travel in the same form, and a
     * null captcha likewise drops that field.
     */
    @FormUrlEncoded
    @POST("app/user/accountLogout")
    Observable<ResponseBody> accountLogout(@Field("sessionId") String sessionId, @Field("userId") Long userId, @Field("mobile") String mobile, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("app/user/setDeviceAuth")
    Observable<ResponseBody> setDeviceAuth(@Field("sessionId") String sessionId, @Field("deviceAuth") Boolean deviceAuth);

    @FormUrlEncoded
    @POST("app/user/pointStatistics")
    Observable<Response<BaseRespose<UserPointStatistic>>> pointStatistics(@Field("sessionId") String sessionId);

    /**
     * Same fields as backPointWithdraw and withdraw, sent to app/user/freeshopWithdraw. The
     * response stays raw here, whereas withdraw decodes into CommBaseRespose.
     */
    @FormUrlEncoded
    @POST("app/user/freeshopWithdraw")
    Observable<ResponseBody> freeWithdraw(@Field("sessionId") String sessionId, @Field("money") Double money, @Field("appId") String appId);

    /**
     * Three calls under app/tbk/user share the sessionId field. This one and forceReplaceTB send
     * an accessToken, and authTB sends a code instead.
     */
    @FormUrlEncoded
    @POST("app/tbk/user/authByAccessToken")
    Observable<ResponseBody> authByTBAccessToken(@Field("sessionId") String sessionId, @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("app/tbk/user/auth")
    Observable<ResponseBody> authTB(@Field("sessionId") String sessionId, @Field("code") String code);

    @FormUrlEncoded
    @POST("app/tbk/user/specialIdForceReplace")
    Observable<ResponseBody> forceReplaceTB(@Field("sessionId") String sessionId, @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("app/tbk/goods/tklParseTitle")
    Observable<ResponseBody> tklParseTitle(@Field("sessionId") String sessionId, @Field("content") String content);

    @FormUrlEncoded
    @POST("app/comment/listMy")
    Observable<ResponseBody> listMyComment(@Field("sessionId") String sessionId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/activity/checkFreeInfo")
    Observable<ResponseBody> checkFreeInfo(@Field("sessionId") String sessionId, @Field("skuId") Long skuId);

    /**
     * couponId, freeId and lotteryId are nullable Longs, and any that is passed as null is absent
     * from the form. The reply decodes into LinkResult, as in getLinkBySKU and getLink below.
     */
    @FormUrlEncoded
    @POST("app/goods/getFreeshopLink")
    Observable<Response<LinkResult>> getFreeLink(@Field("sessionId") String token, @Field("skuId") Long skuId, @Field("couponId") Long couponId, @Field("freeId") Long freeId, @Field("lotteryId") Long lotteryId);

    /**
     * Identifies the item by its sku string plus couponUrl. getLink identifies it by a numeric
     * skuId plus couponId. Both add pUserId, lotteryId and sourceCode and decode into LinkResult.
     */
    @FormUrlEncoded
    @POST("app/goods/getLinkByUrl")
    Observable<Response<LinkResult>> getLinkBySKU(@Field("sessionId") String token, @Field("sku") String sku, @Field("couponUrl") String couponUrl, @Field("pUserId") Long pUserId, @Field("lotteryId") Long lotteryId, @Field("sourceCode") String sourceCode);

    /**
     * Sends both sku and skuId. Either may be null and is then left out, so a caller holding only
     * one identifier can still post.
     */
    @FormUrlEncoded
    @POST("app/goods/clickSku")
    Observable<ResponseBody> clickSku(@Field("sessionId") String token, @Field("sku") String sku, @Field("skuId") Long skuId);

    @FormUrlEncoded
    @POST("app/goods/getLink")
    Observable<Response<LinkResult>> getLink(@Field("sessionId") String token, @Field("skuId") Long skuId, @Field("couponId") Long couponId, @Field("pUserId") Long pUserId, @Field("lotteryId") Long lotteryId, @Field("sourceCode") String sourceCode);

    @FormUrlEncoded
    @POST("app/user/remind")
    Observable<Response<BaseRespose<String>>> remind(@Field("sessionId") String sessionId, @Field("type") String type, @Field("data") String data, @Field("topicId") Long topicId);

    /**
     * Decodes into BaseRespGoods rather than BaseRespose; channel and authChannel use the same
     * envelope.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/skuInfo")
    Observable<Response<BaseRespGoods<Goods>>> skuInfo(@Field("sessionId") String token, @Field("skuId") Long skuId, @Field("topicId") Long topicId);

    @FormUrlEncoded
    @POST("app/tbk/goods/createTpwd")
    Observable<Response<BaseRespose<List<TBGoods>>>> createTpwd(@Field("sessionId") String token, @Field("text") String text, @Field("link") String link);

    /**
     * Not form-encoded: the RequestBody is sent verbatim with its own content type, so the caller
     * must build any multipart or binary body. A null body makes Retrofit throw
     * IllegalArgumentException when it builds the request.
     */
    @POST("app/v2/upload/index")
    Observable<Response<BaseUpLoadRespose<String>>> uploadFile(@Body RequestBody file);

    /**
     * The content string is the only field, and no sessionId is sent.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/clipboardSpirit")
    Observable<ResponseBody> clipboardSpirit(@Field("content") String content);

    @FormUrlEncoded
    @POST("app/goods/checkSkuValid")
    Observable<Response<CheckGoods>> checkSkuValid(@Field("sessionId") String sessionId, @Field("skuId") Long skuId, @Field("couponId") Long couponId, @Field("pUserId") Long pUserId, @Field("lotteryId") Long lotteryId);

    @FormUrlEncoded
    @POST("app/tbk/goods/createTlj")
    Observable<ResponseBody> createTlj(@Field("sessionId") String sessionId, @Field("itemId") String itemId, @Field("tbItemSign") String tbItemSign);
    /**
     * Shares its path with shareLink further down. This method takes a nullable Long skuId and
     * decodes ShareLinkResult, while shareLink takes a primitive long and decodes GoodLink.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/getShareLink")
    Observable<Response<BaseRespose<ShareLinkResult>>> getShareLink(@Field("sessionId") String token, @Field("skuId") Long skuId, @Field("fromId") String fromId);

    /**
     * version is a String here, unlike the Integer v field in other calls, and it is sent exactly
     * as given.
     */
    @FormUrlEncoded
    @POST("app/common/menu")
    Observable<ResponseBody> menus(@Field("v") String version);

    @FormUrlEncoded
    @POST("app/tag/listTopic")
    Observable<ResponseBody> listTopic(@Field("sessionId") String sessionId, @Field("withCategory") Boolean withCategory, @Field("isFeatured") Boolean isFeatured, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Three methods post to app/banner/list. This overload sends position and platform as ints
     * that are always present and returns raw bytes. listBannerBody and listBanner both send
     * nullable position, platform, type and v; they differ only in whether the body stays raw or
     * is decoded into Banner items.
     */
    @FormUrlEncoded
    @POST("app/banner/list")
    Observable<ResponseBody> banners(@Field("position") int pos, @Field("platform") int platform);

    @FormUrlEncoded
    @POST("app/banner/list")
    Observable<ResponseBody> listBannerBody(@Field("position") Integer pos, @Field("platform") Integer platform, @Field("type") Integer type, @Field("v") Integer version);

    @FormUrlEncoded
    @POST("app/banner/list")
    Observable<Response<BaseRespose<List<Banner>>>> listBanner(@Field("position") Integer pos, @Field("platform") Integer platform, @Field("type") Integer type, @Field("v") Integer version);

    /**
     * tagId is bound to a List, so each element becomes its own tagId field. A list [3, 7] adds
     * tagId=3 and tagId=7, an empty list adds none, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("app/user/order/comment")
    Observable<ResponseBody> orderComment(@Field("sessionId") String sessionId, @Field("mappingId") Long mappingId, @Field("comment") String comment, @Field("images") String images, @Field("title") String title, @Field("tagId") List<Integer> ids);

    /**
     * Shares its Java name with the nine-parameter listComment further down. This one sends only
     * the session and paging, to app/user/order/listComment.
     */
    @FormUrlEncoded
    @POST("app/user/order/listComment")
    Observable<ResponseBody> listComment(@Field("sessionId") String token, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/order/listMyComment")
    Observable<ResponseBody> listMyOrderComment(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/order/like")
    Observable<ResponseBody> likeOrder(@Field("sessionId") String sessionId, @Field("mappingId") Long mappingId);

    @FormUrlEncoded
    @POST("app/user/order/detail")
    Observable<ResponseBody> orderDetail(@Field("sessionId") String sessionId, @Field("mappingId") Long mappingId);

    /**
     * Unlike orderDetail above, sends no sessionId, only the mappingId, which is omitted if null.
     */
    @FormUrlEncoded
    @POST("app/user/order/info")
    Observable<ResponseBody> orderInfo(@Field("mappingId") Long mappingId);

    @FormUrlEncoded
    @POST("app/user/order/shareInfo")
    Observable<ResponseBody> shareInfoOrder(@Field("sessionId") String sessionId, @Field("mappingId") Long mappingId);

    @FormUrlEncoded
    @POST("app/user/order/list")
    Observable<ResponseBody> listOrder(@Field("sessionId") String sessionId, @Field("orderType") Integer orderType, @Field("v") Integer version, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/order/listByArticleId")
    Observable<ResponseBody> listByArticleId(@Field("sessionId") String sessionId, @Field("articleId") Long articleId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Shares its path with free99 further down. This one sends cid1 and pageSize and returns raw
     * bytes. free99 sends only the session and page and decodes a Goods list.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/freeShipping99")
    Observable<ResponseBody> freeShipping99(@Field("sessionId") String sessionId, @Field("cid1") Long cid1, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/pdd/goods/detail")
    Observable<ResponseBody> pddDetail(@Field("sessionId") String sessionId, @Field("searchId") String searchId, @Field("goodsSign") String goodsSign);

    /**
     * Both flags are nullable Booleans, so leaving one null omits it instead of sending false.
     */
    @FormUrlEncoded
    @POST("app/pdd/user/getBindLink")
    Observable<ResponseBody> pddBindLink(@Field("sessionId") String sessionId, @Field("generateWeApp") Boolean generateWeApp, @Field("generateSchemaUrl") Boolean generateSchemaUrl);

    /**
     * Has no parameters, so it is a plain POST with an empty body, as is pddCategory.
     */
    @POST("app/pdd/goods/opt")
    Observable<ResponseBody> pddOpt();

    @POST("app/pdd/goods/category")
    Observable<ResponseBody> pddCategory();

    @FormUrlEncoded
    @POST("app/pdd/goods/recommend")
    Observable<ResponseBody> pddList(@Field("sessionId") String sessionId, @Field("catId") Integer catId, @Field("channelType") Integer channelType, @Field("activityTag") Integer activityTag, @Field("goodsSign") String goodsSign, @Field("listId") String listId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Of the thirteen fields only pageNo is primitive. rangeFrom and rangeTo are Longs and are
     * sent only when non-null, so an open-ended range can pass null for one bound.
     */
    @FormUrlEncoded
    @POST("app/pdd/goods/search")
    Observable<ResponseBody> searchPDD(@Field("sessionId") String sessionId, @Field("keyword") String keyword, @Field("catId") Integer catId, @Field("optId") Integer optId, @Field("listId") String listId, @Field("withCoupon") Boolean withCoupon, @Field("activityTag") Integer activityTag, @Field("sortType") Integer sortType, @Field("rangeId") Integer rangeId, @Field("rangeFrom") Long rangeFrom, @Field("rangeTo") Long rangeTo, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/pdd/goods/getLink")
    Observable<ResponseBody> getPddLink(@Field("sessionId") String sessionId, @Field("searchId") String searchId, @Field("goodsSign") String goodsSign, @Field("generateWeApp") Boolean generateWeApp, @Field("generateSchemaUrl") Boolean generateSchemaUrl, @Field("itemId") String itemId);

    @FormUrlEncoded
    @POST("app/pdd/goods/resourceUrlGen")
    Observable<ResponseBody> pddUrlGen(@Field("sessionId") String sessionId, @Field("generateWeApp") Boolean generateWeApp, @Field("url") String url, @Field("resourceType") String resourceType);

    @FormUrlEncoded
    @POST("app/pdd/goods/goodsZsUnitUrlGen")
    Observable<ResponseBody> pddZsUrlGen(@Field("sessionId") String sessionId, @Field("sourceUrl") String sourceUrl);

    @FormUrlEncoded
    @POST("app/tag/detail")
    Observable<ResponseBody> topicDetail(@Field("tagId") Integer tagId);

    @FormUrlEncoded
    @POST("app/v2/goods/catInfo")
    Observable<ResponseBody> catInfo(@Field("sessionId") String sessionId, @Field("cid") Integer cid);

    /**
     * sortName and sort are free strings passed through unchecked.
     */
    @FormUrlEncoded
    @POST("app/goods/jdComSearch")
    Observable<ResponseBody> jdComSearch(@Field("sessionId") String sessionId, @Field("libId") Integer libId, @Field("sortName") String sortName, @Field("sort") String sort, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/myIncomeInfo")
    Observable<ResponseBody> myIncomeInfo(@Field("sessionId") String sessionId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/listNode")
    Observable<Response<BaseRespose<List<Goods>>>> goodsListNode(@Field("sessionId") String sessionId, @Field("skuId") Long skuId, @Field("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("app/v2/topic/my")
    Observable<Response<BaseRespose<List<ChatDetail>>>> mysubscribe(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/topic/topicDetails")
    Observable<Response<BaseRespose<ChatDetail>>> topicDetails(@Field("sessionId") String sessionId, @Field("topicId") long topicId);

    @FormUrlEncoded
    @POST("app/user/month")
    Observable<Response<BaseRespose<List<MonthInfo>>>> month(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * year and month are ints sent as plain decimals, so month 3 is sent as 3, not 03.
     * monthSettlement sends the same fields to its own path.
     */
    @FormUrlEncoded
    @POST("app/user/monthOrders")
    Observable<Response<BaseRespose<List<MonthGoods>>>> monthOrder(@Field("sessionId") String sessionId, @Field("year") int year, @Field("month") int month, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/user/monthSettlement")
    Observable<Response<BaseRespose<List<MonthGoods>>>> monthSettlement(@Field("sessionId") String sessionId, @Field("year") int year, @Field("month") int month, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Topic-scoped call with a primitive topicId. The result is a plain String for the caller to
     * parse, as it is for todayOrders.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/monthOrders")
    Observable<Response<String>> monthOrders(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/topic/todayOrders")
    Observable<Response<String>> todayOrders(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Sends only paging, with no sessionId field.
     */
    @FormUrlEncoded
    @POST("app/user/myShopping")
    Observable<Response<String>> myShopping(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/topic/subscribes")
    Observable<ResponseBody> subscribe(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Looks a topic up by inviteCode. enterTopic posts the same two fields to a different path and
     * decodes only a String payload.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/topicInfoByInviteCode")
    Observable<Response<BaseRespose<ChatDetail>>> topicInfoByCode(@Field("sessionId") String sessionId, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("app/v2/topic/enterTopic")
    Observable<Response<BaseRespose<String>>> enterTopic(@Field("sessionId") String sessionId, @Field("inviteCode") String inviteCode);

    /**
     * albumId is a primitive long, and the form has no sessionId.
     */
    @FormUrlEncoded
    @POST("app/supersku/detail")
    Observable<ResponseBody> superSkuDetail(@Field("albumId") long albumId);

    @FormUrlEncoded
    @POST("app/supersku/listGoods")
    Observable<ResponseBody> superSkuList(@Field("albumId") long albumId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/everyoneisBuying")
    Observable<ResponseBody> everyoneisBuying(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * startTime and endTime are plain strings that the method does not format, so callers supply
     * them in the layout the endpoint reads.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/panicbuying")
    Observable<Response<BaseRespose<List<SecondGoods>>>> panicbuying(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("startTime") String startTime, @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("app/v2/goods/nowGroupBuying")
    Observable<Response<BaseRespose<List<SecondGoods>>>> nowGroupBuying(@Field("sessionId") String sessionId, @Field("startTime") String startTime, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/user/order/commentLike")
    Observable<ResponseBody> shaidanLike(@Field("sessionId") String sessionId, @Field("mappingCommentId") Long mappingCommentId);

    /**
     * A GET on the path ".", which resolves to the base URL's own directory, so the request goes
     * to the base URL with the map appended as a query. A map {q=abc} yields baseUrl?q=abc. A null
     * key or value in the map makes Retrofit throw IllegalArgumentException.
     */
    @GET(".")
    Observable<Response<SearchKey>> jdkeywordsContact(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/tag/listSubscribe")
    Observable<ResponseBody> listSubscribe(@Field("sessionId") String sessionId);

    /**
     * Paired with unsubscribeTag: both take the same two fields and return raw bytes.
     */
    @FormUrlEncoded
    @POST("app/tag/subscribe")
    Observable<ResponseBody> subscribeTag(@Field("sessionId") String sessionId, @Field("tagId") Integer tagId);

    @FormUrlEncoded
    @POST("app/tag/unsubscribe")
    Observable<ResponseBody> unsubscribeTag(@Field("sessionId") String sessionId, @Field("tagId") Integer tagId);

    /**
     * discountStart and discountEnd are nullable, so either may be left null for an open bound.
     */
    @FormUrlEncoded
    @POST("app/goods/listByCouponDiscountRange")
    Observable<ResponseBody> listByCouponDiscountRange(@Field("sessionId") String sessionId, @Field("libId") Integer libId, @Field("discountStart") Integer discountStart, @Field("discountEnd") Integer discountEnd, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/goods/home")
    Observable<ResponseBody> listHomeSkus(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * sessionId comes seventh rather than first, and the form fields follow that parameter order.
     * tmallMarket has an identical parameter list on its own path.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/tmallInternational")
    Observable<Response<BaseRespose<List<Goods>>>> tmallInter(@Field("pageNo") int pageNo, @Field("isChoiceness") Boolean isChoiceness, @Field("isSpecial") Boolean isSpecial, @Field("isRemai") Boolean isRemai, @Field("categoryId") Integer categoryId, @Field("keyword") String keyword, @Field("sessionId") String sessionId, @Field("onlyWx") Boolean onlyWx);

    @FormUrlEncoded
    @POST("app/v2/goods/tmallMarket")
    Observable<Response<BaseRespose<List<Goods>>>> tmallMarket(@Field("pageNo") int pageNo, @Field("isChoiceness") Boolean isChoiceness, @Field("isSpecial") Boolean isSpecial, @Field("isRemai") Boolean isRemai, @Field("categoryId") Integer categoryId, @Field("keyword") String keyword, @Field("sessionId") String sessionId, @Field("onlyWx") Boolean onlyWx);

    /**
     * categoryIds is one string, so the caller must join several ids before the call. Unlike the
     * array-bound fields in pubArticle, it yields a single field.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/thirdCategory")
    Observable<Response<BaseRespose<List<Goods>>>> thirdCategory(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("categoryIds") String categoryIds);

    @FormUrlEncoded
    @POST("app/v3/goods/guessLike")
    Observable<Response<BaseRespose<List<Goods>>>> listJDGuess(@Field("sessionId") String sessionId, @Field("userType") int userType, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/user/order/viewLastPointChange")
    Observable<ResponseBody> viewLastPointChange(@Field("sessionId") String sessionId);

    /**
     * A GET whose parameters are all query strings. The six ints are always appended, for example
     * page=1&pageSize=10, and productId is dropped only if null. jtSkuComments uses the same
     * parameters on a neighbouring path.
     */
    @GET("comment/productPageComments.action")
    Observable<ResponseBody> jtComments(@Query("productId") String productId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("score") int score, @Query("sortType") int sortType, @Query("isShadowSku") int isShadowSku, @Query("fold") int fold);

    @GET("comment/skuProductPageComments.action")
    Observable<ResponseBody> jtSkuComments(@Query("productId") String productId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("score") int score, @Query("sortType") int sortType, @Query("isShadowSku") int isShadowSku, @Query("fold") int fold);

    /**
     * Query parameters with null values are omitted, so a null area leaves only q and code in the
     * URL.
     */
    @GET("sug")
    Observable<Response<SearchKey>> keywordsContact(@Query("q") String query, @Query("code") String code, @Query("area") String area);

    /**
     * The target comes entirely from the url argument. An absolute URL replaces the base host, a
     * relative one resolves against the base URL, and null makes Retrofit throw
     * NullPointerException. imgDetail has the same shape and result type.
     */
    @GET
    Observable<Response<AliDetail>> tmallDetail(@Url String url);

    @GET
    Observable<Response<AliDetail>> imgDetail(@Url String url);

    @GET
    Observable<ResponseBody> tmallComments(@Url String url);

    @FormUrlEncoded
    @POST("app/v2/mission/accomplished")
    Observable<Response<BaseRespose<AccomplishedMission>>> accomplished(@Field("sessionId") String sessionId, @Field("missionId") Long missionId, @Field("lotteryId") Long lotteryId);

    @FormUrlEncoded
    @POST("app/v2/mission/todayMissions")
    Observable<Response<BaseRespose<List<Mission>>>> todayMissions(@Field("sessionId") String sessionId, @Field("lotteryId") Long lotteryId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * isForbid and isWYMode are nullable Booleans, so leaving one null omits it. topicIcon is a
     * string field, not file data.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/create")
    Observable<Response<BaseRespose<Topic>>> createTopic(@Field("sessionId") String token, @Field("title") String title, @Field("isForbid") Boolean isForbid, @Field("isWYMode") Boolean isWYMode, @Field("topicIcon") String topicIcon);

    /**
     * The Java parameter senderColor is sent under the name color. type is an int and always
     * present, so even 0 is sent.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/send")
    Observable<Response<BaseRespose<String>>> sendMsg(@Field("sessionId") String token, @Field("topicId") long topicId, @Field("type") int type, @Field("data") String data, @Field("mark") String mark, @Field("color") String senderColor);

    /**
     * tweetId travels under the field name tweet, and because it is primitive it is always sent.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/retract")
    Observable<Response<BaseRespose<String>>> reCallMsg(@Field("sessionId") String token, @Field("mark") String mark, @Field("tweet") long tweetId);

    @FormUrlEncoded
    @POST("app/v2/friend/recall")
    Observable<Response<BaseRespose<String>>> reCallPMsg(@Field("sessionId") String token, @Field("sayId") long sayId);

    /**
     * startTweetId is a nullable Long while lastTweetId is primitive. A request can therefore omit
     * the start id but always sends a last id, with 0 sent as 0.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/unread")
    Observable<Response<BaseRespose<List<GMsg>>>> unread(@Field("sessionId") String token, @Field("topicId") long topicId, @Field("startTweetId") Long startTweetId, @Field("lastTweetId") long lastTweetId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * topicId is a nullable Integer here, unlike the long used by most topic calls, so null omits
     * it.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/topicsOrder")
    Observable<Response<BaseRespose<List<GMsg>>>> topicsOrder(@Field("sessionId") String token, @Field("topicId") Integer topicId);

    /**
     * userIds is a long varargs, so each id becomes a repeated userId field. inviteUser(s, 5, 11,
     * 12) posts topicId=5&userId=11&userId=12, and a call with no ids sends no userId at all.
     * kickUsers has the same shape.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/inviteUser")
    Observable<Response<String>> inviteUser(@Field("sessionId") String token, @Field("topicId") long topicId, @Field("userId") long... userIds);

    @FormUrlEncoded
    @POST("app/v2/topic/kickUsers")
    Observable<Response<String>> kickUsers(@Field("sessionId") String token, @Field("topicId") long topicId, @Field("userId") long... userIds);

    @FormUrlEncoded
    @POST("app/v2/topic/disband")
    Observable<Response<BaseRespose<String>>> disband(@Field("sessionId") String token, @Field("topicId") long topicId);

    @FormUrlEncoded
    @POST("app/v2/topic/goods")
    Observable<Response<String>> topicGoods(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/topic/exit")
    Observable<Response<BaseRespose<String>>> exitTopic(@Field("sessionId") String token, @Field("topicId") long topicId);

    @FormUrlEncoded
    @POST("app/v2/topic/topicUserInviteCode")
    Observable<Response<BaseRespose<TopicInviteCode>>> topicInviteCode(@Field("sessionId") String token, @Field("topicId") long topicId);

    /**
     * isAutoAgree is a primitive boolean, so true or false is always sent, under the name isAuto.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/setAutoAgree")
    Observable<Response<String>> setAutoAgree(@Field("sessionId") String token, @Field("topicId") long topicId, @Field("isAuto") boolean isAutoAgree);

    /**
     * topicId is boxed and userId primitive, so the form may carry only sessionId and userId.
     * friendInfo sends the same fields minus topicId to a friend path.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/topicUserInfo")
    Observable<Response<String>> topicUserInfo(@Field("sessionId") String token, @Field("topicId") Long topicId, @Field("userId") long userId);

    @FormUrlEncoded
    @POST("app/v2/friend/friendInfo")
    Observable<Response<String>> friendInfo(@Field("sessionId") String token, @Field("userId") long userId);

    @FormUrlEncoded
    @POST("app/v2/lottery/join")
    Observable<Response<BaseRespose<LuckJoin>>> joinLottery(@Field("sessionId") String token, @Field("lotteryId") Long lotteryId);

    @FormUrlEncoded
    @POST("app/v2/lottery/my")
    Observable<Response<BaseRespose<List<Luck>>>> mimeLottery(@Field("sessionId") String sessionId, @Field("lotteryId") Long lotteryId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/lottery/detail")
    Observable<Response<BaseRespose<LotteryActive>>> lotteryDetail(@Field("sessionId") String sessionId, @Field("lotteryId") Long lotteryId);

    @FormUrlEncoded
    @POST("app/v2/lottery/active")
    Observable<Response<BaseRespose<List<LotteryActive>>>> activeLottery(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/v2/lottery/lotteryInfo")
    Observable<Response<BaseRespose<Luck>>> lotteryInfo(@Field("sessionId") String sessionId, @Field("lotteryId") Long lotteryId);

    @FormUrlEncoded
    @POST("app/v2/lottery/myCode")
    Observable<Response<BaseRespose<List<LuckJoin>>>> myLotteryCode(@Field("sessionId") String sessionId, @Field("lotteryId") Long lotteryId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * day is an int, always present and sent as a plain number.
     */
    @FormUrlEncoded
    @POST("app/v2/lottery/forecast")
    Observable<Response<BaseRespose<List<LotteryActive>>>> forecastLottery(@Field("sessionId") String sessionId, @Field("day") int day);

    @FormUrlEncoded
    @POST("app/v2/lottery/myJoin")
    Observable<Response<BaseRespose<List<LotteryActive>>>> mimeJoinLottery(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/lottery/processing")
    Observable<Response<BaseRespose<List<Luck>>>> processingLottery(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The path starts with wxa/ rather than app/, yet it resolves against the same base URL.
     * autoColor and isHyaline are bytes sent as decimal text, such as 0 or 1. The reply is decoded
     * into UnlimitQrcode.
     */
    @FormUrlEncoded
    @POST("wxa/qrcode/getUnlimitQrcode")
    Observable<Response<UnlimitQrcode>> getUnlimitQrcode(@Field("sessionId") String sessionId, @Field("scene") String scene, @Field("page") String page, @Field("width") int width, @Field("auto_color") byte autoColor, @Field("line_color") String lineColor, @Field("is_hyaline") byte isHyaline, @Field("appId") String appId);

    /**
     * Returns raw bytes, while the list, delete and update address calls below decode their
     * envelopes. The address goes as one string field.
     */
    @FormUrlEncoded
    @POST("app/v2/address/add")
    Observable<ResponseBody> addAddress(@Field("sessionId") String sessionId, @Field("name") String name, @Field("phone") String phone, @Field("address") String address);

    @FormUrlEncoded
    @POST("app/v2/address/list")
    Observable<Response<BaseRespose<List<Address>>>> listAddress(@Field("sessionId") String sessionId);

    /**
     * addressId is a String here, matching updateAddress and setAddress.
     */
    @FormUrlEncoded
    @POST("app/v2/address/delete")
    Observable<Response<BaseRespose<String>>> deleteAddress(@Field("sessionId") String sessionId, @Field("addressId") String addressId);

    @FormUrlEncoded
    @POST("app/v2/address/update")
    Observable<Response<BaseRespose<String>>> updateAddress(@Field("sessionId") String sessionId, @Field("addressId") String addressId, @Field("name") String name, @Field("phone") String phone, @Field("address") String address);

    @FormUrlEncoded
    @POST("app/v2/lottery/setAddress")
    Observable<Response<BaseRespose<String>>> setAddress(@Field("sessionId") String sessionId, @Field("lotteryCode") String lotteryCode, @Field("addressId") String addressId);

    @FormUrlEncoded
    @POST("app/v2/topic/tweetSkuHistory")
    Observable<Response<BaseRespose<List<GTweet>>>> tweetSkuHistory(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Sends no paging fields, unlike listInvitatory below, which adds pageNo and pageSize.
     */
    @FormUrlEncoded
    @POST("app/user/listAllInvitatory")
    Observable<Response<BaseRespose<List<User>>>> listAllInvitatory(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/user/listInvitatory")
    Observable<Response<BaseRespose<List<User>>>> listInvitatory(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/user/jumpInvite")
    Observable<Response<RspUser>> jumpInvite(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/user/inviteCode")
    Observable<Response<RspUser>> inviteCode(@Field("sessionId") String sessionId, @Field("inviteCode") String inviteCode);

    /**
     * Has no sessionId, and all three fields are boxed, so each is omitted when null.
     */
    @FormUrlEncoded
    @POST("app/tag/listTopicByGroupId")
    Observable<ResponseBody> listTopicByGroupId(@Field("groupId") Integer groupId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/tag/listTopicGroup")
    Observable<ResponseBody> listTopicGroup(@Field("showAll") Boolean showAll);

    /**
     * A parameterless POST with an empty body, as are listTbkMaterialId and listTimeFrame.
     */
    @POST("app/tag/listKeywordByGroup")
    Observable<ResponseBody> listKeywordByGroup();

    @FormUrlEncoded
    @POST("app/coupon/listJdNewbie")
    Observable<ResponseBody> listJdNewbie(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @POST("app/subsidy/listTbkMaterialId")
    Observable<ResponseBody> listTbkMaterialId();

    /**
     * keywords is a String varargs, so goodsSearch(s, "a", "b") sends keyword=a&keyword=b. A null
     * element is skipped rather than sent.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/search")
    Observable<ResponseBody> goodsSearch(@Field("sessionId") String sessionId, @Field("keyword") String... keywords);

    @FormUrlEncoded
    @POST("app/subsidy/frameInfo")
    Observable<ResponseBody> frameInfo(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/subsidy/signinInfo")
    Observable<ResponseBody> signinInfo(@Field("sessionId") String sessionId);

    /**
     * signinInfo and signin post the same single field to different paths.
     */
    @FormUrlEncoded
    @POST("app/subsidy/signin")
    Observable<ResponseBody> signin(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/user/earningsList")
    Observable<Response<BaseRespose<List<Earning>>>> earningsList(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/topic/shareTopics")
    Observable<Response<BaseRespose<List<ChatDetail>>>> shareTopics(@Field("sessionId") String sessionId, @Field("topicId") Long topicId);

    @FormUrlEncoded
    @POST("app/article/detail")
    Observable<ResponseBody> articleDetail(@Field("sessionId") String sessionId, @Field("articleId") Long articleId);

    /**
     * position is a String here, while getActive and the banner list calls send it as a number.
     */
    @FormUrlEncoded
    @POST("app/banner/convertContent")
    Observable<ResponseBody> convertContent(@Field("sessionId") String sessionId, @Field("position") String position);

    /**
     * pageNo is the only nullable field, so position and platform are always sent.
     */
    @FormUrlEncoded
    @POST("app/banner/getActive")
    Observable<ResponseBody> getActive(@Field("sessionId") String sessionId, @Field("position") int position, @Field("platform") int platform, @Field("pageNo") Integer pageNo);

    /**
     * Decodes straight into a list with no Response wrapper, so a non-2xx status ends the
     * Observable with HttpException instead of emitting a value.
     */
    @POST("app/recomCats.json")
    Observable<List<RecomCat>> recomCats();

    @FormUrlEncoded
    @POST("app/v2/goods/hotPush")
    Observable<Response<BaseRespose<List<Goods>>>> hotPush(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Returns the decoded envelope without Response, so HTTP failures arrive through onError and
     * response headers are not visible.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/getShopRecomSkus")
    Observable<BaseRespose<List<RecomGoods>>> listRecom(@Field("sessionId") String sessionId, @Field("cid") String cid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * pageNo comes before sessionId, both in the signature and in the form body.
     */
    @FormUrlEncoded
    @POST("app/user/listJDecard")
    Observable<Response<String>> listJDecard(@Field("pageNo") int pageNo, @Field("sessionId") String sessionId);

    /**
     * A POST whose target comes from url, while params become URL query parameters, not form
     * fields. With no body parameter, Retrofit sends an empty body. A null key or value in the map
     * throws IllegalArgumentException.
     */
    @POST
    Observable<ResponseBody> listMenu(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The device strings are sent as given. type, withLijin and pageSize are nullable and omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("app/tbk/goods/recommend")
    Observable<ResponseBody> recommedTBGoods(@Field("sessionId") String sessionId, @Field("itemId") String itemId, @Field("tbItemSign") String tbItemSign, @Field("deviceType") String deviceType, @Field("deviceValue") String deviceValue, @Field("deviceEncrypt") String deviceEncrypt, @Field("type") Integer type, @Field("withLijin") Boolean withLijin, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Every setting apart from topicId is nullable, so a request can carry just the settings it is
     * given, for example only title when the other four are null.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/updateTopicInfo")
    Observable<Response<BaseRespose<GTopic>>> upadteTopic(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("isWYMode") Boolean isWYMode, @Field("isForbid") Boolean isForbid, @Field("title") String title, @Field("topicIcon") String topicIcon, @Field("description") String description);

    @FormUrlEncoded
    @POST("app/v2/topic/topicUserDetails")
    Observable<Response<BaseRespose<TopicUserInfo>>> topicUserDetails(@Field("sessionId") String sessionId, @Field("topicId") Long topicId, @Field("userId") long userId);

    /**
     * Decodes the payload as Object, so callers get no typed data beyond the envelope.
     */
    @FormUrlEncoded
    @POST("app/user/shareSuccess")
    Observable<Response<BaseRespose<Object>>> shareSuccess(@Field("sessionId") String sessionId, @Field("skuId") Long skuId, @Field("topicId") Long topicId);

    @FormUrlEncoded
    @POST("app/v2/content/contents")
    Observable<Response<BaseRespose<List<Content>>>> listContent(@Field("sessionId") String sessionId, @Field("categoryId") Integer categoryId, @Field("platform") Integer platform, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * userCouponId is an Integer while couponId is a Long. All the identifiers are boxed, and each
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("app/goods/receiveGiftCoupon")
    Observable<ResponseBody> receiveGiftCoupon(@Field("sessionId") String sessionId, @Field("userCouponId") Integer userCouponId, @Field("skuId") Long skuId, @Field("sku") String sku, @Field("couponId") Long couponId, @Field("lotteryId") Long lotteryId, @Field("pUserId") Long pUserId);

    @FormUrlEncoded
    @POST("app/v2/friend/friendInfoByCode")
    Observable<Response<BaseRespose<User>>> friendInfoByCode(@Field("sessionId") String sessionId, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("app/v2/topic/presentUser")
    Observable<Response<BaseRespose<List<Member>>>> presentUser(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @POST("app/common/config")
    Observable<ResponseBody> commonConfig();

    @FormUrlEncoded
    @POST("app/v2/goods/getBuyLinkByJdInfo")
    Observable<ResponseBody> getBuyLinkByJdInfo(@Field("sessionId") String sessionId, @Field("sku") String sku, @Field("couponUrl") String couponUrl);

    @POST("")
    Observable<Response<APKInfo>> checkApk(@Url String url);

    /**
     * Parameterless counterpart that posts to a fixed path and returns raw bytes.
     */
    @POST("app/common/appVersion")
    Observable<ResponseBody> checNewkApk();

    @FormUrlEncoded
    @POST("app/user/myFootprint")
    Observable<Response<BaseRespose<List<Goods>>>> myFootprint(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Sends skuId alone, with no sessionId field. A null skuId leaves the form with no fields, and
     * it is sent as an empty form body.
     */
    @FormUrlEncoded
    @POST("app/user/delFootprint")
    Observable<Response<String>> delFootprint(@Field("skuId") Long skuId);

    @FormUrlEncoded
    @POST("app/user/addMyCoupon")
    Observable<Response<BaseRespose<String>>> addMyCoupon(@Field("sessionId") String sessionId, @Field("skuId") Long skuId, @Field("topicId") Long topicId);

    /**
     * Two overloads share this name. This one posts to a caller-supplied URL and decodes a
     * SubClause list; the other posts to a fixed .json path and returns a String.
     */
    @POST
    Observable<Response<List<SubClause>>> epidemicCate(@Url String url);

    @POST("app/conf/epidemic_Cate.json")
    Observable<Response<String>> epidemicCate();

    @FormUrlEncoded
    @POST("app/goods/listTag")
    Observable<ResponseBody> listTag(@Field("sessionId") String sessionId, @Field("filterEmpty") Boolean filterEmpty);

    @FormUrlEncoded
    @POST("app/v2/goods/maintainCatSkus")
    Observable<ResponseBody> maintainCatSkus(@Field("sessionId") String sessionId, @Field("cid") Integer cid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The four time strings pass through unchanged. Any of them may be null and is then absent
     * from the form.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/groupbuying")
    Observable<Response<BaseRespose<List<SecondGoods>>>> juHuaSuan(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("showTime") String showTime, @Field("endShowTime") String endShowTime);

    @FormUrlEncoded
    @POST("app/v2/goods/findGroupBuyingById")
    Observable<Response<String>> findGroupBuyingById(@Field("groupBuyingId") Integer groupBuyingId);

    @FormUrlEncoded
    @POST("app/v2/goods/epidemic")
    Observable<Response<String>> epidemics(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/freeShipping99")
    Observable<Response<BaseRespose<List<Goods>>>> free99(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("app/v2/goods/recommend")
    Observable<Response<BaseRespose<List<Goods>>>> recommendGoods(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Overloaded: the four-argument form adds commissionRatio as an int, so it always sends a
     * value, 0 included. The three-argument form omits that field entirely.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/chosen")
    Observable<Response<BaseRespose<List<Goods>>>> chosen(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/chosen")
    Observable<Response<BaseRespose<List<Goods>>>> chosen(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("commissionRatio") int commissionRatio);

    /**
     * Identifies the shop by the sellerId string and sends no session field.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/shopSkus")
    Observable<Response<BaseRespose<List<Goods>>>> shopSkus(@Field("sellerId") String sellerId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/hotBrand")
    Observable<ResponseBody> hotBrand(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/v2/goods/hotSelling")
    Observable<Response<BaseRespose<List<Goods>>>> hotSelling(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * body here is a form field named body, not the HTTP body, and it is URL-encoded like any
     * other field.
     */
    @FormUrlEncoded
    @POST("app/v2/shortlink/shorten")
    Observable<ResponseBody> shorten(@Field("sessionId") String sessionId, @Field("body") String body);

    @FormUrlEncoded
    @POST("app/v2/goods/foothot")
    Observable<Response<String>> foothot(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Reads app/conf/index_dynamic_tab_.json, not the epidemic_Cate.json read by epidemicCate, and
     * decodes HomeConfig items inside Response.
     */
    @POST("app/conf/index_dynamic_tab_.json")
    Observable<Response<List<HomeConfig>>> epidemic();

    @FormUrlEncoded
    @POST("app/v2/goods/hotCollection")
    Observable<Response<String>> hotCollection(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * skuId is a String here, not the Long used by most goods calls.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/similarSku")
    Observable<Response<BaseRespose<List<Goods>>>> similarSku(@Field("skuId") String skuId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/unionSearch")
    Observable<ResponseBody> unionSearch(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("app/v2/goods/specialGoods")
    Observable<ResponseBody> goodsSpecial(@Field("sessionId") String sessionId, @Field("categoryId") Integer categoryId, @Field("keyword") String keyword, @Field("commissionRate") Integer commissionRate, @Field("orderBy") Integer orderBy, @Field("type") Integer type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/convertJDLink")
    Observable<ResponseBody> convertJDLink(@Field("sessionId") String sessionId, @Field("link") String link);

    /**
     * channel and authChannel send the same location fields but differ in one field: this one
     * sends accessToken, and authChannel sends code. Both decode into BaseRespGoods.
     */
    @FormUrlEncoded
    @POST("app/user/channel")
    Observable<Response<BaseRespGoods<OAuthChannel>>> channel(@Field("sessionId") String sessionId, @Field("accessToken") String accessToken, @Field("phone") String phone, @Field("city") String city, @Field("location") String location, @Field("province") String province, @Field("detailAddress") String detailAddress);

    @FormUrlEncoded
    @POST("app/user/channelOrders")
    Observable<Response<String>> channelOrders(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/user/authChannel")
    Observable<Response<BaseRespGoods<OAuthChannel>>> authChannel(@Field("sessionId") String sessionId, @Field("code") String code, @Field("phone") String phone, @Field("city") String city, @Field("location") String location, @Field("province") String province, @Field("detailAddress") String detailAddress);

    @FormUrlEncoded
    @POST("app/v2/lottery/history")
    Observable<Response<BaseRespose<List<Luck>>>> lotteryhistory(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/article/parseLink")
    Observable<ResponseBody> parseArticleLink(@Field("sessionId") String sessionId, @Field("type") Integer type);

    /**
     * itemType is a primitive int and always sent, while link is dropped if null.
     */
    @FormUrlEncoded
    @POST("app/article/checkLink")
    Observable<ResponseBody> checkArticleLink(@Field("sessionId") String sessionId, @Field("link") String link, @Field("itemType") int itemType);

    @FormUrlEncoded
    @POST("app/article/clickItem")
    Observable<ResponseBody> clickArticleItem(@Field("sessionId") String sessionId, @Field("itemId") String itemId);

    /**
     * Each int array becomes repeated fields under its name, so tagIds {2, 9} posts
     * tagId=2&tagId=9, and an empty or null array posts none. The itemGroup.* names are sent
     * literally, with the dot as part of the key. itemType is the only primitive among them and is
     * always present, while the other values drop out when null. payAmount, price and payPrice are
     * sent in Double toString form.
     */
    @FormUrlEncoded
    @POST("app/article/publish")
    Observable<ResponseBody> pubArticle(@Field("sessionId") String sessionId,
                                        @Field("type") int type,
                                        @Field("title") String title,
                                        @Field("content") String content,
                                        @Field("payAmount") Double payAmount,
                                        @Field("coverImage") String coverImage,
                                        @Field("skuId") Long skuId,
                                        @Field("sku") String sku,
                                        @Field("tagId") int[] tagIds,
                                        @Field("topicId") int[] topicIds,
                                        @Field("propId") int[] propIds,
                                        @Field("keywordId") int[] keywordIds,
                                        @Field("itemGroup") String itemGroup,
                                        @Field("itemGroup.caption") String caption,
                                        @Field("itemGroup.link") String link,
                                        @Field("itemGroup.priority") Integer priority,
                                        @Field("itemGroup.price") Double price,
                                        @Field("itemGroup.payPrice") Double payPrice,
                                        @Field("itemGroup.itemType") int itemType,
                                        @Field("itemGroup.content") String itemContent,
                                        @Field("itemGroup.image") String image,
                                        @Field("itemGroup.imageProp") String imageProp,
                                        @Field("itemGroup.skuId") Long itemSkuId
    );

    /**
     * Same Java name as the listArticle overload above. Java tells the two apart by parameter
     * count, ten here against eleven, and this one posts to app/article/list with a Long userId
     * and a Boolean isNew.
     */
    @FormUrlEncoded
    @POST("app/article/list")
    Observable<ResponseBody> listArticle(@Field("sessionId") String token,
                                         @Field("userId") Long userId,
                                         @Field("type") Integer type,
                                         @Field("isNew") Boolean isNew,
                                         @Field("commentCount") Integer commentCount,
                                         @Field("v") Integer v,
                                         @Field("tagId") Integer tagId,
                                         @Field("tagName") String tagName,
                                         @Field("pageNo") int pageNo,
                                         @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/article/detailByPage")
    Observable<ResponseBody> articleDetailByPage(@Field("sessionId") String token, @Field("articleId") Long articleId,
                                                 @Field("pageNo") int pageNo,
                                                 @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/article/delete")
    Observable<ResponseBody> delArticle(@Field("sessionId") String sessionId, @Field("articleId") Long articleId);

    @POST("app/article/recommend")
    Observable<ResponseBody> recommendArticle();

    @FormUrlEncoded
    @POST("app/article/stat")
    Observable<ResponseBody> articleState(@Field("sessionId") String sessionId);

    /**
     * couponId is an Integer here, unlike the Long couponId in the link and gift calls.
     */
    @FormUrlEncoded
    @POST("app/user/coupon/receive")
    Observable<ResponseBody> receiveCoupon(@Field("sessionId") String token,
                                           @Field("couponId") Integer couponId
    );

    @FormUrlEncoded
    @POST("app/article/recentlyShareOrder")
    Observable<ResponseBody> recentlyShareOrder(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/article/like")
    Observable<ResponseBody> likeArticle(@Field("sessionId") String sessionId, @Field("articleId") Long articleId);

    /**
     * type is a primitive and always sent, while a null id is omitted.
     */
    @FormUrlEncoded
    @POST("app/comment/delete")
    Observable<ResponseBody> deleteComment(@Field("sessionId") String sessionId,
                                           @Field("type") int type,
                                           @Field("id") Long id);

    /**
     * Only type is primitive. shopSkuId, skuId, mappingCommentId, articleId, commentId and
     * parentReplyId are each omitted when null, so one request can carry just the ids it sets,
     * such as only articleId with content.
     */
    @FormUrlEncoded
    @POST("app/comment/post")
    Observable<ResponseBody> postComment(@Field("sessionId") String sessionId,
                                         @Field("type") int type,
                                         @Field("shopSkuId") Long shopSkuId,
                                         @Field("skuId") Long skuId,
                                         @Field("mappingCommentId") Long mappingCommentId,
                                         @Field("articleId") Long articleId,
                                         @Field("content") String content,
                                         @Field("commentId") Long commentId,
                                         @Field("parentReplyId") Long parentReplyId);

    /**
     * Sends no sessionId, and subTotal is nullable.
     */
    @FormUrlEncoded
    @POST("app/comment/detail")
    Observable<ResponseBody> detailComment(@Field("commentId") Long commentId,
                                           @Field("subTotal") Integer subTotal);

    /**
     * Shares its Java name with the order listComment above but has nine parameters and posts to
     * app/comment/list. type is the only field always sent.
     */
    @FormUrlEncoded
    @POST("app/comment/list")
    Observable<ResponseBody> listComment(@Field("sessionId") String sessionId,
                                         @Field("type") int type,
                                         @Field("shopSkuId") Long shopSkuId,
                                         @Field("skuId") Long skuId,
                                         @Field("mappingCommentId") Long mappingCommentId,
                                         @Field("articleId") Long articleId,
                                         @Field("subTotal") Integer subTotal,
                                         @Field("pageNo") Integer pageNo,
                                         @Field("pageSize") Integer pageSize);

    /**
     * Uses the raw BaseRespose type, so the payload is unchecked. Because it is wrapped in
     * Response, non-2xx codes are delivered as values.
     */
    @FormUrlEncoded
    @POST("app/comment/like")
    Observable<Response<BaseRespose>> likeComment(@Field("sessionId") String sessionId,
                                                  @Field("commentId") Long commentId);

    @FormUrlEncoded
    @POST("app/comment/listReply")
    Observable<ResponseBody> listReply(@Field("commentId") Long commentId,
                                       @Field("pageNo") Integer pageNo,
                                       @Field("pageSize") Integer pageSize);

    /**
     * priceFrom and priceTo are Doubles rendered with toString, so 50 is sent as 50.0.
     * searchV3Append sends the same fields plus cid2 and cid3 to app/v3/goods/searchAppend.
     */
    @FormUrlEncoded
    @POST("app/v3/goods/search")
    Observable<Response<BaseRespose<List<Goods>>>> searchV3(
            @Field("sessionId") String sessionId,
            @Field("keyword") String keyword,
            @Field("owner") String owner,
            @Field("cid1") Integer cid1,
            @Field("isFilterCoupon") Boolean isFilterCoupon,
            @Field("sortType") Integer sortType,
            @Field("sort") String sort,
            @Field("priceFrom") Double priceFrom,
            @Field("priceTo") Double priceTo,
            @Field("pageNo") int pageNo,
            @Field("pageSize") Integer pageSize);

    /**
     * Overloads banners by Java name only. It takes a String and an Integer and posts to
     * app/banner/getLink, the path getBannerLink also uses with position and platform.
     */
    @FormUrlEncoded
    @POST("app/banner/getLink")
    Observable<ResponseBody> banners(@Field("sessionId") String sessionId, @Field("bannerId") Integer bannerId);

    @FormUrlEncoded
    @POST("app/v2/topic/canCreate")
    Observable<Response<BaseRespose<CreateGroup>>> canCreateGroup(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/v2/goods/categorys")
    Observable<ResponseBody> categroyTags(@Field("sessionId") String sessionId, @Field("isRecommend") Boolean isRecommend);

    @FormUrlEncoded
    @POST("app/tbk/goods/click")
    Observable<ResponseBody> clickTBGoods(@Field("sessionId") String sessionId, @Field("itemId") String itemId, @Field("tbItemSign") String tbItemSign);

    @FormUrlEncoded
    @POST("app/user/order/commentDetail")
    Observable<ResponseBody> commentDetail(@Field("sessionId") String sessionId, @Field("mappingCommentId") Long mappingCommentId);

    @FormUrlEncoded
    @POST("app/user/order/commentDetailByMid")
    Observable<ResponseBody> commentDetailByMid(@Field("sessionId") String sessionId, @Field("mappingId") Long mappingId);

    /**
     * pics is a String varargs sent as repeated pic fields. complaint(s, 4, "text") with no pics
     * sends no pic field at all.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/complaint")
    Observable<Response<BaseRespose<String>>> complaint(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("content") String content, @Field("pic") String... pics);

    /**
     * The list is decoded directly inside Response, with no BaseRespose envelope.
     */
    @FormUrlEncoded
    @POST("app/v2/content/categorys")
    Observable<Response<List<ContentCategorys>>> contentCategory(@Field("sessionId") String sessionId);

    /**
     * Sends clipboardContent with no session field. clipboardSpirit sends its text under content
     * to a different path.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/clipboardParse")
    Observable<Response<BaseRespose<Goods>>> copyParse(@Field("clipboardContent") String clipboardContent);

    /**
     * isPush and pushTime are strings, so any boolean or time value must be converted before the
     * call.
     */
    @FormUrlEncoded
    @POST("app/v2/content/create")
    Observable<Response<String>> createContent(@Field("sessionId") String sessionId, @Field("title") String title, @Field("description") String description, @Field("pic") String pic, @Field("isPush") String isPush, @Field("pushTime") String pushTime);

    /**
     * skuId is a primitive long, so it is always sent, and the form carries no sessionId.
     */
    @FormUrlEncoded
    @POST("app/user/delMyCoupon")
    Observable<Response<String>> delMyCoupon(@Field("skuId") long skuId);

    @FormUrlEncoded
    @POST("app/user/deleteMsg")
    Observable<Response<BaseRespose<String>>> deleteMsg(@Field("sessionId") String sessionId, @Field("msgId") Integer msgId);

    @FormUrlEncoded
    @POST("app/v2/lottery/draw")
    Observable<Response<BaseRespose<LotteryDraw>>> drawLottery(@Field("sessionId") String sessionId, @Field("lotteryId") Long lotteryId);

    @Deprecated
    @FormUrlEncoded
    @POST("app/tbk/goods/elm")
    Observable<ResponseBody> elmLink(@Field("sessionId") String sessionId, @Field("actId") String actId, @Field("linkType") int linkType);

    @FormUrlEncoded
    @POST("app/tbk/order/findByOrderNo")
    Observable<ResponseBody> findTBSku(@Field("sessionId") String sessionId, @Field("orderNo") String orderNo);

    @POST("app/v2/goods/freeshopCats")
    Observable<ResponseBody> freeshopCats();

    /**
     * Also marked deprecated. Both ints are always sent to the same path as the banners overload.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("app/banner/getLink")
    Observable<Response<String>> getBannerLink(@Field("position") int position, @Field("platform") int platform);

    /**
     * The One, Two and Three variants send identical fields, with cids as a single string, and
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/getCidOneSearch")
    Observable<ResponseBody> getCidOneSearch(@Field("sessionId") String sessionId, @Field("cids") String cids, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/getCidThreeSearch")
    Observable<ResponseBody> getCidThreeSearch(@Field("sessionId") String sessionId, @Field("cids") String cids, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/getCidTwoSearch")
    Observable<ResponseBody> getCidTwoSearch(@Field("sessionId") String sessionId, @Field("cids") String cids, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/getPromoteLinkByJdInfo")
    Observable<ResponseBody> getPromoteLinkByJdInfo(@Field("sessionId") String sessionId, @Field("sku") String sku, @Field("couponUrl") String couponUrl);

    /**
     * date is sent as given, and the reply is a list of strings. panicbuyingTime has the same
     * shape.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/groupbuyingTime")
    Observable<Response<BaseRespose<List<String>>>> groupbuyingTime(@Field("date") String date);

    @FormUrlEncoded
    @POST("app/user/activity/hasSuc99")
    Observable<ResponseBody> hasSuc99(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/user/activity/hasUnfinished99")
    Observable<ResponseBody> hasUnfinished99(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/v2/goods/highCommission")
    Observable<Response<BaseRespose<List<Goods>>>> highCommission(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * userId and topicId are both primitive longs and always sent.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/historyTweet")
    Observable<Response<String>> historyTweet(@Field("sessionId") String sessionId, @Field("userId") long userId, @Field("topicId") long topicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/tbk/goods/itemInfo")
    Observable<ResponseBody> itemInfo(@Field("sessionId") String sessionId, @Field("itemId") String itemId, @Field("tbItemSign") String tbItemSign);

    @FormUrlEncoded
    @POST("app/goods/jingxuanPure")
    Observable<ResponseBody> jingxuanPure(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/zhm/listCollectedById")
    Observable<ResponseBody> listCollectedById(@Field("sessionId") String sessionId, @Field("collectedId") String collectedId);

    @FormUrlEncoded
    @POST("app/user/msg/pushList")
    Observable<Response<BaseRespose<List<NoticePush>>>> listNoticePush(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Of the eighteen fields only pageNo is primitive, so every filter left null is absent from
     * the form. A plain category listing can pass just categoryId and paging.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/list")
    Observable<Response<BaseRespose<List<Goods>>>> listSKU2(@Field("sessionId") String sessionId, @Field("isChoiceness") Boolean isChoiceness, @Field("isSpecial") Boolean isSpecial, @Field("isRemai") Boolean isRemai, @Field("categoryId") Integer categoryId, @Field("cid1") Integer cid1, @Field("cid2") Integer cid2, @Field("cid3") Integer cid3, @Field("keyword") String keyword, @Field("onlyWx") Boolean onlyWx, @Field("brandId") Long brandId, @Field("orderBy") Integer orderBy, @Field("userCouponId") Integer userCouponId, @Field("platformCouponId") Integer platformCouponId, @Field("tagId") Integer tagId, @Field("owner") String owner, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @POST("app/subsidy/listTimeFrame")
    Observable<ResponseBody> listTimeFrame();

    /**
     * Sends appKey and token, with no sessionId.
     */
    @FormUrlEncoded
    @POST("app/user/loginByUVerify")
    Observable<ResponseBody> loginByUVerify(@Field("appKey") String appKey, @Field("token") String token);

    /**
     * Both ids are primitive longs and always sent. The reply decodes into RspUser inside
     * Response.
     */
    @FormUrlEncoded
    @POST("app/user/mergeUser")
    Observable<Response<RspUser>> mergeUser(@Field("sessionId") String sessionId, @Field("keepUserId") long keepUserId, @Field("giveupUserId") long giveupUserId);

    @FormUrlEncoded
    @POST("app/user/monthStatistics")
    Observable<ResponseBody> monthStatistics(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/v2/goods/panicbuyingTime")
    Observable<Response<BaseRespose<List<String>>>> panicbuyingTime(@Field("date") String date);

    /**
     * Paired with pullWhite: both send sessionId and a nullable userId.
     */
    @FormUrlEncoded
    @POST("app/v2/friend/pullBlack")
    Observable<Response<BaseRespose<String>>> pullBlack(@Field("sessionId") String sessionId, @Field("userId") Long userId);

    @FormUrlEncoded
    @POST("app/v2/friend/pullWhite")
    Observable<Response<BaseRespose<String>>> pullWhite(@Field("sessionId") String sessionId, @Field("userId") Long userId);

    @FormUrlEncoded
    @POST("app/user/order/receiveRebate")
    Observable<ResponseBody> receiveRebate(@Field("sessionId") String sessionId, @Field("mappingId") Long mappingId, @Field("type") int type);

    @FormUrlEncoded
    @POST("app/subsidy/receive")
    Observable<ResponseBody> receiveSubsidy(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/v2/topic/recentTopicUser")
    Observable<Response<String>> recentTopicUser(@Field("sessionId") String sessionId, @Field("topicId") long topicId);

    @FormUrlEncoded
    @POST("app/v2/friend/relation")
    Observable<Response<BaseRespose<RelationShip>>> relationFriend(@Field("sessionId") String sessionId, @Field("userId") Long userId);

    /**
     * startPrice and endPrice are Doubles sent via toString. Each Boolean filter is dropped when
     * null rather than sent as false.
     */
    @FormUrlEncoded
    @POST("app/tbk/goods/search")
    Observable<Response<BaseRespose<List<TBGoods>>>> searchTB(@Field("sessionId") String sessionId, @Field("keyword") String keyword, @Field("deviceType") String deviceType, @Field("deviceValue") String deviceValue, @Field("isTmall") Boolean isTmall, @Field("hasCoupon") Boolean hasCoupon, @Field("needFreeShipment") Boolean needFreeShipment, @Field("sortType") Integer sortType, @Field("sort") String sort, @Field("startPrice") Double startPrice, @Field("endPrice") Double endPrice, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/tbk/goods/searchByClipboard")
    Observable<Response<BaseRespose<SearchTBGoods>>> searchTBByClipboard(@Field("sessionId") String sessionId, @Field("content") String content);

    @FormUrlEncoded
    @POST("app/tag/search")
    Observable<ResponseBody> searchTag(@Field("sessionId") String sessionId, @Field("keyword") String keyword, @Field("type") Integer type, @Field("total") Integer total);

    @FormUrlEncoded
    @POST("app/v3/goods/searchAppend")
    Observable<Response<BaseRespose<List<Goods>>>> searchV3Append(@Field("sessionId") String sessionId, @Field("keyword") String keyword, @Field("owner") String owner, @Field("cid1") Integer cid1, @Field("cid2") Integer cid2, @Field("cid3") Integer cid3, @Field("isFilterCoupon") Boolean isFilterCoupon, @Field("sortType") Integer sortType, @Field("sort") String sort, @Field("priceFrom") Double priceFrom, @Field("priceTo") Double priceTo, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * msgId and pType are nullable, so the form may carry only sessionId and readBy.
     */
    @FormUrlEncoded
    @POST("app/user/msg/setReadBy")
    Observable<Response<BaseRespose>> setReadBy(@Field("sessionId") String sessionId, @Field("readBy") String readBy, @Field("msgId") Long msgId, @Field("pType") Integer pType);

    @FormUrlEncoded
    @POST("app/v2/goods/getShareLink")
    Observable<Response<BaseRespose<GoodLink>>> shareLink(@Field("sessionId") String sessionId, @Field("skuId") long skuId, @Field("fromId") String fromId);

    @FormUrlEncoded
    @POST("app/user/skuBrowseHistory")
    Observable<Response<BaseRespose<List<HistorySku>>>> skuHistory(@Field("sessionId") String sessionId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("app/goods/getSkuInfoBySku")
    Observable<ResponseBody> skuInfoBySku(@Field("sessionId") String sessionId, @Field("sku") String sku);

    @FormUrlEncoded
    @POST("app/goods/getSkuInfoBySkuId")
    Observable<ResponseBody> skuInfoBySkuId(@Field("sessionId") String sessionId, @Field("skuId") Long skuId, @Field("topicId") Long topicId);

    /**
     * skuId and couponId are primitives, so both are always sent. The form has no session field.
     */
    @FormUrlEncoded
    @POST("app/v2/goods/getTbKtwd")
    Observable<Response<String>> tbKtwd(@Field("skuId") long skuId, @Field("couponId") int couponId, @Field("text") String text);

    @FormUrlEncoded
    @POST("app/tbk/order/suspected")
    Observable<ResponseBody> tbSuspected(@Field("sessionId") String sessionId);

    /**
     * guessId is primitive and always sent.
     */
    @FormUrlEncoded
    @POST("app/tbk/order/suspectedConfirm")
    Observable<ResponseBody> tbSuspectedConfirm(@Field("sessionId") String sessionId, @Field("guessId") long guessId);

    /**
     * A parameterless POST whose reply decodes into HomeTQG wrapping a SecondGoods list.
     */
    @POST("app/v2/goods/timingPanicBuying")
    Observable<Response<HomeTQG<List<SecondGoods>>>> timingPanicBuying();

    @FormUrlEncoded
    @POST("app/v2/goods/toEndPanicBuying")
    Observable<Response<String>> toEndPanicBuying(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * year and month are Strings here, unlike the int year and month of monthOrder.
     */
    @FormUrlEncoded
    @POST("app/v2/topic/orders")
    Observable<Response<String>> topicOrder(@Field("sessionId") String sessionId, @Field("topicId") long topicId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("year") String year, @Field("month") String month);

    @FormUrlEncoded
    @POST("app/user/msg/unReadCount")
    Observable<Response<UnReadCount>> unReadCount(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app/user/unReadECardMsg")
    Observable<Response<String>> unReadECardMsg(@Field("sessionId") String sessionId);

    @POST("app/user/virtualUsers")
    Observable<ResponseBody> virtualUsers();

    @FormUrlEncoded
    @POST("app/goods/wholeSearch")
    Observable<ResponseBody> wholeSearch(@Field("sessionId") String sessionId, @Field("keyword") String keyword, @Field("sortType") Integer sortType, @Field("sort") String sort, @Field("couponOnly") Boolean couponOnly, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * Decodes into CommBaseRespose, the only use of that envelope in this interface.
     */
    @FormUrlEncoded
    @POST("app/user/withdraw")
    Observable<Response<CommBaseRespose<WithDraw>>> withdraw(@Field("sessionId") String sessionId, @Field("money") Double money, @Field("appId") String appId);

    @FormUrlEncoded
    @POST("app/user/withdrawList")
    Observable<Response<BaseRespose<List<WXWithDraw>>>> withdrawList(@Field("sessionId") String sessionId, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @POST("app/common/mtelm")
    Observable<ResponseBody> wmActId();

    @FormUrlEncoded
    @POST("app/mt/getLink")
    Observable<ResponseBody> wmLink(@Field("sessionId") String sessionId, @Field("actId") String actId, @Field("linkType") int linkType);

    /**
     * The four app/bhztc calls take Integer actId and ztcId values, which are omitted when null.
     */
    @FormUrlEncoded
    @POST("app/bhztc/actInfo")
    Observable<ResponseBody> ztcActInfo(@Field("sessionId") String sessionId, @Field("actId") Integer actId);

    @FormUrlEncoded
    @POST("app/bhztc/detail")
    Observable<ResponseBody> ztcDetail(@Field("sessionId") String sessionId, @Field("ztcId") Integer ztcId);

    @FormUrlEncoded
    @POST("app/bhztc/goodsList")
    Observable<ResponseBody> ztcListGoods(@Field("sessionId") String sessionId, @Field("ztcId") Integer ztcId, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);

    /**
     * withGoods, position, actId and pageSize are nullable. pageNo is the only field always sent.
     */
    @FormUrlEncoded
    @POST("app/bhztc/list")
    Observable<ResponseBody> ztcTabs(@Field("sessionId") String sessionId, @Field("position") Integer position, @Field("actId") Integer actId, @Field("withGoods") Boolean withGoods, @Field("pageNo") int pageNo, @Field("pageSize") Integer pageSize);
}
