/*
 * Stand-in for the Nokia UI API: gives a Graphics its DirectGraphics, whose ARGB colour becomes
 * the Graphics colour (the alpha is dropped).
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(final Graphics g) {
        return new DirectGraphics() {

            public void setARGBColor(int aArgbColor) {
                g.setColor(aArgbColor & 0xFFFFFF);
            }
        };
    }
}
