/*
 * Stand-in for the ads layer, an ad service that is not rebuilt here: no ad is ever shown. The
 * screen that would follow a full-screen ad is shown at once, and a null next screen ends the
 * MIDlet. IsFullFile answers false, as for an unpaid copy.
 */
package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Displayable;

public class BannerStarterImpl {

    public static String mBlockFileName;
    public static Displayable vservDisplayable;
    public static AdsHandler mAdsHandler = new AdsHandler();

    public static void LaunchFullScreenAds(Displayable aNext) {
        if (aNext == null) {
            MMITMainMidlet.mMidlet.notifyDestroyed();
        } else {
            vservDisplayable = aNext;
            MMITMainMidlet.mDisplay.setCurrent(aNext);
        }
    }

    public static boolean IsFullFile() {
        return false;
    }
}
