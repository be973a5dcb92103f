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
     * Save and delete results arrive only as a boolean with a type string. No error detail reaches
     * the callback.
     */
    interface RingCallback extends BaseView{
        void showChangeRingResult(LoverNestInfoResponse.RingInfo ringInfo,String detailType);
        void showNestItem(SingleNestResponse response,String nestType);
        void showNestInfo(LoverNestInfoResponse response,String nestType);
        /**
         * isAllList says whether the items are the complete list. listType is the request tag,
         * like the other type strings.
         */
        void showItemList(List<BagpackResponse.ItemsSimple> response,boolean isAllList,String listType);
        void showSaveResult(boolean isOk,String saveType);
        void showDeleteResult(boolean isOk,String deleteType);
    }
}
