/*
 * Stand-in for the ads layer, an ad service that is not rebuilt here: no ad is ever shown. The
 * screen that would follow a full-screen ad is shown straight away, and a null next screen ends
 * the MIDlet. IsFullFile answers false, as for an unpaid copy.
 */
package com.selbelor.utilities.advertisement_v3;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class BannerStarterImpl {

    public static String mBlockFileName;
    public static Displayable vservDisplayable;
    public static AdsHandler mAdsHandler = new AdsHandler();
    private static Displayable mShowing;

    /**
     * Shows aNext once the events already queued are handled, unless it is current by then or
     * already on its way: MicroEmulator would hide a screen again right after showing it twice.
     */
    public static void LaunchFullScreenAds(final Displayable aNext) {
        if (aNext == null) {
            MMITMainMidlet.mMidlet.notifyDestroyed();
            return;
        }
        vservDisplayable = aNext;
        final Display display = MMITMainMidlet.mDisplay;
        display.callSerially(new Runnable() {

            public void run() {
                if (display.getCurrent() != aNext && mShowing != aNext) {
                    mShowing = aNext;
                    display.setCurrent(aNext);
                    display.callSerially(new Runnable() {

                        public void run() {
                            mShowing = null;
                        }
                    });
                }
            }
        });
    }

    public static boolean IsFullFile() {
        return false;
    }
}
