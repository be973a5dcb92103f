/*
 * Manages the player's mailbox: an in-memory cache of emails mirrored from a local database, a
 * pull of new mail from the server, and locally written feedback and report entries. loadEmails is
 * the only path that refills the cache, capping the stored list at 60 and deleting the rest from
 * the database. The read, remove and claim operations then work on that cache and write their
 * changes back through the email DAO. Most operations return a cold Flowable whose database or
 * network work runs only on subscription, on whatever scheduler the caller chooses. Type 1 marks a
 * mail carrying an attachment, 0 plain server mail, and 2, 3 and 4 locally written reports and
 * feedback.
 */
package com.zenmelin.lrs.manager;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.MailResult;
import com.zenmelin.lrs.manager.db.DBCenter;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class EmailManager {
    /**
     * Starts as an empty list. loadEmails replaces its contents, and the remove and mark
     * operations edit it in place.
     */
    private List<AppEmail> emails; // 本地缓存

    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        static final EmailManager INSTANCE = new EmailManager();
    }

    private EmailManager() {
        emails = new ArrayList<>();
    }

    public static EmailManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public int getEmailCount() {
        return emails == null ? 0 : emails.size();
    }

    /**
     * Returns null unless isRecipientValid passes. Otherwise each comma-separated piece of content
     * becomes one tag, so "a,b" gives two tags, and "a,,b" keeps an empty middle piece as a third.
     */
    @Nullable
    public List<AppEmail.EmailTag> splitRecipients(AppEmail recipient) {
        List<AppEmail.EmailTag> toTags = null;
        if (isRecipientValid(recipient)) {
            toTags = new ArrayList<>();
            String[] tags = recipient.content.split(",");
            for (String t : tags) {
                toTags.add(new AppEmail.EmailTag(t));
            }
        }

        return toTags;
    }

    /**
     * Valid means a non-null mail of type 1 with non-empty content, which is the attachment case
     * that toAppEmail produces.
     */
    public boolean isRecipientValid(AppEmail email) {
        return email != null && !TextUtils.isEmpty(email.content) && email.type == 1;
    }

    public Flowable<List<AppEmail>> loadEmails() {
        // The DAO query takes the current system time. Its result is trimmed to the first 60 rows,
        // the surplus rows are deleted from the database, and the kept rows replace the cache
        // before they are emitted.
        return DBCenter
                .getInstance().getEmailDao()
                .getRecentEmails(AppController.get().getSystemCurrentTime())
                .flatMap(new Function<List<AppEmail>, MaybeSource<List<AppEmail>>>() {
                    @Override
                    public MaybeSource<List<AppEmail>> apply(List<AppEmail> order) throws Exception {
                        // 超过60条邮件的，只显示60条
                        if (order.size() > 60) {
                            // For 75 rows, indices 0 to 59 are kept and the 15 rows from index 60
                            // onward are deleted. Both sublists are views over the same query
                            // result.
                            List<AppEmail> shouldShowEmails = order.subList(0, 60);
                            List<AppEmail> shouldRemoveEmails = order.subList(60, order.size());
                            // 从数据库里面移除多出来的邮件
                            DBCenter.getInstance().getEmailDao().delete(shouldRemoveEmails);
                            return Maybe.just(shouldShowEmails);
                        }

                        return Maybe.just(order);
                    }
                })
                .doOnSuccess(new Consumer<List<AppEmail>>() {
                    @Override
                    public void accept(List<AppEmail> emails) throws Exception {
                        replaceCache(emails);
                    }
                })
                .toFlowable();
    }

    /**
     * Clears and refills the existing list instead of assigning a new one, so the cache keeps the
     * same list object.
     */
    private synchronized void replaceCache(List<AppEmail> emails) {
        EmailManager.this.emails.clear();
        EmailManager.this.emails.addAll(emails);
    }

    public Flowable<Boolean> submitEmail(final AppEmail email) {
        // The insert runs on subscription and emits true once. An exception thrown by the insert
        // reaches the subscriber as an error rather than as false.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                DBCenter.getInstance().getEmailDao().insert(email);
                e.onNext(true);
                e.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    // 从服务器拉取最新的邮件列表
    public Flowable<List<AppEmail>> syncEmails(final boolean loadFromDb) {
        // A failed result or one without data yields an empty list and writes nothing. Otherwise
        // every server mail is converted by toAppEmail, and the whole batch is inserted before the
        // list moves downstream.
        return ApiClient.getApi().pullEmail()
                .map(new Function<ApiResult<MailResult.MailList>, List<AppEmail>>() {
                    @Override
                    public List<AppEmail> apply(ApiResult<MailResult.MailList> mailListResult) throws Exception {
                        List<AppEmail> newEmails = new ArrayList<>();
                        if (mailListResult.isSuccess() && mailListResult.data != null && mailListResult.data.list != null) {
                            if (mailListResult.data.list.size() > 0) {
                                for (MailResult.Mail mail : mailListResult.data.list) {
                                    final AppEmail appEmail = toAppEmail(mail);
                                    newEmails.add(appEmail);
                                }

                                DBCenter.getInstance().getEmailDao().insert(newEmails);
                            }
                        }

                        return newEmails;
                    }
                })
                .flatMap(new Function<List<AppEmail>, org.reactivestreams.Publisher<List<AppEmail>>>() {
                    @Override
                    public org.reactivestreams.Publisher<List<AppEmail>> apply(List<AppEmail> appEmails) throws Exception {
                        // With loadFromDb true, the emitted list comes from loadEmails, which also
                        // refreshes the cache and applies the 60-row cap. Otherwise the converted
                        // server list is emitted as is and the cache is left untouched.
                        return loadFromDb ? loadEmails() : Flowable.just(appEmails);
                    }
                })
                .doOnNext(new Consumer<List<AppEmail>>() {
                    @Override
                    public void accept(List<AppEmail> appEmails) throws Exception {
                        // Runs on every emission, including the empty list from a failed pull, so
                        // the new-mail flag is cleared whenever the stream emits.
                        ProfileStorageUtil.setHasNewEmail(false);
                    }
                })
                 ;

    }

    public interface EmailListener {
        void onEmailReady(AppEmail email);
    }

    /**
     * 先从本地数据库读取邮件，需要同步时再从服务器拉取邮件
     */
    public io.reactivex.disposables.Disposable observeFirstEmail(final EmailListener listener) {
        // The listener can fire twice: first on the main thread with the first mail of the loaded
        // list, then again if the stored new-mail flag is set and a sync returns mail. Database
        // and network work runs on io threads. The final subscriber ignores values and only prints
        // errors, and disposing the returned handle stops the chain.
        return loadEmails()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<AppEmail>>() {
                    @Override
                    public void accept(List<AppEmail> appEmails) throws Exception {
                        if (appEmails != null && appEmails.size() > 0) {
                            listener.onEmailReady(appEmails.get(0));
                        }
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<List<AppEmail>, org.reactivestreams.Publisher<List<AppEmail>>>() {
                    @Override
                    public org.reactivestreams.Publisher<List<AppEmail>> apply(List<AppEmail> appEmails) throws Exception {
                        // Returning the sync stream makes its result replace the loaded list
                        // downstream. When the flag is not set, the loaded list passes through
                        // unchanged.
                        if (ProfileStorageUtil.hasNewEmail()) {
                            return syncEmails(true)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .doOnNext(new Consumer<List<AppEmail>>() {
                                        @Override
                                        public void accept(List<AppEmail> appEmails) throws Exception {
                                            if (appEmails != null && appEmails.size() > 0) {
                                                listener.onEmailReady(appEmails.get(0));
                                            }
                                        }
                                    });
                        }
                        return Flowable.just(appEmails);
                    }
                })

                .subscribe(new Consumer<List<AppEmail>>() {
                    @Override
                    public void accept(List<AppEmail> appEmails) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Writes the given mail through the DAO update and emits true when at least one row was
     * affected.
     */
    public Flowable<Boolean> deleteEmail(final AppEmail email) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                int result = DBCenter.getInstance().getEmailDao().update(email);
                e.onNext(result > 0);
                e.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    public Flowable<Integer> countEmails() {
        // Passes the current system time to the DAO's unread count, the same kind of time value
        // that loadEmails uses for its query.
        return DBCenter.getInstance().getEmailDao().countUnread(AppController.get().getSystemCurrentTime());
    }

    public Flowable<Integer> removeReadEmails() {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                // Read mails are taken out of the cache with the iterator's own remove, which
                // avoids a ConcurrentModificationException. They are collected and deleted from
                // the database in one call, and their number is emitted. When no mail is read, it
                // emits 0 after deleting an empty list.
                Iterator<AppEmail> iterator = emails.iterator();
                List<AppEmail> removeCache = new ArrayList<>();
                int removeCount = 0;
                while (iterator.hasNext()) {
                    AppEmail mail = iterator.next();
                    if (mail.read) {
                        removeCache.add(mail);
                        iterator.remove();
                        removeCount++;
                    }
                }

                DBCenter.getInstance().getEmailDao().delete(removeCache);

                e.onNext(removeCount);
                e.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    /**
     * Despite the name, this deletes the mail; EmailDetailDialog's delete button calls it.
     */
    public Flowable<Boolean> insertEmail(final AppEmail email) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                int result = DBCenter.getInstance().getEmailDao().delete(email);

                e.onNext(result > 0);
                e.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    public Flowable<Integer> markAllRead() {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                // Only cached mails are touched, so mails that loadEmails has not loaded stay
                // unread in the database. The whole cache is written back even when nothing
                // changed, and the emitted count is the number of mails flipped to read.
                int readCount = 0;
                Iterator<AppEmail> iterator = emails.iterator();
                while (iterator.hasNext()) {
                    AppEmail mail = iterator.next();
                    if (!mail.read && mail.type != 1) { // 未读并且不是带附件的才修改
                        mail.read = true;
                        readCount++;
                    }
                }

                DBCenter.getInstance().getEmailDao().update(emails);

                e.onNext(readCount);
                e.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    public Flowable<Integer> acknowledgeEmails() {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                // First collects the ids of unclaimed type 1 mails and claims them all in one
                // blocking request. When there are none, nothing is sent and 0 is emitted. On
                // success those mails are set claimed and read, the whole cache is saved, and the
                // counter is incremented for every cached mail, so it equals the cache size. An
                // IOException from the request reaches the subscriber as an error.
                int readCount = 0;
                List<AppEmail> local = emails;
                List<String> noticedEmailIds = new ArrayList<>();
                for (AppEmail appEmail : emails) {
                    if (!appEmail.starred && appEmail.type == 1) {
                        noticedEmailIds.add(appEmail.id);
                    }
                }

                boolean drawSuccess = false;
                if (noticedEmailIds.size() > 0) {
                    drawSuccess = sendDrawRequest(noticedEmailIds);
                }

                if (drawSuccess) {
                    for (AppEmail appEmail : local) {
                        if (appEmail.type == 1 && !appEmail.starred) {
                            appEmail.starred = true;
                            appEmail.read = true;
                        }

                        readCount++;
                    }
                    DBCenter.getInstance().getEmailDao().update(local);

                    e.onNext(readCount);
                    e.onComplete();
                } else {
                    e.onNext(0);
                    e.onComplete();
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }

    public Flowable<Boolean> withdrawEmail(final AppEmail email) {
        // Claims one mail asynchronously. Only a successful result marks the given object claimed
        // and read and saves it, and the stream emits that success flag. The object passed in is
        // changed directly, so if it is a cached instance the cache sees the change too.
        return ApiClient.getApi().rxDraw(Collections.singletonList(email.id))
                .doOnNext(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> apiResult) throws Exception {
                        if (apiResult.isSuccess()) {
                            email.starred = true; // 已领取
                            email.read = true; // 已读取
                            DBCenter.getInstance().getEmailDao().update(email);
                        }
                    }
                })
                .map(new Function<ApiResult<Object>, Boolean>() {
                    @Override
                    public Boolean apply(ApiResult<Object> apiResult) throws Exception {
                        return apiResult.isSuccess();
                    }
                });
    }

    private boolean sendDrawRequest(List<String> emailIds) throws IOException {
        // Blocks the calling thread on a synchronous call. The result is true only with an HTTP
        // success status, a non-null body and a success flag inside the body.
        Call<ApiResult<Object>> call = ApiClient.getApi().draw(emailIds);
        Response<ApiResult<Object>> response = call.execute();
        return response.isSuccessful() && response.body() != null && response.body().isSuccess();
    }

    public Flowable<Boolean> submitFeedback(int reason, String desc) {
        AppEmail email = new AppEmail();
        // The id is the current time in milliseconds, so two entries made in the same millisecond
        // share an id. The content joins the reason number and the description with the separator
        // string that getDisplayText splits on.
        email.id = String.valueOf(AppController.get().getSystemCurrentTime());
        email.type = 3;
        email.title = "问题反馈";
        email.createTime = AppController.get().getSystemCurrentTime();
        // 30L keeps the arithmetic in long: 30 days is 2,592,000,000 ms, which exceeds the int
        // maximum of 2,147,483,647.
        email.expireTime = email.createTime + 30L * 24 * 60 * 60 * 1000;
        email.content = String.format(Locale.getDefault(), "%d%s%s", reason, "\\*#0715#", desc);
        return submitEmail(email);
    }

    public Flowable<Boolean> submitReport(String reason, String desc) {
        // Same layout as submitFeedback but with type 2 and a text reason. getDisplayText later
        // shows the part after the first separator, which here is desc.
        AppEmail email = new AppEmail();
        email.id = String.valueOf(AppController.get().getSystemCurrentTime());
        email.type = 2;
        email.title = "举报反馈";
        email.createTime = AppController.get().getSystemCurrentTime();
        email.expireTime = email.createTime + 30L * 24 * 60 * 60 * 1000;
        email.content = String.format(Locale.getDefault(), "%s%s%s", reason, "\\*#0715#", desc);
        return submitEmail(email);
    }

    public Flowable<Boolean> submitGeneralReport() {
        // Type 4 with empty content. getDisplayText shows a fixed text for this type whatever the
        // content.
        AppEmail email = new AppEmail();
        email.id = String.valueOf(AppController.get().getSystemCurrentTime());
        email.type = 4;
        email.title = "举报反馈";
        email.createTime = AppController.get().getSystemCurrentTime();
        email.expireTime = email.createTime + 30L * 24 * 60 * 60 * 1000;
        email.content = "";
        return submitEmail(email);
    }

    public static AppEmail toAppEmail(MailResult.Mail api) {
        // The server's content field goes into sender, which getDisplayText shows for types 0 and
        // 1. A non-empty attachment makes the mail type 1 and has each colon replaced. In the
        // replacement string the backslash escapes the asterisk, so the inserted text is the
        // separator without the backslash.
        AppEmail appEmail = new AppEmail();
        appEmail.id = api.mailId;
        appEmail.sender = api.content;
        appEmail.title = api.title;
        appEmail.count = -1;
        appEmail.expireTime = api.expireTime;
        appEmail.createTime = api.sendTime;
        appEmail.type = TextUtils.isEmpty(api.attachment) ? 0 : 1;
        appEmail.content = TextUtils.isEmpty(api.attachment) ? api.attachment : api.attachment.replaceAll(":", "\\*#0715#");
        return appEmail;
    }

    public static CharSequence getDisplayText(AppEmail appEmail) {
        // Types 0, 1 and any unlisted type show the sender text, and types 3 and 4 show fixed
        // texts. Type 2 splits content on the separator pattern and colours the text after the
        // first separator: content "x", separator, "Tom" gives a sentence with "Tom" coloured
        // between start and end. Type 2 content without a separator falls back to the fixed
        // feedback text, and empty content shows the sender.
        CharSequence displayText;
        switch (appEmail.type) {
            case 1: {
                displayText = appEmail.sender;
                break;
            }

            case 0: {
                displayText = appEmail.sender;
                break;
            }

            case 2: {
                if (TextUtils.isEmpty(appEmail.content)) {
                    displayText = appEmail.sender;
                } else {
                    String[] reports = appEmail.content.split("\\*#0715#");
                    if (reports.length >= 2) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder("你举报的");
                        int start = ssb.length();
                        ssb.append(reports[1]);
                        int end = ssb.length();
                        ssb.append("玩家，我们已标记，如核实确认其有违规行为，我们将对其作出相应的处罚，祝你游戏快乐！");
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff660a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        displayText = ssb;
                    } else {
                        displayText = "感谢你的耐心反馈，我们将认真排查，尽快处理你所提到问题。";
                    }
                }
                break;
            }

            case 3: {
                displayText = "感谢你的耐心反馈，我们将认真排查，尽快处理你所提到问题。";
                break;
            }

            case 4: {
                displayText = "感谢你的举报，我们将认真审查你所举报的内容。";
                break;
            }

            default: {
                displayText = appEmail.sender;
                break;
            }
        }

        return displayText;
    }
}
