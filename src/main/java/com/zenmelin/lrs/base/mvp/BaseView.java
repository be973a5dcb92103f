package com.zenmelin.lrs.base.mvp;

/**
 * 基礎的視圖處理接口
 */

public interface BaseView {

}
