/*
 * Declares no members, and an instance fills ProfileContract's model role.
 */
package com.zenmelin.lrs.module.home.model;

import com.zenmelin.lrs.module.home.contract.ProfileContract;

public class HomeListModel implements ProfileContract.ProfileModel {
}
