// Stand-in for common.text.TextCharsets (the charset constants the app's message encoding uses,
// kotlin.text.Charsets under another name): the default is UTF-8.
package common.text;

import java.nio.charset.Charset;

public final class TextCharsets {

    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    private TextCharsets() {
    }
}
