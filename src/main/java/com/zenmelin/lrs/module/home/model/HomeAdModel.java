/*
 * Declares no members, and an instance serves as InviteContract's model.
 */
package com.zenmelin.lrs.module.home.model;

import com.zenmelin.lrs.module.home.contract.InviteContract;

public class HomeAdModel implements InviteContract.InviteModel {

}
