/*
 * Stand-in for the ads layer's handler (BannerStarterImpl.mAdsHandler): draws no banner, takes no
 * tap, and goes straight on to the screen that would follow a full-screen ad.
 */
package com.selbelor.utilities.advertisement_v3;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class AdsHandler {

    public void StartFullScreenAdsSkipIfFull(Displayable aNext) {
        BannerStarterImpl.LaunchFullScreenAds(aNext);
    }

    public void DrawGraphics(Graphics g, boolean aTop, boolean aBottom, IBannerChangeCallback aCallback,
            int aWidth, int aHeight, Canvas aCanvas) {
    }

    public boolean IsAdsClicked(int aX, int aY, boolean aTop, boolean aBottom) {
        return false;
    }
}
