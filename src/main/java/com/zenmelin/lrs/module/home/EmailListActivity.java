/*
 * Lists mail from EmailManager in a RecyclerView, with swipe refresh, a count label and a toolbar
 * menu of bulk actions. The list reloads from stored mail on open, on resume, after a bulk action
 * that changed something and on each EmailReadEvent, while pull-to-refresh syncs instead. The
 * menu's three entries delete read mail after a confirm dialog, mark all mail read, or claim all
 * attachments. Each action runs on an io thread and reports through a toast. Tapping a row opens
 * its detail dialog, and all subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.event.EmailReadEvent;
import com.zenmelin.lrs.listener.ChildClickListener;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.module.home.adapter.EmailListAdapter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.dialog.EmailDetailDialog;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 法官大人列表
 */
public class EmailListActivity extends LrsCommonMVCActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView countView;

    /**
     * Created in initToolbar; every load and bulk action adds its subscription here.
     */
    private CompositeDisposable disposables;
    private EmailListAdapter adapter;
    /**
     * Kept so onPause can dismiss a menu that is still showing.
     */
    private PopupWindow popupMenu;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("layout_base_page_email");
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayout("layout_email_list_content");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Here the toolbar submit button opens the action menu.
        setTitle("法官大人", ResourceHelper.getDrawable("ui_btn_gengduo"));
        disposables = new CompositeDisposable();
        refreshLayout = (SwipeRefreshLayout) findViewById(ResourceHelper.getId("swipeRefreshLayout"));
        recyclerView = (RecyclerView) findViewById(ResourceHelper.getId("recyclerView"));
        countView = (TextView) findViewById(ResourceHelper.getId("numView"));
        adapter = new EmailListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBtnSubmitClicked(View v) {
        super.onBtnSubmitClicked(v);

        // Menu index 0 deletes read mail, 1 marks all read and 2 claims attachments; any other
        // index does nothing.
        popupMenu = DialogUtils.showClarityMenu(activity, v, new ChildClickListener() {
            @Override
            public void onChildClick(int index, View v) {
                if (index == 0) {
                    confirmDeleteRead(v);
                } else if (index == 1) {
                    markAllRead(v);
                } else if(index == 2) {
                    claimAttachments(v);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Dismissing here stops the popup from staying attached after the activity leaves the
        // foreground.
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    private void claimAttachments(View v) {
        disposables.add(EmailManager.getInstance().acknowledgeEmails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // A result of 0 means nothing was claimed, so the list is left as it is;
                        // any other value reloads it to show the updated items.
                        if (result == 0) {
                            showToast("没有可领取的附件");
                        } else {
                            showToast("领取成功");
                            loadEmails(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("一键领取失败");
                    }
                }));
    }

    private void markAllRead(View v) {
        disposables.add(EmailManager.getInstance().markAllRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // The toast shows either way; the list reloads only when the returned
                        // count is nonzero.
                        if (result != 0) {
                            loadEmails(true); //刷新
                        }
                        showToast("已读取完毕");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("一键读取失败");
                    }
                }));
    }

    private void confirmDeleteRead(View v) {
        // A count of 0 skips the dialog. Otherwise a delete that removes nothing is still reported
        // through the zero result in deleteReadEmails.
        if (EmailManager.getInstance().getEmailCount() == 0) {
            showToast("没有可删除的邮件");
        } else {
            // The positive button dismisses the dialog and then runs the delete; the negative
            // button only dismisses it.
            DialogUtils.showCommonAlertDialog(activity, true, "提示", "您需要删除所有已读邮件吗？",
                    "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteReadEmails();
                        }

                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, so changes made elsewhere appear.
        loadEmails(true);
    }

    /**
     * 加载所有邮件
     *
     * @param all true 读取全部邮件，false 重新同步
     */
    private void loadEmails(boolean all) {
        Flowable<List<AppEmail>> emails = null;
        // When all is true the list is read with loadEmails; when false it comes from
        // syncEmails(true). A null Flowable means no subscription is made.
        if (all) {
            emails = EmailManager.getInstance().loadEmails();
        } else {
            emails = EmailManager.getInstance().syncEmails(true);
        }
        if (emails != null) {
            disposables.add(emails
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<AppEmail>>() {
                        @Override
                        public void accept(List<AppEmail> appEmails) throws Exception {
                            // setNewData replaces the whole list, so each emission must be the
                            // complete set of mail.
                            adapter.setNewData(appEmails);
                            refreshLayout.setRefreshing(false);
                            // The count comes from EmailManager rather than the list size and is
                            // shown over a fixed 60, e.g. 12 gives "12/60".
                            int num = EmailManager.getInstance().getEmailCount();
                            countView.setText(String.format(Locale.getDefault(), "%d/60", num));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An error only stops the refresh indicator; the previous list stays
                            // shown.
                            refreshLayout.setRefreshing(false);
                        }
                    }));
        }
    }

    @Override
    protected void initViews() {
        loadEmails(true);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EmailListActivity.class));
    }


    /**
     * 删除所有已读
     */
    private void deleteReadEmails() {
        disposables.add(EmailManager.getInstance().removeReadEmails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        if (result == 0) {
                            showToast("没有可删除的邮件");
                        } else {
                            showToast("删除成功");
                            loadEmails(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("一键删除失败");
                    }
                }));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes false, so it syncs instead of re-reading stored mail.
        loadEmails(false);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter handed to the callback, at the tapped position.
        AppEmail lines = (AppEmail) adapter.getItem(position);
        new EmailDetailDialog(activity, lines).show();
    }


    /**
     * Delivered on the main thread because isEventBusEnabled returns true; any read-state change
     * reloads the full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmailStateUpdateEvent(EmailReadEvent event) {
        loadEmails(true);
    }
}
