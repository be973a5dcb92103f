/*
 * Stateless class with a no-op constructor, returned by WeddingPresenter.createModel as its
 * BookingPageView.
 */
package com.zenmelin.lrs.module.wedding.model;

import com.zenmelin.lrs.module.wedding.contract.BookingContract;

public class WeddingModel implements BookingContract.BookingPageView {
  public WeddingModel() {

  }
}
