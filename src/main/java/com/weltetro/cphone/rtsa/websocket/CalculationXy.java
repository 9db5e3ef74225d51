/*
 * Scales a touch point from the view's size into a fixed 720×1280 portrait coordinate space.
 */
package com.weltetro.cphone.rtsa.websocket;

public class CalculationXy {
    /**
     * 计算出触点对应的720 1280下的坐标点
     */
    public static int[] computerLocation(float x, float y, float textureWidth, float textureHeight) {
        // For example, x=540 on a texture 1080 wide gives 360.
        int xx = (int) ((x / textureWidth) * 720f);
        int yy = (int) ((y / textureHeight) * 1280f);

        int[] location = new int[2];
        location[0] = xx;
        location[1] = yy;
        return location;
    }

    /**
     * 计算触点，逆向横屏坐标
     */
    public static int[] computerLocationOrientation(float x, float y, float textureWidth, float textureHeight){
        // In landscape the axes swap: y over textureWidth gives a mirrored x, and x over
        // textureHeight gives y. Results are capped at 720 and 1280.
        int xx = 720 - (int) ((y / textureWidth) * 720f);
        int yy = (int) ((x / textureHeight) * 1280f);
        int[] location = new int[2];
        location[0] = xx >= 720 ? 720 : xx;
        location[1] = yy >= 1280 ? 1280 : yy;
        return location;
    }
}
