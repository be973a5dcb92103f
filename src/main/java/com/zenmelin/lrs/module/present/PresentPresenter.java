/*
 * Runs gift actions for a UI callback target: loading gifts, sending gifts and lucky gifts,
 * proposing with a ring, and updating nest info. Each request runs on the io scheduler, reports on
 * the Android main thread, and joins one CompositeDisposable; detach disposes that container and
 * clears the callback reference. sendGift picks a transport from message.getNumber(). Values 2, 4,
 * 7 and 8 go over NettyManager with no reply handling here. Values 3, 5, 6, 9 and any other value
 * use HTTP calls that apply loot updates, show a toast, post BalanceNotEnoughEvent for codes 511
 * to 513, and call onPresentSend on success.
 */
package com.zenmelin.lrs.module.present;

import com.zenmelin.lrs.event.BalanceNotEnoughEvent;
import com.zenmelin.lrs.event.NamedIndex;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.GiftSendBody;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.http.result.NestResponse;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.wedding.data.NestBackgroundRing;
import com.zenmelin.lrs.module.wedding.data.RingExpressBody;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.util.ListUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.List;

public class PresentPresenter implements PresentContract.View2 {

    /**
     * Result target for this presenter; detach sets it to null, which is why most result handlers
     * check it before calling into it.
     */
    private PresentContract.Presenter view;

    /**
     * Every subscription this class starts is added here, so the single dispose in detach cancels
     * them all.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public PresentPresenter(PresentContract.Presenter presenter) {
        this.view = presenter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Public so callers can tie their own subscriptions to this presenter's lifetime; once the
     * container is disposed, RxJava disposes anything added to it right away.
     */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Nothing starts here; requests begin only when a load or send method is called.
     */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Disposing cancels requests still in flight so their handlers do not run; after this, new
        // requests added through addDisposable are disposed immediately.
        disposables.dispose();
        view = null;
    }

    /**
     * Drops the room's own (family) gifts, which belong to the room they were loaded for.
     */
    @Override
    public void clearCache() {
        EasyPresentManager.getInstance().clearFamilyGifts();
    }

    @Override
    public void loadGiftList() {
        // The gift list is fetched on the io scheduler and delivered on the main thread; success
        // hands it to updateGifts while a view is attached.
        addDisposable(EasyPresentManager.getInstance().fetchGifts().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<GiftInfo>>() {
                    @Override
                    public void accept(List<GiftInfo> giftInfos) throws Exception {
                        if (view != null) {
                            view.updateGifts(giftInfos);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println(throwable);
                        // The error path prints the throwable and passes null to updateGifts
                        // instead of a list.
                        view.updateGifts(null);
                    }
                }));
    }

    @Override
    public void sendGift(final PresentMessage message) {
        // Branch order matters: number 4 with targets that ListUtils.isEmpty reports as non-empty
        // takes the multi-receiver socket branch, while any other number 4 falls through to the
        // single-receiver socket branch shared with 7 and 8.
        if (message.getNumber() == 2) {
            // Socket sends subscribe with no handlers, so nothing here shows a toast, applies loot
            // or calls onPresentSend; this branch also sets no game type, unlike the 4, 7 and 8
            // branches.
            addDisposable(NettyManager.send(Item.CGiftGive.newBuilder()
                    .setGiftId(message.getGift().giftId)
                    .setGiftNum(message.getQuantity())
                    .setRoomNo(message.getTag())
                    .setReceiveId(message.getSender().getUserId())
                    .build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe());
        } else if (message.getNumber() == 4 && !ListUtils.isEmpty(message.getTargets())) {
            // The first target becomes receiveId and the whole target list is also added through
            // addAllReceiveIds; the room comes from the message tag and the game type from
            // LiveGame.
            addDisposable(NettyManager.send(Item.CGiftGive.newBuilder()
                    .setGameType(LiveGame.instance.getGameType())
                    .setRoomNo(message.getTag())
                    .setReceiveId(message.getTargets().get(0))
                    .setGiftId(message.getGift().giftId)
                    .setGiftNum(message.getQuantity())
                    .addAllReceiveIds(message.getTargets())
                    .build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe());
        } else if (message.getNumber() == 4 || message.getNumber() == 8 || message.getNumber() == 7) {
            // Single-receiver send: the id from message.getSender() is used as receiveId, with the
            // room from the message tag.
            addDisposable(NettyManager.send(Item.CGiftGive.newBuilder()
                    .setGameType(LiveGame.instance.getGameType())
                    .setGiftId(message.getGift().giftId)
                    .setGiftNum(message.getQuantity())
                    .setRoomNo(message.getTag())
                    .setReceiveId(message.getSender().getUserId())
                    .build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe());
        } else if (message.getNumber() == 3) {
            // Family gifts are sent to the current user's familyId from UserSession, with the id
            // from message.getSender() as the receiver in the body.
            addDisposable(ApiClient.getApi().sendFamilyPresent(
                    UserSession.getInstance().getUser().familyId,
                    new GiftSendBody(message.getSender().getUserId(), message.getGift().giftId, message.getQuantity()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                // Loot is applied only for a successful response whose data and
                                // loot are present and hold at least one entry.
                                if (response.data != null && response.data.loot != null && response.data.loot.size() > 0) {
                                    AppUtils.applyAllUpdates(response.data.loot);
                                }
                            }
                        }
                    }).subscribe(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                ToastUtil.showCenter(null, "赠送成功");
                                User user = UserSession.getInstance().getUser();
                                // After success the gift is announced with the current user's id,
                                // nickname, avatar, bubble and head wear plus the message note and
                                // text, scoped by familyId.
                                EasyPresentManager.sendGiftMessageDetailed(message.getGift().giftId, UserSession.getInstance().getUser().familyId, message.getQuantity(), user.id, user.nickname, user.avatar, user.bubbleId, user.headWear, message.getNote(), message.getMessage());

                                if (view != null) view.onPresentSend(message);
                            } else {
                                // Codes 511, 512 and 513 also post BalanceNotEnoughEvent; every
                                // failed response still toasts the server's message, and
                                // onPresentSend is not called.
                                if (response.code == 511 || response.code == 512 || response.code == 513) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new BalanceNotEnoughEvent(response.code));
                                }
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A transport error only shows a fixed failure toast; the view is not
                            // told.
                            ToastUtil.showCenter(null, "赠送失败");
                        }
                    }));
        } else if (message.getNumber() == 5) {
            // The receiver's tag goes into the first body field, with the two middle fields left
            // null.
            addDisposable(ApiClient.getApi().sendSingleNestPresent(
                    new GiftSendBody(
                            message.getSender().getTag(),
                            null,
                            null,
                            message.getGift().giftId,
                            message.getQuantity()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                if (response.data != null && response.data.loot != null && response.data.loot.size() > 0) {
                                    AppUtils.applyAllUpdates(response.data.loot);
                                }
                            }
                        }
                    }).subscribe(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                ToastUtil.showCenter(null, "赠送成功");
                                // Success posts a NamedIndex built with no arguments and sends no
                                // gift announcement, unlike the family and default branches.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new NamedIndex());
                                if (view != null) view.onPresentSend(message);
                            } else {
                                if (response.code == 511 || response.code == 512 || response.code == 513) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new BalanceNotEnoughEvent(response.code));
                                }
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showCenter(null, "赠送失败");
                        }
                    }));
        } else if (message.getNumber() == 6) {
            // This body carries no receiver id; it sends the receiver's note and remark in its
            // place.
            addDisposable(ApiClient.getApi().sendLoverNestPresent(
                    new GiftSendBody(
                            null,
                            message.getSender().getNote(),
                            message.getSender().getRemark(),
                            message.getGift().giftId,
                            message.getQuantity()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                if (response.data != null && response.data.loot != null && response.data.loot.size() > 0) {
                                    AppUtils.applyAllUpdates(response.data.loot);
                                }
                            }
                        }
                    }).subscribe(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                ToastUtil.showCenter(null, "赠送成功");
                                org.greenrobot.eventbus.EventBus.getDefault().post(new NamedIndex());
                                if (view != null) view.onPresentSend(message);
                            } else {
                                if (response.code == 511 || response.code == 512 || response.code == 513) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new BalanceNotEnoughEvent(response.code));
                                }
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showCenter(null, "赠送失败");
                        }
                    }));
        } else if (message.getNumber() == 9) {
            // The receiver's tag is passed as its own request argument, and the body's receiver
            // field is null.
            addDisposable(ApiClient.getApi().sendSongPresent(message.getSender().getTag(), new GiftSendBody(
                            null,
                            message.getGift().giftId,
                            message.getQuantity()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                if (response.data != null && response.data.loot != null && response.data.loot.size() > 0) {
                                    AppUtils.applyAllUpdates(response.data.loot);
                                }
                            }
                        }
                    }).subscribe(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                ToastUtil.showCenter(null, "赠送成功");
                                // The event carries the tag and the total fascination, e.g.
                                // fascination 10 with quantity 3 gives 30.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new NamedIndex(message.getSender().getTag(),
                                        message.getGift().fascination * message.getQuantity()));
                                if (view != null) view.onPresentSend(message);
                            } else {
                                if (response.code == 511 || response.code == 512 || response.code == 513) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new BalanceNotEnoughEvent(response.code));
                                }
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showCenter(null, "赠送失败");
                        }
                    }));
        } else {
            //普通赠送接口
            addDisposable(ApiClient.getApi().sendPresent(new GiftSendBody(message.getSender().getUserId(), message.getGift().giftId, message.getQuantity()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                if (response.data != null && response.data.loot != null && response.data.loot.size() > 0) {
                                    AppUtils.applyAllUpdates(response.data.loot);
                                }
                            }
                        }
                    }).subscribe(new io.reactivex.functions.Consumer<ApiResult<LootsResult.LootsData>>() {
                        // Same toast, balance-event and onPresentSend handling as the other HTTP
                        // branches.
                        @Override
                        public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {
                            if (response.isSuccess()) {
                                ToastUtil.showCenter(null, "赠送成功");
                                // The default branch announces the gift with only gift id,
                                // receiver id and quantity, unlike the detailed announcement in
                                // the family branch.
                                EasyPresentManager.sendGiftMessage(message.getGift().giftId, message.getSender().getUserId(), message.getQuantity());
                                if (view != null) view.onPresentSend(message);
                            } else {
                                if (response.code == 511 || response.code == 512 || response.code == 513) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new BalanceNotEnoughEvent(response.code));
                                }
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showCenter(null, "赠送失败");
                        }
                    }));
        }
    }

    /**
     * Lucky gifts go over the socket with no reply handling; the room is LiveGame's game id rather
     * than a message tag, and the receiver's meta id is sent as the gift id.
     */
    @Override
    public void sendLuckyGift(ReceiveMetaInfo luckyReceiver) {
        addDisposable(NettyManager.send(Item.CLuckyGift.newBuilder()
                .setGameType(LiveGame.instance.getGameType())
                .setGiftId(luckyReceiver.getMetaId())
                .setRoomNo(LiveGame.instance.getGameId())
                .setReceiveId(luckyReceiver.getReceiveId())
                .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * No request is made; the chosen nest member and bag item go straight to the view if one is
     * attached.
     */
    @Override
    public void selectNestMember(NestResponse.NestMember sender, BagpackResponse.ItemsSimple item) {
        if (view != null) view.onBagItemChecked(sender, item);
    }

    /**
     * On success the view gets the ring, the message and a fixed success text; a failed response
     * gives a null ring, empty message and the server's text; a transport error gives a null ring
     * and a fixed failure text.
     */
    @Override
    public void proposeRing(final String toUid, final BagpackResponse.ItemsSimple ring, final String msg) {
        addDisposable(ApiClient.getApi().expressRing(new RingExpressBody(msg, ring.metaId, toUid))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> response) throws Exception {
                        // The view check wraps both outcomes, so a result arriving after detach is
                        // dropped.
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onBagItemSent(ring, msg, "求婚成功");
                            } else {
                                view.onBagItemSent(null, "", response.message);
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.onBagItemSent(null, "", "求婚失败");
                        }
                    }
                }));
    }

    /**
     * The nest item's metaId is sent with a null first field; success returns the same item to the
     * view with a fixed text, while a failed response or transport error passes null with a
     * message.
     */
    @Override
    public void updateNestInfo(final BagpackResponse.ItemsSimple nest) {
        addDisposable(ApiClient.getApi().updateSingleNestInfo(new NestBackgroundRing(null, nest.metaId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> response) throws Exception {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onUpdateNestInfoResult(nest, "小窝信息更新成功");
                            } else {
                                view.onUpdateNestInfoResult(null, response.message);
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.onUpdateNestInfoResult(null, "小窝信息更新失败");
                        }
                    }
                }));
    }
}
