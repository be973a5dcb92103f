/*
 * Declares the app's HTTP API as a Retrofit interface. Each method pairs an HTTP verb and a path
 * template with annotated parameters, and Retrofit builds the request at call time and decodes the
 * reply into the declared type. Most replies are wrapped in ApiResult and delivered as RxJava
 * Observable or Flowable streams. A few methods fetch a raw ResponseBody from a URL the caller
 * gives, and one returns a plain Call. The methods share no state and need no call order. Only the
 * request shape ties them to their endpoints, grouped by feature such as friendship, marriage,
 * gifts, shop, clans and social posts.
 */
package com.zenmelin.lrs.http.service;

import android.support.annotation.Keep;

import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.body.ChatMessageBody;
import com.zenmelin.lrs.http.body.AttachmentBody;
import com.zenmelin.lrs.http.body.ContentBody;
import com.zenmelin.lrs.http.body.DeviceReportBody;
import com.zenmelin.lrs.http.body.GuideBody;
import com.zenmelin.lrs.http.body.InviteBody;
import com.zenmelin.lrs.http.body.ItemUseBody;
import com.zenmelin.lrs.http.body.KeyBody;
import com.zenmelin.lrs.http.body.LocationBody;
import com.zenmelin.lrs.http.body.LoginBody;
import com.zenmelin.lrs.http.body.MsgRecallBody;
import com.zenmelin.lrs.http.body.NoteBody;
import com.zenmelin.lrs.http.body.PostBody;
import com.zenmelin.lrs.http.body.PostCommentBody;
import com.zenmelin.lrs.http.body.PrivateMessageBody;
import com.zenmelin.lrs.http.body.ProfileBody;
import com.zenmelin.lrs.http.body.PurchaseBody;
import com.zenmelin.lrs.http.body.RankBody;
import com.zenmelin.lrs.http.body.RewardBody;
import com.zenmelin.lrs.http.body.RoomInviteBody;
import com.zenmelin.lrs.http.body.ShareBody;
import com.zenmelin.lrs.http.body.TextBody;
import com.zenmelin.lrs.http.body.UploadTokenBody;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.http.body.GiftSendBody;
import com.zenmelin.lrs.http.result.AdRewardResponse;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.BalanceResult;
import com.zenmelin.lrs.http.result.BannerResult;
import com.zenmelin.lrs.http.result.BubbleConfigResult;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.http.result.CommentPostResult;
import com.zenmelin.lrs.http.result.CpUserInfo;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.GiftHistoryResult;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.http.result.HomeLimits;
import com.zenmelin.lrs.http.result.IpInfoResult;
import com.zenmelin.lrs.http.result.LevelScore;
import com.zenmelin.lrs.http.result.ListResponse;
import com.zenmelin.lrs.http.result.LoginActivityResult;
import com.zenmelin.lrs.http.result.LoginResponse;
import com.zenmelin.lrs.http.result.LootListResult;
import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LootResult;
import com.zenmelin.lrs.http.result.LuckyWheelConfig;
import com.zenmelin.lrs.http.result.MailResult;
import com.zenmelin.lrs.http.result.MissionResult;
import com.zenmelin.lrs.http.result.MissionStatusResult;
import com.zenmelin.lrs.http.result.NestResponse;
import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.lrs.http.result.NoticeResult;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.http.result.PostNotice;
import com.zenmelin.lrs.http.result.ProductResult;
import com.zenmelin.lrs.http.result.PunishData;
import com.zenmelin.lrs.http.result.RankData;
import com.zenmelin.lrs.http.result.RankRecordResult;
import com.zenmelin.lrs.http.result.RankResults;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.http.result.RingLootResult;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.http.result.ShopResult;
import com.zenmelin.lrs.http.result.UploadTokenResult;
import com.zenmelin.lrs.http.result.UserBriefResult;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.module.game.help.WolfQuestionBank;
import com.zenmelin.lrs.module.game.live.data.RealNameRequest;
import com.zenmelin.lrs.module.game.live.data.ResponseWrapper;
import com.zenmelin.lrs.module.game.live.data.RoomListData;
import com.zenmelin.lrs.module.game.live.data.LiveStatistics;
import com.zenmelin.lrs.module.game.live.data.RoomRanking;
import com.zenmelin.lrs.module.game.live.data.LiveRoomList;
import com.zenmelin.lrs.module.game.live.data.SongLyric;
import com.zenmelin.lrs.module.game.live.data.SearchRequest;
import com.zenmelin.lrs.module.game.live.data.SongInfo;
import com.zenmelin.lrs.module.game.live.data.RoomWrapper;
import com.zenmelin.lrs.module.music.song.AlbumDetail;
import com.zenmelin.lrs.module.music.song.AlbumInfo;
import com.zenmelin.lrs.module.music.song.AlbumMusicItem;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.module.wedding.data.RingExpressBody;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteRequest;
import com.zenmelin.lrs.module.wedding.data.CpStatusResponse;
import com.zenmelin.lrs.module.wedding.data.GuardListResponse;
import com.zenmelin.lrs.module.wedding.data.NestBackgroundRing;
import com.zenmelin.lrs.module.wedding.data.SingleNestResponse;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.data.DayTimeSlot;
import com.zenmelin.lrs.module.wedding.data.WeddingBookingItem;
import com.zenmelin.lrs.module.wedding.data.BookingSlot;
import com.zenmelin.lrs.module.wedding.data.WeddingCard;
import com.zenmelin.lrs.manager.db.pojo.RankMember;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

@Keep
public interface ApiService {

    /**
     * The redeemed code goes into the path as a single segment, which Retrofit percent-encodes. A
     * null value makes Retrofit throw when the request is built instead of sending a request.
     */
    @GET("v1/activity/cdkey/{path}")
    Observable<ApiResult<Object>> cdkey(
            @Path("path") String path);

    @GET
    Observable<ResponseBody> noticeAndBanner(@Url String path);

    /**
     * This shares its name with the two PUT update methods below. Java picks the overload by
     * argument type at compile time, so a String argument always sends this GET and never a
     * profile update.
     */
    @GET
    Flowable<ResponseBody> update(@Url String path);

    @GET
    Observable<ResponseBody> whiteList(@Url String path);

    @GET
    Flowable<ResponseBody> maintain(@Url String path);

    @GET
    Observable<ResponseBody> file(@Url String path);

    @GET
    Observable<ResponseBody> obtainShareFile(@Url String path);

    /**
     * Unlike the raw-body fetches around it, this reply is decoded into the ApiResult envelope.
     * Decoding fails if the given URL serves any other shape.
     */
    @GET
    Flowable<ApiResult<IpInfoResult>> ip(@Url String path);

    /**
     * The platform fills the path, while versionNo and channel go into the query string. Retrofit
     * leaves a null query argument out of the URL entirely rather than sending an empty value.
     */
    @GET("v1/updates/{platform}")
    Observable<ApiResult<Object>> updateApp(
            @Path("platform") String platform,
            @Query("versionNo") String versionNo,
            @Query("channel") String channel);

    /**
     * The token is fetched with GET as a Flowable. The refresh below uses POST and an Observable,
     * so callers cannot swap one for the other without changing their stream handling.
     */
    @GET("v1/rongCloud")
    Flowable<ApiResult<String>> getIMToken();

    @POST("v1/rongCloud/refresh")
    Observable<ApiResult<String>> refreshIMToken();

    @GET("v1/loginActivity")
    Observable<ApiResult<LoginActivityResult.LoginActivity>> checkFormSchedule();

    /**
     * This and the next method hit the same endpoint. The list form sends only pf. The single form
     * adds metaId and expects one config object. If metaId is null, Retrofit omits it, so the
     * request is the same as the list request but is still decoded as a single object.
     */
    @GET("v1/meta/chatBubble")
    Observable<ApiResult<List<BubbleConfigResult.BubbleConfig>>> getChatBubbleList(
            @Query("pf") String platform);

    @GET("v1/meta/chatBubble")
    Observable<ApiResult<BubbleConfigResult.BubbleConfig>> getChatBubbleInfo(
            @Query("pf") String platform,
            @Query("metaId") String metaId);

    // 排行
    @GET("v1/voice_top/room/{ti}")
    Observable<ApiResult<RoomRanking>> getVoiceRoomRankList(@Path("ti") String ti);

    /**
     * The three path values fill the template in the order type, ti, roomId. Each must be
     * non-null, or Retrofit throws while building the request.
     */
    @GET("v1/voice_top/room_user/{type}/{ti}/{roomId}")
    Observable<ApiResult<RankData.RankResult>> getVoiceRoomUserRankList(@Path("type") String type,
                                                             @Path("ti") String ti,
                                                             @Path("roomId") String roomId);

    /**
     * This uses the same type and ti segments as the per-room ranking above, without the room
     * segment, so it covers users across all rooms.
     */
    @GET("v1/voice_top/user/{type}/{ti}")
    Observable<ApiResult<RankData.RankResult>> getVoiceRoomAllUserRankList(@Path("type") String type,
                                                                @Path("ti") String ti);

    // 关系链
    @GET("v1/friendship/relations/{uid}")
    Observable<ApiResult<FollowHelper.FollowRelation>> relation(@Path("uid") String uid);

    /**
     * Follow takes its target inside a RoomInviteBody, while unfollow puts the uid in the path.
     * Both return the updated FollowRelation, like the relation lookup above.
     */
    @POST("v1/friendship/follow")
    Observable<ApiResult<FollowHelper.FollowRelation>> follow(@Body RoomInviteBody invite);

    @DELETE("v1/friendship/follow/{uid}")
    Observable<ApiResult<FollowHelper.FollowRelation>> unfollow(@Path("uid") String uid);

    /**
     * This friends list takes no paging parameters, unlike the following, follower and black lists
     * below.
     */
    @GET("v1/friendship/friends")
    Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> online();

    /**
     * These are cursor-paged lists. next is sent as a query value and is left out when null. count
     * is a primitive int, so it is always sent, including 0.
     */
    @GET("v1/friendship/following")
    Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> following(@Query("next") String next,
                                                                @Query("count") int count);

    @GET("v1/friendship/follower")
    Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> follower(@Query("next") String next,
                                                               @Query("count") int count);

    @GET("v1/friendship/blacks")
    Observable<ApiResult<PageResult<UserBriefResult.UserBrief>>> blacks(@Query("next") String next,
                                                                  @Query("count") int count);

    /**
     * Blocking uses POST on black/{uid}, and unblocking uses DELETE on the differently spelled
     * unBlack/{uid}. Both paths must match exactly.
     */
    @POST("v1/friendship/black/{uid}")
    Observable<ApiResult<Object>> black(@Path("uid") String uid);

    @DELETE("v1/friendship/unBlack/{uid}")
    Observable<ApiResult<Object>> unblack(@Path("uid") String uid);

    /**
     * Here the count is a path segment rather than a query parameter.
     */
    @GET("v1/friendship/online_users/{count}")
    Observable<ApiResult<FollowHelper.FollowList>> allOnline(@Path("count") int count);

    @GET("v1/loveNest/{id}")
    Observable<ApiResult<LoverNestInfoResponse>> getLoverNestInfo(@Path("id") String id);

    @GET("v1/marriage/cp_info")
    Observable<ApiResult<CpUserInfo>> getUserCoupleInfo(@Query("id") String id);

    @POST("v1/marriage/express")
    @FormUrlEncoded
    Observable<ApiResult<Map<String, LootItem>>> expressToUserById(@Field("toUid") String uid, @Field("content") String content);

    // 爱巢
    @GET("v1/marriage/marry_list")
    Observable<ApiResult<NestResponse.NestGuard>> listOfExpressUsers();

    /**
     * The reply choice travels as the int form field oper next to the express id.
     */
    @POST("v1/marriage/reply")
    @FormUrlEncoded
    Observable<ApiResult<Object>> replyExpressById(@Field("id") String id,
                                             @Field("oper") int oper);

    @GET("v1/marriage/get_express")
    Observable<ApiResult<NestResponse.NestMessageItem>> queryExpressContentById(
            @Query("id") String id
    );

    @POST("v1/marriage/divorce")
    Observable<ApiResult<Map<String, LootItem>>> cancelCouple();

    /**
     * This POST sends no body. Its int oper goes in the query string.
     */
    @POST("v1/marriage/reply_divorce")
    Observable<ApiResult<Object>> replyDivorce(@Query("oper") int oper);

    /**
     * The Java parameter is called oper, but it is sent as the query key type. The annotation name
     * is what the server sees.
     */
    @POST("v1/marriage/do_divorce")
    Observable<ApiResult<Map<String, LootItem>>> doDivorce(@Query("type") int oper);

    /**
     * The same reservation path serves two verbs: POST with a DayTimeSlot body books a slot, and
     * the GET below lists slots for a given day.
     */
    @POST("v1/wedding/reservation")
    Observable<ApiResult<String>> weddingBooking(@Body DayTimeSlot timeSlot);

    @GET("v1/wedding/canReserve")
    Observable<ApiResult<Object>> getCanWeddingStatus();


    @POST("v1/marriage/propose")
    Observable<ApiResult<Object>> expressRing(@Body RingExpressBody proposeBody);

    @GET("v1/marriage/marry_status")
    Observable<ApiResult<CpStatusResponse>> getUserDivorceInfo();

    @GET("v1/wedding/reservation")
    Observable<ApiResult<List<BookingSlot>>> getBookingTimeList(@Query("day") String day);

    @GET("v1/wedding/unfinished")
    Observable<ApiResult<String>> getUnFinishWedding();

    @POST("v1/wedding/invitation")
    Observable<ApiResult<Object>> createWeddingInvite(@Body WeddingCard card);

    @GET("v1/wedding/{weddingId}/invitation")
    Observable<ApiResult<WeddingInviteInfo>> getWeddingBookingInfo(@Path("weddingId") String weddingId);

    @POST("v1/wedding/shareInvitation")
    Observable<ApiResult<Object>> shareWeddingInvite(@Body WeddingInviteRequest body);

    /**
     * The timestamp is a primitive long sent as the ts query value. The reply is a list of
     * booleans, one per entry the server reports.
     */
    @GET("v1/wedding/reservationSum")
    Observable<ApiResult<List<Boolean>>> getBookingInfoPre(@Query("ts") long timestamp);

    @GET("v1/wedding/list")
    Observable<ApiResult<List<WeddingBookingItem>>> getWeddingBookingList();

    // 举报
    @POST("v1/prosecutes")
    Observable<ApiResult<Object>> prosecute(@Body ShareBody body);

    // 反馈
    @POST("v1/feedback")
    Observable<ApiResult<Object>> feedback(@Body DeviceReportBody body);

    // 登录
    @POST("v1/auth/pfLogin")
    Flowable<ApiResult<LoginResponse>> login(@Body LoginBody body);

    @POST("v2/activity/newUser")
    Flowable<ApiResult<Object>> newUser(@Body AttachmentBody body);

    /**
     * This and the next method both PUT to v1/users and differ only in body type. The compile-time
     * type of the argument decides which overload runs, and the whole object is serialized as the
     * body.
     */
    @PUT("v1/users")
    Observable<ApiResult<Object>> update(@Body UserProfileBody body);

    @PUT("v1/users")
    Observable<ApiResult<Object>> update(@Body GuideBody body);

    @GET("v1/guide/chooseGame")
    Observable<ApiResult<Object>> uploadFirstGameType(@Query("game") int gameNo);

    @GET("v1/users/{uid}")
    Observable<ApiResult<UserResponse.DetailResponse>> userDetail(@Path("uid") String uid);

    /**
     * gameTypeId is a boxed Integer. When it is null, Retrofit omits it, and the request becomes
     * identical to the one-argument userDetail above.
     */
    @GET("v1/users/{uid}")
    Observable<ApiResult<UserResponse.DetailResponse>> userDetail(@Path("uid") String uid,
                                                         @Query("gameTypeId") Integer gameTypeId);

    /**
     * The whole list of guide steps is serialized as a JSON array body. The reply carries a
     * balance change rather than plain success.
     */
    @POST("v2/guide/single")
    Observable<ApiResult<BalanceResult.BalanceChange>> commitGameGuideStep(
            @Body List<WolfQuestionBank.GuideStep> guide);

    @POST("v1/qiniu")
    Observable<ApiResult<UploadTokenResult>> qiniuToken(@Body UploadTokenBody body);

    @POST("v1/qiniu/identify")
    Observable<ApiResult<UploadTokenResult>> qiniuIdentity(@Body KeyBody body);

    // 上报经纬度
    @PUT("v1/location")
    Observable<ApiResult<Object>> uploadLocation(@Body LocationBody body);

    //上报设备信息
    @POST("v1/bi/deviceDetail")
    Observable<ApiResult<Object>> reportDeviceInfo(@Body NoteBody body);



    // 设置推送
    @POST("v1/setting/push")
    Observable<ApiResult<Object>> notifySettingBi(@Query("open") boolean open, @Query("type") int type);

    /**
     * Both values are primitive ints, so both query keys are always present.
     */
    @POST("v1/stat/push")
    Observable<ApiResult<Object>> clickNotifyBi(@Query("lrsAppId") int lrsAppId,
                                          @Query("type") int type);

    /**
     * Binding and unbinding use the same path and pass regId in the query string. Only the verb,
     * POST or DELETE, tells the two operations apart.
     */
    @POST("v1/push/alias")
    Observable<ApiResult<Object>> setAlias(@Query("regId") String regId);

    @DELETE("v1/push/alias")
    Observable<ApiResult<Object>> unSetAlias(@Query("regId") String regId);

    @POST("v1/push/channel")
    Observable<ApiResult<Object>> setPushChannel(@Query("channel") String channel);

    // 注册环信
    @POST("v1/huanxin")
    Observable<ApiResult<Object>> easeReg();

    // 点击banner
    @POST("v1/bi/banner")
    Observable<ApiResult<Object>> clickBanner();

    @GET("v1/banners")
    Observable<ApiResult<BannerResult.BannerList>> banner(@Query("pf") String platform, @Query("type") String type);

    // 购买事件的统计
    @POST("v1/stat/recharge")
    Flowable<ResponseBody> stat(@Body PurchaseBody body);

    @POST("v1/bi/shop")
    Observable<ApiResult<Object>> shopRechargeReport(@Query("type") int operType);

    // 邀请
    @POST("v1/inviteCode")
    Observable<ApiResult<Object>> sendInviteCode(@Body InviteBody body);

    // 排行榜
    @GET("v1/top/{typ}/{ti}")
    Observable<ApiResult<RankData.RankResult>> topList(@Path("typ") String typ,
            @Path("ti") String ti);

    @GET("v1/top/cp_top/{typ}")
    Observable<ApiResult<RankResults.RankResult>> topCoupleList(@Path("typ") String typ);

    /**
     * The clan and the target member both go in the path, and the new rank is sent in a RankBody
     * with PUT.
     */
    @PUT("v1/clan/{clanId}/member/{targetUid}")
    Observable<ApiResult<Object>> settingFamilyManager(@Path("clanId") String clanId,
            @Path("targetUid") String targetUid, @Body RankBody body);

    @GET("v1/mail/pull")
    Flowable<ApiResult<MailResult.MailList>> pullEmail();

    /**
     * draw and rxDraw send the same POST with the same list body. draw returns a Retrofit Call,
     * which can be executed synchronously or enqueued only once and must be cloned before a retry.
     * rxDraw wraps the same request in a Flowable.
     */
    @POST("v1/mail/draw")
    Call<ApiResult<Object>> draw(@Body List<String> body);

    @POST("v1/mail/draw")
    Flowable<ApiResult<Object>> rxDraw(@Body List<String> body);

    // 礼物
    @GET("v1/meta/gift")
    Observable<ApiResult<List<GiftInfo>>> giftList();

    @GET("v1/gift/his/{userId}")
    Observable<ApiResult<GiftHistoryResult.GiftHistory>> getRecentGiftList(@Path("userId") String userId);

    /**
     * Every gift method sends the same GiftSendBody and decodes LootsData. Only the target
     * differs: a plain gift here, a love nest, a single nest, a clan id in the path, or a song id
     * in the path.
     */
    @POST("v1/gift")
    Observable<ApiResult<LootsResult.LootsData>> sendPresent(@Body GiftSendBody body);

    @POST("v1/loveNest/gift")
    Observable<ApiResult<LootsResult.LootsData>> sendLoverNestPresent(@Body GiftSendBody giftSendBody);

    @POST("v1/singleNest/gift")
    Observable<ApiResult<LootsResult.LootsData>> sendSingleNestPresent(@Body GiftSendBody giftSendBody);

    @POST("v1/clan/{clanId}/gift")
    Observable<ApiResult<LootsResult.LootsData>> sendFamilyPresent(@Path("clanId") String clanId, @Body GiftSendBody giftSendBody);

    @POST("v1/song/{id}/gift")
    Observable<ApiResult<LootsResult.LootsData>> sendSongPresent(@Path("id") String songId, @Body GiftSendBody giftSendBody);

    // 道具
    @GET("v1/bagpack")
    Observable<ApiResult<BagpackResponse.BackpackWrapper>> getBagpack();

    /**
     * Using an item returns a RingLootResult rather than the LootsData that gift sends return.
     */
    @POST("v1/item")
    Observable<ApiResult<RingLootResult>> useGoods(@Body ItemUseBody body);

    /**
     * The single-item lookup sends one id as a v2 GET query. The v1 variant below POSTs a list of
     * ids and returns GoodsInfoList, so use it to batch several lookups into one request.
     */
    @GET("v2/item")
    Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> getGoodsInfo(@Query("id") String goodsId);

    @POST("v1/item/info")
    Observable<ApiResult<GoodsDetailResult.GoodsInfoList>> getGoodsInfoV2(@Body List<String> goodsIds);

    // 任务
    @GET("v1/mission")
    Observable<ApiResult<MissionResult.MissionData>> getTaskList();

    @GET("v1/mission/refresh")
    Observable<ApiResult<MissionResult.MissionData>> refreshTask();

    /**
     * Claiming a mission reward uses GET with the mission id in the path. The reply lists the loot
     * that was granted.
     */
    @GET("v1/mission/receive/{missionId}")
    Observable<ApiResult<LootListResult.LootList>> receiveTask(@Path("missionId") String missionId);

    /**
     * Both methods query v1/new. This one adds socialMsgId as a primitive int, so the key is
     * always sent. The next method sends no query at all.
     */
    @GET("v1/new")
    Observable<ApiResult<MissionStatusResult.MissionStatus>> getHasUnReadDynamicRecord(
            @Query("socialMsgId") int socialMsgId);

    @GET("v1/new")
    Observable<ApiResult<MissionStatusResult.MissionStatus>> getHasTaskReward();

    // 成就
    @GET("v1/achieve")
    Observable<ApiResult<Object>> getAchieveList();

    /**
     * The day index fills the path. watchAd is a primitive boolean, so it is always sent as true
     * or false.
     */
    @POST("v1/loginActivity/receive/{day}")
    Observable<ApiResult<LoginActivityResult.ActivityReward>> checkFormReward(@Path("day") int day,
            @Query("watchAd") boolean hasWatchAd);

    @GET("v1/achieve/receive/{achieveId}")
    Observable<ApiResult<LootListResult.LootList>> receiveAchieve(@Path("achieveId") String achieveId);

    // 勋章
    @GET("v1/medal/{type}")
    Observable<ApiResult<Map<String, List<LevelScore>>>> getMedalList(@Path("type") String type);

    // 商店
    @GET("v1/shop")
    Observable<ApiResult<GoodsResult.GoodsList>> getStoreItemList(@Query("type") String type);

    /**
     * The v1 and v3 shop endpoints take the same type filter. Here each is decoded into
     * GoodsResult, and in the two methods below into ShopResult. Pick the result model that
     * matches the caller's screen.
     */
    @GET("v3/shop")
    Observable<ApiResult<GoodsResult.GoodsList>> getStoreItemListV2(@Query("type") String type);

    @GET("v1/shop")
    Observable<ApiResult<ShopResult.ShopGoodsList>> getDecorationItemList(@Query("type") String type);

    @GET("v3/shop")
    Observable<ApiResult<ShopResult.ShopGoodsList>> getDecorationItemListV2(@Query("type") String type);

    /**
     * The Java parameter is named type, but its value is sent under the query key lrsAppId.
     */
    @GET("v3/shop/diamond")
    Observable<ApiResult<ProductResult.ProductList>> getDiamondItemList(@Query("lrsAppId") String type);

    @POST("v2/shop")
    Observable<ApiResult<LootsResult.LootsData>> buyGoods(@Body RewardBody body);

    /**
     * A path that starts with a slash resolves from the host root, so any path part of the base
     * URL is dropped. The other leading-slash methods below resolve the same way, unlike the
     * relative v1 paths.
     */
    @GET("/v1/configuration/punish")
    Observable<ApiResult<List<PunishData>>> getPunishConfig();

    // 虚拟货币兑换
    @GET("v1/exchange")
    Observable<ApiResult<LootsResult.LootsData>> exchangeCoin(@Query("amount") String amount);

    // 提升虚拟货币权益
    @GET("v1/currency")
    Observable<ApiResult<Map<String, RewardEntry>>> getAdvanceBiz(@Query("biz") String biz);

    // 使用虚拟货币权益
    @POST("v1/currency")
    Observable<ApiResult<Map<String, LootItem>>> useAdvanceBiz(@Body Map<String, Object> data);

    /**
     * The room category fills the path. gType is a primitive int and is always present in the
     * query.
     */
    @GET("v1/rooms/{type}")
    Observable<ApiResult<RoomListResult.RoomList>> roomList(@Path("type") String type,
            @Query("gType") int gType);

    @GET("v1/rooms")
    Observable<ApiResult<ListResponse.ListHolder>> lockRooms();

    /**
     * tag and the boxed count are both dropped from the query when null, leaving the room count to
     * the server.
     */
    @GET("v2/voice/room_list")
    Observable<ApiResult<RoomListData.RoomList>> getVoiceRoomList(@Query("tag") String tag,
                                                            @Query("count") Integer count);

    @GET("v1/voice/room_list")
    Observable<ApiResult<LiveRoomList.RoomList>> queryLiveRecommendList(@Query("count") int count);

    @GET("v1/find/in_room")
    Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> getHomeUserList(@Query("count") int count);

    /**
     * The Java parameter filter is sent under the query key sex. next is omitted when null, so the
     * request then carries no cursor.
     */
    @GET("v1/find/newer")
    Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> getNewerList(@Query("next") String next,
                                                                   @Query("count") int count,
                                                                   @Query("sex") String filter);

    /**
     * The coordinates are passed as strings, so the caller decides their formatting. When lat or
     * lng is null, that key is omitted along with it.
     */
    @GET("v1/find/near")
    Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> getNearList(@Query("next") String next,
                                                                  @Query("count") int count,
                                                                  @Query("lat") String lat,
                                                                  @Query("lng") String lng,
                                                                  @Query("sex") String filter);

    @GET("v1/video")
    Observable<ApiResult<List<NewsResult.NewsItem>>> getHelpVideoList();

    @GET("v1/voice/rooms/{roomNo}")
    Observable<ApiResult<RoomWrapper>> getVoiceBaseRoomInfo(@Path("roomNo") String roomNo);

    @GET("v1/voice/user_stat")
    Observable<ApiResult<LiveStatistics>> getUserLiveData(@Query("roomId") String roomId);

    /**
     * Like the methods below, this resolves from the host root because of its leading slash. It
     * also has no version segment, and the reply value is a plain String.
     */
    @GET("/config")
    Observable<ApiResult<String>> getValueByKey(@Query("key") String key);

    @GET("/v1/advertise/stat")
    Observable<ApiResult<HomeLimits>> getAdRewardConfig();

    /**
     * The scenes string is the only input. The reply is decoded as AdRewardResponse, while the
     * stat endpoint above returns HomeLimits.
     */
    @GET("/v1/advertise/reward")
    Observable<ApiResult<AdRewardResponse>> getAdReward(@Query("scenes") String scenes);

    @POST("/v1/gacha")
    Observable<ApiResult<LootResult>> getLuckyDrawResp();

    @GET("/v1/gacha/config")
    Observable<ApiResult<LuckyWheelConfig>> getLuckyConfigResp();

    @GET("/v2/guide/reward")
    Observable<ApiResult<LootDrawResult>> getGuideReward();

    // 新用户礼包活动
    @GET("/v2/activity/newUser/reward")
    Observable<ApiResult<LootDrawResult>> getNewUserReward();

    @GET("/v1/music/local")
    Observable<ApiResult<List<SongInfo>>> getLocalSongs();

    /**
     * The search results use the SongInfo class from the live event package, written out in full.
     * getLocalSongs decodes the different SongInfo imported from live.data. Keep the two types
     * apart when handling results.
     */
    @POST("v1/music/search")
    Observable<ApiResult<PageResult<com.zenmelin.lrs.module.game.live.event.SongInfo>>> search163Music(@Body SearchRequest searchRequest);

    @POST("/v1/music/refresh")
    Observable<ApiResult<List<com.zenmelin.lrs.module.game.live.event.SongInfo>>> refreshMusicList();

    @POST("v1/song/{id}/like")
    Observable<ApiResult<Object>> praiseSongItem(@Path("id") String songId);

    /**
     * This has the same body type and result element type as the search above, but a different
     * server path.
     */
    @POST("v1/music/search_local")
    Observable<ApiResult<PageResult<com.zenmelin.lrs.module.game.live.event.SongInfo>>> searchServerMusic(@Body SearchRequest searchRequest);

    @PUT("v1/singleNest")
    Observable<ApiResult<Object>> updateSingleNestInfo(@Body NestBackgroundRing body);

    @GET("v1/singleNest/{id}")
    Observable<ApiResult<SingleNestResponse>> getSingleNestInfo(@Path("id") String userId);

    /**
     * Singer tracks are cursor-paged by next and count, and filtered by the uid query value.
     */
    @GET("v1/singer")
    Observable<ApiResult<PageResult<AlbumMusicItem>>> getAlbumMusicList(@Query("uid") String uid,
                                                               @Query("next") String next,
                                                               @Query("count") int count);

    @PUT("v1/singer")
    Observable<ApiResult<Object>> updateAlbumCoverInfo(@Body ProfileBody data);

    /**
     * The three issue lists here share one signature: a next cursor and an always-sent int count.
     * Only the path picks the ordering.
     */
    @GET("v1/issue/top_like")
    Observable<ApiResult<PageResult<AlbumMusicItem>>> getMusicListLike(@Query("next") String next,
                                                              @Query("count") int count);

    @GET("v1/issue/top_gift")
    Observable<ApiResult<PageResult<AlbumMusicItem>>> getMusicListGift(@Query("next") String next,
                                                              @Query("count") int count);

    @GET("v1/issue/real")
    Observable<ApiResult<PageResult<AlbumMusicItem>>> getMusicListReal(@Query("next") String next,
                                                              @Query("count") int count);

    /**
     * The boolean is sent under the one-letter key c and is always present.
     */
    @GET("v1/issue/current")
    Observable<ApiResult<AlbumInfo>> getCurrentBannerInfo(@Query("c") boolean choose);

    @GET("/v1/singer/{id}")
    Observable<ApiResult<AlbumDetail>> getAlbumDetailInfo(@Path("id") String id);

    /**
     * Both the song origin and the id are path segments. Each is percent-encoded, and each must be
     * non-null.
     */
    @GET("v1/music/lyric/{stype}/{id}")
    Observable<ApiResult<SongLyric>> getLyricByUrl(@Path("stype") String songOrigin, @Path("id") String id);


    @GET("v1/credit/{userId}")
    Observable<ApiResult<List<RankRecordResult.RankRecord>>> creditList(@Path("userId") String uid);

    @POST("v1/cert")
    Observable<ApiResult<ResponseWrapper.ResultCode>> doCertification(@Body RealNameRequest body);


    /**
     * num is a String query value, so a null value drops it from the request.
     */
    @GET("v1/clan")
    Observable<ApiResult<List<FamilyResponse>>> getFamilyList(@Query("num") String num);

    @GET("v1/clan/{clanId}")
    Observable<ApiResult<ClanResults.ClanResult>> getFamilyDetail(@Path("clanId") String clanId);

    /**
     * This sends the same request as getFamilyDetail and differs only in returning a Flowable
     * instead of an Observable.
     */
    @GET("v1/clan/{clanId}")
    Flowable<ApiResult<ClanResults.ClanResult>> getFamilyDetailV2(@Path("clanId") String clanId);

    @GET("v1/clan/{clanId}/member")
    Observable<ApiResult<List<FollowHelper.FollowUser>>> getFamilyMemberList(@Path("clanId") String clanId);

    /**
     * The int version is always sent as ver alongside the clan path.
     */
    @GET("v1/clan/{clanId}/notice")
    Observable<ApiResult<NoticeResult>> getFamilyNotice(@Path("clanId") String clanId, @Query("ver") int version);

    @GET("v1/clan/base/{targetUid}")
    Observable<ApiResult<FamilyResponse>> getUserFamilyInfo(@Path("targetUid") String targetUid);

    /**
     * The member ids are sent as a JSON array body in a POST, not as a DELETE with path ids.
     */
    @POST("v1/clan/{clanId}/member/deletes")
    Observable<ApiResult<Object>> exitFamily(@Path("clanId") String clanId, @Body List<String> data);

    /**
     * The body is a free-form map serialized as-is. The caller must supply the keys the server
     * expects, because nothing here checks them.
     */
    @POST("v1/clan")
    Observable<ApiResult<FamilyResponse>> createFamily(@Body Map<String, Object> data);

    @PUT("v1/clan/{clanId}/invite/{targetUid}")
    Observable<ApiResult<Object>> inviteFriendToFamily(@Path("clanId") String clanId, @Path("targetUid") String targetUid);

    /**
     * requestId is a boxed Integer in the path. Null makes Retrofit throw before sending. approval
     * is a primitive boolean and is always sent.
     */
    @PUT("v1/clan/request/{requestId}")
    Observable<ApiResult<Object>> dealWithFamilyApply(@Path("requestId") Integer requestId, @Query("approval") boolean isApproval);

    /**
     * The description and notice updates both reuse NoteBody, the same body type the device report
     * sends, and differ only in path.
     */
    @PUT("v1/clan/{clanId}/desc")
    Observable<ApiResult<Object>> updateFamilyDesc(@Path("clanId") String clanId, @Body NoteBody body);

    @PUT("v1/clan/{clanId}/notice")
    Observable<ApiResult<Object>> updateFamilyNotice(@Path("clanId") String clanId, @Body NoteBody body);

    /**
     * The chat text is posted in a ContentBody under the clan path, and only success or failure
     * comes back.
     */
    @POST("v1/clan/{clanId}/groupChat")
    Observable<ApiResult<Object>> checkMessage(@Path("clanId") String clanId, @Body ContentBody msg);

    @DELETE("v1/clan/{clanId}")
    Observable<ApiResult<Object>> dissolveFamily(@Path("clanId") String clanId);

    @PUT("v1/clan/{clanId}/base")
    Observable<ApiResult<Object>> updateFamilyBaseInfo(@Path("clanId") String clanId,
                                              @Body ProfileBody data);

    @POST("v1/clan/{clanId}/request")
    Observable<ApiResult<Object>> sendFamilyRequest(@Path("clanId") String clanId,
                                           @Body TextBody body);

    @POST("v1/chat")
    Observable<ApiResult<Object>> chattingBi(@Body PrivateMessageBody body );

    @GET("v1/guardian")
    Observable<ApiResult<GuardListResponse>> getUserGuardianList(@Query("id") String id);

    //获取朋友圈列表
    @GET("v1/social/post")
     Observable<ApiResult<List<FeedItem>>> getDynamicList(@Query("targetUid") String uid,
                                                  @Query("lastPostId") String maxDynamicId,
                                                  @Query("pageSize") int pageSize);

    @GET("v1/social/record")
    Observable<ApiResult<List<PostNotice>>> getRecordList(@Query("lastRecordId") String lastRecord,
                                                 @Query("pageSize") int pageSize);

    /**
     * One DELETE serves several kinds of content. The int cType picks the kind, and msgId names
     * the item, both as query values.
     */
    @DELETE("v1/social")
    Observable<ApiResult<Object>> delete(@Query("cType") int cType, @Query("msgId") String msgId);

    /**
     * Publishing a post and sharing a song both send a PostBody and decode CommentPostResult. The
     * song share adds the song id in its path.
     */
    @POST("v1/social/post")
    Observable<ApiResult<CommentPostResult>> publishDynamic(@Body PostBody body);

    @POST("v1/song/{id}/share")
    Observable<ApiResult<CommentPostResult>> songGuardShare(@Path("id") String musicId, @Body PostBody body);

    @POST("v1/social/comment")
    Observable<ApiResult<Object>> comment(@Body PostCommentBody body);

    @POST("v1/social/echo")
    Observable<ApiResult<Object>> discuss(@Body ChatMessageBody body);

    @POST("v1/social/like")
    Observable<ApiResult<Object>> praise(@Body MsgRecallBody body);

    @GET("v1/social/post/count")
    Observable<ApiResult<Integer>> getDynamicCount(@Query("targetUid") String uid);

    @GET("v1/social/post/{postId}")
    Observable<ApiResult<FeedItem>> getDynamicDetail(@Path("postId") String postId);

    /**
     * The square feed pages by a startIndex string instead of a last-seen id like the other social
     * lists.
     */
    @GET("v1/social/square")
    Observable<ApiResult<List<FeedItem>>> getSquareDynamicList(@Query("startIndex") String startIndex,
                                                      @Query("pageSize") int pageSize);

    /**
     * Comments are paged by lastCommentId within a post. Replies below are paged by lastEchoId
     * within a comment. A null id omits its key.
     */
    @GET("v1/social/comment")
    Observable<ApiResult<List<PostComment>>> getCommentList(@Query("postId") String postId,
                                                   @Query("lastCommentId") String lastComment,
                                                   @Query("pageSize") int pageSize);

    @GET("v1/social/echo")
    Observable<ApiResult<List<PostComment>>> getReplyList(@Query("commentId") String commentId,
                                                 @Query("lastEchoId") String lastId,
                                                 @Query("pageSize") int pageSize);

    @GET("v1/social/comment/{commentId}")
    Observable<ApiResult<PostComment>> getCommentDetail(@Path("commentId") String commentId);

    @GET("v1/social/echo/{echoId}")
    Observable<ApiResult<PostComment>> getReplyDetail(@Path("echoId") String echoId);

    @PUT("v1/loveNest")
    Observable<ApiResult<Object>> updateLoveNestInfo(@Body NestBackgroundRing body);

    @DELETE("v1/singleNest/ring")
    Observable<ApiResult<Object>> removeSingleRing();

    /**
     * The uid list is POSTed as a JSON array, and the reply is a list of RankMember records
     * delivered as a Flowable.
     */
    @POST("v1/userBrief")
    Flowable<ApiResult<List<RankMember>>> userCells(@Body List<String> uids);

    @GET("v1/title")
    Observable<ApiResult<List<Object>>> getUserChenghao();

    /**
     * The zone update sends a free-form map body with PUT. The reply is a map of String keys to
     * Integer values, not a typed model.
     */
    @PUT("/v1/users/zone")
    Observable<ApiResult<Map<String, Integer>>> updateMatchZone(@Body Map<String, Object> body);
}
