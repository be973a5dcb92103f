/*
 * Defines the wedding info contract: two marker interfaces that extend Presenter and BaseModel and
 * add nothing, and a callback that receives the loaded invite info and the booking list.
 */
package com.zenmelin.lrs.module.wedding.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.module.wedding.data.WeddingBookingItem;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import java.util.List;

/**
 * Every callback below pairs its payload, null on failure, with the server message.
 */
public interface WeddingInfoContract {
    interface WeddingInfoLoadingView extends Presenter{}
    interface WeddingInfoPageView extends BaseModel{}
    interface WeddingInfoCallback extends BaseView{
        void showWeddingInfo(WeddingInviteInfo response,String message);
        void showBookingList(List<WeddingBookingItem> bookingItems,String message);
    }
}
