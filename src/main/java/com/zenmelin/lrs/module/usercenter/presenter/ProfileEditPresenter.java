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

import io.a.d.g;
import io.a.f_2;
import io.a.g_2;
import io.a.h_2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the photo screen. It implements UserPhotoContract.View2 and reports back through
 * the view, cast to UserPhotoContract.Presenter.
 */
public class ProfileEditPresenter extends BasePresenter implements UserPhotoContract.View2 {

    public ProfileEditPresenter(UserPhotoContract.Presenter view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return buildModel();
    }

    /**
     * createModel always returns what this builds, so a subclass can supply a model other than
     * SpaceRemote here.
     */
    protected UserPhotoContract.Model buildModel() {
        return new SpaceRemote();
    }

    @Override
    public void start() {

    }

    @Override
    public void showPhotos(String sessionKey, List<String> photos) {
        // Passes true to enqueueImage. Only this path reloads the photos and posts
        // DynamicPublishEvent, and only when the result is true. A false result changes nothing.
        addDisposable(ImageUploadManager.getInstance().enqueueImage(sessionKey, photos, true).b(io.a.j.a_2.b()).a(io.a.a.b.a_2.a()).c(new g<Boolean>() {
            @Override
            public void a(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ((UserPhotoContract.Presenter) getView()).loadPhotos();
                    EventBus.a().d(new DynamicPublishEvent());
                }
            }
        }));
    }

    @Override
    public void updatePhotos(String sessionKey, List<String> photos) {
        // Same enqueue with false. The result is received but triggers no reload and no event.
        addDisposable(ImageUploadManager.getInstance().enqueueImage(sessionKey, photos, false).b(io.a.j.a_2.b()).a(io.a.a.b.a_2.a()).c(new g<Boolean>() {
            @Override
            public void a(Boolean aBoolean) throws Exception {
                if (aBoolean) {

                }
            }
        }));
    }

    @Override
    public void showPermissionRationale(final Context context) {
        // Read the current user's local record off the main thread, then hand it to the upload service
        f_2.a(new h_2<UserProfile>() {
            @Override
            public void a(g_2<UserProfile> emitter) throws Exception {
                // Looks up the current session's record with 0 as the second argument, emits that
                // single value and then completes.
                UserProfile local = DBCenter.getInstance().getPersonalDynamicDao().getUnfinishedByUser(UserSession.getInstance().getSessionKey(), 0);
                emitter.a(local);
                emitter.a();
            }
        }, io.a.a_2.DROP).b(io.a.j.a_2.b()).a(io.a.a.b.a_2.a()).c(new g<UserProfile>() {
            @Override
            public void a(UserProfile up) throws Exception {
                UploadImageService.start(context, up);
            }
        });
    }

    @Override
    public void showPickerDialog() {
        addDisposable(ImageUploadManager.getInstance().takeNextRecord().b(io.a.j.a_2.b()).a(io.a.a.b.a_2.a()).c(new g<UserProfile>() {
            @Override
            public void a(UserProfile up) throws Exception {
                // A null record is skipped, so handleLocalUser only ever receives a loaded user.
                if (up != null) {
                    ((UserPhotoContract.Presenter) getView()).handleLocalUser(up);
                }
            }
        }));
    }
}
