/*
 * Declares a stateless SongContract.SongPageView whose constructor does nothing.
 */
package com.zenmelin.lrs.module.wedding.model;

import com.zenmelin.lrs.module.wedding.contract.SongContract;

public class DivorceModel implements SongContract.SongPageView {
    public DivorceModel() {

    }
}
