package com.zenmelin.lrs.manager.db.dao;

import com.zenmelin.lrs.manager.db.pojo.ActivityConfig;

import io.a.j_2;

import java.util.List;

public interface DynamicItemDao {

    /**
     * Both observe methods share one signature. Only their names tell them apart.
     */
    List<Long> insertItems(List<ActivityConfig> configs);

    j_2<List<ActivityConfig>> observeItems();


    j_2<List<ActivityConfig>> observeItemsCopy();
}
