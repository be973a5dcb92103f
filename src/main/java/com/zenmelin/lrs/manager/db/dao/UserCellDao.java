/*
 * Declares inserts, a delete and id lookups for RankMember rows, all with synchronous results.
 */
package com.zenmelin.lrs.manager.db.dao;

import com.zenmelin.lrs.manager.db.pojo.RankMember;

import java.util.List;

public interface UserCellDao {

    void insert(RankMember userCell);

    void insertAll(List<RankMember> users);

    void delete(RankMember userCell);

    RankMember getById(String id);

    List<RankMember> getByIds(List<String> ids);
}
