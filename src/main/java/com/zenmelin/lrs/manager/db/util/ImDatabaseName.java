/*
 * Builds a per-user IM database file name by appending a fixed suffix to the current session key.
 */
package com.zenmelin.lrs.manager.db.util;

import com.zenmelin.lrs.manager.UserSession;

/**
 * 获取IM数据库的文件名
 */
public class ImDatabaseName {

    public static String getDatabaseFileName(){
        String userId = UserSession.getInstance().getSessionKey();
        //IM数据库的文件名加前缀
        return  userId + "_agora_im.db";
    }
}
