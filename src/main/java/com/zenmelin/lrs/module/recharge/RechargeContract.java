/*
 * Groups the callbacks between recharge screens and the presenter: a list view that receives items
 * and a result view that receives exchange outcomes.
 */
package com.zenmelin.lrs.module.recharge;

import java.util.List;

public interface RechargeContract {

  interface ListView {
    void showItems(List<Object> items);
  }

  interface ResultView {
    void showResult(boolean success, String message);
  }

  interface Presenter {
    void load(boolean showExchange);
    void exchange(int count);
  }


}
