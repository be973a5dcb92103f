package com.zenmelin.lrs.module.wedding.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.module.wedding.data.BookingSlot;
import com.zenmelin.lrs.module.wedding.data.CpStatusResponse;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import java.util.List;

public interface BookingContract {
    interface BookingTimeView extends Presenter{}
    interface BookingPageView extends BaseModel
    {
    }

    /**
     * Each method ends with a type string naming the request that produced the result.
     */
    interface BookingCallback extends BaseView {

        /**
         * One Boolean per time entry. showTimeSlots delivers the same period as BookingSlot
         * objects.
         */
        void showTimeStatus(List<Boolean> mTimeList,String queryType);

        void showAdvanceBiz(RewardEntry rewardEntry, String bookingType);

        void showDivorceInfo(CpStatusResponse cpStatusResponse, String queryType);

        void showWeddingInfo(WeddingInviteInfo response,String weddingType);

        /**
         * Carries a numeric status as well as the success flag, so a receiver can branch on more
         * than success or failure.
         */
        void showReplyDivorceResult(boolean isOK, int status,String bookingType);

        void showDivorceResult(boolean result,String delayType);

        /**
         * Reports both bookWedding and loadUnfinishedWedding.
         */
        void showBoolResultMessage(boolean result,String cpUserName,String delayType);

        void showTimeSlots(List<BookingSlot> mBookingSlots,String queryType);

        void showCanWeddingResult(boolean result,String cancelType);

        void showCancelResultMessage(boolean result,String cpUserName,String cancelType);
    }
}
