/*
 * Declares no members, and an instance fills ReportContract's model role.
 */
package com.zenmelin.lrs.module.home.model;

import com.zenmelin.lrs.module.home.contract.ReportContract;

public class HomeRewardModel implements ReportContract.ReportModel {
}
