/*
 * Header view for the room list whose only job is to inflate the layout named
 * "layout_header_room_list" into itself; all three constructors chain to the three-argument one.
 */
package com.zenmelin.lrs.module.home.weidget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.zenmelin.wolf.common.ResourceHelper;

public class RoomListHeaderLayout extends ConstraintLayout {

    public RoomListHeaderLayout(Context context) {
        this(context, null);
    }

    public RoomListHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomListHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, ResourceHelper.getLayoutId("layout_header_room_list"), this);
    }
}
