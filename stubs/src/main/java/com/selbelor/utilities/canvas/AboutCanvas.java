/*
 * Stand-in for the maker's utility library: a screen that shows one image centred on a
 * background colour, with a Back command that returns to the screen it was opened from.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutCanvas extends Canvas {

    private Image mImage;
    private int mBackgroundColor = 0x000000;
    private Displayable mBackDisplayable;

    public AboutCanvas(String aImage, Displayable aBackDisplayable) {
        mImage = MMITMainMidlet.loadImage(aImage);
        mBackDisplayable = aBackDisplayable;
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            public void Exit() {
                GoBack();
            }
        });
    }

    public void setBackgroundColor(int aColor) {
        mBackgroundColor = aColor;
    }

    protected void GoBack() {
        MMITMainMidlet.mDisplay.setCurrent(mBackDisplayable);
    }

    protected void paint(Graphics g) {
        g.setColor(mBackgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(mImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
}
