/*
 * Stand-in for the ads layer's promotion tile: draws nothing and takes no tap.
 */
package com.selbelor.utilities.advertisement_v3;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ShortPromo {

    /**
     * Set while a promoted browser is open; never, here.
     */
    public static Object mUcBrowser = null;

    public static void paint(int aX, int aY, int aWidth, int aHeight, Graphics g, Canvas aCanvas) {
    }

    public static boolean pointerPressed(int aX, int aY) {
        return false;
    }
}
