/*
 * Declares empty model and view types for the room list, with no presenter type.
 */
package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;

public interface RoomListContract {

    interface RoomListModel extends BaseModel {

    }

    interface RoomListView extends BaseView {

    }
}
