/*
 * Declares no members, and an instance fills PraiseContract's model role.
 */
package com.zenmelin.lrs.module.home.model;

import com.zenmelin.lrs.module.home.contract.PraiseContract;

public class HomeSettingsModel implements PraiseContract.PraiseModel {
}
