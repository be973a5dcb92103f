/*
 * Caches a backpack in memory as four parts: a flat item list merged from four item groups, a
 * separate set of items that carry amounts, and two counters. load fills all of these from a
 * Backpack response. findItem searches the list, while getItemCount, consumeItem and setItemCount
 * search the set. Each collection has a map keyed by metaId that is rebuilt lazily when its dirty
 * flag is set or its size no longer matches, so writers set the flag and readers go through
 * indexList or indexSet. One shared instance is reached through getInstance.
 */
package com.zenmelin.lrs.manager;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.zenmelin.lrs.http.result.BagpackResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackpackManager {

    private List<BagpackResponse.ItemsSimple> itemList;
    private Set<BagpackResponse.ItemsSimple> itemSet;
    /**
     * Lookup maps keyed by metaId, kept in step with itemList and itemSet by indexList and
     * indexSet. ArrayMap keeps them compact for small counts.
     */
    private Map<String, BagpackResponse.ItemsSimple> listIndex = new ArrayMap<>();
    private Map<String, BagpackResponse.ItemsSimple> setIndex = new ArrayMap<>();

    /**
     * load fills these from backpack.diamond and backpack.coin. hasEnoughDiamond reads the first
     * and hasEnoughCoin the second.
     */
    private int primaryCount;
    private int secondaryCount;

    /**
     * Set whenever the matching collection is replaced or grows, which forces the next lookup to
     * rebuild that index.
     */
    private boolean listDirty;
    private boolean setDirty;

    private BackpackManager() {}

    public static BackpackManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The dirty flags are left as they are. Lookups still come back empty afterwards, because both
     * lazy getters then yield empty collections and the size checks match a cleared map.
     */
    public void clear() {
        itemList = null;
        itemSet = null;
        listIndex.clear();
        setIndex.clear();
        primaryCount = 0;
        secondaryCount = 0;
    }

    public void load(BagpackResponse.Backpack backpack) {
        // A null backpack is ignored and the previous contents stay. Otherwise backpack.items must
        // be non-null, because copying null into a HashSet throws NullPointerException.
        if (backpack != null) {
            setItems(flattenItems(backpack));
            setItemSet(backpack.items);
            primaryCount = backpack.diamond;
            secondaryCount = backpack.coin;
        }
    }

    private List<BagpackResponse.ItemsSimple> flattenItems(BagpackResponse.Backpack backpack) {
        List<BagpackResponse.ItemsSimple> list = new ArrayList<>();
        // decors, homeDecors, microphones and chatBubbles must each be non-null, since addAll
        // throws NullPointerException on null.
        // They are merged in this order, so for a repeated id the index keeps the item from the
        // later group.
        list.addAll(backpack.decors);
        list.addAll(backpack.homeDecors);
        list.addAll(backpack.microphones);
        list.addAll(backpack.chatBubbles);
        return list;
    }

    public void setItems(List<BagpackResponse.ItemsSimple> itemList) {
        this.itemList = itemList;
        listDirty = true;
    }

    public void setItemSet(List<BagpackResponse.ItemsSimple> itemSet) {
        // Copies into a new HashSet, so later changes to the caller's list do not reach the set,
        // and entries that are equal under ItemsSimple.equals collapse into one.
        this.itemSet = new HashSet<>(itemSet);
        setDirty = true;
    }

    /**
     * Returns the live list, not a copy. A caller that adds or removes items changes the cache
     * directly, and indexList notices through its size check.
     */
    public List<BagpackResponse.ItemsSimple> getItems() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public Set<BagpackResponse.ItemsSimple> getItemSet() {
        if (itemSet == null) {
            itemSet = new HashSet<>();
        }
        return itemSet;
    }


    public void setSecondaryCount(int secondaryCount) {
        this.secondaryCount = secondaryCount;
    }

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public void setPrimaryCount(int primaryCount) {
        this.primaryCount = primaryCount;
    }

    public int getPrimaryCount() {
        return primaryCount;
    }

    /**
     * Subtracts with no lower bound and returns the new balance, so a balance of 5 minus a cost of
     * 8 leaves -3.
     */
    public int consumeSecondary(int cost) {
        return secondaryCount -= cost;
    }

    public int addSecondary(int cost) {
        secondaryCount += cost;
        return secondaryCount;
    }

    /**
     * The balance must exceed the target strictly. For example, 10 coins against a target of 10
     * gives 0 > 0, which is false.
     */
    public boolean hasEnoughCoin(int target) {
        return secondaryCount - target > 0;
    }

    public boolean hasEnoughDiamond(int target) {
        return primaryCount - target > 0;
    }

    @Nullable
    public BagpackResponse.ItemsSimple findItem(String id) {
        return indexList().get(id);
    }

    public int getItemCount(String id) {
        BagpackResponse.ItemsSimple item = findItemInSet(id);
        return item == null ? 0 : item.amount;
    }

    /**
     * 消费后最新数量
     */
    public int consumeItem(String id, int count) {
        // The count is taken off only while the amount is above zero, and it may overshoot: an
        // amount of 3 consumed by 5 becomes -2, while an amount of 0 stays 0. An unknown id
        // returns 0.
        BagpackResponse.ItemsSimple item = findItemInSet(id);
        if (item != null && item.amount > 0) {
            item.amount -= count;
        }
        return item == null ? 0 : item.amount;
    }

    /**
     * 设置数量
     *
     * */
    public BagpackResponse.ItemsSimple setItemCount(String id, int count) {
        // The lookup runs first because indexSet calls getItemSet, which creates itemSet when it
        // is null. The add below therefore never meets a null set.
        BagpackResponse.ItemsSimple item = findItemInSet(id);
        if (item == null) {
            item = new BagpackResponse.ItemsSimple();
            item.metaId = id;
            item.amount = count;
            itemSet.add(item);
            setDirty = true;
        } else {
            item.amount = count;
        }
        return item;
    }

    /**
     * 新增或更新
     *
     * */
    public boolean updateItem(BagpackResponse.ItemsSimple item) {
        // Nothing happens while itemList is null, and the method returns false on every path.
        if (itemList != null && findItem(item.metaId) == null) {
            itemList.add(item);
            listDirty = true;
        } else if (itemList != null && findItem(item.metaId) != null) {
            for (BagpackResponse.ItemsSimple sourceItem: itemList) {
                if (sourceItem.metaId.equals(item.metaId)) {
                    // Only expireTime and inUse are copied onto the existing item. Its other fields
                    // keep their old values.
                    sourceItem.expireTime = item.expireTime;
                    sourceItem.inUse = item.inUse;
                    listDirty = true;
                    break;
                }
            }
        }
        return false;
    }

    @Nullable
    public BagpackResponse.ItemsSimple findItemInSet(String id) {
        return indexSet().get(id);
    }

    private Map<String, BagpackResponse.ItemsSimple> indexList() {
        // The size test also catches callers that changed the list returned by getItems. When
        // several items share a metaId, the one met last wins, and the map ends up smaller than
        // the list, so the index is rebuilt on every lookup.
        if (listIndex == null || listIndex.size() != getItems().size() || listDirty) {
            listIndex.clear();
            for (BagpackResponse.ItemsSimple i: getItems()) {
                listIndex.put(i.metaId, i);
            }
            listDirty = false;
        }
        return listIndex;
    }

    private Map<String, BagpackResponse.ItemsSimple> indexSet() {
        // Same rule as indexList, applied to the set. HashSet order is unspecified, so which item
        // wins for a repeated metaId is not fixed.
        if (setIndex == null || setIndex.size() != getItemSet().size() || setDirty) {
            setIndex.clear();
            for (BagpackResponse.ItemsSimple i: getItemSet()) {
                setIndex.put(i.metaId, i);
            }
            setDirty = false;
        }
        return setIndex;
    }

    /**
     * The JVM initializes the holder's static field once, on the first getInstance call, which
     * gives lazy creation without locking.
     */
    private static class InstanceHolder {
        static BackpackManager instance = new BackpackManager();
    }
}
