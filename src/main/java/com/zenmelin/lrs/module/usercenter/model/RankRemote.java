/*
 * Implements the avatar contract's model with an empty body, adding no requests.
 */
package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.module.usercenter.contract.UserAvatarContract;

public class RankRemote implements UserAvatarContract.Model {
}
