// Stand-in for the app's HTTP API server, the widgets' part: the lobby's notice file
// (banner_notice on the config host), whose banners the lobby's notice layout shows. The lobby
// fetches it on every start, and its answer is what lets the lobby go on to the daily sign-in.
package standin.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WidgetEndpoints implements Endpoints {

    /** The published banners (NoticeBundle.Banner2) and notices (NoticeBundle.Notice). */
    public final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> notices = new CopyOnWriteArrayList<>();

    @Override
    public void register(ApiStandIn api) {
        api.route("GET", "/banner_notice", call -> noticeConfig());
    }

    /** A new banner raises the version; banners open by themselves while there are any. */
    private Object noticeConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("popupEnabled", !banners.isEmpty());
        config.put("bannerVersion", banners.size() + 1);
        config.put("banners", banners);
        config.put("notices", notices);
        return config;
    }
}
