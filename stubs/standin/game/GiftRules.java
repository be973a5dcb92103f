// Part of the game server stand-in: gifts sent in a room (Item.CGiftGive). The sender pays from
// the API stand-in's backpack (ShopEndpoints): too few diamonds or coins answer the balance code;
// else the sender gets the new balance (Item.SItemChange) and the room one Item.SGiftReceive for
// each receiver.
package standin.game;

import com.zenmelin.wolf.common.protocol.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.ShopEndpoints;

class GiftRules implements GameStandIn.Rules {

    @Override
    public void register(final GameStandIn server) {
        server.on(7002, (from, message) -> {
            GameStandIn.Room room = from.room();
            ShopEndpoints shop = ApiStandIn.part(server.accounts, ShopEndpoints.class);
            Item.CGiftGive give = (Item.CGiftGive) message;
            ShopEndpoints.Gift gift = shop == null ? null : shop.gift(give.getGiftId());
            List<String> receivers = new ArrayList<>(give.getReceiveIdsList());
            if (receivers.isEmpty() && give.hasReceiveId()) {
                receivers.add(give.getReceiveId());
            }
            if (room == null || gift == null || give.getGiftNum() <= 0 || receivers.isEmpty()) {
                from.fail(7102, 400, "赠送失败");
                return;
            }
            for (String id : receivers) {
                if (room.member(id) == null) {
                    from.fail(7102, 400, "对方不在房间内");
                    return;
                }
            }
            Map<?, ?> answer = (Map<?, ?>) shop.give(from.account, gift, give.getGiftNum(), receivers);
            int code = (Integer) answer.get("code");
            if (code != 0) {
                from.fail(7102, code, String.valueOf(answer.get("msg")));
                return;
            }
            Map<?, ?> balance = (Map<?, ?>) ((List<?>) ((Map<?, ?>) answer.get("data")).get("loot")).get(0);
            from.respond(7103, Item.SItemChange.newBuilder()
                    .setItemId(Integer.parseInt(gift.currency()))
                    .setAfterBalance(((Number) balance.get("afterAmount")).longValue())
                    .build());
            Accounts.Account me = from.account;
            for (String id : receivers) {
                Accounts.Account to = server.accounts.byId(id);
                standin.api.LiveEndpoints.recordGift(room.roomNo, me.id, to.id, gift.amount() * give.getGiftNum());
                if (RoomRules.live(room)) {
                    LiveRules.gift(room, gift.currency(), give.getGiftNum(), gift.amount() * give.getGiftNum());
                }
                server.broadcast(room, 7102, Item.SGiftReceive.newBuilder()
                        .setRoomNo(room.roomNo)
                        .setGiftId(gift.id)
                        .setGiftName(gift.name)
                        .setGiftIcon(shop.giftIcon(gift))
                        .setGiftNum(give.getGiftNum())
                        .setGiverId(me.id)
                        .setGiverNick(me.nickname)
                        .setGiverAvatar(me.avatar)
                        .setReceiveId(to.id)
                        .setReceiveNick(to.nickname)
                        .setRecAvatar(to.avatar)
                        .setEffectType(gift.effectType)
                        .setEffectFile(gift.effectFile)
                        .build());
            }
        });
    }
}
