package com.zenmelin.lrs.module.present;

public interface PresentActionListener {

    /**
     * Called with a PresentMessage to be sent.
     */
    void onPresentSend(PresentMessage message);

}
