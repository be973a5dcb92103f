/*
 * Keeps the crime game's session state in one singleton presenter: the current room info, the
 * player's actor info and two buffers for card and clue selection events. While buffering is on,
 * addCard and addClue store events instead of reporting them. Switching buffering off with
 * setCardsEnabled(false) or setCluesEnabled(false) replays the stored events, oldest first, to the
 * current game listener and then empties the buffer. registerListeners clears the buffers, while
 * unregisterListeners and reset turn buffering back on.
 */
package com.zenmelin.lrs.module.game.crime;

import android.support.annotation.Nullable;

import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.http.support.LoginCallback;
import com.zenmelin.lrs.module.game.basic.GameBasePresenter;
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler;
import com.zenmelin.wolf.common.protocol.Csi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrimeGame extends GameBasePresenter implements LoginCallback, ResponseCallback {

    private Csi.SRoomInfo roomInfo; // 房间信息

    private boolean cardsEnabled = true;
    private boolean cluesEnabled = true;
    /**
     * cardsEnabled/cluesEnabled 为 true 时，选牌、选线索事件会被缓存起来，
     * 置为 false 时再把缓存的事件发给 view
     */
    private List<Csi.SelectCard> pendingCards = Collections.synchronizedList(new ArrayList<Csi.SelectCard>());
    private List<Csi.SelectClue> pendingClues = Collections.synchronizedList(new ArrayList<Csi.SelectClue>());

    private CrimeActorInfo actorInfo;

    @Nullable
    public CrimeActorInfo getActorInfo() {
        return actorInfo;
    }


    public void setActorInfo(CrimeActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    @Override
    protected GlobalGameMessageParserHandler createHandler() {
        // createMessageHandler lets a subclass supply its own CrimeMessageHandler.
        return createMessageHandler();
    }

    protected CrimeMessageHandler createMessageHandler() {
        return new CrimeMessageHandler();
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
        cardsEnabled = true;
        cluesEnabled = true;
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        if (pendingCards != null) {
            pendingCards.clear();
        }
        if (pendingClues != null) {
            pendingClues.clear();
        }
    }

    /**
     * Returns true when the event was buffered and false when buffering is off, in which case
     * nothing is stored.
     */
    boolean addCard(Csi.SelectCard event) {
        if (cardsEnabled) {
            pendingCards.add(event);
            return true;
        }
        return false;
    }

    boolean addClue(Csi.SelectClue event) {
        if (cluesEnabled) {
            pendingClues.add(event);
            return true;
        }
        return false;
    }

    private CrimeGame() {
    }

    /**
     * Drops the buffered selections and turns buffering back on, as for a new room or game.
     */
    public void reset() {
        pendingCards.clear();
        pendingClues.clear();
        cardsEnabled = true;
        cluesEnabled = true;
    }

    public static CrimeGame getInstance() {
        return CrimeGame.CrimeGameHolder.instance;
    }

    @Override
    public int getRoomStatus() {
        // Returns 1 when the room has a non-zero game id and 0 when there is no room info or the
        // id is 0; for example, after setGameId(5) on a loaded room this returns 1.
        return roomInfo != null && roomInfo.getGameId() != 0L ? 1 : 0;
    }

    public void setRoomInfo(Csi.SRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public Csi.SRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setGameId(long gameId) {
        if (roomInfo != null) {
            // Protobuf messages are immutable, so the id is set on a builder copy and the rebuilt
            // message replaces roomInfo; with no room info the call does nothing.
            roomInfo = roomInfo.toBuilder().setGameId(gameId).build();
            setRoomInfo(roomInfo);
        }
    }

    public long getNumericGameId() {
        return roomInfo != null ? roomInfo.getGameId() : 0;
    }

    @Override
    public String getGameId() {
        // Returns the room number, not the numeric id from getNumericGameId, and an empty string
        // before any room info is set.
        return roomInfo == null ? "" : roomInfo.getRoomNo();
    }

    @Override
    public int getMySeatNumber() {
        // The user's own seat, yourNumber. It is 0 when there is no room info or the field is
        // unset.
        return roomInfo != null && roomInfo.hasYourNumber() ? roomInfo.getYourNumber() : 0;
    }

    public void setYourNumber(int number) {
        if (roomInfo != null) {
            roomInfo = roomInfo.toBuilder().setYourNumber(number).build();
            setRoomInfo(roomInfo);
        }
    }

    public void setCardsEnabled(boolean cardsEnabled) {
        this.cardsEnabled = cardsEnabled;
        // Turning buffering off delivers every stored event to getCurrentGame() in arrival order
        // and then clears the buffer, even when no game is current and nothing was delivered.
        // Turning it on only stores the flag.
        if (!this.cardsEnabled) {
            if (!pendingCards.isEmpty()) {
                for (Csi.SelectCard action : pendingCards) {
                    CrimeGameListener gameListener = (CrimeGameListener) getCurrentGame();
                    if (gameListener != null) {
                        gameListener.onSelectCard(action);
                    }
                }
                pendingCards.clear();
                this.cardsEnabled = false;
            }
        }
    }

    public void setCluesEnabled(boolean cluesEnabled) {
        this.cluesEnabled = cluesEnabled;
        if (!this.cluesEnabled) {
            if (!pendingClues.isEmpty()) {
                for (Csi.SelectClue action : pendingClues) {
                    CrimeGameListener gameListener = (CrimeGameListener) getCurrentGame();
                    if (gameListener != null) {
                        gameListener.onSelectClue(action);
                    }
                }
                pendingClues.clear();
                this.cluesEnabled = false;
            }
        }
    }



    private static class CrimeGameHolder {
        static CrimeGame instance = new CrimeGame();
    }
}
