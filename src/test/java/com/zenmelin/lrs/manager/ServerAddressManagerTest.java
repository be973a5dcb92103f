package com.zenmelin.lrs.manager;

import static org.junit.Assert.assertEquals;

import com.zenmelin.lrs.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerAddressManagerTest {

    @Before
    @After
    public void reset() {
        // The managers stay from test to test, as in the app: no stored URL and no audit channel.
        OnlineConfigManager.getInstance().saveValue("auditCh", "[]", false);
        ServerAddressManager.getInstance().reset();
    }

    /** The API host; an audited channel and version gets the audit host. */
    @Test
    public void choosesTheApiUrl() {
        ServerAddressManager addresses = ServerAddressManager.getInstance();
        assertEquals("http://api.server.example:8080/", addresses.getHttpUrl());

        addresses.reset();
        OnlineConfigManager.getInstance().saveValue("auditCh",
                "[{\"ch\":\"ali\",\"ver\":\"" + AppUtils.getVersionName() + "\"}]", false);
        assertEquals("http://audit.server.example:8080/", addresses.getHttpUrl());
    }
}
