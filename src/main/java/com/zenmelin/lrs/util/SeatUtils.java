/*
 * Computes which seat numbers are still free. It starts from every seat 1..totalSeats and removes
 * the numbers of seated players, either the game's Player type or SilentPlayerInfo. Both versions
 * return an ascending list and accept a null or empty player list.
 */
package com.zenmelin.lrs.util;

import com.zenmelin.lrs.module.game.silent.SilentPlayerInfo;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位工具类
 */

public class SeatUtils {

    /**
     * Six seats with players at 2 and 5 give [1, 3, 4, 6]. A player number of 0 or above
     * totalSeats removes nothing, and duplicate numbers are harmless. totalSeats must not be
     * negative, since it sizes the ArrayList.
     */
    public static List<Integer> getEmptySeats(int totalSeats, List<Player> players) {
        List<Integer> emptySeats = new ArrayList<>(totalSeats);
        for (int i = 1; i <= totalSeats; i++) {
            emptySeats.add(i);
        }
        if (players != null && !players.isEmpty()) {
            List<Integer> takenSeats = new ArrayList<>(players.size());
            for (int i = 0; i < players.size(); i++) {
                int number = players.get(i).number;
                takenSeats.add(number);
            }
            // removeAll matches boxed Integers with equals, so seats are compared by value.
            emptySeats.removeAll(takenSeats);
        }
        return emptySeats;
    }

    /**
     * Same as getEmptySeats, reading the seat number from SilentPlayerInfo instead of Player.
     */
    public static List<Integer> getEmptySilentSeats(int totalSeats, List<SilentPlayerInfo> players) {
        List<Integer> emptySeats = new ArrayList<>(totalSeats);
        for (int i = 1; i <= totalSeats; i++) {
            emptySeats.add(i);
        }
        if (players != null && !players.isEmpty()) {
            List<Integer> takenSeats = new ArrayList<>(players.size());
            for (int i = 0; i < players.size(); i++) {
                int number = players.get(i).number;
                takenSeats.add(number);
            }
            emptySeats.removeAll(takenSeats);
        }
        return emptySeats;
    }
}
