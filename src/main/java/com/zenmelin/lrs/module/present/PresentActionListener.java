package com.zenmelin.lrs.module.present;

public interface PresentActionListener {

    /**
     * Called with a PresentMessage once it has been sent.
     */
    void onPresentSend(PresentMessage message);

}
