/*
 * Declares single-row insert and delete of UserProfile records and lookups by user id, optionally
 * narrowed by a server value or finished value.
 */
package com.zenmelin.lrs.manager.db.dao;

import com.zenmelin.lrs.manager.db.pojo.UserProfile;

import io.reactivex.Maybe;

import java.util.List;

public interface PersonalDynamicDao {
  int delete(UserProfile user);

  void insert(UserProfile user);

  UserProfile getLatestByUser(String myId);

  UserProfile getLatestByServer(String myId, int sendServer);

  Maybe<List<UserProfile>> getAllByServer(String myId, int sendServer);

  UserProfile getUnfinishedByUser(String myId, int finished);
}
