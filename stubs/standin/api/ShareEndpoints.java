// Stand-in for the app's static host (http://api.server.example, which StandIns routes to this
// server), the share part: share_json.txt, the config the invite card is built from (a picture for
// each game that shares a card, the label's and content's text size and colour, and the md5 of the
// pictures that the app puts on their URLs), and the pictures themselves.
package standin.api;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShareEndpoints implements Endpoints {

    /** The games the app shares an invite card for (util.share.ShareHelper's game names). */
    public final List<String> games = new ArrayList<>(Arrays.asList("lrs", "live", "wedding", "song"));

    private ApiStandIn api;

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("GET", "/share_json.txt", this::shareConfig);
        api.route("GET", "/files/share/{file}", call -> ShopEndpoints.picture("share/" + call.param("file")));
    }

    private Object shareConfig(Call call) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String game : games) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("gameName", game);
            info.put("imageUrl", api.url() + "files/share/" + game + ".png");
            md5.update(ShopEndpoints.picture("share/" + game + ".png"));
            list.add(info);
        }
        List<Map<String, Object>> texts = new ArrayList<>();
        texts.add(text(14, "#FFFFFF"));
        texts.add(text(18, "#FFD700"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("md5", String.format("%032x", new BigInteger(1, md5.digest())));
        config.put("games", list);
        config.put("textInfo", texts);
        return ApiStandIn.ok(config);
    }

    private static Map<String, Object> text(int size, String colour) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("textSize", size);
        info.put("textColor", colour);
        return info;
    }
}
