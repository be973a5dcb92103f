package com.zenmelin.lrs.module.wedding.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.module.wedding.data.SingleNestResponse;

import java.util.List;

public interface RingContract {
    interface RingView extends Presenter{
        void changeRing(LoverNestInfoResponse.RingInfo ringInfo);
        void loadLoverNestInfo(String userId);
        void loadSingleNestInfo(String userId);
    }
    interface RingPageView extends BaseModel{}
    /**
     * Each method ends with the text to show: the server message or a fixed text.
     */
    interface RingCallback extends BaseView{
        void showChangeRingResult(LoverNestInfoResponse.RingInfo ringInfo,String message);
        void showNestItem(SingleNestResponse response,String message);
        void showNestInfo(LoverNestInfoResponse response,String message);
        /**
         * success is false, with null items, when the backpack request failed.
         */
        void showItemList(List<BagpackResponse.ItemsSimple> response,boolean success,String message);
        void showSaveResult(boolean isOk,String message);
        void showDeleteResult(boolean isOk,String message);
    }
}
