/*
 * Reads an asset with every byte XORed with 0xff, which flips all eight bits, so a stored 0x0f is
 * returned as 0xf0. The asset is opened lazily on the first read(), and close() only closes it if
 * it was opened.
 */
package com.lorroza.android.commons.internal;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class XoredAssetInputStream extends InputStream {
    private InputStream delegate;
    private final AssetManager assets;
    private final String filename;

    public XoredAssetInputStream(AssetManager assets, String filename) {
        this.assets = assets;
        this.filename = filename;
    }

    @Override
    public int read() throws IOException {
        if (delegate == null) {
            delegate = assets.open(filename);
        }
        int unprocessed = delegate.read();
        return unprocessed != -1 ? unprocessed ^ 0xff : -1;
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (delegate != null) {
            delegate.close();
        }
    }
}
