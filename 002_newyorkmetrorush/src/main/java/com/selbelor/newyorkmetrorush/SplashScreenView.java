/*
 * Shows the splash image for mTime milliseconds and then hands over to the sound check. A new
 * timer thread starts on every show.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen splash, shown for the given time before the sound check.
 */
public class SplashScreenView extends Canvas {

    private Image mSplashImage;
    /**
     * Milliseconds to wait after the splash is shown.
     */
    private int mTime;

    public SplashScreenView(int aTime) {
        setFullScreenMode(true);
        mTime = aTime;
    }

    protected void showNotify() {
        super.showNotify();
        mSplashImage = MMITMainMidlet.loadImage("gameImage/splash.jpg");
        new Thread() {

            public void run() {
                try {
                    // An interrupt only ends the wait early, and the sound check still follows.
                    Thread.sleep(mTime);
                } catch (InterruptedException ex) {
                }
                MainMIDlet.mMainMidletS.StartSoundCheck();
            }
        }.start();
    }

    protected void paint(Graphics g) {
        g.drawImage(mSplashImage, 0, 0, 0);
    }
}
