/*
 * Declares a stateless LoverNestContract.LoverNestPageView whose constructor does nothing.
 */
package com.zenmelin.lrs.module.wedding.model;

import com.zenmelin.lrs.module.wedding.contract.LoverNestContract;

public class NestInfoModel implements LoverNestContract.LoverNestPageView {
    public NestInfoModel() {}
}
