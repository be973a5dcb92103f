package com.zenmelin.lrs.module.game.live.widget

/**
 * The clicks of the live room's title bar ([LiveRoomTitleView]).
 */
interface WeddingViewCallback {

    /**
     * The voice input toggle; enabled is the new state.
     */
    fun onVoiceInputToggled(enabled: Boolean)

    /**
     * The more button.
     */
    fun onMoreClick()

    /**
     * The close button.
     */
    fun onCloseClick()

    /**
     * The back button.
     */
    fun onBackClick()

    /**
     * The invite button.
     */
    fun onInviteClick()

    /**
     * The online count.
     */
    fun onOnlineCountClick()
}
