/*
 * Groups the two callback interfaces used by the gift-sending screen. Presenter receives outcomes:
 * a sent present, a sent or checked bag item, a nest-info update and a new gift list. View2
 * carries the requests the panel issues, such as loading gifts, sending a gift or lucky gift,
 * proposing with a ring, and detaching.
 */
package com.zenmelin.lrs.module.present;

import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.NestResponse;

import java.util.List;

public interface PresentContract {

    interface Presenter {

        void onPresentSend(PresentMessage present);

        void onBagItemSent(BagpackResponse.ItemsSimple item, String proposeContent, String message);

        void onBagItemChecked(NestResponse.NestMember member, BagpackResponse.ItemsSimple item);

        void onUpdateNestInfoResult(BagpackResponse.ItemsSimple item, String message);

        void updateGifts(List<GiftInfo> gifts);
    }

    /**
     * PresentPanel holds an implementation of this interface as its callback and calls
     * loadGiftList, sendGift and sendLuckyGift on it.
     */
    interface View2 {

        void start();

        void sendGift(PresentMessage presentMessage);

        void sendLuckyGift(ReceiveMetaInfo present);

        void loadGiftList();

        void clearCache();

        void proposeRing(String toUid, BagpackResponse.ItemsSimple ring, String proposeContent);

        void selectNestMember(NestResponse.NestMember member, BagpackResponse.ItemsSimple item);

        void detach();

        void updateNestInfo(BagpackResponse.ItemsSimple item);
    }
}
