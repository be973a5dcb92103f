/*
 * Stateless class with a constructor that does nothing, returned by
 * BookingListPresenter.createModel as its WeddingInfoPageView.
 */
package com.zenmelin.lrs.module.wedding.model;

import com.zenmelin.lrs.module.wedding.contract.WeddingInfoContract;

public class BookingListModel implements WeddingInfoContract.WeddingInfoPageView {
    public BookingListModel() {}
}
