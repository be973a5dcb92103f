/*
 * Shows a paged list of blocked users, and each row's child click unblocks that user.
 * BaseListFragment drives paging through fetchPage with 20 items per page. UnbindPresenter sends
 * the unblock request and reports back through onUnblockResult. The clicked row's index is kept in
 * removePosition between the click and that callback, so the row removed is the one last clicked.
 * A RelationEvent from the EventBus can also remove a user by id, which keeps the list in step
 * with relation changes posted elsewhere.
 */
package com.zenmelin.lrs.module.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.event.RelationEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.UserBriefResult;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.module.home.adapter.BlackListAdapter;
import com.zenmelin.lrs.module.home.contract.ReportContract;
import com.zenmelin.lrs.module.home.presenter.UnbindPresenter;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackListFragment extends BaseListFragment<UserBriefResult.UserBrief, BlackListAdapter, ReportContract.ReportPresenter> implements ReportContract.ReportView {
    /**
     * Index of the row whose unblock request is pending. It is -1 until a row is clicked, and each
     * click overwrites it.
     */
    private int removePosition = -1 ;
    @Override
    protected ReportContract.ReportPresenter createPresenter() {
        return createReportPresenter();
    }

    @Override
    protected BlackListAdapter createAdapter() {
        return createBlackListAdapter();
    }

    public static BlackListFragment newInstance() {
        Bundle args = new Bundle();
        BlackListFragment fragment = new BlackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void initViews(View emptyLayout) {
        super.initViews(emptyLayout);
        getRecyclerView().setEmptyText("还没有人被拉入小黑屋哦！");
        getRecyclerView().setEmptyImage(ResourceHelper.getDrawableId("pic_hei"));
    }

    protected ReportContract.ReportPresenter createReportPresenter() {
        return new UnbindPresenter(this);
    }

    protected BlackListAdapter createBlackListAdapter() {
        return new BlackListAdapter();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((BlackListAdapter) getAdapter()).setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, int position) {
                // The user is read from the adapter's current data at the clicked position, and
                // that user's id is what the presenter sends.
                UserBriefResult.UserBrief user = (UserBriefResult.UserBrief) adapter.getData().get(position);
                ((ReportContract.ReportPresenter) presenter).unblock(user.id);
                showLoading("正在解除...");
                // Stored after the request is sent; onUnblockResult reads it to know which row to
                // drop.
                removePosition = position ;
            }
        });
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public String getPageName() {
        return "BlackListFragment";
    }

    @Override
    public void onUnblockResult(boolean successful, String text) {
        hideLoading();
        showToast(text);
        // On failure the list is left untouched, and the toast shows the returned text.
        if (successful){
            ((BlackListAdapter) getAdapter()).getData().remove(removePosition) ;
            ((BlackListAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationEvent event){
        // Events without an id cannot match any row, so they are ignored.
        if (event.id == null){
            return;
        }
        List<UserBriefResult.UserBrief> data = ((BlackListAdapter) getAdapter()).getData();
        // Only the first row whose id equals the event id is removed, and then the loop stops. For
        // example, ids [a, b, c] with event id b leave [a, c].
        for (int i = 0; i < data.size(); i++) {
            UserBriefResult.UserBrief item = data.get(i);
            if (event.id.equals(item.id)){
                data.remove(i);
                ((BlackListAdapter) getAdapter()).notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public Observable<ApiResult<PageResult<UserBriefResult.UserBrief>>> fetchPage(String lastID, int pageSize) {
        // lastID is the cursor the base class passes in for the next page.
        return ApiClient.getApi().blacks(lastID,pageSize);
    }
}
