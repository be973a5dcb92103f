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
     * Each method ends with the text to show: the server message or a fixed text.
     */
    interface BookingCallback extends BaseView {

        /**
         * One Boolean per time entry. showTimeSlots delivers the same period as BookingSlot
         * objects.
         */
        void showTimeStatus(List<Boolean> mTimeList,String message);

        void showAdvanceBiz(RewardEntry rewardEntry, String message);

        void showDivorceInfo(CpStatusResponse cpStatusResponse, String message);

        void showWeddingInfo(WeddingInviteInfo response,String message);

        /**
         * status is the reply replyDivorce sent, echoed back: 0 refuses the divorce, 1 agrees.
         */
        void showReplyDivorceResult(boolean isOK, int status,String message);

        void showDivorceResult(boolean result,String message);

        /**
         * Reports both bookWedding and loadUnfinishedWedding: weddingId is the server's wedding id,
         * null on failure.
         */
        void showBoolResultMessage(boolean result,String weddingId,String message);

        void showTimeSlots(List<BookingSlot> mBookingSlots,String message);

        void showCanWeddingResult(boolean result,String message);

        void showCancelResultMessage(boolean result,String cpUserName,String cancelType);
    }
}
