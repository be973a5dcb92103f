/*
 * Implements the auth contract's model with an empty body, adding no requests.
 */
package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.module.usercenter.contract.UserAuthContract;

public class TagRemote implements UserAuthContract.Model {
}
