/*
 * Declares batch insert, delete and update of AppEmail records, plus a one-shot list of recent
 * emails and a stream of unread counts, both filtered by an effectTime cutoff.
 */
package com.zenmelin.lrs.manager.db.dao;

import com.zenmelin.lrs.manager.db.pojo.AppEmail;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface AppEmailDao {

    void insert( List<AppEmail> events);

    void insert(AppEmail... appEmails);

    int delete(AppEmail... appEmails);

    int delete(List<AppEmail> emails);

    int update(AppEmail... appEmails);

    int update(List<AppEmail> emails);

    Maybe<List<AppEmail>> getRecentEmails(long effectTime);

    Flowable<Integer> countUnread(long effectTime);
}
