/*
 * Keeps a queue of pending image posts in the local database, stored as UserProfile rows keyed by
 * the current session key, and hands them to UploadImageService. enqueueImage packs the text,
 * image list and show flag into a record and inserts it. uploadPendingImages loads all pending
 * rows and starts the service once per row on the main thread. takeNextRecord hands out one
 * unfinished row and deletes it, while getRecordForUser reads the latest row without removing it.
 * saveRecord, takeNextRecord and getRecordForUser set no scheduler, so their database work runs on
 * the subscribing thread.
 */
package com.zenmelin.lrs.manager;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.db.DBCenter;
import com.zenmelin.lrs.manager.db.pojo.UserProfile;
import com.zenmelin.lrs.service.UploadImageService;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Publisher;

public class ImageUploadManager {


    public static ImageUploadManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * The holder class creates the single instance when getInstance first touches it.
     */
    private static class Holder {
        static final ImageUploadManager INSTANCE = new ImageUploadManager();
    }

    /**
     * Subscribes immediately and turns each pending row into one service start. An error only
     * prints its stack trace and ends the stream, so the remaining rows of that load are not
     * started.
     */
    public void uploadPendingImages() {
        loadPendingImages()
                .flatMap(new Function<List<UserProfile>, Publisher<UserProfile>>() {
                    @Override
                    public Publisher<UserProfile> apply(List<UserProfile> pendings) throws Exception {
                        return Flowable.fromIterable(pendings);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile pending) throws Exception {
                        UploadImageService.start(ResourceHelper.getContext(), pending);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }



    /**
     * Reads all rows for the current session key with the second argument 0. The flatMap passes
     * the list through unchanged, and toFlowable exposes the single result as a Flowable.
     */
    public Flowable<List<UserProfile>> loadPendingImages() {
        return DBCenter.getInstance().getPersonalDynamicDao().getAllByServer(UserSession.getInstance().getSessionKey(), 0)
                .flatMap(new Function<List<UserProfile>, MaybeSource<List<UserProfile>>>() {
                    @Override
                    public MaybeSource<List<UserProfile>> apply(List<UserProfile> list) throws Exception {
                        return Maybe.just(list);
                    }
                })
                .toFlowable();
    }



    public Flowable<Boolean> enqueueImage(String content, List<String> images, boolean show) {
        return saveRecord(buildImageRecord(content, images, show));
    }

    /**
     * Fills the record fields: name holds the current app time as text, id the session key, sign
     * the post text, lastActive the same time, online false and muted the show flag.
     */
    private UserProfile buildImageRecord(String content, List<String> images, boolean show) {
        UserProfile userProfile = new UserProfile();
        userProfile.name = String.valueOf(AppController.get().getSystemCurrentTime());
        userProfile.id = UserSession.getInstance().getSessionKey();
        userProfile.sign = content;
        userProfile.lastActive = AppController.get().getSystemCurrentTime();
        userProfile.online = false;
        userProfile.muted = show;
        // Joins the image paths with ':' and no trailing separator: [a.jpg, b.jpg] gives
        // a.jpg:b.jpg, one path gives itself, and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();

        for(int i = 0;i<images.size();i++) {
            if (i == images.size() - 1) {
                builder.append(images.get(i));
            } else {
                builder.append(images.get(i)).append(":");
            }
        }

        userProfile.remark = builder.toString();
        return userProfile;
    }

    /**
     * Inserts when subscribed, then emits true and completes; an exception from insert reaches the
     * subscriber as an error instead.
     */
    public Flowable<Boolean> saveRecord(final UserProfile userProfile) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                DBCenter.getInstance().getPersonalDynamicDao().insert(userProfile);
                e.onNext(true);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<UserProfile> takeNextRecord() {
        return Flowable.create(new FlowableOnSubscribe<UserProfile>() {
            @Override
            public void subscribe(FlowableEmitter<UserProfile> e) throws Exception {
                // Takes the unfinished row for the session key with the second argument 0; when
                // there is none, the Flowable completes without items.
                UserProfile next = DBCenter.getInstance().getPersonalDynamicDao().getUnfinishedByUser(UserSession.getInstance().getSessionKey(), 0);
                if (next != null) e.onNext(next);
                // The row is removed right after it is emitted, so a later call returns a
                // different row; deleteRecord ignores null and deletes on the io scheduler.
                ImageUploadManager.getInstance().deleteRecord(next);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Emits the newest row for the session key, or completes empty; unlike takeNextRecord, it
     * leaves the row in place.
     */
    public Flowable<UserProfile> getRecordForUser() {
        return Flowable.create(new FlowableOnSubscribe<UserProfile>() {
            @Override
            public void subscribe(FlowableEmitter<UserProfile> e) throws Exception {
                UserProfile latest = DBCenter.getInstance().getPersonalDynamicDao().getLatestByUser(UserSession.getInstance().getSessionKey());
                if (latest != null) e.onNext(latest);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public void deleteRecord(final UserProfile userProfile) {
        if (userProfile != null) {
            Flowable.create(new FlowableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                    // Emits true when the DAO reports at least one deleted row; the success
                    // handler below takes no further action.
                    e.onNext(DBCenter.getInstance().getPersonalDynamicDao().delete(userProfile) > 0);
                    e.onComplete();
                }
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (success) {
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

}
