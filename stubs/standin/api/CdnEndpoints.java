// Stand-in for the app's content host (http://cdn.example, which StandIns routes to this server):
// the files published there, served by their path. The published media are not here, so the
// guide's teaching video (lrs/guide/lrs16/video.mp4) is a placeholder movie of its length with no
// picture or sound; tests publish other files with put(...).
package standin.api;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CdnEndpoints implements Endpoints {

    public static final String HOST = "cdn.example";

    /** Path (no leading slash) → the file. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(ApiStandIn api) {
        put("lrs/guide/lrs16/video.mp4", movie(60000));
        api.route("GET", "/{path...}", call -> HOST.equals(String.valueOf(call.header("Host")).split(":")[0])
                ? files.get(call.param("path")) : null);
    }

    /** Publishes the file under the path. */
    public void put(String path, byte[] file) {
        files.put(path, file);
    }

    /** An MP4 of the given length without tracks: its ftyp box and a moov box holding just mvhd. */
    private static byte[] movie(int millis) {
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 8 + 108);
        mp4.putInt(24).put(ascii("ftypisom")).putInt(0x200).put(ascii("isommp41"));
        mp4.putInt(8 + 108).put(ascii("moov"));
        // mvhd: version and flags, creation and change times, 1000 units a second, the length,
        // rate 1.0, volume 1.0, reserved, the unit matrix, predefined, the next track id
        mp4.putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis);
        mp4.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int cell : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            mp4.putInt(cell);
        }
        mp4.put(new byte[24]).putInt(1);
        return mp4.array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
