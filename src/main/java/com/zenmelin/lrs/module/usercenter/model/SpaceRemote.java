/*
 * Implements the photo contract's model with an empty body, adding no requests.
 */
package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.module.usercenter.contract.UserPhotoContract;

public class SpaceRemote implements UserPhotoContract.Model {
}
