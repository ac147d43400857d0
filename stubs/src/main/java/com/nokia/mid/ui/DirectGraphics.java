/*
 * Stand-in for the Nokia UI API: the extended graphics of a Graphics.
 */
package com.nokia.mid.ui;

public interface DirectGraphics {

    public void setARGBColor(int aArgbColor);
}
