/*
 * Gives app code one shared place to read assets and raw resources whole as UTF-8 text. The single
 * instance is created lazily by get() and must be handed an AssetManager and Resources through
 * initialize() before either load method runs. Both loads hand reading and closing to IoUtils.
 */
package com.lorroza.android.commons.internal;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.lorroza.android.commons.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetLoader {
    private AssetManager assets;
    private Resources resources;

    private static AssetLoader instance;

    public static AssetLoader get() {
        if (instance == null) {
            instance = new AssetLoader();
        }
        return instance;
    }

    // hidden constructor
    private AssetLoader() {
    }

    public void initialize(AssetManager assets, Resources resources) {
        this.assets = assets;
        this.resources = resources;
    }

    /**
     * If open() throws, in is still null and IoUtils.close ignores a null stream, so the finally
     * block does no harm when opening fails.
     */
    public String loadText(String filename) throws IOException {
        InputStream in = null;
        try {
            in = assets.open(filename);
            return IoUtils.asString(in);
        } finally {
            IoUtils.close(in);
        }
    }

    public String loadTextFromRaw(int resId) throws IOException {
        InputStream in = null;
        try {
            in = resources.openRawResource(resId);
            return IoUtils.asString(in);
        } finally {
            IoUtils.close(in);
        }
    }

}
