package com.zenmelin.lrs.util;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {

    /** The padding. */
    public final Rect padding = new Rect();

    /** x division. */
    public int[] xDivs;

    /** y division. */
    public int[] yDivs;

    /** The color. */
    public int[] colors;

    private static void readInts(int[] dst, ByteBuffer buffer) {
        for (int i = 0, count = dst.length; i < count; i++) {
            dst[i] = buffer.getInt();
        }
    }

    private static void validateDivision(int div) {
        // a division count must be non-zero and even
        if (div == 0 || (div & 1) != 0)
            throw new IllegalStateException("invalid nine-patch: " + div);
    }

    public static Rect getPadding(byte[] chunk) {
        NinePatchChunk npc = decode(chunk);
        // When decoding returns null, an empty Rect is returned instead of null.
        return npc == null ? new Rect() : npc.padding;
    }

    /**
     * Decode a chunk.
     *
     * @param chunk
     *            the chunk
     * @return a new {@code NinePatchChunk}, or {@code null}
     */
    public static NinePatchChunk decode(byte[] chunk) {
        // Reads in the device's native byte order. A chunk stored in the other order would give
        // wrong values for every int.
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(
            ByteOrder.nativeOrder());

        // A zero first byte means there is no chunk to decode.
        if (buffer.get() == 0) {
            return null;
        }

        NinePatchChunk res = new NinePatchChunk();
        // The counts are signed bytes, so a value above 127 becomes negative. new int[] then
        // throws, and that is not caught here.
        res.xDivs = new int[buffer.get()];
        res.yDivs = new int[buffer.get()];
        res.colors = new int[buffer.get()];

        // validate the array lengths
        try {
            // Only the x and y counts must be even and non-zero. The color count can be any value,
            // including zero.
            validateDivision(res.xDivs.length);
            validateDivision(res.yDivs.length);
        } catch (Exception e) {
            return null;
        }

        // skip 8 bytes
        buffer.getInt();
        buffer.getInt();

        // read the padding
        res.padding.left = buffer.getInt();
        res.padding.right = buffer.getInt();
        res.padding.top = buffer.getInt();
        res.padding.bottom = buffer.getInt();

        // skip 4 bytes
        buffer.getInt();

        // The divisions start at byte 32. With 2 x divs, 2 y divs and 9 colors the chunk needs 32
        // + 4 × 13 = 84 bytes. A shorter chunk throws BufferUnderflowException.
        readInts(res.xDivs, buffer);
        readInts(res.yDivs, buffer);
        readInts(res.colors, buffer);

        return res;
    }
}
