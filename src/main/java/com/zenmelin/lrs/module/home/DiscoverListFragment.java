/*
 * Lists users for the discover screen in one of two modes, picked by the "type" argument: mode 1
 * loads the newest users and mode 2 loads nearby users using the device location. newInstance
 * stores the mode and a filter string in the arguments, and onCreate reads them back. For mode 2,
 * onCreate also starts the permission check in LocationPermissionHelper, which calls back into the
 * rationale, denied and granted methods here. fetchPage builds each page request, setFilter
 * changes the filter and reloads, and the follow callbacks update a row's relation in place.
 */
package com.zenmelin.lrs.module.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.LocationUploader;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.home.adapter.DiscoverListAdapter;
import com.zenmelin.lrs.module.home.contract.RankContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.presenter.FollowPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.exception.ApiErrors;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import permissions.dispatcher.PermissionRequest;

/**
 * 发现中的最新，附近
 */
public class DiscoverListFragment extends BaseListFragment<FollowHelper.FollowUser, DiscoverListAdapter, RankContract.RankPresenter> implements RankContract.RankView {
    /**
     * Listing mode read from the arguments: 1 is newest and 2 is nearby. Any other value makes
     * fetchPage return no data.
     */
    private int type = 0;
    /**
     * Filter string sent with every list request; setFilter sets it to "0", "1" or an empty
     * string.
     */
    private String selectedType ;

    @Override
    protected RankContract.RankPresenter createPresenter() {
        return createRankPresenter();
    }

    @Override
    protected DiscoverListAdapter createAdapter() {
        return createDiscoverAdapter();
    }


    /**
     * Both values go into the arguments so they survive the fragment being recreated; onCreate
     * reads them again.
     */
    public static DiscoverListFragment newInstance(int type,String selectedType) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putString("selected_type",selectedType);
        DiscoverListFragment fragment = new DiscoverListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        // Falls back to an empty filter when there are no arguments.
        selectedType = (getArguments()!=null)?getArguments().getString("selected_type"):"";
        // Only the nearby mode needs location, so only that mode asks for the permission.
        if (type == 2){
            LocationPermissionHelper.checkLocationPermission(this);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        getRecyclerView().setEmptyText("暂无数据");
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true ;
    }

    protected DiscoverListAdapter createDiscoverAdapter() {
        // The adapter is built with the same mode the fragment lists.
        return new DiscoverListAdapter(type);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((DiscoverListAdapter) getAdapter()).setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view,int position) {
                FollowHelper.FollowUser item = (FollowHelper.FollowUser) adapter.getData().get(position);
                // The tapped row's avatar and nickname views are passed along with the user to the
                // detail launcher.
                ChatOne chatOne = ChatOne.create(item.avatar, item.nickname, item.uid);
                UserDetailLauncher.openUserDetail(activity, chatOne, view.findViewById(ResourceHelper.getIdId("avatar")), view.findViewById(ResourceHelper.getIdId("nickname")));
            }
        });
    }

    @Override
    public Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> fetchPage(String lastID, int pageSize) {
        if (type == 1){
            return ApiClient.getApi().getNewerList(lastID, getPageSize(),selectedType);
        }else if (type == 2){
           // Mode 2 first fetches a location and then chains the nearby request onto it with
           // flatMap, so the request waits for the location result.
           return    LocationUploader.fetchLocation(activity)
                    .flatMap(new Function<AMapLocation, ObservableSource<ApiResult<PageResult<FollowHelper.FollowUser>>>>() {
                        @Override
                        public ObservableSource<ApiResult<PageResult<FollowHelper.FollowUser>>> apply(AMapLocation location) throws Exception {
                            // Without a location the nearby request is still sent, with empty
                            // latitude and longitude strings.
                            if (location == null){
                                return ApiClient.getApi().getNearList(lastID,pageSize,"","",selectedType);
                            }else {
                                return ApiClient.getApi().getNearList(lastID,pageSize,String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()),selectedType);
                            }
                        }
                    });
        }else
           return Observable.empty();
    }


    @Override
    protected void handleError(Throwable e) {
        super.handleError(e);
        // After the base handling, server errors with code 12 or 13 also show the server message
        // as a toast. Other codes show nothing extra here.
        if (e instanceof ApiErrors.ServerException){
            ApiErrors.ServerException exception = (ApiErrors.ServerException)e ;
            int code = exception.getCode() ;
            if (code == 12 || code == 13){
                showToast(exception.getMessage());
            }
        }
    }

    @Override
    public int getPageSize() {
        return 30;
    }

    @Override
    public String getPageName() {
        return "DiscoverListFragment";
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    protected RankContract.RankPresenter createRankPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void showFollowResult(int position, int result, String message) {
        hideLoading();
        // A result of -1 marks a failed request and only shows the message. Any other value is
        // stored as the row's new relation.
        if (result == -1){
            showToast(message);
        }else {
            // The position is checked against the current data size, so a position past the end of
            // the list (for example after a refresh shrank it) is skipped.
            if (((DiscoverListAdapter) getAdapter()).getData().size()> position){
                FollowHelper.FollowUser followUser = (FollowHelper.FollowUser) ((DiscoverListAdapter) getAdapter()).getData().get(position);
                followUser.relation = result ;
                ((DiscoverListAdapter) getAdapter()).notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showUnfollowResult(int position, int result, String message) {
        hideLoading();
        if (result == -1){
            showToast(message);
        }else {

            if (((DiscoverListAdapter) getAdapter()).getData().size()> position){
                FollowHelper.FollowUser followUser = (FollowHelper.FollowUser) ((DiscoverListAdapter) getAdapter()).getData().get(position);
                // A successful unfollow sets the relation to 0, whatever non-negative result came
                // back.
                followUser.relation = 0 ;
                ((DiscoverListAdapter) getAdapter()).notifyItemChanged(position);
            }
        }
    }

    void onLocationGranted() {
    }

    /**
     * Called by LocationPermissionHelper when a rationale is due. The positive button lets the
     * request proceed, which asks for the permissions again. The negative button cancels it, which
     * shows the denied dialog.
     */
    void showLocationRationale(final PermissionRequest request) {
        DialogUtils.showCommonAlertDialog(activity, false, "权限申请",
                "发现功能正常运行需要使用到定位权限"
                , "设置", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        request.proceed();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        dialog.dismiss();

                    }
                });
    }

    /**
     * Shown when the permission request ends without a grant, and when the rationale is declined.
     */
    void showLocationDenied() {
        DialogUtils.showSingleButtonDialog(activity, "权限缺失",
                "发现功能正常运行需要使用到定位权限"
                        + "\n请打开权限设置页面点击允许权限，否则可能会出现获取数据异常"
                , "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can match request code 4 and call back into this
        // fragment.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public void setFilter(int postion) {
        // Maps the menu position to the filter value: 1 gives "0", 2 gives "1", and anything else
        // gives an empty string. For example, setFilter(2) stores "1".
        switch (postion){
            case 1:
                selectedType = "0";
                break;
            case 2:
                selectedType = "1";
                break;
            default:
                selectedType = "";
                break;
        }

        // The choice is saved to the profile store, and the list is then reloaded with the new
        // filter through refresh.
        ProfileStorageUtil.setDiscoverSelectedType(selectedType);
        refresh();
    }
}
