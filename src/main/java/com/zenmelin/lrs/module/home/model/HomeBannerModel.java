/*
 * Declares no members, and an instance fills LobbyContract's model role.
 */
package com.zenmelin.lrs.module.home.model;

import com.zenmelin.lrs.module.home.contract.LobbyContract;

public class HomeBannerModel implements LobbyContract.LobbyModel {
}
