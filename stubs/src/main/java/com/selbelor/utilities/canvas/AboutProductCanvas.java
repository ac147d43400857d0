/*
 * Stand-in for the maker's utility library: a full-screen AboutCanvas with an image button that
 * returns to the screen it was opened from, as the Back command does.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class AboutProductCanvas extends AboutCanvas implements IButtonInterface {

    private ButtonClass mButton;

    public AboutProductCanvas(String aImage, String aButtonImage, String aButtonPressedImage,
            Displayable aBackDisplayable) {
        super(aImage, aBackDisplayable);
        setFullScreenMode(true);
        mButton = new ButtonClass(aButtonImage, aButtonPressedImage, 0, 0, 1, this);
    }

    public void SetXYPositionOfButton(int aX, int aY) {
        mButton.SetCordinates(aX, aY);
    }

    protected void paint(Graphics g) {
        super.paint(g);
        mButton.DrawButtons(g);
    }

    protected void pointerPressed(int aX, int aY) {
        mButton.IsButtonPointerPressed(aX, aY);
    }

    public void ButtonClickNotification(int aButtonId) {
        GoBack();
    }
}
