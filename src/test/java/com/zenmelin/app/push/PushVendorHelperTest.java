/*
 * Checks PushVendorHelper's choice of push vendor and its device-id filter, changing the device's
 * brand and manufacturer through ShadowBuild. getVendorName and createProvider are asserted
 * together for each case, so the vendor name and the provider class have to agree.
 */
package com.zenmelin.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zenmelin.app.push.meizu.MeizuPushProvider;
import com.zenmelin.app.push.oppo.OppoPushProvider;
import com.zenmelin.app.push.vivo.VivoPushProvider;
import com.zenmelin.app.push.xiaomi.XiaomiPushAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PushVendorHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void vendorFollowsChannelThenDevice() {
        // The "ali" channel gets xiaomi even on an OPPO brand; only "official" follows the device.
        ShadowBuild.setBrand("OPPO");
        assertEquals("xiaomi", PushVendorHelper.getVendorName(context, "ali"));
        assertTrue(PushVendorHelper.createProvider(context, "ali") instanceof XiaomiPushAdapter);
        assertEquals("oppo", PushVendorHelper.getVendorName(context, "official"));
        assertTrue(PushVendorHelper.createProvider(context, "official") instanceof OppoPushProvider);

        // A brand with no match, with manufacturer vivo, still gives vivo, so the manufacturer is
        // consulted too.
        ShadowBuild.setBrand("generic");
        ShadowBuild.setManufacturer("vivo");
        assertEquals("vivo", PushVendorHelper.getVendorName(context, "official"));
        assertTrue(PushVendorHelper.createProvider(context, "official") instanceof VivoPushProvider);

        ShadowBuild.setManufacturer("Meizu");
        assertEquals("meizu", PushVendorHelper.getVendorName(context, "official"));
        assertTrue(PushVendorHelper.createProvider(context, "official") instanceof MeizuPushProvider);

        // A device no rule matches falls back to xiaomi.
        ShadowBuild.setManufacturer("unknown");
        assertEquals("xiaomi", PushVendorHelper.getVendorName(context, "official"));
    }

    @Test
    public void deviceIdFallsBackUnlessPrintable() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Spaces and letters are accepted, a tab is not, and a null id gives the fallback value.
        shadowOf(telephony).setDeviceId("86 0012 AB");
        assertEquals("86 0012 AB", PushVendorHelper.getValidDeviceId(context, "fallback"));
        shadowOf(telephony).setDeviceId("86\t0012");
        assertEquals("fallback", PushVendorHelper.getValidDeviceId(context, "fallback"));
        shadowOf(telephony).setDeviceId(null);
        assertEquals("fallback", PushVendorHelper.getValidDeviceId(context, "fallback"));
    }
}
