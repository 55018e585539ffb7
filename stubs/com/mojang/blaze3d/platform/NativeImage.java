// Stand-in for Minecraft (not the real game): an image read from a stream; keeps the encoded bytes, no pixels.
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

public class NativeImage implements AutoCloseable {
    private final byte[] bytes;

    public NativeImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        return new NativeImage(in.readAllBytes());
    }

    @Override
    public void close() { }
}
