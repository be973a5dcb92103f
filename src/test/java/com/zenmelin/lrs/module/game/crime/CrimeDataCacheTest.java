package com.zenmelin.lrs.module.game.crime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The card, clue and place tables the crime game reads from its assets: cards by number, clues by
 * their type code (the ids the game server sends), places by name, each picture a drawable.
 */
@RunWith(RobolectricTestRunner.class)
public class CrimeDataCacheTest {

    @Test
    public void tablesLoadAndAreKeyedAsTheServerNamesThem() {
        CrimeDataCache cache = CrimeDataCache.getInstance();
        assertTrue(cache.loadAll().blockingFirst());

        CrimeCard red = cache.getRedCard(1);
        assertEquals(1, red.number);
        assertNotEquals(0, ResourceHelper.getDrawableId(red.picture));
        assertNotEquals(0, ResourceHelper.getDrawableId(cache.getBlueCard(12).picture));
        assertNull(cache.getRedCard(13));

        // clue 21 is main type 2, sub type 1: the place; its first entry has a theme
        CrimeCategory place = cache.getClue(21);
        assertEquals(21, place.getTypeCode());
        LocationTheme theme = cache.getLocation(place.getDetailList().get(0));
        assertNotEquals(0, ResourceHelper.getDrawableId(theme.backgroundImage));
        assertNull(cache.getClue(12));

        // a second load reads nothing and answers at once
        assertTrue(cache.loadAll().blockingFirst());
    }
}
