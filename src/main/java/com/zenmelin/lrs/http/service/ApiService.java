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
import com.zenmelin.lrs.module.wedding.data.ProposeBody;
import com.zenmelin.lrs.module.wedding.data.ShareInviteBody;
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

import io.a.f_2;
import io.a.n;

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

    @GET("v1/activity/cdkey/{path}")
    n<ApiResult<Object>> cdkey(
            @Path("path") String path);

    @GET
    n<ResponseBody> noticeAndBanner(@Url String path);

    @GET
    f_2<ResponseBody> update(@Url String path);

    @GET
    n<ResponseBody> whiteList(@Url String path);

    @GET
    f_2<ResponseBody> maintain(@Url String path);

    @GET
    n<ResponseBody> file(@Url String path);

    @GET
    n<ResponseBody> obtainShareFile(@Url String path);

    /**
     * This call also takes its address from the caller, but unlike the raw file fetches above, the
     * reply is decoded into ApiResult.
     */
    @GET
    f_2<ApiResult<IpInfoResult>> ip(@Url String path);

    /**
     * versionNo and channel go into the query string. A null value for either is left out of the
     * URL rather than sent empty.
     */
    @GET("v1/updates/{platform}")
    n<ApiResult<Object>> updateApp(
            @Path("platform") String platform,
            @Query("versionNo") String versionNo,
            @Query("channel") String channel);

    @GET("v1/rongCloud")
    f_2<ApiResult<String>> getIMToken();

    @POST("v1/rongCloud/refresh")
    n<ApiResult<String>> refreshIMToken();

    @GET("v1/loginActivity")
    n<ApiResult<LoginActivityResult.LoginActivity>> checkFormSchedule();

    @GET("v1/meta/chatBubble")
    n<ApiResult<List<BubbleConfigResult.BubbleConfig>>> getChatBubbleList(
            @Query("pf") String platform);

    /**
     * This uses the same endpoint as getChatBubbleList. Adding metaId makes the reply decode as a
     * single BubbleConfig instead of a list, so the two methods must not be swapped.
     */
    @GET("v1/meta/chatBubble")
    n<ApiResult<BubbleConfigResult.BubbleConfig>> getChatBubbleInfo(
            @Query("pf") String platform,
            @Query("metaId") String metaId);

    // 排行
    @GET("v1/voice_top/room/{ti}")
    n<ApiResult<RoomRanking>> getVoiceRoomRankList(@Path("ti") String ti);

    @GET("v1/voice_top/room_user/{type}/{ti}/{roomId}")
    n<ApiResult<RankData.RankResult>> getVoiceRoomUserRankList(@Path("type") String type,
                                                             @Path("ti") String ti,
                                                             @Path("roomId") String roomId);

    @GET("v1/voice_top/user/{type}/{ti}")
    n<ApiResult<RankData.RankResult>> getVoiceRoomAllUserRankList(@Path("type") String type,
                                                                @Path("ti") String ti);

    // 关系链
    @GET("v1/friendship/relations/{uid}")
    n<ApiResult<FollowHelper.FollowRelation>> relation(@Path("uid") String uid);

    @POST("v1/friendship/follow")
    n<ApiResult<FollowHelper.FollowRelation>> follow(@Body RoomInviteBody invite);

    @DELETE("v1/friendship/follow/{uid}")
    n<ApiResult<FollowHelper.FollowRelation>> unfollow(@Path("uid") String uid);

    @GET("v1/friendship/friends")
    n<ApiResult<PageResult<FollowHelper.FollowUser>>> online();

    /**
     * next is the cursor and count is the page size. A null next is left out of the query. count
     * is a primitive, so it is always sent.
     */
    @GET("v1/friendship/following")
    n<ApiResult<PageResult<FollowHelper.FollowUser>>> following(@Query("next") String next,
                                                                @Query("count") int count);

    @GET("v1/friendship/follower")
    n<ApiResult<PageResult<FollowHelper.FollowUser>>> follower(@Query("next") String next,
                                                               @Query("count") int count);

    @GET("v1/friendship/blacks")
    n<ApiResult<PageResult<UserBriefResult.UserBrief>>> blacks(@Query("next") String next,
                                                                  @Query("count") int count);

    @POST("v1/friendship/black/{uid}")
    n<ApiResult<Object>> black(@Path("uid") String uid);

    @DELETE("v1/friendship/unBlack/{uid}")
    n<ApiResult<Object>> unblack(@Path("uid") String uid);

    @GET("v1/friendship/online_users/{count}")
    n<ApiResult<FollowHelper.FollowList>> allOnline(@Path("count") int count);

    @GET("v1/loveNest/{id}")
    n<ApiResult<LoverNestInfoResponse>> getLoverNestInfo(@Path("id") String id);

    @GET("v1/marriage/cp_info")
    n<ApiResult<CpUserInfo>> getUserCoupleInfo(@Query("id") String id);

    @POST("v1/marriage/express")
    @FormUrlEncoded
    n<ApiResult<Map<String, LootItem>>> expressToUserById(@Field("toUid") String uid, @Field("content") String content);

    // 爱巢
    @GET("v1/marriage/marry_list")
    n<ApiResult<NestResponse.NestGuard>> listOfExpressUsers();

    @POST("v1/marriage/reply")
    @FormUrlEncoded
    n<ApiResult<Object>> replyExpressById(@Field("id") String id,
                                             @Field("oper") int oper);

    @GET("v1/marriage/get_express")
    n<ApiResult<NestResponse.NestMessageItem>> queryExpressContentById(
            @Query("id") String id
    );

    @POST("v1/marriage/divorce")
    n<ApiResult<Map<String, LootItem>>> cancelCouple();

    /**
     * Although this is a POST, oper travels in the query string and the request body is empty.
     */
    @POST("v1/marriage/reply_divorce")
    n<ApiResult<Object>> replyDivorce(@Query("oper") int oper);

    /**
     * The Java parameter is named oper, but it is sent as the query key "type".
     */
    @POST("v1/marriage/do_divorce")
    n<ApiResult<Map<String, LootItem>>> doDivorce(@Query("type") int oper);

    @POST("v1/wedding/reservation")
    n<ApiResult<String>> weddingBooking(@Body DayTimeSlot timeSlot);

    @GET("v1/wedding/canReserve")
    n<ApiResult<Object>> getCanWeddingStatus();


    @POST("v1/marriage/propose")
    n<ApiResult<Object>> expressRing(@Body ProposeBody proposeBody);

    @GET("v1/marriage/marry_status")
    n<ApiResult<CpStatusResponse>> getUserDivorceInfo();

    @GET("v1/wedding/reservation")
    n<ApiResult<List<BookingSlot>>> getBookingTimeList(@Query("day") String day);

    @GET("v1/wedding/unfinished")
    n<ApiResult<String>> getUnFinishWedding();

    @POST("v1/wedding/invitation")
    n<ApiResult<Object>> createWeddingInvite(@Body WeddingCard card);

    @GET("v1/wedding/{weddingId}/invitation")
    n<ApiResult<WeddingInviteInfo>> getWeddingBookingInfo(@Path("weddingId") String weddingId);

    @POST("v1/wedding/shareInvitation")
    n<ApiResult<Object>> shareWeddingInvite(@Body ShareInviteBody body);

    /**
     * The long timestamp is written into the query as a decimal number. The List<Boolean> reply
     * has no per-entry key, so it can only be read by position.
     */
    @GET("v1/wedding/reservationSum")
    n<ApiResult<List<Boolean>>> getBookingInfoPre(@Query("ts") long timestamp);

    @GET("v1/wedding/list")
    n<ApiResult<List<WeddingBookingItem>>> getWeddingBookingList();

    // 举报
    @POST("v1/prosecutes")
    n<ApiResult<Object>> prosecute(@Body ShareBody body);

    // 反馈
    @POST("v1/feedback")
    n<ApiResult<Object>> feedback(@Body DeviceReportBody body);

    // 登录
    @POST("v1/auth/pfLogin")
    f_2<ApiResult<LoginResponse>> login(@Body LoginBody body);

    @POST("v2/activity/newUser")
    f_2<ApiResult<Object>> newUser(@Body AttachmentBody body);

    /**
     * Both update overloads hit the same PUT v1/users. Retrofit handles each Method separately, so
     * overloading is allowed. The body type chosen at the call site decides which fields are sent.
     */
    @PUT("v1/users")
    n<ApiResult<Object>> update(@Body UserProfileBody body);

    @PUT("v1/users")
    n<ApiResult<Object>> update(@Body GuideBody body);

    @GET("v1/guide/chooseGame")
    n<ApiResult<Object>> uploadFirstGameType(@Query("game") int gameNo);

    /**
     * When no game type is needed, this overload leaves gameTypeId out entirely.
     */
    @GET("v1/users/{uid}")
    n<ApiResult<UserResponse.DetailResponse>> userDetail(@Path("uid") String uid);

    /**
     * gameTypeId is a boxed Integer so that null can be passed. Retrofit then omits the query
     * parameter instead of sending a value.
     */
    @GET("v1/users/{uid}")
    n<ApiResult<UserResponse.DetailResponse>> userDetail(@Path("uid") String uid,
                                                         @Query("gameTypeId") Integer gameTypeId);

    @POST("v2/guide/single")
    n<ApiResult<BalanceResult.BalanceChange>> commitGameGuideStep(
            @Body List<WolfQuestionBank.GuideStep> guide);

    @POST("v1/qiniu")
    n<ApiResult<UploadTokenResult>> qiniuToken(@Body UploadTokenBody body);

    @POST("v1/qiniu/identify")
    n<ApiResult<UploadTokenResult>> qiniuIdentity(@Body KeyBody body);

    // 上报经纬度
    @PUT("v1/location")
    n<ApiResult<Object>> uploadLocation(@Body LocationBody body);

    //上报设备信息
    @POST("v1/bi/deviceDetail")
    n<ApiResult<Object>> reportDeviceInfo(@Body NoteBody body);



    // 设置推送
    @POST("v1/setting/push")
    n<ApiResult<Object>> notifySettingBi(@Query("open") boolean open, @Query("type") int type);

    /**
     * Like the other statistics posts here, this POST sends everything in the query string.
     */
    @POST("v1/stat/push")
    n<ApiResult<Object>> clickNotifyBi(@Query("lrsAppId") int lrsAppId,
                                          @Query("type") int type);

    @POST("v1/push/alias")
    n<ApiResult<Object>> setAlias(@Query("regId") String regId);

    @DELETE("v1/push/alias")
    n<ApiResult<Object>> unSetAlias(@Query("regId") String regId);

    @POST("v1/push/channel")
    n<ApiResult<Object>> setPushChannel(@Query("channel") String channel);

    // 注册环信
    @POST("v1/huanxin")
    n<ApiResult<Object>> easeReg();

    // 点击banner
    @POST("v1/bi/banner")
    n<ApiResult<Object>> clickBanner();

    @GET("v1/banners")
    n<ApiResult<BannerResult.BannerList>> banner(@Query("pf") String platform, @Query("type") String type);

    // 购买事件的统计
    @POST("v1/stat/recharge")
    f_2<ResponseBody> stat(@Body PurchaseBody body);

    @POST("v1/bi/shop")
    n<ApiResult<Object>> shopRechargeReport(@Query("type") int operType);

    // 邀请
    @POST("v1/inviteCode")
    n<ApiResult<Object>> sendInviteCode(@Body InviteBody body);

    // 排行榜
    @GET("v1/top/{typ}/{ti}")
    n<ApiResult<RankData.RankResult>> topList(@Path("typ") String typ,
            @Path("ti") String ti);

    @GET("v1/top/cp_top/{typ}")
    n<ApiResult<RankResults.RankResult>> topCoupleList(@Path("typ") String typ);

    @PUT("v1/clan/{clanId}/member/{targetUid}")
    n<ApiResult<Object>> settingFamilyManager(@Path("clanId") String clanId,
            @Path("targetUid") String targetUid, @Body RankBody body);

    @GET("v1/mail/pull")
    f_2<ApiResult<MailResult.MailList>> pullEmail();

    /**
     * draw and rxDraw post the same id list to the same endpoint. This one returns a retrofit
     * Call, which the caller runs with execute() or enqueue(). A Call can be run only once;
     * clone() is needed to repeat it.
     */
    @POST("v1/mail/draw")
    Call<ApiResult<Object>> draw(@Body List<String> body);

    @POST("v1/mail/draw")
    f_2<ApiResult<Object>> rxDraw(@Body List<String> body);

    // 礼物
    @GET("v1/meta/gift")
    n<ApiResult<List<GiftInfo>>> giftList();

    @GET("v1/gift/his/{userId}")
    n<ApiResult<GiftHistoryResult.GiftHistory>> getRecentGiftList(@Path("userId") String userId);

    @POST("v1/gift")
    n<ApiResult<GoodsResult.GoodsList>> sendPresent(@Body GiftSendBody body);

    @POST("v1/loveNest/gift")
    n<ApiResult<GoodsResult.GoodsList>> sendLoverNestPresent(@Body GiftSendBody giftSendBody);

    @POST("v1/singleNest/gift")
    n<ApiResult<GoodsResult.GoodsList>> sendSingleNestPresent(@Body GiftSendBody giftSendBody);

    @POST("v1/clan/{clanId}/gift")
    n<ApiResult<GoodsResult.GoodsList>> sendFamilyPresent(@Path("clanId") String clanId, @Body GiftSendBody giftSendBody);

    @POST("v1/song/{id}/gift")
    n<ApiResult<GoodsResult.GoodsList>> sendSongPresent(@Path("id") String songId, @Body GiftSendBody giftSendBody);

    // 道具
    @GET("v1/bagpack")
    n<ApiResult<BagpackResponse.BackpackWrapper>> getBagpack();

    @POST("v1/item")
    n<ApiResult<RingLootResult>> useGoods(@Body ItemUseBody body);

    @GET("v2/item")
    n<ApiResult<GoodsDetailResult.GoodsInfo>> getGoodsInfo(@Query("id") String goodsId);

    /**
     * The ids are sent as the request body, so the list length is not limited by URL size as it
     * would be in a query.
     */
    @POST("v1/item/info")
    n<ApiResult<GoodsDetailResult.GoodsInfoList>> getGoodsInfoV2(@Body List<String> goodsIds);

    // 任务
    @GET("v1/mission")
    n<ApiResult<MissionResult.MissionData>> getTaskList();

    @GET("v1/mission/refresh")
    n<ApiResult<MissionResult.MissionData>> refreshTask();

    @GET("v1/mission/receive/{missionId}")
    n<ApiResult<LootListResult.LootList>> receiveTask(@Path("missionId") String missionId);

    /**
     * This and getHasTaskReward share the GET v1/new endpoint. Only this overload sends
     * socialMsgId. Because the parameter is a primitive int, it is always present, 0 included.
     */
    @GET("v1/new")
    n<ApiResult<MissionStatusResult.MissionStatus>> getHasUnReadDynamicRecord(
            @Query("socialMsgId") int socialMsgId);

    @GET("v1/new")
    n<ApiResult<MissionStatusResult.MissionStatus>> getHasTaskReward();

    // 成就
    @GET("v1/achieve")
    n<ApiResult<Object>> getAchieveList();

    /**
     * day fills the path. hasWatchAd is sent as the text "true" or "false".
     */
    @POST("v1/loginActivity/receive/{day}")
    n<ApiResult<LoginActivityResult.ActivityReward>> checkFormReward(@Path("day") int day,
            @Query("watchAd") boolean hasWatchAd);

    @GET("v1/achieve/receive/{achieveId}")
    n<ApiResult<LootListResult.LootList>> receiveAchieve(@Path("achieveId") String achieveId);

    // 勋章
    @GET("v1/medal/{type}")
    n<ApiResult<Map<String, List<LevelScore>>>> getMedalList(@Path("type") String type);

    // 商店
    @GET("v1/shop")
    n<ApiResult<GoodsResult.GoodsList>> getStoreItemList(@Query("type") String type);

    /**
     * The v1 and v3 shop endpoints take the same type filter. Here each is decoded into
     * GoodsResult, and in the two methods below into ShopResult. Pick the result model that
     * matches the caller's screen.
     */
    @GET("v3/shop")
    n<ApiResult<GoodsResult.GoodsList>> getStoreItemListV2(@Query("type") String type);

    @GET("v1/shop")
    n<ApiResult<ShopResult.ShopGoodsList>> getDecorationItemList(@Query("type") String type);

    @GET("v3/shop")
    n<ApiResult<ShopResult.ShopGoodsList>> getDecorationItemListV2(@Query("type") String type);

    /**
     * The Java parameter is named type, but it is sent as the query key "lrsAppId".
     */
    @GET("v3/shop/diamond")
    n<ApiResult<ProductResult.ProductList>> getDiamondItemList(@Query("lrsAppId") String type);

    @POST("v2/shop")
    n<ApiResult<GoodsResult.GoodsList>> buyGoods(@Body RewardBody body);

    /**
     * A leading slash resolves the path from the host root, dropping any path segment the base URL
     * has. The paths written without a slash are appended to the base URL's path instead.
     */
    @GET("/v1/configuration/punish")
    n<ApiResult<List<PunishData>>> getPunishConfig();

    // 虚拟货币兑换
    @GET("v1/exchange")
    n<ApiResult<GoodsResult.GoodsList>> exchangeCoin(@Query("amount") String amount);

    // 提升虚拟货币权益
    @GET("v1/currency")
    n<ApiResult<Map<String, RewardEntry>>> getAdvanceBiz(@Query("biz") String biz);

    // 使用虚拟货币权益
    @POST("v1/currency")
    n<ApiResult<Map<String, LootItem>>> useAdvanceBiz(@Body Map<String, Object> data);

    @GET("v1/rooms/{type}")
    n<ApiResult<RoomListResult.RoomList>> roomList(@Path("type") String type,
            @Query("gType") int gType);

    @GET("v1/rooms")
    n<ApiResult<ListResponse.ListHolder>> lockRooms();

    /**
     * count is a boxed Integer, so null drops it from the query. The other list calls use a
     * primitive and always send it.
     */
    @GET("v2/voice/room_list")
    n<ApiResult<RoomListData.RoomList>> getVoiceRoomList(@Query("tag") String tag,
                                                            @Query("count") Integer count);

    @GET("v1/voice/room_list")
    n<ApiResult<LiveRoomList.RecommendList>> queryLiveRecommendList(@Query("count") int count);

    @GET("v1/find/in_room")
    n<ApiResult<PageResult<FollowHelper.FollowUser>>> getHomeUserList(@Query("count") int count);

    @GET("v1/find/newer")
    n<ApiResult<PageResult<FollowHelper.FollowUser>>> getNewerList(@Query("next") String next,
                                                                   @Query("count") int count,
                                                                   @Query("sex") String filter);

    /**
     * lat and lng are Strings, so the caller decides their format. Each null filter is simply left
     * out of the query.
     */
    @GET("v1/find/near")
    n<ApiResult<PageResult<FollowHelper.FollowUser>>> getNearList(@Query("next") String next,
                                                                  @Query("count") int count,
                                                                  @Query("lat") String lat,
                                                                  @Query("lng") String lng,
                                                                  @Query("sex") String filter);

    @GET("v1/video")
    n<ApiResult<List<NewsResult.NewsItem>>> getHelpVideoList();

    @GET("v1/voice/rooms/{roomNo}")
    n<ApiResult<RoomWrapper>> getVoiceBaseRoomInfo(@Path("roomNo") String roomNo);

    @GET("v1/voice/user_stat")
    n<ApiResult<LiveStatistics>> getUserLiveData(@Query("roomId") String roomId);

    /**
     * This also resolves from the host root. It reads one value per key, returned as a String
     * inside ApiResult.
     */
    @GET("/config")
    n<ApiResult<String>> getValueByKey(@Query("key") String key);

    @GET("/v1/advertise/stat")
    n<ApiResult<HomeLimits>> getAdRewardConfig();

    @GET("/v1/advertise/reward")
    n<ApiResult<AdRewardResponse>> getAdReward(@Query("scenes") String scenes);

    @POST("/v1/gacha")
    n<ApiResult<LootResult>> getLuckyDrawResp();

    @GET("/v1/gacha/config")
    n<ApiResult<LuckyWheelConfig>> getLuckyConfigResp();

    @GET("/v2/guide/reward")
    n<ApiResult<LootDrawResult>> getGuideReward();

    // 新用户礼包活动
    @GET("/v2/activity/newUser/reward")
    n<ApiResult<LootDrawResult>> getNewUserReward();

    @GET("/v1/music/local")
    n<ApiResult<List<SongInfo>>> getLocalSongs();

    /**
     * The reply type is fully qualified because the SongInfo imported at the top comes from a
     * different package. Both classes share the same simple name.
     */
    @POST("v1/music/search")
    n<ApiResult<PageResult<com.zenmelin.lrs.module.game.live.event.SongInfo>>> search163Music(@Body SearchRequest searchRequest);

    @POST("/v1/music/refresh")
    n<ApiResult<List<com.zenmelin.lrs.module.game.live.event.SongInfo>>> refreshMusicList();

    @POST("v1/song/{id}/like")
    n<ApiResult<Object>> praiseSongItem(@Path("id") String songId);

    @POST("v1/music/search_local")
    n<ApiResult<PageResult<com.zenmelin.lrs.module.game.live.event.SongInfo>>> searchServerMusic(@Body SearchRequest searchRequest);

    @PUT("v1/singleNest")
    n<ApiResult<Object>> updateSingleNestInfo(@Body NestBackgroundRing body);

    @GET("v1/singleNest/{id}")
    n<ApiResult<SingleNestResponse>> getSingleNestInfo(@Path("id") String userId);

    @GET("v1/singer")
    n<ApiResult<PageResult<AlbumMusicItem>>> getAlbumMusicList(@Query("uid") String uid,
                                                               @Query("next") String next,
                                                               @Query("count") int count);

    @PUT("v1/singer")
    n<ApiResult<Object>> updateAlbumCoverInfo(@Body ProfileBody data);

    @GET("v1/issue/top_like")
    n<ApiResult<PageResult<AlbumMusicItem>>> getMusicListLike(@Query("next") String next,
                                                              @Query("count") int count);

    @GET("v1/issue/top_gift")
    n<ApiResult<PageResult<AlbumMusicItem>>> getMusicListGift(@Query("next") String next,
                                                              @Query("count") int count);

    @GET("v1/issue/real")
    n<ApiResult<PageResult<AlbumMusicItem>>> getMusicListReal(@Query("next") String next,
                                                              @Query("count") int count);

    /**
     * The query key is just "c". The boolean is sent as "true" or "false".
     */
    @GET("v1/issue/current")
    n<ApiResult<AlbumInfo>> getCurrentBannerInfo(@Query("c") boolean choose);

    @GET("/v1/singer/{id}")
    n<ApiResult<AlbumDetail>> getAlbumDetailInfo(@Path("id") String id);

    @GET("v1/music/lyric/{stype}/{id}")
    n<ApiResult<SongLyric>> getLyricByUrl(@Path("stype") String songOrigin, @Path("id") String id);


    @GET("v1/credit/{userId}")
    n<ApiResult<List<RankRecordResult.RankRecord>>> creditList(@Path("userId") String uid);

    @POST("v1/cert")
    n<ApiResult<ResponseWrapper.ResultCode>> doCertification(@Body RealNameRequest body);


    /**
     * num is a String here, so the caller controls its format. A null num is omitted.
     */
    @GET("v1/clan")
    n<ApiResult<List<FamilyResponse>>> getFamilyList(@Query("num") String num);

    @GET("v1/clan/{clanId}")
    n<ApiResult<ClanResults.ClanResult>> getFamilyDetail(@Path("clanId") String clanId);

    /**
     * This uses the same endpoint and result as getFamilyDetail. Only the reactive wrapper type
     * differs, to fit callers that need that type.
     */
    @GET("v1/clan/{clanId}")
    f_2<ApiResult<ClanResults.ClanResult>> getFamilyDetailV2(@Path("clanId") String clanId);

    @GET("v1/clan/{clanId}/member")
    n<ApiResult<List<FollowHelper.FollowUser>>> getFamilyMemberList(@Path("clanId") String clanId);

    @GET("v1/clan/{clanId}/notice")
    n<ApiResult<NoticeResult>> getFamilyNotice(@Path("clanId") String clanId, @Query("ver") int version);

    @GET("v1/clan/base/{targetUid}")
    n<ApiResult<FamilyResponse>> getUserFamilyInfo(@Path("targetUid") String targetUid);

    /**
     * The ids to remove go as a list in the body of a POST to ".../member/deletes", not as a
     * DELETE request.
     */
    @POST("v1/clan/{clanId}/member/deletes")
    n<ApiResult<Object>> exitFamily(@Path("clanId") String clanId, @Body List<String> data);

    @POST("v1/clan")
    n<ApiResult<FamilyResponse>> createFamily(@Body Map<String, Object> data);

    @PUT("v1/clan/{clanId}/invite/{targetUid}")
    n<ApiResult<Object>> inviteFriendToFamily(@Path("clanId") String clanId, @Path("targetUid") String targetUid);

    @PUT("v1/clan/request/{requestId}")
    n<ApiResult<Object>> dealWithFamilyApply(@Path("requestId") Integer requestId, @Query("approval") boolean isApproval);

    @PUT("v1/clan/{clanId}/desc")
    n<ApiResult<Object>> updateFamilyDesc(@Path("clanId") String clanId, @Body NoteBody body);

    @PUT("v1/clan/{clanId}/notice")
    n<ApiResult<Object>> updateFamilyNotice(@Path("clanId") String clanId, @Body NoteBody body);

    @POST("v1/clan/{clanId}/groupChat")
    n<ApiResult<Object>> checkMessage(@Path("clanId") String clanId, @Body ContentBody msg);

    @DELETE("v1/clan/{clanId}")
    n<ApiResult<Object>> dissolveFamily(@Path("clanId") String clanId);

    @PUT("v1/clan/{clanId}/base")
    n<ApiResult<Object>> updateFamilyBaseInfo(@Path("clanId") String clanId,
                                              @Body ProfileBody data);

    @POST("v1/clan/{clanId}/request")
    n<ApiResult<Object>> sendFamilyRequest(@Path("clanId") String clanId,
                                           @Body TextBody body);

    @POST("v1/chat")
    n<ApiResult<Object>> chattingBi(@Body PrivateMessageBody body );

    @GET("v1/guardian")
    n<ApiResult<GuardListResponse>> getUserGuardianList(@Query("id") String id);

    //获取朋友圈列表
    @GET("v1/social/post")
     n<ApiResult<List<FeedItem>>> getDynamicList(@Query("targetUid") String uid,
                                                  @Query("lastPostId") String maxDynamicId,
                                                  @Query("pageSize") int pageSize);

    @GET("v1/social/record")
    n<ApiResult<List<PostNotice>>> getRecordList(@Query("lastRecordId") String lastRecord,
                                                 @Query("pageSize") int pageSize);

    /**
     * Deletion is keyed by cType together with msgId. Both go in the query string, since a DELETE
     * here carries no body.
     */
    @DELETE("v1/social")
    n<ApiResult<Object>> delete(@Query("cType") int cType, @Query("msgId") String msgId);

    @POST("v1/social/post")
    n<ApiResult<CommentPostResult>> publishDynamic(@Body PostBody body);

    @POST("v1/song/{id}/share")
    n<ApiResult<CommentPostResult>> songGuardShare(@Path("id") String musicId, @Body PostBody body);

    @POST("v1/social/comment")
    n<ApiResult<Object>> comment(@Body PostCommentBody body);

    @POST("v1/social/echo")
    n<ApiResult<Object>> discuss(@Body ChatMessageBody body);

    @POST("v1/social/like")
    n<ApiResult<Object>> praise(@Body MsgRecallBody body);

    @GET("v1/social/post/count")
    n<ApiResult<Integer>> getDynamicCount(@Query("targetUid") String uid);

    @GET("v1/social/post/{postId}")
    n<ApiResult<FeedItem>> getDynamicDetail(@Path("postId") String postId);

    @GET("v1/social/square")
    n<ApiResult<List<FeedItem>>> getSquareDynamicList(@Query("startIndex") String startIndex,
                                                      @Query("pageSize") int pageSize);

    @GET("v1/social/comment")
    n<ApiResult<List<PostComment>>> getCommentList(@Query("postId") String postId,
                                                   @Query("lastCommentId") String lastComment,
                                                   @Query("pageSize") int pageSize);

    @GET("v1/social/echo")
    n<ApiResult<List<PostComment>>> getReplyList(@Query("commentId") String commentId,
                                                 @Query("lastEchoId") String lastId,
                                                 @Query("pageSize") int pageSize);

    @GET("v1/social/comment/{commentId}")
    n<ApiResult<PostComment>> getCommentDetail(@Path("commentId") String commentId);

    @GET("v1/social/echo/{echoId}")
    n<ApiResult<PostComment>> getReplyDetail(@Path("echoId") String echoId);

    @PUT("v1/loveNest")
    n<ApiResult<Object>> updateLoveNestInfo(@Body NestBackgroundRing body);

    @DELETE("v1/singleNest/ring")
    n<ApiResult<Object>> removeSingleRing();

    /**
     * The uids are posted as a JSON list body. The reply is decoded directly into RankMember, the
     * type used by the local data layer.
     */
    @POST("v1/userBrief")
    f_2<ApiResult<List<RankMember>>> userCells(@Body List<String> uids);

    @GET("v1/title")
    n<ApiResult<List<Object>>> getUserChenghao();

    /**
     * This path also starts at the host root. The reply maps each name to an Integer.
     */
    @PUT("/v1/users/zone")
    n<ApiResult<Map<String, Integer>>> updateMatchZone(@Body Map<String, Object> body);
}
