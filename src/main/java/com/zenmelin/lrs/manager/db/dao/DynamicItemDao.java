/*
 * Declares storage for ActivityConfig items: a bulk insert returning a list of Long, and two
 * deferred reads of stored items.
 */
package com.zenmelin.lrs.manager.db.dao;

import com.zenmelin.lrs.manager.db.pojo.ActivityConfig;

import io.reactivex.Maybe;

import java.util.List;

public interface DynamicItemDao {

    List<Long> insertItems(List<ActivityConfig> configs);

    Maybe<List<ActivityConfig>> observeItems();


    Maybe<List<ActivityConfig>> observeItemsCopy();
}
