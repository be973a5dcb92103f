/*
 * Base for presenters that own a view and a subclass-built model, and that collect Rx disposables
 * so detach can cancel them all at once. The view can be swapped with setView and is dropped on
 * detach. The toast helpers go through the top activity in ActivityStack and skip the message when
 * no live one exists. Subclasses supply start.
 */
package com.zenmelin.lrs.base;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.wolf.common.util.EmptyUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements Presenter {

    private V view;

    private M model;

    private CompositeDisposable disposables;


    public BasePresenter(V view) {
        // createModel runs inside the base constructor, before any subclass field initializers and
        // before view is set, so an override must not read subclass fields or call getView.
        this.model = createModel();
        this.view = view;
    }

    public void showToastOnTopActivity(String message) {
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.showToast(message);
        }
    }
    public void showNoNetworkToastOnTopActivity() {
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.showNoNetworkToast();
        }
    }

    protected abstract M createModel();

    protected M getModel() {
        return model;
    }

    protected V getView() {
        return view;
    }

    public void setView(V newView) {
        this.view = newView;
    }

    @Override
    public void detach() {
        if (disposables != null) {
            // clear disposes every collected subscription but keeps the composite usable, so
            // attach still works after detach.
            disposables.clear();
        }
        this.view = null;
    }

    public boolean isViewDetached() {
        return EmptyUtils.isEmpty(view);
    }

    /**
     * The name the Kotlin presenters use for attach.
     */
    public void addDisposable(Disposable disposable) {
        attach(disposable);
    }

    @Override
    public void attach(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
