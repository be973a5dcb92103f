/*
 * Implements the settings contract's model with an empty body, adding no requests.
 */
package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.module.usercenter.contract.UserSettingsContract;

public class NoticeRemote implements UserSettingsContract.Model {
}
