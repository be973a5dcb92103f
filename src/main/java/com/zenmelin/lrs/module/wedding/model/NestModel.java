/*
 * Stateless class with a no-op constructor, returned by NestPresenter.createModel as its
 * RingPageView.
 */
package com.zenmelin.lrs.module.wedding.model;

import com.zenmelin.lrs.module.wedding.contract.RingContract;

public class NestModel implements RingContract.RingPageView {
    public NestModel() {

    }
}
