// Stand-in (plain replacement, called members only) for the cloud-phone SDK
// com.yd.yunapp.gameboxlib, which no registry serves.
package com.yd.yunapp.gameboxlib.impl.model;

/**
 * One selectable video level: a bitrate level with its frame size; the stand-in keeps the size.
 */
public class GameQualityInfo {
    private final int width;
    private final int height;

    public GameQualityInfo(int level, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
