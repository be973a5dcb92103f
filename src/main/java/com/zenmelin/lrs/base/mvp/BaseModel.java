package com.zenmelin.lrs.base.mvp;

/**
 * 模型层接口
 */

public interface BaseModel {
}
