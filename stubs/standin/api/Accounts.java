// Stand-in for the app's HTTP API server: its user accounts and their sessions, made by logins.
package standin.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Accounts {

    public static class Account {
        /** The app's user id: a decimal number. */
        public final String id;
        /** The channel's account this user signs in with ("channelid:uid"). */
        public final String channelUser;
        public final long createDate = System.currentTimeMillis();
        public String nickname;
        public String avatar = "";
        public int sex;
        /** Session of the last login. */
        public String token;
        public String secret;
        public int logins;
        /** Passed the real-name check (LiveEndpoints). */
        public boolean certification;

        Account(String id, String channelUser) {
            this.id = id;
            this.channelUser = channelUser;
            this.nickname = "玩家" + id;
        }
    }

    private final AtomicInteger nextId = new AtomicInteger(100001);

    private final Map<String, Account> byChannelUser = new ConcurrentHashMap<>();

    private final Map<String, Account> byId = new ConcurrentHashMap<>();

    private final Map<String, Account> byToken = new ConcurrentHashMap<>();

    /**
     * Logs the channel's user in: the same channel user always gets the same account, each login
     * a new session (token and secret).
     */
    public synchronized Account login(String channelUser) {
        Account account = byChannelUser.get(channelUser);
        if (account == null) {
            account = new Account(String.valueOf(nextId.getAndIncrement()), channelUser);
            byChannelUser.put(channelUser, account);
            byId.put(account.id, account);
        }
        if (account.token != null) {
            byToken.remove(account.token);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        account.secret = UUID.randomUUID().toString().replace("-", "");
        account.logins++;
        byToken.put(account.token, account);
        return account;
    }

    public Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** Every account, newest first. */
    public List<Account> all() {
        List<Account> accounts = new ArrayList<>(byId.values());
        accounts.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        return accounts;
    }

    public Account byId(String id) {
        return id == null ? null : byId.get(id);
    }

    /** 32 lowercase hex digits, as the app signs. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 255));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
