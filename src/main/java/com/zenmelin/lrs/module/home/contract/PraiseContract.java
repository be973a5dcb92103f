/*
 * Declares the praise list contract. The presenter loads pages by cursor and count and acts on a
 * single notice. The view receives the page with its cursor, or opens the detail or report
 * screens.
 */
package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.PostNotice;

public interface PraiseContract {

    interface PraiseModel extends BaseModel {

    }

    interface PraisePresenter extends Presenter {

        void loadPraises(String cursor, int count);

        void joinRoom(String roomNo, PostNotice post);

        void replyComment(String commentId, PostNotice post);
    }

    interface PraiseView extends ExtendedView<PraisePresenter> {

        void openDetail(PostNotice post);

        void openReport(PostNotice post);

        void onPraiseLoaded(String cursor, PageResult<PostNotice> result);
    }
}
