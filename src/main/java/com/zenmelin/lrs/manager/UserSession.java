/*
 * Holds the logged-in user's session as a lazily created singleton. The user, token and session
 * key are read from ProfileStorageUtil on first access and written back there on every set.
 * Platform and login state live only in memory. clear drops the static instance and also clears
 * BackpackManager and the ChatBubbleCache entries, so the next getInstance starts from a fresh
 * object that reloads from storage.
 */
package com.zenmelin.lrs.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.basic.bean.UserRecord;

/**
 * 用户身份认证
 */
public class UserSession {

    private volatile static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) instance = new UserSession();
            }
        }
        return instance;
    }

    private User user;

    /**
     * A null result from storage leaves the field null, so each call retries storage until a user
     * is found.
     */
    public User getUser() {
        if (user != null) {
            return user;
        }else {
            user = ProfileStorageUtil.getUser();
            return user;
        }
    }

    public void setUser(@NonNull User user) {
        this.user = user;
        ProfileStorageUtil.setUser(this.user);
    }

    private String token;

    public String getToken() {
        if (token != null) {
            return token;
        }else {
            token = ProfileStorageUtil.getUserToken();
            return token;
        }
    }

    public void setToken(String token) {
        this.token = token;
        ProfileStorageUtil.setUserToken(this.token);
    }
    
    private int platform;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    private boolean loggedIn;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
    
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
        ProfileStorageUtil.setUserAgoraToken(channel);
    }

    /**
     * True only when the token, loaded from storage if not yet in memory, is neither null nor
     * empty.
     */
    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    private String sessionKey;

    public String getSessionKey() {
        if (sessionKey != null) {
            return sessionKey;
        }else {
            sessionKey = ProfileStorageUtil.getUserId();
            return sessionKey;
        }
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
        ProfileStorageUtil.setUserId(this.sessionKey);
    }
    
    public String readSessionKey() {
        if (sessionKey != null) {
            return sessionKey;
        }else {
            sessionKey = ProfileStorageUtil.getUserId();
            return sessionKey;
        }
    }

    /**
     * Acts only when a user is already in memory; unlike setUserRecord, it never loads one from
     * storage first. The edited user is written back through setUser.
     */
    public void setHeadWear(String headWear) {
        if (user != null) {
            User user = getUser();
            if (user != null) {
                user.headWear = headWear;
                setUser(user);
            }
            if (this.user != null) this.user.headWear = headWear;
        }
    }

    /**
     * A null record is ignored. Otherwise the record is set on the user, persisted through
     * setUser, and also kept in the field that getUserRecord checks first.
     */
    public void setUserRecord(UserRecord userRecord) {
        if (userRecord != null) {
            User user = getUser();
            if (user != null) {
                user.userStat = userRecord;
                setUser(user);
            }
            if (this.user != null) this.user.userStat = userRecord;
            this.userRecord = userRecord;
        }
    }

    private UserRecord userRecord;

    @Nullable
    public UserRecord getUserRecord() {
        // When no record has been set on this instance, falls back to the userStat of the user,
        // which may be loaded from storage.
        if (userRecord != null) {
            return userRecord;
        }
        User user = getUser();
        return user != null ? user.userStat : null;
    }

    /**
     * getStorage, getWallet and userBagManager all return the same BackpackManager singleton.
     */
    public BackpackManager getStorage() {
        return BackpackManager.getInstance();
    }

    /**
     * The user id is the session key, the id the login stored.
     */
    public String getUserId() {
        return getSessionKey();
    }

    public User getUserInfo() {
        return getUser();
    }

    public void updateUserInfo(@NonNull User user) {
        setUser(user);
    }

    /**
     * The coins and diamonds of the backpack.
     */
    public BackpackManager getWallet() {
        return BackpackManager.getInstance();
    }

    public BackpackManager userBagManager() {
        return BackpackManager.getInstance();
    }

    /**
     * Drops the user held in memory, so the next getUser reads it from storage again.
     */
    public void refresh() {
        user = null;
    }

    public void clear() {
        // Nulling the static instance makes the next getInstance build a new object, whose fields
        // load from storage again.
        instance = null;
        token = null;
        user = null;
        BackpackManager.getInstance().clear();
        ChatBubbleCache.getInstance().clear();
    }
}
