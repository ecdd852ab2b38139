// Stand-in for com.qq.e.ads.nativ.ADSize (GDT/Tencent ad SDK, not served): the size an express ad is asked for
// (-1 full width, -2 auto height).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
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
