package com.zenmelin.lrs.manager;

/**
 * The logged-in user's session under the name most callers use: it is {@link UserSession}.
 */
public class UserManager {

    public static UserSession get() {
        return UserSession.getInstance();
    }

}
