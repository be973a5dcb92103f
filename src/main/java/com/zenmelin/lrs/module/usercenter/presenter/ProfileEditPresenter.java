/*
 * Handles the posting flow. It queues a post or a draft through the shared ImageUploadManager,
 * starts the upload service for the session's newest unsent local record, and loads the next
 * stored record back into the view. queuePost and saveDraft make the same enqueueImage call and
 * differ only in its boolean flag. Only queuePost acts on a true result, by notifying the view and
 * posting a DynamicPublishEvent on the default EventBus. Every subscription except startUpload's
 * is handed to attach; work runs on the io scheduler and results arrive on the main thread.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import android.content.Context;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.event.DynamicPublishEvent;
import com.zenmelin.lrs.manager.ImageUploadManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.DBCenter;
import com.zenmelin.lrs.manager.db.pojo.UserProfile;
import com.zenmelin.lrs.module.usercenter.contract.UserPhotoContract;
import com.zenmelin.lrs.module.usercenter.model.SpaceRemote;
import com.zenmelin.lrs.service.UploadImageService;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;

/**
 * Presenter for the photo screen. It implements UserPhotoContract.Presenter and reports back through
 * the view, cast to UserPhotoContract.View2.
 */
public class ProfileEditPresenter extends BasePresenter implements UserPhotoContract.Presenter {

    public ProfileEditPresenter(UserPhotoContract.View2 view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return buildModel();
    }

    protected UserPhotoContract.Model buildModel() {
        // createModel delegates here, so overriding this method is how a subclass supplies a
        // different UserPhotoContract.Model.
        return new SpaceRemote();
    }

    @Override
    public void start() {

    }

    @Override
    public void queuePost(String content, List<String> photos) {
        // Passes true where saveDraft passes false; a true result notifies the view and then
        // broadcasts the event, while a false result does nothing.
        attach(ImageUploadManager.getInstance().enqueueImage(content, photos, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ((UserPhotoContract.View2) getView()).onPostQueued();
                    EventBus.getDefault().post(new DynamicPublishEvent());
                }
            }
        }));
    }

    @Override
    public void saveDraft(String content, List<String> photos) {
        // Same enqueue as queuePost but with the flag set to false; the emitted result has no
        // effect on the view.
        attach(ImageUploadManager.getInstance().enqueueImage(content, photos, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {

                }
            }
        }));
    }

    @Override
    public void startUpload(final Context context) {
        // Read the current user's local record off the main thread, then hand it to the upload service
        Flowable.create(new FlowableOnSubscribe<UserProfile>() {
            @Override
            public void subscribe(FlowableEmitter<UserProfile> emitter) throws Exception {
                // The newest record of the session not yet sent to the server (the post just
                // published), emitted when present as the single value before completing.
                UserProfile local = DBCenter.getInstance().getPersonalDynamicDao().getLatestByServer(UserSession.getInstance().getSessionKey(), 0);
                if (local != null) {
                    emitter.onNext(local);
                }
                // onComplete is sent whether or not a record was found, so an empty lookup ends
                // the stream and the service is never started.
                emitter.onComplete();
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile up) throws Exception {
                // Runs on the main thread with the context captured from the caller; unlike the
                // other calls in this class, this subscription is not passed to attach.
                UploadImageService.start(context, up);
            }
        });
    }

    @Override
    public void loadDraft() {
        // The record comes from ImageUploadManager here, not from the direct DAO query that
        // startUpload uses.
        attach(ImageUploadManager.getInstance().takeNextRecord().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile up) throws Exception {
                // A null record is skipped, so onDraftLoaded only ever receives a loaded draft.
                if (up != null) {
                    ((UserPhotoContract.View2) getView()).onDraftLoaded(up);
                }
            }
        }));
    }
}
