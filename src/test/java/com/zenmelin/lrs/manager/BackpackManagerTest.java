/*
 * Checks that the shared BackpackManager reads a server backpack into its balances, item counts
 * and findable decorations, and that a second load replaces the counts instead of adding to them.
 * Each test parses JSON with Gson into BagpackResponse.BackpackWrapper and hands its bagPack field
 * to load before asserting.
 */
package com.zenmelin.lrs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenmelin.lrs.http.result.BagpackResponse;

import org.junit.Test;

public class BackpackManagerTest {

    /**
     * The server's backpack (GET v1/bagpack) fills diamonds, coins, the counted items and the
     * decorations; a balance is enough only above the price.
     */
    @Test
    public void loadsTheServerBackpack() {
        String json = "{\"bagPack\":{\"uid\":\"1\",\"diamond\":30,\"coin\":5,"
                + "\"items\":[{\"metaId\":\"11001\",\"amount\":2}],\"decors\":[{\"metaId\":\"d1\"}],"
                + "\"homeDecors\":[],\"microphones\":[],\"chatBubbles\":[{\"metaId\":\"b1\"}]}}";
        // getInstance hands every test the same manager, so each test loads its own backpack first
        // rather than relying on earlier state.
        BackpackManager backpack = BackpackManager.getInstance();
        backpack.load(new Gson().fromJson(json, BagpackResponse.BackpackWrapper.class).bagPack);

        assertEquals(30, backpack.getPrimaryCount());
        assertEquals(5, backpack.getSecondaryCount());
        assertEquals(2, backpack.getItemCount("11001"));
        assertNotNull(backpack.findItem("d1"));
        assertNotNull(backpack.findItem("b1"));
        // With coin at 5, a price of 4 passes and a price of 5 fails, so the balance must be
        // strictly greater than the price.
        assertTrue(backpack.hasEnoughCoin(4));
        assertFalse(backpack.hasEnoughCoin(5));
        // The call takes 1 of the 2 units loaded for 11001, and the test expects it to return 1.
        assertEquals(1, backpack.consumeItem("11001", 1));
    }

    /** A backpack loaded again (after a purchase, say) counts the items of the new one. */
    @Test
    public void reloadedBackpackCountsTheNewItems() {
        BackpackManager backpack = BackpackManager.getInstance();
        backpack.load(pack(2));
        assertEquals(2, backpack.getItemCount("11001"));
        // Loading 7 after 2 must read back 7, not 9.
        backpack.load(pack(7));
        assertEquals(7, backpack.getItemCount("11001"));
    }

    private static BagpackResponse.Backpack pack(int amount) {
        // Only items are filled here, with no diamond or coin fields, so the amount is the only
        // value that differs between calls.
        String json = "{\"bagPack\":{\"uid\":\"1\",\"items\":[{\"metaId\":\"11001\",\"amount\":" + amount + "}],"
                + "\"decors\":[],\"homeDecors\":[],\"microphones\":[],\"chatBubbles\":[]}}";
        return new Gson().fromJson(json, BagpackResponse.BackpackWrapper.class).bagPack;
    }
}
